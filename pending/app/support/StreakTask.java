/*
 * Runs one of two jobs chosen by caseId, using five Object slots that are filled once by a
 * constructor and only read in run(). Case 0 calls run() on the g_2 held in payload and passes the
 * result's a method an f_2, built from the source, both flags and the callback, together with
 * x5.q_2.INSTANCE. Every other caseId runs the m7.a_2 block in payload's trace section and reports
 * success or the thrown error to both the state object and the completer.
 */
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
  /**
   * Cast to p2.h_2 in case 0 and to g2.w_2 in every other case.
   */
  public final Object target;
  public final Object payload;
  public final Object dayCountText;
  public final Object titleText;
  public final Object subtitleText;
  /**
   * Only 0 selects the first branch, and any other value runs the default branch.
   */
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
      default: {
        // The default branch expects a String label in payload, an m7.a_2 in dayCountText, an
        // androidx.lifecycle.C_2 in titleText and a z.h_2 in subtitleText. Any other types throw
        // ClassCastException here.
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
            // The section name is the label after it passes through N5.u0_2.x, and it is opened
            // only after the label passes its null check.
            Trace.beginSection(N5.u0_2.x(label));
          }
          // Any failure in the block is recorded in both the state and the completer instead of
          // propagating; only tracing errors escape.
          try {
            block.b();
            // The same g2.w_2.b value is handed to the state first and then to the completer.
            g2.z_2 success = g2.w_2.b;
            state.g(success);
            completer.a(success);
          } catch (Throwable throwable) {
            state.g(new g2.y_2(throwable));
            completer.b(throwable);
          }
        } finally {
          // This sits in finally, so the section is closed even when recording a failure throws.
          if (tracing) {
            Trace.endSection();
          }
        }
        break;
      }
    }
  }
}
