/*
 * Routes results for EditGoalActivity to the UI thread by kind. The String kinds post an
 * EditGoalToastRunnable whose kind differs from this one's: 0 maps to 1, 1 to 0, 3 to 4, 4 to 3,
 * and any other to 2. Kind 2 instead takes a kotlin.Pair and posts ActivityRunnable 20 with it.
 * The argument is cast according to kind, so passing a Pair to a String kind, or the reverse,
 * throws ClassCastException.
 */
package app.onboarding;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;

import app.support.ActivityRunnable;
import valrovel.com.mindset_achieveyourgoals.EditGoalActivity;
import valrovel.com.mindset_achieveyourgoals.MainActivity;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class EditGoalResultHandler implements Function1 {
    public final int kind;
    public final EditGoalActivity activity;

    @Override
    public final Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        EditGoalActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                String it = (String) object;
                int DEFAULT_THEME = EditGoalActivity.DEFAULT_THEME;
                Intrinsics.checkNotNullParameter(it, "it");
                activity.runOnUiThread(new EditGoalToastRunnable(activity, it, 1));
                return unit;
            }
            case 1: {
                String it = (String) object;
                int DEFAULT_THEME = EditGoalActivity.DEFAULT_THEME;
                Intrinsics.checkNotNullParameter(it, "it");
                activity.runOnUiThread(new EditGoalToastRunnable(activity, it, 0));
                return unit;
            }
            case 2: {
                kotlin.Pair it = (kotlin.Pair) object;
                int DEFAULT_THEME = EditGoalActivity.DEFAULT_THEME;
                Intrinsics.checkNotNullParameter(it, "it");
                activity.runOnUiThread(new ActivityRunnable(activity, 20, it));
                return unit;
            }
            case 3: {
                String it = (String) object;
                int DEFAULT_THEME = EditGoalActivity.DEFAULT_THEME;
                Intrinsics.checkNotNullParameter(it, "it");
                activity.runOnUiThread(new EditGoalToastRunnable(activity, it, 4));
                // finish is called here on the invoking thread, not inside the runnable, so when
                // invoked off the UI thread it can run before the posted toast.
                activity.finish();
                return unit;
            }
            case 4: {
                String it = (String) object;
                int DEFAULT_THEME = EditGoalActivity.DEFAULT_THEME;
                Intrinsics.checkNotNullParameter(it, "it");
                activity.runOnUiThread(new EditGoalToastRunnable(activity, it, 3));
                Context baseContext = activity.getBaseContext();
                // A null base context throws here, before MainActivity is started.
                Intrinsics.checkNotNull(baseContext);
                // MainActivity is started directly on the invoking thread, while the toast
                // (runnable kind 3) is posted to the UI thread.
                activity.startActivity(new Intent(baseContext, MainActivity.class).setFlags(0x4000000));
                return unit;
            }
        }
        // Kinds other than 0 to 4 also expect a String.
        String it = (String) object;
        int DEFAULT_THEME = EditGoalActivity.DEFAULT_THEME;
        Intrinsics.checkNotNullParameter(it, "it");
        activity.runOnUiThread(new EditGoalToastRunnable(activity, it, 2));
        return unit;
    }

    public EditGoalResultHandler(EditGoalActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
