/*
 * Callback for the achieved-goals screen with four behaviours chosen by kind. Kind 1 takes a list
 * of goal strings and copies it into the activity's goals list and adapter. It also toggles the
 * list and empty views and writes the goal count. Kind 0, kind 2 and any other kind each toast a
 * message string through ToastRunnable on the UI thread. Kind 2 also finishes the activity.
 */
package app.ui.listeners;

import kotlin.Unit;

import android.view.View;
import android.widget.ArrayAdapter;

import java.util.List;

import valrovel.com.mindset_achieveyourgoals.achieved_goals.AchievedGoalsActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class GoalsUpdateCallback implements Function1 {
    public final int kind;
    public final AchievedGoalsActivity activity;

    public GoalsUpdateCallback(AchievedGoalsActivity achievedGoalsActivity, int kind) {
        this.kind = kind;
        this.activity = achievedGoalsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        AchievedGoalsActivity activity = this.activity;
        switch (kind) {
            case 0:
                String str = (String) obj;
                int defaultIndex = AchievedGoalsActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(str, "it");
                // ToastRunnable kind 2 builds the toast from the activity's base context rather
                // than the activity.
                activity.runOnUiThread(new ToastRunnable(activity, str, 2));
                return unit;
            case 1:
                List list = (List) obj;
                // goals is cleared before addAll so it matches the emitted list exactly, and the
                // adapter is rebuilt to match below.
                activity.goals.clear();
                activity.goals.addAll(list);
                ArrayAdapter arrayAdapter = activity.adapter;
                if (arrayAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                arrayAdapter.clear();
                Intrinsics.checkNotNull(list);
                // Each element is cast to String, so a non-string element throws
                // ClassCastException partway through the rebuild.
                for (Object objects : list) {
                    ArrayAdapter arrayAdapter2 = activity.adapter;
                    if (arrayAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    arrayAdapter2.add((String) objects);
                }
                // Afterwards exactly one of ListView and emptyView is visible. An empty list hides
                // the list and shows the empty view.
                if (activity.goals.isEmpty()) {
                    activity.getBinding().ListView.setVisibility(View.GONE);
                    activity.getBinding().emptyView.setVisibility(View.VISIBLE);
                } else {
                    activity.getBinding().ListView.setVisibility(View.VISIBLE);
                    activity.getBinding().emptyView.setVisibility(View.GONE);
                }
                // Uses the size of goals after replacement. For example, three goals set the text
                // to "3", and an empty list sets "0".
                activity.getBinding().countText.setText(String.valueOf(activity.goals.size()));
                return unit;
            case 2:
                String str2 = (String) obj;
                int defaultIndex2 = AchievedGoalsActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(str2, "it");
                activity.runOnUiThread(new ToastRunnable(activity, str2, 0));
                // finish is called right after the toast is posted, without waiting for the
                // runnable to run.
                activity.finish();
                return unit;
            default:
                String str3 = (String) obj;
                int defaultIndex3 = AchievedGoalsActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(str3, "it");
                activity.runOnUiThread(new ToastRunnable(activity, str3, 1));
                return unit;
        }
    }
}
