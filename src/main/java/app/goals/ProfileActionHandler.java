/*
 * Serves two roles on the profile screen, chosen by kind. Kind 0 takes the goal list delivered by
 * the manifest view model, copies it into the fragment's goalItems and schedules reminders for it.
 * Any other kind takes a message string and either restarts onboarding or shows the message on the
 * UI thread. Both branches return Unit, so the object can stand wherever a Kotlin one-argument
 * function is expected.
 */
package app.goals;

import app.ui.listeners.MessageRunnable;
import app.onboarding3.ReminderHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import valrovel.com.mindset_achieveyourgoals.newOnboarding.OnBoardingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileActionHandler implements Function1 {
    public final int kind;
    public final ProfileFragment fragment;

    public ProfileActionHandler(ProfileFragment profileFragment, int i) {
        this.kind = i;
        this.fragment = profileFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                ProfileFragment profile = this.fragment;
                // Clearing before addAll replaces the contents rather than appending, so a
                // repeated delivery of the same list does not duplicate entries.
                profile.goalItems.clear();
                ArrayList items = profile.goalItems;
                items.addAll(list);
                Context context = profile.getContext();
                // If the fragment is detached, the list is still stored but no reminders are
                // scheduled.
                if (context != null) {
                    ReminderHelper.INSTANCE.scheduleAllReminders(context, items);
                }
                return Unit.INSTANCE;
            default:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                Fragment host = this.fragment;
                // Only an exact match with this one string resource restarts onboarding; every
                // other message is shown to the user.
                if (str.equals(host.getString(2131952155))) {
                    Intent intent = new Intent(host.getContext(), OnBoardingActivity.class);
                    intent.addFlags(67108864);
                    intent.addFlags(32768);
                    intent.addFlags(268435456);
                    host.startActivity(intent);
                } else {
                    // A null activity after detachment drops the message. runOnUiThread keeps the
                    // UI work on the main thread whichever thread invokes this handler.
                    Activity activity = host.getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new MessageRunnable(29, activity, str));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
