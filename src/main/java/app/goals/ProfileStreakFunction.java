/*
 * Adapts a six-argument Kotlin function for the profile screen. Kind 0 receives a list and five
 * progress strings, checks the strings are non-null and posts a StreakTask to the fragment's
 * activity on the UI thread. Any other kind forwards all six arguments unchanged to a wrapped
 * ProfileStreakFunction. So target must be a ProfileFragment for kind 0 and another
 * ProfileStreakFunction otherwise, or the cast fails.
 */
package app.goals;

import android.app.Activity;

import java.util.ArrayList;

import app.support.StreakTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileStreakFunction implements Function6 {
    public final int kind;
    public final Object target;

    public ProfileStreakFunction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        switch (this.kind) {
            case 0:
                ArrayList arrayList = (ArrayList) obj;
                String str = (String) obj2;
                String str2 = (String) obj3;
                String str3 = (String) obj4;
                String str4 = (String) obj5;
                String str5 = (String) obj6;
                // A null string throws before any UI work is scheduled.
                Intrinsics.checkNotNullParameter(str, "mDayStarted");
                Intrinsics.checkNotNullParameter(str2, "mDaysCompleted");
                Intrinsics.checkNotNullParameter(str3, "mStreak");
                Intrinsics.checkNotNullParameter(str4, "goal");
                Intrinsics.checkNotNullParameter(str5, "plan");
                ProfileFragment profile = (ProfileFragment) this.target;
                Activity activity = profile.getActivity();
                // If the fragment is detached, the update is dropped.
                if (activity != null) {
                    // StreakTask receives the list with the mDaysCompleted, goal and plan values,
                    // plus kind 1.
                    activity.runOnUiThread(new StreakTask(profile, arrayList, str2, str4, str5, 1));
                }
                return Unit.INSTANCE;
            default:
                ArrayList arrayList2 = (ArrayList) obj;
                String str6 = (String) obj2;
                String str7 = (String) obj3;
                String str8 = (String) obj4;
                String str9 = (String) obj5;
                String str10 = (String) obj6;
                ((ProfileStreakFunction) this.target).invoke(arrayList2, str6, str7, str8, str9, str10);
                return Unit.INSTANCE;
        }
    }
}
