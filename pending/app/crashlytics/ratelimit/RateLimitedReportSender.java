/*
 * Sends crash reports through a data transport and keeps a level between 0 and 100 that rises
 * while a bounded single-worker queue is full and falls while it is not. The queue is sized from
 * the configured capacity. getFillLevel derives the level from how many whole intervals have
 * passed since the level last changed. sendReport marks each report with whether it is sent within
 * two seconds of construction and hands the send result to a SendCallback.
 */
package app.crashlytics.ratelimit;

import transport.DataTransport;

import reports.CrashReport;

import tasks.CompletionSource;

import callbacks.SendCallback;

import settings.RateLimitSettings;

import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import stages.AppContextHolder;

import events.Priority;
import events.TransportEvent;

public final class RateLimitedReportSender {
    public final double capacity;

    /**
     * Interval between level steps in milliseconds, the configured seconds times 1000;
     * getFillLevel divides by it, so it must not be zero.
     */
    public final long intervalMs;
    public final AppContextHolder timer;
    public final DataTransport transport;
    public final double rate;
    public final int queueCapacity;
    public final ArrayBlockingQueue queue;
    public final ThreadPoolExecutor executor;
    public final long startTimeMs;
    public int currentLevel;
    public long lastUpdateMs;

    public RateLimitedReportSender(DataTransport dataTransport, RateLimitSettings rateLimitSettings, AppContextHolder appContextHolder) {
        double d = rateLimitSettings.capacity;
        long intervalMillis = rateLimitSettings.intervalSeconds * 1000L;
        this.capacity = d;
        this.rate = rateLimitSettings.rate;
        this.intervalMs = intervalMillis;
        this.transport = dataTransport;
        this.timer = appContextHolder;
        this.startTimeMs = SystemClock.elapsedRealtime();
        // The double capacity is truncated toward zero, so a capacity of 4.9 gives a queue of 4
        // slots.
        int i = (int) this.capacity;
        this.queueCapacity = i;
        this.queue = new ArrayBlockingQueue(i);
        // One worker thread drains this bounded queue.
        this.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, this.queue);
        this.currentLevel = 0;
        this.lastUpdateMs = 0L;
    }

    // Raises the level while the queue is full and lowers it otherwise, one step per elapsed interval.
    public final int getFillLevel() {
        // The first call starts the interval clock at the current wall-clock time, so that call
        // counts zero elapsed intervals.
        if (lastUpdateMs == 0) {
            lastUpdateMs = System.currentTimeMillis();
        }
        // Integer division drops partial intervals: with intervalMs 60000 and 150000 ms elapsed
        // this is 2, and since lastUpdateMs moves only when the level changes, the leftover 30000
        // ms still counts on the next call.
        int min = (int) ((System.currentTimeMillis() - this.lastUpdateMs) / this.intervalMs);
        // With a level of 5 and two elapsed intervals, a queue that is not full gives 3 and a full
        // queue gives 7, never above 100 or below 0.
        int min2 = this.queue.size() == this.queueCapacity ? Math.min(100, this.currentLevel + min) : Math.max(0, this.currentLevel - min);
        if (this.currentLevel != min2) {
            this.currentLevel = min2;
            lastUpdateMs = System.currentTimeMillis();
        }
        return min2;
    }

    public final void sendReport(CrashReport crashReport, CompletionSource completionSource) {
        String result = "Sending report through Google DataTransport: " + crashReport.reportName;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", result, null);
        }
        // Uses the monotonic clock, unlike the wall-clock lastUpdateMs, and is true only within
        // 2000 ms of construction.
        boolean startedRecently = SystemClock.elapsedRealtime() - this.startTimeMs < 2000;

        TransportEvent transportEvent = new TransportEvent(crashReport.payload, Priority.HIGHEST);
        SendCallback sendCallback = new SendCallback(this, completionSource, startedRecently, crashReport);
        this.transport.send(transportEvent, sendCallback);
    }
}
