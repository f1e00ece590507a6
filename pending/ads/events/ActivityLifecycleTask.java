/*
 * Runs one activity lifecycle transition on a tracker: kind 0 handles a resume and any other kind
 * handles a pause. Both paths first check for the main thread and create the resume handler if
 * needed, so resumeHandler exists before either path uses it. A pause posts a PauseRunnable with a
 * 2000 ms delay and stores it in the PauseTimer. A later resume removes that runnable, clears the
 * pause-pending flags, may reset the session times to the resume timestamp, may retry trigger URI
 * registration, and schedules the poll task.
 */
package ads.events;

import tasks.PollTask;
import timing.PauseTimer;

public final class ActivityLifecycleTask implements Runnable {
    public final int kind;
    public final long timestamp;
    public final ActivityTracker tracker;

    public ActivityLifecycleTask(ActivityTracker tracker, long timestamp, int useResume) {
        this.kind = useResume;
        this.timestamp = timestamp;
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ActivityTracker tracker = this.tracker;
                tracker.checkMainThread();
                tracker.ensureResumeHandler();
                Logger logger = tracker.getLogger();
                long resumedAt = this.timestamp;
                logger.events.log(resumedAt, "Activity resumed, time");
                AppContext context = (AppContext)tracker.appContext;
                // The resume check flag chooses the condition for a session reset: with the flag
                // on, the in-memory resumeCheckPending is used; with it off, the persisted
                // pausePending preference is used.
                boolean supportsTransitions = context.options.isEnabled(null, FeatureFlags.resumeCheck);
                AppOptions options = context.options;
                SessionTimes times = tracker.sessionTimes;
                if (supportsTransitions) {
                    if (options.shouldRecord() || tracker.resumeCheckPending) {
                        ((ActivityTracker)times.owner).checkMainThread();
                        ((SessionWorker)times.worker).cancel();
                        // The start and last times both become the resume timestamp, so a resume
                        // at 5000 leaves startTime and lastTime at 5000.
                        times.lastTime = resumedAt;
                        times.startTime = resumedAt;
                    }
                } else if (options.shouldRecord() || tracker.preferences().pausePending.getBoolean()) {
                    ((ActivityTracker)times.owner).checkMainThread();
                    ((SessionWorker)times.worker).cancel();
                    times.lastTime = resumedAt;
                    times.startTime = resumedAt;
                }
                PauseTimer deferredPause = tracker.deferredPause;
                ActivityTracker tracker2 = (ActivityTracker)deferredPause.tracker;
                tracker2.checkMainThread();
                PauseRunnable pauseRunnable = (PauseRunnable)deferredPause.pending;
                // Only a pause posted earlier leaves a runnable here; removing it cancels the
                // deferred pause if it has not run yet.
                if (pauseRunnable != null) {
                    tracker2.resumeHandler.removeCallbacks(pauseRunnable);
                }
                // The pause flags are cleared only after the callback is removed, so the next
                // resume does not treat the session as paused.
                tracker2.preferences().pausePending.setBoolean(false);
                tracker2.checkMainThread();
                tracker2.resumeCheckPending = false;
                // The retry needs both the flag and a pending registration in the config.
                if (((AppContext)tracker2.appContext).options.isEnabled(null, FeatureFlags.triggerUriRetry) && tracker2.config().triggerRegistrationPending) {
                    tracker2.getLogger().events.warn("Retrying trigger URI registration in foreground");
                    tracker2.config().triggerRegistration();
                }
                PollTask pollTask = tracker.pollTask;
                ((ActivityTracker)pollTask.owner).checkMainThread();
                ContextComponent component = (ActivityTracker)pollTask.owner;
                if (((AppContext)component.appContext).isEnabled()) {
                    ((AppContext)component.appContext).clock.getClass();
                    // The poll is scheduled from wall-clock time, not from the resume timestamp.
                    pollTask.schedule(false, System.currentTimeMillis());
                }
                return;
            }
            default: {
                ActivityTracker tracker = this.tracker;
                tracker.checkMainThread();
                tracker.ensureResumeHandler();
                Logger logger = tracker.getLogger();
                long pausedAt = this.timestamp;
                logger.events.log(pausedAt, "Activity paused, time");
                PauseTimer deferredPause = tracker.deferredPause;
                ActivityTracker tracker2 = (ActivityTracker)deferredPause.tracker;
                ((AppContext)tracker2.appContext).clock.getClass();
                // postedAt is wall-clock time, kept separate from the pausedAt timestamp carried
                // by the task.
                long postedAt = System.currentTimeMillis();
                PauseRunnable pauseRunnable = new PauseRunnable(deferredPause, postedAt, pausedAt);
                // The runnable is stored so that a later resume can find it and remove it.
                deferredPause.pending = pauseRunnable;
                // The 2000 ms delay lets a resume that arrives soon after cancel the pause before
                // it runs.
                tracker2.resumeHandler.postDelayed(pauseRunnable, 2000L);
                // When recording is on, a pause also cancels the session worker.
                if (((AppContext)tracker.appContext).options.shouldRecord()) {
                    ((SessionWorker)tracker.sessionTimes.worker).cancel();
                }
                return;
            }
        }
    }
}
