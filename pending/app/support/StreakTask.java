package app.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Trace;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import B1.f_2;
import B1.g_2;
import B1.h_2;
import B1.i0_2;
import app.databinding.ProgressDashboardBinding;
import app.goals.ProfileFragment;
import app.goals.ProgressRunnable;
import helpers.DayCounter;
import app.onboarding3.ReminderHelper;
import valrovel.com.mindset_achieveyourgoals.models.Streak;
import valrovel.com.mindset_achieveyourgoals.utils.SemiCircleArcProgressBar;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

// Runs one of several unrelated tasks, selected by caseId.
public final class StreakTask implements Runnable {
  public final Object target;
  public final Object payload;
  public final Object dayCountText;
  public final Object titleText;
  public final Object subtitleText;
  public final int caseId;

  /**
   * The five Object slots are reinterpreted per caseId; each case casts them to its own types, so
   * a wrong type here fails only when run() executes.
   */
  public StreakTask(Object target, Serializable payload, Object dayCountText, Object titleText, Object subtitleText, int caseId) {
    this.caseId = caseId;
    this.target = target;
    this.payload = payload;
    this.dayCountText = dayCountText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Stores the flags and callback in crossed slots (second flag in titleText, callback in
   * subtitleText); case 0 reads them back in that same order.
   */
  public StreakTask(p2.h_2 source, g_2 futureSupplier, AtomicBoolean firstFlag, h_2 callback, AtomicBoolean secondFlag) {
    this.caseId = 0;
    this.target = source;
    this.payload = futureSupplier;
    this.dayCountText = firstFlag;
    this.subtitleText = callback;
    this.titleText = secondFlag;
  }

  @Override
  public final void run() {
    Object target = this.target;
    Object subtitle = this.subtitleText;
    Object title = this.titleText;
    Object dayCount = this.dayCountText;
    Object payload = this.payload;
    switch (this.caseId) {
      case 0: {
        p2.h_2 source = (p2.h_2) target;
        // Forces a null check on source before the future is built, so a null source throws here
        // rather than inside the callback.
        source.getClass();
        ((g_2) payload).run().a(new f_2(source, (AtomicBoolean) dayCount, (h_2) subtitle, (AtomicBoolean) title), x5.q_2.INSTANCE);
        break;
      }
      case 1: {
        ProfileFragment profileFragment = (ProfileFragment) target;
        profileFragment.goals.clear();
        // The old list is cleared before being replaced, so anything else still holding that list
        // sees it empty.
        profileFragment.goals = (ArrayList) payload;
        Activity activity = profileFragment.d();
        if (activity != null) {
          m5.a_2 reviewInfo = profileFragment.reviewInfo;
          if (reviewInfo != null) {
            m5.c_2 reviewManager = (m5.c_2) profileFragment.reviewManager.getValue();
            if (reviewManager != null) {
              m5.b_2 reviewInfoImpl = (m5.b_2) reviewInfo;
              F4.o_2 future;
              // When this flag is set, no review dialog is launched and an already-completed
              // future is used instead.
              if (reviewInfoImpl.M) {
                future = I7.k_2.m(null);
              } else {
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfoImpl.a);
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                F4.i_2 completionSource = new F4.i_2();
                Handler handler = reviewManager.b;
                intent.putExtra("result_receiver", new i0_2(handler, completionSource, 2));
                activity.startActivity(intent);
                future = completionSource.a;
              }
              Intrinsics.checkNotNullExpressionValue(future, "launchReviewFlow(...)");
              future.a(new E0.d_2(29));
            }
          }
        }
        // Both parses throw NumberFormatException on a non-numeric or empty dayCount string,
        // before any view is touched.
        int count = DayCounter.count;
        String dayCountString = (String) dayCount;
        DayCounter.days = Integer.parseInt(dayCountString);
        int days = Integer.parseInt(dayCountString);
        // Views are updated only while the fragment is attached; otherwise only the value and goal
        // texts at the end are set.
        if (profileFragment.s() && profileFragment.f() != null) {
          Context context = profileFragment.N();
          ProgressDashboardBinding progressDashboardBinding = profileFragment.binding;
          if (progressDashboardBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          String quantityString = context.getResources().getQuantityString(2131820544, days, new Object[] { Integer.valueOf(days) });
          progressDashboardBinding.footerView.setText(quantityString);
          // Picks the next milestone above the current day count: above 91 the target is 365, 22
          // to 91 gives 90, and 21 or fewer gives 21, so for example days = 40 shows a maximum of
          // 90.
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
          // The date view starts at zero; the real streak value is applied later by the posted
          // ProgressRunnable.
          progressDashboardBinding.dateView.setText(context.getString(2131951724, new Object[] { Integer.valueOf(0) }));
          Ref.IntRef intRef = new Ref.IntRef();
          Context activityContext = profileFragment.d();
          SharedPreferences sharedPreferences = null;
          // Without an activity there are no preferences, so the streak counts as zero.
          if (activityContext != null) {
            sharedPreferences = activityContext.getSharedPreferences("prefs_key_streak", 0);
          }
          String streakJson = null;
          if (sharedPreferences != null) {
            streakJson = sharedPreferences.getString("prefs_streak", null);
          }
          ReminderHelper reminderHelper = ReminderHelper.instance;
          if (streakJson == null) {
            intRef.element = 0;
          } else {
            Object parsed = new com.google.gson.c_2().d(Streak.class, streakJson);
            Intrinsics.checkNotNullExpressionValue(parsed, "fromJson(...)");
            Streak streak = (Streak) parsed;
            int streakCount;
            // A stored streak whose last day is not consecutive with today is removed from storage
            // and shown as zero.
            if (ReminderHelper.isConsecutiveDay(streak.getLastTimeManifestedInMillis()) == null) {
              // sharedPreferences cannot be null here, because streakJson is only non-null when it
              // was read from sharedPreferences.
              SharedPreferences.Editor editor = sharedPreferences.edit();
              if (editor != null) {
                SharedPreferences.Editor removedEditor = editor.remove("prefs_streak");
                if (removedEditor != null) {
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
          // Posting defers the progress animation until the bar has been laid out; intRef carries
          // the streak count computed above.
          progressDashboardBinding.progressBar.post(progressRunnable);
          // Reminders are scheduled only when exact alarms are allowed, and the motivation
          // reminder only for a positive day count.
          if (ReminderHelper.canScheduleExactAlarms(context)) {
            if (days > 0) {
              reminderHelper.scheduleMotivationReminder(context, days, false);
            }
            reminderHelper.scheduleDailyReminder(context, false);
          }
        }
        // These two texts are set even when the fragment is detached, so binding must already be
        // initialised or this throws.
        ProgressDashboardBinding progressDashboardBinding = profileFragment.binding;
        if (progressDashboardBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        progressDashboardBinding.valueView.setText((String) title);
        progressDashboardBinding = profileFragment.binding;
        if (progressDashboardBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        progressDashboardBinding.goalView.setText((String) subtitle);
        break;
      }
      default: {
        String label = (String) payload;
        m7.a_2 block = (m7.a_2) dayCount;
        androidx.lifecycle.C_2 state = (androidx.lifecycle.C_2) title;
        z.h_2 completer = (z.h_2) subtitle;
        ((g2.w_2) target).getClass();
        // Whether tracing is on is read once, so the begin and end calls stay paired even if
        // tracing is toggled while the block runs.
        boolean tracing = N5.u0_2.p();
        try {
          if (tracing) {
            Intrinsics.checkNotNullParameter(label, "label");
            Trace.beginSection(N5.u0_2.x(label));
          }
          // Any failure in the block is recorded in both the state and the completer instead of
          // propagating; only tracing errors escape.
          try {
            block.b();
            g2.z_2 success = g2.w_2.b;
            state.g(success);
            completer.a(success);
          } catch (Throwable throwable) {
            state.g(new g2.y_2(throwable));
            completer.b(throwable);
          }
        } finally {
          if (tracing) {
            Trace.endSection();
          }
        }
        break;
      }
    }
  }
}
