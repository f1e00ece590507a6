/*
 * Callback that receives a message string. Kind 0 toasts the message and then opens
 * AchievedGoalsActivity with CLEAR_TOP, while any other kind only toasts it. Toasts are posted
 * through runOnUiThread on the activity but built with the separately passed context.
 */
package app.ui.listeners;

import kotlin.Unit;

import android.content.Context;
import android.content.Intent;

import valrovel.com.mindset_achieveyourgoals.achieved_goals.AchievedGoalsActivity;
import valrovel.com.mindset_achieveyourgoals.achieved_goals.GoalListActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class GoalListResultHandler implements Function1 {
    public final GoalListActivity activity;
    public final Context context;
    public final int kind;

    public GoalListResultHandler(GoalListActivity goalListActivity, Context context, int kind) {
        this.kind = kind;
        this.activity = goalListActivity;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        GoalListActivity activity = this.activity;
        Context context = this.context;
        int i = this.kind;
        // The object is cast to String in both branches, so a value of another type throws
        // ClassCastException before any toast.
        if (i == 0) {
            String str2 = (String) obj;
            int defaultIndex = GoalListActivity.DEFAULT_INDEX;
            // A null message throws here, before anything is posted or started.
            Intrinsics.checkNotNullParameter(str2, "it");
            // runOnUiThread is used because invoke may be called off the main thread.
            activity.runOnUiThread(new MessageRunnable(0, context, str2));
            Intent intent = new Intent(context, AchievedGoalsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Started right after the toast is posted, without waiting for it to show.
            activity.startActivity(intent);
        } else {
            String str3 = (String) obj;
            int defaultIndex2 = GoalListActivity.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(str3, "it");
            activity.runOnUiThread(new MessageRunnable(1, context, str3));
        }
        // Returns Unit to satisfy Function1; callers receive no result.
        return unit;
    }
}
