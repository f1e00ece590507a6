/*
 * Tracks activity state on the main thread. It owns the poll task, the session times with their
 * worker, and the PauseTimer that defers pause handling, and ActivityLifecycleTask drives all of
 * them. The resume handler is created lazily on the main looper.
 */
package ads.events;

import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.internal.ads.qt;

import tasks.PollTask;
import timing.PauseTimer;

public final class ActivityTracker extends BaseTracker {
  public boolean resumeCheckPending;
  public qt resumeHandler;
  public final PauseTimer deferredPause;
  public final PollTask pollTask;
  public final SessionTimes sessionTimes;

  public ActivityTracker(AppContext appContext) {
    super(appContext);
    // The flag starts true, so with the resume check flag on, the first resume resets the session
    // times.
    this.resumeCheckPending = true;
    this.pollTask = new PollTask(4, this);
    SessionTimes times = new SessionTimes();
    times.owner = this;
    times.worker = new SessionWorker(times, (AppContext) this.appContext, 0);
    ((AppContext) this.appContext).clock.getClass();
    // Both times start at the same elapsed-realtime reading, a clock measured since boot.
    times.startTime = times.lastTime = SystemClock.elapsedRealtime();
    this.sessionTimes = times;
    this.deferredPause = new PauseTimer(this);
  }

  @Override
  public final boolean shouldSkipTracking() {
    // Tracking is never skipped for this tracker.
    return false;
  }

  public final void ensureResumeHandler() {
    this.checkMainThread();
    // The handler is built only once, and later calls reuse it.
    if (this.resumeHandler == null) {
      this.resumeHandler = new qt(Looper.getMainLooper(), 1);
    }
  }
}
