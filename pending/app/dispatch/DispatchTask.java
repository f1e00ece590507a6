/*
 * Runs one of many small, unrelated jobs, chosen by the integer kind and fed two untyped operands.
 * run() switches on kind, casts first and second to the types that branch expects, does the work
 * and returns. Kinds 7 and 10 post this same instance back to a view, so one task object repeats
 * on later frames until its condition is met. Kinds 23 and 24 are moved into private helpers.
 * Every throwable leaving the switch is rethrown unchanged through rethrowUnchecked. Callers must
 * pair each kind with operands of the right types, or a ClassCastException surfaces when the task
 * runs.
 */
package app.dispatch;

import ads.client.AdClientConfig;
import ads.client.AdClientRegistry;
import ads.client.AdManagerHost;
import ads.core.AdServices;
import ads.events.LatencyEvents;
import ads.frame.AdFrame;
import ads.log.AdLog;
import ads.overlay.OverlayController;
import ads.overlay.OverlayHost;
import ads.prefs.AdPreferences;
import ads.prefs.AdPrefsLog;
import ads.signals.CacheRequestTask;
import ads.signals.CacheStore;
import ads.signals.ClickRecorder;
import ads.signals.DiskCacheManager;
import ads.signals.FileCacheRequest;
import ads.signals.SignalCollector;

import app.onboarding3.PurchaseListener;
import app.scan.ViewCompatStore;

import appset.AppSetException;
import appset.AppSetIdStore;
import appset.info.AppSetIdInfo;

import billing.callback.ResultCallback;

import callbacks.EmptyCallback;

import constraints.ConstraintListening;

import delayed.DelayedWorkTracker;

import dragging.DragHelper;

import drawing.FirstDrawListener;

import executors.TaskExecutorHolder;

import fonthost.CallbackHolder;

import fonts.FontCallback;

import foreground.ForegroundDispatcher;

import functions.Sink;

import gms.account.AccountAccessor;
import gms.account.AccountAccessorStub;
import gms.account.BinderProxy;
import gms.account.Checks;
import gms.account.ResolveResult;
import gms.api.ApiConnection;
import gms.api.ApiKey;
import gms.api.ApiManager;
import gms.api.SignInCoordinator;
import gms.bridge.ClientConnector;
import gms.client.ApiClient;
import gms.status.ConnectionStatus;

import imaging.ImageThreadFactory;

import jobs.CoroutineSuspension;
import jobs.JobNode;
import jobs.TrackedJob;

import loading.BackgroundLoader;

import pipeline.QueueWorker;
import pipeline.QueuedItem;

import recreate.RecreationCallbacks;
import recreate.Recreator;

import recycler.ItemAnimation;
import recycler.RendererAdapter;
import recycler.SwipeHelper;
import recycler.ViewHolderBase;

import refs.ReferenceSupplier;

import retrying.ReferenceHost;
import retrying.RetryAction;

import scheduling.RunningWork;
import scheduling.WorkProcessor;

import serial.SerialRunner;

import signin.SignInResponse;

import startup.StartupTracker;

import tabs.CallbackWrapper;

import tasking.TaskResult;
import tasking.TaskSource;

import tasks.LoadTask;
import tasks.TaskStatus;

import threads.MainThread;

import workids.WorkIds;

import worklog.WorkLogger;

import workspec.WorkItem;

import wrapping.WrappedObject;
import wrapping.Wrappers;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.StrictMode;
import android.os.SystemClock;
import android.security.NetworkSecurityPolicy;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import androidx.lifecycle.C_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.C4_2;
import com.google.android.gms.internal.ads.Fq;
import com.google.android.gms.internal.ads.Ls;
import com.google.android.gms.internal.ads.Nq;
import com.google.android.gms.internal.ads.Q7;
import com.google.android.gms.internal.ads.dl;
import com.google.android.gms.internal.ads.nd;
import com.google.android.gms.internal.ads.v7_2;
import com.google.android.gms.internal.ads.vk;
import com.google.android.gms.internal.ads.zw;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single instance serves as both the job and, for kinds 7 and 10, the Runnable handed back to
 * the view or recycler for the next attempt.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(); 0 through 28 have their own cases, and any other value,
     * negative ones included, runs the default branch.
     */
    public final int kind;
    /**
     * First operand; its type depends on kind, for example a Runnable for 24 or a start time boxed
     * as Long for 8.
     */
    public final Object first;
    /**
     * Second operand, also typed by kind; for 24 it is the serial runner that is released after
     * the Runnable in first has run.
     */
    public final Object second;

    // The trailing flag only tells this constructor apart from the others.
    public DispatchTask(int kind, Object first, Object second, boolean unused) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Same fields as the four-argument form, but the arguments come in a different order with kind
     * in the middle, so callers must watch which object ends up as first.
     */
    public DispatchTask(Object second, int kind, Object first) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Fixes kind 7: first is the behavior whose drag helper is settled, and second is the view
     * whose animation frames drive the repeats.
     */
    public DispatchTask(SwipeDismissBehavior behavior, View view, boolean unused) {
        this.kind = 7;
        this.first = behavior;
        this.second = view;
    }

    /**
     * Fixes kind 10: first is the swipe helper and second is the recovering animation whose holder
     * is reported once all animations are idle.
     */
    public DispatchTask(SwipeHelper helper, RendererAdapter animation, int unused) {
        this.kind = 10;
        this.first = helper;
        this.second = animation;
    }

    /**
     * Kind 23. Looks up running work by the ID in second and, only when it exists and has
     * constraints, registers it with the dispatcher host in first. The spec is stored by key, and
     * a constraint-listening job is started on the host's dispatcher with its handle kept under
     * the same key.
     */
    private void cachePreparedRequest() {
        WorkProcessor cacheStore = ((ForegroundDispatcher) first).workManager.processor;
        String workId = (String) second;
        WorkItem preloaded;
        // The processor's lock is released before the host's lock is taken, so this method never
        // holds both at once.
        synchronized (cacheStore.lock) {
            RunningWork cached = cacheStore.findRunning(workId);
            if (cached != null) {
                preloaded = cached.spec;
            } else {
                preloaded = null;
            }
        }
        // A work ID with no running entry, or a spec without constraints, leaves the host's maps
        // untouched.
        if (preloaded != null && preloaded.hasConstraints()) {
            ForegroundDispatcher host = (ForegroundDispatcher) first;
            // Both maps change inside one critical section, so code holding the host lock never
            // sees a spec without its tracked job.
            synchronized (host.lock) {
                host.workSpecsById.put(WorkIds.keyOf(preloaded), preloaded);
                TrackedJob request = ConstraintListening.listen(host.constraintsTracker, preloaded,
                        ((TaskExecutorHolder) host.taskExecutor).dispatcher, host);
                host.trackedJobs.put(WorkIds.keyOf(preloaded), request);
            }
        }
    }

    /**
     * Kind 24. Runs the Runnable in first and then, in the finally block, tells the serial runner
     * in second to schedule its next item. This happens even when the Runnable throws, so one
     * failing item does not stall the runner; the exception still propagates after scheduling.
     */
    private void runAndRelease() {
        try {
            ((Runnable) first).run();
        } finally {
            SerialRunner barrier = (SerialRunner) second;
            // scheduleNext is always called while holding the runner's own lock.
            synchronized (barrier.lock) {
                barrier.scheduleNext();
            }
        }
    }

    /**
     * Each case casts its operands, does its work and returns. Anything thrown, checked or not,
     * leaves through rethrowUnchecked without wrapping.
     */
    @Override
    public void run() {
        try {
            switch (kind) {
                case 0: {
                    // Kind 0 hands the outcome in first to the purchase listener held on the
                    // client's broadcast holder, with a null purchase list. When no listener is
                    // set, the outcome is only logged as an error and then dropped.
                    BillingClientCore bus = (BillingClientCore) second;
                    BillingOutcome host = (BillingOutcome) first;
                    PurchaseListener listener = (PurchaseListener) bus.broadcasts.listener;
                    if (listener != null) {
                        listener.onPurchases(host, null);
                    } else {
                        com.google.android.gms.internal.play_billing.p_2.e("BillingClient",
                                "No valid listener is set in BroadcastManager");
                    }
                    return;
                }
                case 1: {
                    // Kind 1 first logs an event carrying the timeout outcome, then reports that
                    // same outcome to the callback in first, so the logged and delivered results
                    // match.
                    BillingClientCore ex_owner = (BillingClientCore) second;
                    BillingOutcome err = BillingOutcomes.timeout;
                    ex_owner.logEvent(BillingEvents.create(24, 3, err));
                    ((ResultCallback) first).onResult(err);
                    return;
                }
                case 2: {
                    // Kind 2 acts as a watchdog. If the future is still neither done nor cancelled
                    // when this runs, it is cancelled with interruption and the optional handler
                    // in first runs. A future that has already finished is left alone and the
                    // handler is skipped.
                    Future fut = (Future) second;
                    if (!fut.isDone() && !fut.isCancelled()) {
                        fut.cancel(true);
                        com.google.android.gms.internal.play_billing.p_2.e("BillingClient",
                                "Async task is taking too long, cancel it!");
                        Runnable timeout_handler = (Runnable) first;
                        if (timeout_handler != null) {
                            timeout_handler.run();
                        }
                    }
                    return;
                }
                // Kind 3 records the activity in first on the callbacks object in second.
                case 3:
                    ((RecreationCallbacks) second).currentActivity = first;
                    return;
                // Kind 4 unregisters the callbacks in first from the application in second.
                case 4:
                    ((Application) second).unregisterActivityLifecycleCallbacks((RecreationCallbacks) first);
                    return;
                // Kind 5 stops an activity by reflection on the thread object in second, using the
                // token in first. It prefers the method that also takes a reason string, and falls
                // back to the shorter signature when that method was not resolved.
                case 5:
                    try {
                        Method callback_method = Recreator.stopWithReason;
                        Object token = first;
                        Object activity_thread = second;
                        if (callback_method != null) {
                            callback_method.invoke(activity_thread, token, Boolean.FALSE, "AppCompat recreation");
                        } else {
                            Recreator.stop.invoke(activity_thread, token, Boolean.FALSE);
                        }
                        return;
                    } catch (RuntimeException runtime_error) {
                        // Only the platform's own stop failure is passed on.
                        if (runtime_error.getClass() == RuntimeException.class && runtime_error.getMessage() != null
                                && runtime_error.getMessage().startsWith("Unable to stop")) {
                            // The class is compared exactly, so subclasses of RuntimeException
                            // never match. Those exceptions, and plain ones with other messages,
                            // fall through silently without being logged.
                            throw runtime_error;
                        }
                    } catch (Throwable error) {
                        // Reflection failures, such as an invocation error, are only logged, and
                        // the case returns normally.
                        Log.e("ActivityRecreator", "Exception while invoking performStopActivity", error);
                    }
                    return;
                // Kind 6 puts the item in second onto the worker's pending collection. If the put
                // is interrupted, the item is not queued and the thread's interrupt flag is set
                // again, so code further up can still see the interruption.
                case 6:
                    try {
                        ((QueueWorker) first).pending.put((QueuedItem) second);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                    return;
                // Kind 7 drives a settle animation. While the drag helper exists and reports more
                // settling to do, this same task is posted for the view's next animation frame, so
                // it repeats once per frame until settling ends.
                case 7: {
                    DragHelper drag_helper = ((SwipeDismissBehavior) first).a;
                    if (drag_helper != null && drag_helper.continueSettling()) {
                        WeakHashMap view_store = ViewCompatStore.views;
                        ((View) second).postOnAnimation(this);
                    }
                    return;
                }
                case 8: {
                    // Example: a start of 5000 with elapsedRealtime now at 5250 records 250 under
                    // "cld_r". The start must come from the same clock for the difference to make
                    // sense.
                    long elapsed = SystemClock.elapsedRealtime() - (Long) first;
                    LatencyEvents.record((dl) second, "cld_r", elapsed);
                    return;
                }
                case 9: {
                    // Kind 9 unwraps the object in first, which must be a View, and adds it to the
                    // host's container.
                    AdManagerHost ad_controller = (AdManagerHost) second;
                    View banner = (View) Wrappers.unwrap((WrappedObject) first);
                    ((AdFrame) ad_controller.container).addView(banner);
                    return;
                }
                // Kind 10 proceeds only when the recycler exists, its g0 flag is set, the
                // animation was not overridden, and the holder still has a position. If any of
                // these fails, the task ends without re-posting and the swipe is never reported.
                case 10: {
                    SwipeHelper trait = (SwipeHelper) first;
                    RecyclerView recycler = trait.recyclerView;
                    if (recycler != null && recycler.g0) {
                        RendererAdapter renderer = (RendererAdapter) second;
                        if (!renderer.overridden) {
                            ViewHolderBase holder = renderer.holder;
                            RecyclerView owner_recycler = holder.ownerRecycler;
                            // -1 means the holder has no position in its recycler.
                            if ((owner_recycler == null ? -1 : owner_recycler.H(holder)) != -1) {
                                ItemAnimation animator = trait.recyclerView.getItemAnimator();
                                // If the item animator is running, or any recover animation has
                                // not ended, the task posts itself to the recycler and checks
                                // again later. Once everything is idle, onSwiped is called once
                                // and the task stops.
                                if (animator == null || !animator.isRunning()) {
                                    ArrayList pending = trait.recoverAnimations;
                                    int count = pending.size();
                                    boolean still_running = false;
                                    // Example: with three recover animations where the one at
                                    // index 1 has not ended, the loop stops at index 1 and the
                                    // task is re-posted instead of reporting the swipe.
                                    for (int i = 0; i < count; i++) {
                                        if (!((RendererAdapter) pending.get(i)).ended) {
                                            still_running = true;
                                            break;
                                        }
                                    }
                                    if (!still_running) {
                                        trait.callback.onSwiped(holder);
                                        return;
                                    }
                                }
                                trait.recyclerView.post(this);
                            }
                        }
                    }
                    return;
                }
                // Kind 11 sets the bitmap in first as the background of the overlay host
                // activity's window.
                case 11:
                    ((OverlayHost) ((OverlayController) second).host).activity.getWindow()
                            .setBackgroundDrawable((BitmapDrawable) first);
                    return;
                // Kind 12 loads stored preferences into the holder in second. Every getter falls
                // back to the holder's current field value, so a key missing from the file leaves
                // that field unchanged.
                case 12: {
                    AdPreferences pref_holder = (AdPreferences) second;
                    Context pref_ctx = (Context) first;
                    SharedPreferences store = pref_ctx.getSharedPreferences("admob", 0);
                    SharedPreferences.Editor editor = store.edit();
                    try {
                        // All fields are written under the holder's lock. onLoaded runs while the
                        // lock is still held, and only after every key has been read.
                        synchronized (pref_holder.lock) {
                            pref_holder.prefs = store;
                            pref_holder.editor = editor;
                            NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
                            pref_holder.useHttps = pref_holder.prefs.getBoolean("use_https", pref_holder.useHttps);
                            pref_holder.contentUrlOptedOut = pref_holder.prefs.getBoolean("content_url_opted_out",
                                    pref_holder.contentUrlOptedOut);
                            pref_holder.contentUrlHashes = pref_holder.prefs.getString("content_url_hashes",
                                    pref_holder.contentUrlHashes);
                            pref_holder.gadIdless = pref_holder.prefs.getBoolean("gad_idless", pref_holder.gadIdless);
                            pref_holder.contentVerticalOptedOut = pref_holder.prefs.getBoolean(
                                    "content_vertical_opted_out", pref_holder.contentVerticalOptedOut);
                            pref_holder.contentVerticalHashes = pref_holder.prefs.getString("content_vertical_hashes",
                                    pref_holder.contentVerticalHashes);
                            pref_holder.versionCode = pref_holder.prefs.getInt("version_code", pref_holder.versionCode);
                            // When both the Q7.g value and flag j are true, stored settings are
                            // ignored and replaced with an empty settings object with time 0.
                            // Otherwise the stored JSON and update time are read, defaulting to
                            // the current object's e and f.
                            if ((Boolean) Q7.g.p() && AdClientConfig.instance.flags.j) {
                                pref_holder.appSettings = new nd("", 0L);
                            } else {
                                String settings_json = pref_holder.prefs.getString("app_settings_json",
                                        pref_holder.appSettings.e);
                                long settings_update = pref_holder.prefs.getLong("app_settings_last_update_ms",
                                        pref_holder.appSettings.f);
                                pref_holder.appSettings = new nd(settings_json, settings_update);
                            }
                            pref_holder.lastBackgroundTime = pref_holder.prefs.getLong("app_last_background_time_ms",
                                    pref_holder.lastBackgroundTime);
                            pref_holder.requestInSessionCount = pref_holder.prefs.getInt("request_in_session_count",
                                    pref_holder.requestInSessionCount);
                            pref_holder.firstAdRequestTime = pref_holder.prefs.getLong("first_ad_req_time_ms",
                                    pref_holder.firstAdRequestTime);
                            pref_holder.neverPoolSlots = pref_holder.prefs.getStringSet("never_pool_slots",
                                    pref_holder.neverPoolSlots);
                            pref_holder.displayCutout = pref_holder.prefs.getString("display_cutout",
                                    pref_holder.displayCutout);
                            pref_holder.measurementNpa = pref_holder.prefs.getInt("app_measurement_npa",
                                    pref_holder.measurementNpa);
                            pref_holder.sdMeasureNpa = pref_holder.prefs.getInt("sd_app_measure_npa",
                                    pref_holder.sdMeasureNpa);
                            pref_holder.sdMeasureNpaTs = pref_holder.prefs.getLong("sd_app_measure_npa_ts",
                                    pref_holder.sdMeasureNpaTs);
                            pref_holder.inspectorInfo = pref_holder.prefs.getString("inspector_info",
                                    pref_holder.inspectorInfo);
                            pref_holder.linkedDevice = pref_holder.prefs.getBoolean("linked_device",
                                    pref_holder.linkedDevice);
                            pref_holder.linkedAdUnit = pref_holder.prefs.getString("linked_ad_unit",
                                    pref_holder.linkedAdUnit);
                            pref_holder.inspectorUiStorage = pref_holder.prefs.getString("inspector_ui_storage",
                                    pref_holder.inspectorUiStorage);
                            pref_holder.tcString = pref_holder.prefs.getString("IABTCF_TCString",
                                    pref_holder.tcString);
                            pref_holder.consentForCookies = pref_holder.prefs.getInt("gad_has_consent_for_cookies",
                                    pref_holder.consentForCookies);
                            // Malformed native settings JSON is only logged; the field keeps its
                            // previous object, and loading continues to onLoaded.
                            try {
                                pref_holder.nativeAdvancedSettings = new JSONObject(
                                        pref_holder.prefs.getString("native_advanced_settings", "{}"));
                            } catch (JSONException json_error) {
                                AdLog.warn("Could not convert native advanced settings to json object", json_error);
                            }
                            pref_holder.onLoaded();
                        }
                    } catch (Throwable e) {
                        // Failures after the editor is obtained are reported and logged but not
                        // rethrown. An error from getSharedPreferences or edit happens before this
                        // try block and propagates out of run().
                        AdServices.instance.errorReporter.h("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread", e);
                        AdPrefsLog.error("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread, errorMessage = ", e);
                    }
                    return;
                }
                // Kind 13 hands the typeface in first to the holder's callback; if the callback
                // has been cleared, the typeface is dropped.
                case 13: {
                    FontCallback callback = (FontCallback) ((CallbackHolder) second).callback;
                    if (callback != null) {
                        callback.onFontReady((Typeface) first);
                    }
                    return;
                }
                // Kind 14 passes first to the sink in second.
                case 14:
                    ((Sink) second).accept(first);
                    return;
                // Kind 15 runs a task on an image-loading thread. When the factory asks for strict
                // network checks, the thread policy is set so that network access on this thread
                // is fatal. Throwables from the task are logged only when the tag is loggable at
                // that level, and they are never rethrown, so the worker thread keeps running.
                case 15: {
                    ImageThreadFactory thread_pool = (ImageThreadFactory) first;
                    if (thread_pool.strictNetwork) {
                        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork()
                                .penaltyDeath().build());
                    }
                    try {
                        ((Runnable) second).run();
                    } catch (Throwable task_ex) {
                        if (Log.isLoggable("GlideExecutor", 6)) {
                            Log.e("GlideExecutor", "Request threw uncaught throwable", task_ex);
                        }
                    }
                    return;
                }
                // Kind 16 reads element 0 of the array in first. When it is non-null, the element
                // is converted with Ls.j0 and the result is pushed to the front of the collector's
                // queue while holding the queue object's lock.
                case 16: {
                    SignalCollector holder = (SignalCollector) second;
                    vk banner = ((vk[]) first)[0];
                    if (banner != null) {
                        zw webView = Ls.j0(banner);
                        Nq listener_lock = holder.queue;
                        synchronized (listener_lock) {
                            listener_lock.a.addFirst(webView);
                        }
                    }
                    return;
                }
                // Kind 17 writes one cache entry under the task's key. Nothing is written when the
                // key is empty or the manager is disabled.
                case 17: {
                    CacheRequestTask nativeHolder = (CacheRequestTask) second;
                    FileCacheRequest cacheReq = (FileCacheRequest) first;
                    DiskCacheManager manager = nativeHolder.manager;
                    String key = nativeHolder.key;
                    if (!TextUtils.isEmpty(key) && !manager.isDisabled()) {
                        JSONObject request_payload = new JSONObject();
                        String manifest_dump;
                        // Builds the string to store: "sr" holds the params and the signal
                        // dictionary, then "rs" holds the transformed response in Base64, and
                        // "ts_ms" holds the current time. On a JSON error the error is reported
                        // and the partly filled object is still serialized, so a stored entry can
                        // lack later fields.
                        build: {
                            try {
                                JSONObject param_obj = new JSONObject();
                                param_obj.put("params", cacheReq.params);
                                param_obj.put("signal_dictionary", AdClientRegistry.instance.util.toJson(cacheReq.signals));
                                request_payload.put("sr", param_obj);
                                String raw_response = cacheReq.response;
                                if (TextUtils.isEmpty(raw_response)) {
                                    // Without a response nothing is written.
                                    manifest_dump = "";
                                    break build;
                                }
                                request_payload.put("rs", Base64.encodeToString(
                                        DiskCacheManager.transform(raw_response).getBytes(StandardCharsets.UTF_8), 10));
                                request_payload.put("ts_ms", System.currentTimeMillis());
                            } catch (JSONException json_error) {
                                AdServices.instance.errorReporter.h("DiskCachingManager.createStringToWrite", json_error);
                            }
                            manifest_dump = request_payload.toString();
                        }
                        // The store is loaded before its lock is taken. The put is then committed
                        // synchronously inside the lock, so this thread waits for the write to
                        // finish.
                        if (!TextUtils.isEmpty(manifest_dump)) {
                            CacheStore cookie_store = manager.store;
                            cookie_store.load();
                            synchronized (cookie_store.lock) {
                                cookie_store.editor.putString(key, manifest_dump).commit();
                            }
                        }
                    }
                    return;
                }
                // Kind 18 records a click. The URL in first gets click signals appended by the
                // dedicated builder when the flag is on and that builder exists, and by the
                // default builder otherwise.
                case 18: {
                    ClickRecorder calibrator = (ClickRecorder) second;
                    Uri base_url = Uri.parse((String) first);
                    try {
                        boolean calibrated_flag = (Boolean) AdClientConfig.instance.flags.a(v7_2.Ob);
                        WebView adview = calibrator.webView;
                        Context app_ctx = calibrator.context;
                        Fq signal_builder = calibrated_flag ? calibrator.clickSignals : null;
                        if (signal_builder != null) {
                            base_url = signal_builder.a(base_url, app_ctx, adview, null);
                        } else {
                            base_url = calibrator.defaultSignals.a(base_url, app_ctx, adview, null);
                        }
                    } catch (C4_2 ex) {
                        AdLog.error("Failed to append the click signal to URL: ", ex);
                        AdServices.instance.errorReporter.h("TaggingLibraryJsInterface.recordClick", ex);
                    }
                    calibrator.clickHandler.b(base_url.toString(), null, null);
                    return;
                }
                // Kind 19 marks the first draw. It must run on the main thread, as assertMain
                // checks. It sets the tracker's drawn flag, marks the listener state done, removes
                // the listener in second from the view's tree observer, and clears the stored
                // listeners.
                case 19: {
                    StartupTracker visibility_ads = StartupTracker.getInstance();
                    MainThread.assertMain();
                    visibility_ads.drawn.set(true);
                    FirstDrawListener ref_store = (FirstDrawListener) first;
                    ref_store.state.done = true;
                    View target_view = ref_store.view;
                    target_view.getViewTreeObserver().removeOnDrawListener((FirstDrawListener) second);
                    ref_store.state.listeners.clear();
                    return;
                }
                // Kind 20 logs the work ID, then hands the work item to the tracker's scheduler.
                case 20: {
                    WorkLogger logger = WorkLogger.get();
                    String log_tag = DelayedWorkTracker.TAG;
                    WorkItem work = (WorkItem) second;
                    logger.debug(log_tag, "Scheduling work " + work.id);
                    ((DelayedWorkTracker) first).scheduler.schedule(work);
                    return;
                }
                // Kind 21 handles a connection result. It is ignored when no connection is
                // registered for the connector's key. Code 0 marks the connector ready; a client
                // needing sign-in connects only if an account accessor was already stored, while
                // other clients connect right away with their own scopes. Any non-zero code is
                // passed unchanged to the connection's failure handler.
                case 21: {
                    ClientConnector sign_owner = (ClientConnector) first;
                    ApiConnection track_task = (ApiConnection) ((ApiManager) sign_owner.manager).connections
                            .get((ApiKey) sign_owner.key);
                    if (track_task != null) {
                        ConnectionStatus status = (ConnectionStatus) second;
                        if (status.code == 0) {
                            sign_owner.ready = true;
                            ApiClient started_client = (ApiClient) sign_owner.client;
                            if (started_client.requiresSignIn()) {
                                if (sign_owner.ready) {
                                    AccountAccessor cached_binder = (AccountAccessor) sign_owner.accessor;
                                    // Sign-in and connection results can arrive in either order.
                                    // If kind 22 has not stored an accessor yet, it will connect
                                    // the client itself once it does, because it checks ready.
                                    if (cached_binder != null) {
                                        started_client.connectRemote(cached_binder, (Set) sign_owner.scopes);
                                    }
                                }
                            } else {
                                try {
                                    started_client.connectRemote(null, started_client.requiredScopes());
                                } catch (SecurityException connection_error) {
                                    Log.e("GoogleApiManager", "Failed to get service from broker. ", connection_error);
                                    started_client.disconnect("Failed to get service from broker.");
                                    track_task.onFailed(new ConnectionStatus(10), null);
                                }
                            }
                        } else {
                            track_task.onFailed(status, null);
                        }
                    }
                    return;
                }
                // Kind 22 handles a sign-in response. A non-zero top-level code fails the
                // connector with that status. On success, the resolve result must be non-null, or
                // Checks.notNull throws before any disconnect.
                case 22: {
                    SignInResponse sign_wrapper = (SignInResponse) second;
                    ConnectionStatus sign_status = sign_wrapper.status;
                    SignInCoordinator coord = (SignInCoordinator) first;
                    if (sign_status.code == 0) {
                        ResolveResult resolved = sign_wrapper.resolved;
                        Checks.notNull(resolved);
                        ConnectionStatus resolve_status = resolved.status;
                        // A non-zero resolve status is logged as unexpected, fails the connector,
                        // and disconnects the sign-in client before returning.
                        if (resolve_status.code != 0) {
                            String status_text = String.valueOf(resolve_status);
                            Exception failure_trace = new Exception();
                            Log.wtf("SignInCoordinator",
                                    "Sign-in succeeded with resolve account failure: ".concat(status_text), failure_trace);
                            coord.connector.fail(resolve_status);
                            coord.signInClient.disconnect();
                            return;
                        }
                        ClientConnector coord_handler = coord.connector;
                        IBinder account_token = resolved.binder;
                        AccountAccessor delay_account = null;
                        if (account_token != null) {
                            int accessor_version = AccountAccessorStub.stubVersion;
                            // A local accessor in the same process is used directly; otherwise the
                            // binder is wrapped in a proxy.
                            IInterface binder = account_token
                                    .queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            delay_account = binder instanceof AccountAccessor ? (AccountAccessor) binder
                                    : new BinderProxy(account_token, "com.google.android.gms.common.internal.IAccountAccessor", 4);
                        }
                        Set permission_set;
                        // With both an accessor and scopes, they are stored on the connector. The
                        // client connects now only if kind 21 already marked the connector ready;
                        // if either value is missing, the connector fails with a status built from
                        // code 4.
                        if (delay_account != null && (permission_set = coord.scopes) != null) {
                            coord_handler.accessor = delay_account;
                            coord_handler.scopes = permission_set;
                            if (coord_handler.ready) {
                                ((ApiClient) coord_handler.client).connectRemote(delay_account, permission_set);
                            }
                        } else {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            coord_handler.fail(new ConnectionStatus(4));
                        }
                    } else {
                        coord.connector.fail(sign_status);
                    }
                    // Every path that completes normally disconnects the sign-in client, whether
                    // sign-in succeeded or failed.
                    coord.signInClient.disconnect();
                    return;
                }
                case 23:
                    cachePreparedRequest();
                    return;
                case 24:
                    runAndRelease();
                    return;
                case 25:
                    ((CallbackWrapper) first).delegate.onExtras((Bundle) second);
                    return;
                // Kind 26 delivers a finished load. A cancelled task only clears the loader's
                // cancelling slot and runs pending work, and only if it is that slot's task. A
                // live task that is no longer the loader's current task is treated the same way.
                case 26: {
                    LoadTask runner = (LoadTask) first;
                    Object partial_results = second;
                    if (runner.cancelled.get()) {
                        BackgroundLoader task_queue = runner.loader;
                        if (task_queue.cancellingTask == runner) {
                            SystemClock.uptimeMillis();
                            task_queue.cancellingTask = null;
                            task_queue.runPending();
                        }
                    } else {
                        BackgroundLoader task_queue = runner.loader;
                        if (task_queue.task != runner) {
                            if (task_queue.cancellingTask == runner) {
                                SystemClock.uptimeMillis();
                                task_queue.cancellingTask = null;
                                task_queue.runPending();
                            }
                        } else if (!task_queue.abandoned) {
                            SystemClock.uptimeMillis();
                            task_queue.task = null;
                            C_2 result_listener = task_queue.listener;
                            if (result_listener != null) {
                                // Deliver directly on the main thread, post otherwise.
                                if (Looper.myLooper() == Looper.getMainLooper()) {
                                    result_listener.i(partial_results);
                                } else {
                                    result_listener.g(partial_results);
                                }
                            }
                        }
                    }
                    // The task is marked FINISHED on every branch, whether or not its result was
                    // delivered.
                    runner.status = TaskStatus.FINISHED;
                    return;
                }
                // Kind 27 returns an app set ID through the task source in first. A stored ID is
                // reused only if one exists and the current time has not passed the deadline;
                // reusing it just refreshes the last-used time.
                case 27: {
                    AppSetIdStore id_manager = (AppSetIdStore) second;
                    Context app_context = (Context) id_manager.context;
                    String stored_id = AppSetIdStore.prefs(app_context).getString("app_set_id", null);
                    long saved_timestamp = AppSetIdStore.prefs((Context) id_manager.context)
                            .getLong("app_set_id_last_used_time", -1L);
                    // The deadline is the last-used time plus a fixed span. Example: a saved time
                    // of 1000 gives 33696001000; with no saved time the deadline is -1, so a new
                    // ID is generated even if one is stored.
                    long id_deadline = saved_timestamp != -1L ? 33696000000L + saved_timestamp : -1L;
                    TaskSource caller = (TaskSource) first;
                    TaskResult result_holder = caller.task;
                    if (stored_id != null && System.currentTimeMillis() <= id_deadline) {
                        try {
                            AppSetIdStore.touch(app_context);
                        } catch (AppSetException store_error) {
                            result_holder.setFailure(store_error);
                            return;
                        }
                    } else {
                        // A fresh random UUID is committed, then the last-used time is refreshed,
                        // then the creation time is committed. A failed commit logs and throws. If
                        // the creation-time commit fails, the new ID stays stored even though the
                        // task fails.
                        stored_id = UUID.randomUUID().toString();
                        try {
                            if (!app_context.getSharedPreferences("app_set_id_storage", 0).edit()
                                    .putString("app_set_id", stored_id).commit()) {
                                String app_package = String.valueOf(app_context.getPackageName());
                                Log.e("AppSet",
                                        app_package.length() != 0
                                        ? "Failed to store app set ID generated for App ".concat(app_package)
                                        : new String("Failed to store app set ID generated for App "));
                                throw new AppSetException("Failed to store the app set ID.");
                            }
                            AppSetIdStore.touch(app_context);
                            SharedPreferences committed_store = app_context.getSharedPreferences("app_set_id_storage", 0);
                            long creation_ts = System.currentTimeMillis();
                            if (!committed_store.edit().putLong("app_set_id_creation_time", creation_ts).commit()) {
                                String app_package = String.valueOf(app_context.getPackageName());
                                Log.e("AppSet",
                                        app_package.length() != 0
                                        ? "Failed to store app set ID creation time for App ".concat(app_package)
                                        : new String("Failed to store app set ID creation time for App "));
                                throw new AppSetException("Failed to store the app set ID creation time.");
                            }
                        } catch (AppSetException store_error) {
                            // Every AppSetException, from either branch, ends in setFailure and
                            // returns before setResult, so the task source receives exactly one
                            // outcome.
                            result_holder.setFailure(store_error);
                            return;
                        }
                    }
                    // On success the result carries the ID together with the value 1.
                    caller.setResult(new AppSetIdInfo(stored_id, 1));
                    return;
                }
                case 28:
                    ((CoroutineSuspension) first).attachChild((JobNode) second);
                    return;
                default: {
                    // Any other kind runs the retry action in first with a supplier built on the
                    // host's atomic reference and a new EmptyCallback.
                    AtomicReference reference = ((ReferenceHost) second).reference;
                    ReferenceSupplier input_queue = new ReferenceSupplier(reference);
                    EmptyCallback callback = new EmptyCallback();
                    ((RetryAction) first).execute(input_queue, callback);
                    return;
                }
            }
        } catch (Throwable ex) {
            // Errors and runtime exceptions leave unchanged, and checked exceptions are not
            // wrapped either, even though run() declares none.
            throw rethrowUnchecked(ex);
        }
    }

    // Passes any throwable on unchanged, checked ones included.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable ex) throws T {
        // The cast to T is erased, so no check happens at run time and any throwable is thrown as
        // it is. The RuntimeException return type is never actually produced; it only lets run()
        // write throw at the call site.
        throw (T) ex;
    }
}
