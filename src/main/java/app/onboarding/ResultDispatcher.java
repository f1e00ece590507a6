/*
 * Delivers a single result to a target object chosen at construction, with the kind deciding the
 * target's type and the action. Kinds 0 and 1 store a Boolean in a flag of FullscreenVideoActivity
 * or UniversalGoalActivity. Kinds 2 and 4 post a string to the UI thread, and kind 3 schedules all
 * reminders. Any other kind forwards the string to a ProfileActionHandler. The target is cast
 * according to kind, so a mismatched target throws ClassCastException.
 */
package app.onboarding;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import app.goals.ProfileActionHandler;
import app.onboarding3.ReminderHelper;
import app.support.ActivityRunnable;
import app.ui.listeners.MessageRunnable;
import valrovel.com.mindset_achieveyourgoals.FullscreenVideoActivity;
import valrovel.com.mindset_achieveyourgoals.UniversalGoalActivity;
import valrovel.com.mindset_achieveyourgoals.affirmation.PickAffirmation;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ResultDispatcher implements Function1 {
    public final int kind;
    public final Object target;

    @Override
    public final Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                // Unboxing means a null Boolean throws NullPointerException here.
                boolean it = (Boolean) object;
                ((FullscreenVideoActivity) target).isPlaying = it;
                return unit;
            }
            case 1: {
                boolean it = (Boolean) object;
                ((UniversalGoalActivity) target).needsCheck = it;
                return unit;
            }
            case 2: {
                String it = (String) object;
                int DEFAULT_INDEX = PickAffirmation.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(it, "it");
                PickAffirmation activity = (PickAffirmation) target;
                activity.runOnUiThread(new ActivityRunnable(activity, 27, it));
                return unit;
            }
            case 3: {
                String onFailure = (String) object;
                Intrinsics.checkNotNullParameter(onFailure, "onFailure");
                // An empty string skips scheduling; any non-empty one schedules all reminders with
                // the target as the Context.
                if (onFailure.length() > 0) {
                    ReminderHelper.INSTANCE.scheduleAllReminders((Context) target, null);
                }
                return unit;
            }
            case 4: {
                String it = (String) object;
                Intrinsics.checkNotNullParameter(it, "it");
                Fragment fragment = (Fragment) target;
                // Both checks come first because requireContext throws when the fragment is not
                // attached, and a detached fragment's activity is null.
                if (fragment.isAdded() && fragment.getContext() != null) {
                    Context context = fragment.requireContext();
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new MessageRunnable(14, context, it));
                    }
                }
                return unit;
            }
        }
        // Kinds other than 0 to 4 reach here.
        String it = (String) object;
        ((ProfileActionHandler) target).invoke(it);
        return unit;
    }

    public ResultDispatcher(int kind, Object object) {
        this.kind = kind;
        this.target = object;
    }
}
