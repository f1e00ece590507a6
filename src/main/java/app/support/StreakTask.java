/*
 * Runs the profile tab's streak refresh on a ProfileFragment when caseId is 1; any other caseId
 * makes run do nothing. The fragment's goal list is swapped for the payload and an in-app review
 * flow is started when review info is ready. The day count string is then parsed and stored in
 * DayCounter.days. If the fragment is attached, the dashboard is refreshed: day-tier texts and
 * progress bar limit, the streak read back from shared preferences, a ProgressRunnable posted to
 * animate it, and reminders scheduled. The value and goal texts are set last, whether or not the
 * fragment was attached.
 */
package app.support;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

import app.databinding.ProgressDashboardBinding;
import app.goals.ProfileFragment;
import app.goals.ProgressRunnable;
import helpers.DayCounter;
import app.onboarding3.ReminderHelper;
import valrovel.com.mindset_achieveyourgoals.models.Streak;
import valrovel.com.mindset_achieveyourgoals.utils.SemiCircleArcProgressBar;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

// Runs the profile tab's streak update (caseId 1); the library cases are moved aside to pending/.
public final class StreakTask implements Runnable {
  /**
   * In case 1 this must be a ProfileFragment, or the cast in run throws ClassCastException.
   */
  public final Object target;
  public final Object payload;
  /**
   * Must be a String holding a decimal integer, since run parses it twice with Integer.parseInt
   * and a bad value throws NumberFormatException.
   */
  public final Object dayCountText;
  public final Object titleText;
  public final Object subtitleText;
  /**
   * Picks the switch branch in run; only 1 has code.
   */
  public final int caseId;

  /**
   * Only stores its arguments; payload is typed Serializable, but case 1 casts it to ArrayList.
   */
  public StreakTask(Object target, Serializable payload, Object dayCountText, Object titleText, Object subtitleText, int caseId) {
    this.caseId = caseId;
    this.target = target;
    this.payload = payload;
    this.dayCountText = dayCountText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public final void run() {
    Object target = this.target;
    Object subtitle = this.subtitleText;
    Object title = this.titleText;
    Object dayCount = this.dayCountText;
    Object payload = this.payload;
    switch (this.caseId) {
      case 1: {
        ProfileFragment profileFragment = (ProfileFragment) target;
        // clear() empties the old list object itself, so any other holder of that same list also
        // sees it empty before the field is pointed at payload.
        profileFragment.goals.clear();
        profileFragment.goals = (ArrayList) payload;
        Activity activity = profileFragment.getActivity();
        if (activity != null) {
          ReviewInfo reviewInfo = profileFragment.reviewInfo;
          if (reviewInfo != null) {
            // The review flow starts only when the activity, the review info and the review
            // manager are all non-null; the returned Task is only null-checked, never awaited.
            ReviewManager reviewManager = (ReviewManager) profileFragment.reviewManager.getValue();
            if (reviewManager != null) {
              Task future = reviewManager.launchReviewFlow(activity, reviewInfo);
              Intrinsics.checkNotNullExpressionValue(future, "launchReviewFlow(...)");
            }
          }
        }
        String dayCountString = (String) dayCount;
        // Both parses give the same value; the static DayCounter.days is shared with the rest of
        // the app, while days is used locally.
        DayCounter.days = Integer.parseInt(dayCountString);
        int days = Integer.parseInt(dayCountString);
        // The dashboard refresh is skipped for a detached fragment, but the two text updates after
        // this block still run.
        if (profileFragment.isAdded() && profileFragment.getContext() != null) {
          Context context = profileFragment.requireContext();
          ProgressDashboardBinding progressDashboardBinding = profileFragment.binding;
          // A null binding means the view is not created yet; the throw stops run at this point.
          if (progressDashboardBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          // The plural form is chosen by days, which is also the format argument.
          String quantityString = context.getResources().getQuantityString(2131820544, days, new Object[] { Integer.valueOf(days) });
          progressDashboardBinding.footerView.setText(quantityString);
          // Three tiers set the bar limit and percent text: days above 91 gives 365, 22 to 91
          // gives 90, and 21 or fewer gives 21. For example, days = 30 fails the first test,
          // passes days > 21, and sets the limit to 90.
          if (days > 91) {
            progressDashboardBinding = profileFragment.binding;
            if (progressDashboardBinding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            progressDashboardBinding.subtitleView.setText(context.getString(2131952021));
            progressDashboardBinding = profileFragment.binding;
            if (progressDashboardBinding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            SemiCircleArcProgressBar progressBar = progressDashboardBinding.progressBar;
            // postInvalidate asks for a redraw so the new maxProgress is drawn.
            progressBar.maxProgress = 365;
            progressBar.postInvalidate();
            progressDashboardBinding = profileFragment.binding;
            if (progressDashboardBinding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            progressDashboardBinding.percentView.setText(context.getString(2131951724, new Object[] { Integer.valueOf(365) }));
          } else if (days > 21) {
            progressDashboardBinding = profileFragment.binding;
            if (progressDashboardBinding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            progressDashboardBinding.subtitleView.setText(context.getString(2131951676));
            progressDashboardBinding = profileFragment.binding;
            if (progressDashboardBinding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            SemiCircleArcProgressBar progressBar = progressDashboardBinding.progressBar;
            progressBar.maxProgress = 90;
            progressBar.postInvalidate();
            progressDashboardBinding = profileFragment.binding;
            if (progressDashboardBinding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            progressDashboardBinding.percentView.setText(context.getString(2131951724, new Object[] { Integer.valueOf(90) }));
          } else {
            progressDashboardBinding = profileFragment.binding;
            if (progressDashboardBinding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            progressDashboardBinding.subtitleView.setText(context.getString(2131951675));
            progressDashboardBinding = profileFragment.binding;
            if (progressDashboardBinding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            SemiCircleArcProgressBar progressBar = progressDashboardBinding.progressBar;
            progressBar.maxProgress = 21;
            progressBar.postInvalidate();
            progressDashboardBinding = profileFragment.binding;
            if (progressDashboardBinding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            progressDashboardBinding.percentView.setText(context.getString(2131951724, new Object[] { Integer.valueOf(21) }));
          }
          progressDashboardBinding = profileFragment.binding;
          if (progressDashboardBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          progressDashboardBinding.dateView.setText(context.getString(2131951724, new Object[] { Integer.valueOf(0) }));
          // Holds the streak count so that the posted ProgressRunnable reads the value settled
          // below.
          Ref.IntRef intRef = new Ref.IntRef();
          Context activityContext = profileFragment.getActivity();
          SharedPreferences sharedPreferences = null;
          if (activityContext != null) {
            // Mode 0 is Context.MODE_PRIVATE; with no activity the preferences stay null and the
            // streak counts as 0.
            sharedPreferences = activityContext.getSharedPreferences("prefs_key_streak", 0);
          }
          String streakJson = null;
          if (sharedPreferences != null) {
            streakJson = sharedPreferences.getString("prefs_streak", null);
          }
          ReminderHelper reminderHelper = ReminderHelper.INSTANCE;
          // With no saved streak the count is 0.
          if (streakJson == null) {
            intRef.element = 0;
          } else {
            Object parsed = new Gson().fromJson(streakJson, Streak.class);
            Intrinsics.checkNotNullExpressionValue(parsed, "fromJson(...)");
            Streak streak = (Streak) parsed;
            int streakCount;
            // A null result from isConsecutiveDay removes the saved streak and resets the count to
            // 0; any other result keeps the stored count. For example, a saved count of 5 with a
            // non-null result gives 5.
            if (ReminderHelper.isConsecutiveDay(streak.getLastTimeManifestedInMillis()) == null) {
              // sharedPreferences is non-null here, because streakJson can only be non-null when
              // it was read from them.
              SharedPreferences.Editor editor = sharedPreferences.edit();
              if (editor != null) {
                SharedPreferences.Editor removedEditor = editor.remove("prefs_streak");
                if (removedEditor != null) {
                  // apply() writes the removal in the background without blocking this thread.
                  removedEditor.apply();
                }
              }
              streakCount = 0;
            } else {
              streakCount = streak.getStreakCount();
            }
            intRef.element = streakCount;
          }
          progressDashboardBinding = profileFragment.binding;
          if (progressDashboardBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          ProgressRunnable progressRunnable = new ProgressRunnable(intRef, profileFragment);
          // post queues the runnable on the view's message queue, so it runs after the current
          // layout pass with the count already in intRef.
          progressDashboardBinding.progressBar.post(progressRunnable);
          // Reminders are scheduled only when exact alarms are allowed; the motivation reminder
          // also needs days above 0, so days = 0 schedules just the daily one.
          if (ReminderHelper.canScheduleExactAlarms(context)) {
            if (days > 0) {
              reminderHelper.scheduleMotivationReminder(context, days, false);
            }
            reminderHelper.scheduleDailyReminder(context, false);
          }
        }
        // Runs even for a detached fragment, so an uninitialized binding throws here.
        ProgressDashboardBinding progressDashboardBinding = profileFragment.binding;
        if (progressDashboardBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        // The title and subtitle arguments must be Strings, or these casts throw
        // ClassCastException.
        progressDashboardBinding.valueView.setText((String) title);
        progressDashboardBinding = profileFragment.binding;
        if (progressDashboardBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        progressDashboardBinding.goalView.setText((String) subtitle);
        break;
      }
    }
  }
}
