/*
 * Packages one deferred step per action code as a Runnable so it can be posted to a handler or
 * executor, with all its input held in a single target object. The constructor stores the code and
 * the target. run switches on the code, casts the target and performs one step, and three of the
 * longer steps live in private helpers called from cases 2, 11 and 14. Steps that touch shared
 * state take the target's own lock (the countdown signal, the callback holder and its map, the
 * font loader), and they deliver callbacks only after checking again under that lock. Running the
 * same instance twice repeats its step: some steps clear their own state so a repeat does nothing,
 * while others, such as the load counter, act again.
 */
package app.support;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.util.TypedValue;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityRecreator;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.media3.session.MediaSessionService;
import androidx.media3.ui.PlayerView;

import com.google.android.gms.internal.play_billing.C_2;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.timepicker.e_2;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.ArrowOrientationRules;
import com.skydoves.balloon.ArrowPositionRules;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAlign;
import com.skydoves.balloon.BalloonAnimation;
import com.skydoves.balloon.BalloonHighlightAnimation;
import com.skydoves.balloon.IconGravity;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import actions.PairedRunnable;
import analytics.AnalyticsCollector;
import analytics.EventAction;
import anchoring.AnchorPlacement;
import anchoring.ShowAtAnchorTask;
import app.databinding.ProgressDashboardBinding;
import app.goals.ProfileFragment;
import app.onboarding.GoalScreenAction;
import app.state.HintFlags;
import app.util.DeferredAction;
import app.util.RunnableSlot;
import ads.events.PendingCallbackHolder;
import audio.AudioOutput;
import audio.AudioTracker;
import callbackdispatch.CallbackDispatcher;
import callbacks.CallbackMap;
import callbacks.CallbackTarget;
import dragging.DragHelper;
import emoji.FontMetadataLoader;
import fontfiles.FontFiles;
import fontinfo.FontInfo;
import jobs.CancellableJob;
import valrovel.com.mindset_achieveyourgoals.EditVisionBoard;
import valrovel.com.mindset_achieveyourgoals.MainActivity;
import valrovel.com.mindset_achieveyourgoals.newOnboarding.OnBoardingActivity;
import valrovel.com.mindset_achieveyourgoals.remove_ads.LifeTimeFreeOfferActivity;
import valrovel.com.mindset_achieveyourgoals.splashscreen.SplashScreen;
import kotlin.jvm.internal.Intrinsics;
import loading.LoadCounter;
import merged.CompositeHolder;
import metadata.MetadataReader;
import numbers.Rounding;
import overlays.CircleOverlayShape;
import overlays.DefaultOverlayShape;
import overlays.OverlayAnimation;
import playback.PlaybackRefresher;
import playback.PlaybackStateController;
import playersurface.SurfaceListener;
import registry.FailureHandler;
import registry.Registration;
import registry.RegistrationListener;
import sheets.SettleTracker;
import signals.CountDownSignal;
import tracing.TraceSupport;
import typefaceimpl.TypefaceFactory;
import typefaces.TypefaceSupport;
import videosurface.SurfaceOwner;

/**
 * Runs one small task per action code. Each case casts target to the type it needs, so the action
 * and target passed to the constructor must match, or run() fails with a ClassCastException. Any
 * code without its own case falls to default and is treated as a font metadata load.
 */
public final class ActionRunnable
implements Runnable {
    /**
     * Codes 6, 12, 15, 20, 21 and 22 have no case, and neither does any negative code or any code
     * above 28, so each of these runs the font metadata load in default.
     */
    public final int action;
    public final Object target;

    /**
     * Neither value is checked here, so a wrong pairing fails only when run casts the target.
     */
    public ActionRunnable(int i2, Object object) {
        this.action = i2;
        this.target = object;
    }

    /**
     * When no other thread holds the lock, this returns at once. The empty block has no other
     * effect.
     */
    private final void syncOnSessionLock() {
        // Takes the service lock once so this runs only after any current holder has released it.
        synchronized (((MediaSessionService)this.target).a) {
            return;
        }
    }

    /**
     * Counts one arrival down under signal.lock, and a closed signal ignores the call. Reaching
     * exactly zero completes the signal, while going below zero records an IllegalStateException
     * as the failure instead. With count 2, the second call completes it and a third sets the
     * failure.
     */
    private final void decrementAndCheck() {
        CountDownSignal signal = (CountDownSignal)this.target;
        Object object2 = signal.lock;
        synchronized (object2) {
            if (!signal.closed) {
                signal.count = signal.count - 1L;
                if (signal.count <= 0L) {
                    if (signal.count < 0L) {
                        IllegalStateException illegalStateException = new IllegalStateException();
                        // This is the same lock as the outer block, and Java monitors are
                        // reentrant, so this nested entry does not block.
                        synchronized (signal.lock) {
                            signal.failure = illegalStateException;
                        }
                    } else {
                        // complete is called while signal.lock is still held.
                        signal.complete();
                    }
                }
            }
            return;
        }
    }

    /**
     * Clears pendingTask before reading the map, then delivers at most one snapshot per run.
     * Nothing is delivered when the mark is unset.
     */
    private final void dispatchPendingCallbacks() {
        PendingCallbackHolder holder = (PendingCallbackHolder)this.target;
        ((AtomicReference)holder.pendingTask).set(null);
        Map map = null;
        synchronized (holder) {
            // The mark is tested and cleared inside one synchronized block on the holder, and the
            // copy is taken between those two steps.
            if (((AtomicMarkableReference)holder.mapReference).isMarked()) {
                CallbackMap reference;
                CallbackMap callbackMap = reference = (CallbackMap)((AtomicMarkableReference)holder.mapReference).getReference();
                synchronized (reference) {
                    // The entries are copied under the map's own lock and wrapped unmodifiable, so
                    // the receiver gets a fixed view that later map changes do not touch.
                    map = Collections.unmodifiableMap(new HashMap(callbackMap.entries));
                }
                AtomicMarkableReference atomicMarkableReference = (AtomicMarkableReference)holder.mapReference;
                // Clears only the mark and keeps the same map, so the next change can mark it
                // again.
                atomicMarkableReference.set((CallbackMap)atomicMarkableReference.getReference(), false);
            }
        }
        // Delivery happens after both locks are released, so deliver runs without holding the
        // holder or the map lock.
        if (map != null) {
            // The dispatcher supplies both the receiver and the key, and holder.tag goes along
            // with the map.
            CallbackDispatcher dispatcher = (CallbackDispatcher)holder.dispatcher;
            ((CallbackTarget)dispatcher.target).deliver((String)dispatcher.key, map, holder.tag);
        }
    }

    @Override
    public final void run() {
        int n2 = this.action;
        switch (n2) {
            // Loads emoji font metadata. If the callback is already null, there is nothing to
            // report to, so the fetch is skipped entirely.
            default: {
                FontMetadataLoader loader = (FontMetadataLoader)this.target;
                // Only the null check is done under the lock. The fetch and the typeface work
                // below run without holding it.
                synchronized (loader.lock) {
                    if (loader.callback == null) {
                        return;
                    }
                }
                Throwable failure;
                try {
                    // fetchFont runs outside the lock, so the callback may be gone by the time it
                    // returns. The second check under the lock below handles that.
                    FontInfo fontInfo = loader.fetchFont();
                    int resultCode = fontInfo.resultCode;
                    if (resultCode == 2) {
                        synchronized (loader.lock) {}
                    }
                    // Any result other than 0 becomes an exception and goes to the failure path
                    // below, so a failed fetch never reaches the success callback.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    CompositeHolder repo;
                    try {
                        int marker = TraceSupport.marker;
                        // The trace sections are nested, and each endSection sits in a finally, so
                        // begin and end stay balanced even when a step throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context context = loader.context;
                        // The single fetched font is wrapped in a one-element array for
                        // createFromFontInfo.
                        FontInfo[] fonts = {fontInfo};
                        TypefaceFactory factory = TypefaceSupport.impl;
                        Trace.beginSection(FontFiles.sectionName("TypefaceCompat.createFromFontInfo"));
                        Typeface typeface;
                        try {
                            typeface = TypefaceSupport.impl.createFromFontInfo(context, fonts, 0);
                        } finally {
                            Trace.endSection();
                        }
                        // The font file is mapped from the same uri the fetch returned, and its
                        // contents feed MetadataReader.read below.
                        MappedByteBuffer buffer = FontFiles.mapFile(loader.context, fontInfo.uri);
                        // Both the mapped file and the typeface are required, and a missing one
                        // fails the whole load.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            // The repo pairs the typeface with the metadata read from the buffer,
                            // and it is what callback.q receives on success.
                            repo = new CompositeHolder(typeface, MetadataReader.read(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The callback is read again under the lock because it can be null by now.
                    // cleanUp runs after the callback on both the success and the failure path.
                    synchronized (loader.lock) {
                        C_2 callback = loader.callback;
                        if (callback != null) {
                            callback.q(repo);
                        }
                    }
                    // cleanUp runs after the lock is released, so it is called without holding
                    // loader.lock.
                    loader.cleanUp();
                    return;
                }
                catch (Throwable throwable) {
                    // This catches Throwable, so errors as well as exceptions are reported. A
                    // throw from callback.q also lands here, and callback.p then receives it.
                    failure = throwable;
                }
                synchronized (loader.lock) {
                    C_2 callback = loader.callback;
                    if (callback != null) {
                        // callback.p receives the caught throwable, for example the
                        // RuntimeException whose message ends "(1)" when the fetch result code is
                        // 1.
                        callback.p(failure);
                    }
                }
                loader.cleanUp();
                return;
            }
            case 28: {
                CancellableJob job = (CancellableJob)this.target;
                // A null job is allowed and ignored.
                if (job != null) {
                    // cancel is passed null as its argument.
                    job.cancel(null);
                }
                return;
            }
            case 27: {
                // The static execute receives the target as its only argument.
                DeferredAction.execute((DeferredAction)this.target);
                return;
            }
            case 26: {
                // The slot's pending runnable is read once, and a null value makes this step a
                // no-op.
                RunnableSlot slot = (RunnableSlot)this.target;
                Runnable runnable = slot.pending;
                // pending is cleared only after the runnable returns, so if it throws, the same
                // runnable stays in the slot.
                if (runnable != null) {
                    runnable.run();
                    slot.pending = null;
                }
                return;
            }
            case 25: {
                SettleTracker tracker = (SettleTracker)this.target;
                // posted is reset first so the tracker reads as not posted while this step runs.
                tracker.posted = false;
                // The behavior cast happens after posted is cleared, so a target of the wrong type
                // throws with posted already false.
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior)tracker.behavior;
                DragHelper dragHelper = sideSheetBehavior.i;
                // While the drag helper keeps settling, settleTo is called again with the same
                // target state, repeating the step until settling ends.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    // This returns right after rescheduling, so the state check below runs only
                    // when settling has finished or there is no drag helper.
                    tracker.settleTo(tracker.targetState);
                    return;
                }
                if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.s(tracker.targetState);
                }
                return;
            }
            case 24: {
                ((e_2)this.target).m();
                return;
            }
            case 23: {
                ProcessLifecycleOwner owner = (ProcessLifecycleOwner)this.target;
                Intrinsics.e(owner, "this$0");
                // The pause check comes first because it sets N, which the stop check requires.
                // With both counters at zero, a single run dispatches ON_PAUSE and then ON_STOP.
                boolean bl2 = owner.M == 0;
                LifecycleRegistry registry = owner.Q;
                if (bl2) {
                    owner.N = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                // For example, with M at 0 and a at 1, only ON_PAUSE is dispatched and O is left
                // unchanged. A later run with both at 0 calls handleLifecycleEvent for ON_PAUSE
                // again and then for ON_STOP.
                bl2 = owner.a == 0 && owner.N;
                if (bl2) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    // O is set only after ON_STOP has been handed to the registry.
                    owner.O = true;
                }
                return;
            }
            case 19: {
                LifeTimeFreeOfferActivity lifeTimeFreeOfferActivity = (LifeTimeFreeOfferActivity)this.target;
                int n3 = lifeTimeFreeOfferActivity.currentPage;
                // Wraps to the first page once currentPage reaches the list size, then shows that
                // page and advances. With 3 items the pages go 0, 1, 2, 0. With an empty list it
                // always asks for item 0.
                if (n3 >= lifeTimeFreeOfferActivity.payrolls.size()) {
                    lifeTimeFreeOfferActivity.currentPage = 0;
                }
                // The post-increment shows the current page and then advances it. The second
                // argument, true, requests a smooth scroll.
                lifeTimeFreeOfferActivity.getBinding().offerPager.setCurrentItem(lifeTimeFreeOfferActivity.currentPage++, true);
                return;
            }
            case 18: {
                SurfaceOwner owner = (SurfaceOwner)this.target;
                Surface surface = owner.surface;
                if (surface != null) {
                    // Every listener's player is detached from the surface before the texture and
                    // surface are released, so no player keeps a released surface. The fields are
                    // nulled at the end, so a second run finds nothing to release.
                    for (SurfaceListener listener : owner.listeners) {
                        // Each listener's player gets a null surface while the old surface is
                        // still valid.
                        listener.player.setVideoSurface(null);
                    }
                }
                SurfaceTexture surfaceTexture = owner.surfaceTexture;
                if (surfaceTexture != null) {
                    // The texture is released even when surface is null, so a texture without a
                    // surface is still freed.
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                owner.surfaceTexture = null;
                owner.surface = null;
                return;
            }
            case 17: {
                LoadCounter counter = (LoadCounter)this.target;
                // Each run lowers the count by exactly one and does not compare it with zero.
                counter.pendingLoads = counter.pendingLoads - 1;
                return;
            }
            case 16: {
                ((CarouselLayoutManager)this.target).A0();
                return;
            }
            case 14: {
                this.dispatchPendingCallbacks();
                return;
            }
            case 13: {
                Activity activity = (Activity)this.target;
                // A finishing activity is left alone.
                if (activity.isFinishing()) return;
                // The SDK level is read once and drives both the direct path and the relaunch
                // choice below.
                int n4 = Build.VERSION.SDK_INT;
                // From API 28 a plain recreate is used.
                if (n4 >= 28) {
                    Class clazz = ActivityRecreator.a;
                    // On API 28 and above, recreate runs directly without touching any of the
                    // reflective fields.
                    activity.recreate();
                    return;
                }
                Class clazz = ActivityRecreator.a;
                // On API 26 and 27 the relaunch method must be present. In every case the
                // reflective path needs at least one of ActivityRecreator.e or d, and otherwise it
                // goes straight to a plain recreate.
                boolean needsRelaunch = n4 == 26 || n4 == 27;
                Method method = ActivityRecreator.f;
                if ((!needsRelaunch || method != null) && (ActivityRecreator.e != null || ActivityRecreator.d != null)) {
                    try {
                        // The token is read reflectively from the activity through field c, and a
                        // null token skips to the plain recreate.
                        Object token = ActivityRecreator.c.get(activity);
                        if (token != null) {
                            Object mainThread = ActivityRecreator.b.get(activity);
                            if (mainThread != null) {
                                Application application = activity.getApplication();
                                // The callbacks object is built for this activity and registered
                                // with its application before the recreate starts.
                                ActivityRecreator.LifecycleCheckCallbacks callback = new ActivityRecreator.LifecycleCheckCallbacks(activity);
                                // The lifecycle callback is registered and its check posted before
                                // the recreate starts. Its removal is posted in finally, so it is
                                // unregistered even when invoke throws.
                                application.registerActivityLifecycleCallbacks(callback);
                                Handler handler = ActivityRecreator.g;
                                // This posted check and the removal posted in finally go to the
                                // same handler, so they run in that order.
                                handler.post(new PairedRunnable(callback, 3, token));
                                try {
                                    if (needsRelaunch) {
                                        // On API 26 and 27 the relaunch goes through the
                                        // reflective method with nine arguments; on other levels
                                        // recreate is called inside the same try.
                                        Integer n5 = 0;
                                        Boolean bl3 = Boolean.FALSE;
                                        // The arguments are passed boxed, with 0 and false in the
                                        // non-null slots.
                                        method.invoke(mainThread, token, null, null, n5, bl3, null, null, bl3, bl3);
                                    } else {
                                        activity.recreate();
                                    }
                                } finally {
                                    // The removal runnable carries the application and the
                                    // callback, so it refers to the same callback object
                                    // registered above.
                                    handler.post(new PairedRunnable(application, 4, callback));
                                }
                                return;
                            }
                        }
                    }
                    catch (Throwable throwable) {
                        // Any reflection failure falls back to a plain recreate below.
                    }
                }
                // Reached when the token or main thread is null, when the reflective path is
                // unavailable, or after a reflection failure.
                activity.recreate();
                return;
            }
            case 11: {
                this.decrementAndCheck();
                return;
            }
            case 10: {
                ((FailureHandler)this.target).checkException(null);
                return;
            }
            case 9: {
                Registration registration = (Registration)this.target;
                // Removal happens once, and the removed flag makes later runs no-ops. The listener
                // hears of it before the registration leaves the owner's list. The flag is set
                // last, so a throw from onRemoved leaves the registration listed and not marked
                // removed.
                if (!registration.removed) {
                    RegistrationListener listener = registration.listener;
                    if (listener != null) {
                        // onRemoved receives the registration's value, and the call is skipped
                        // when no listener was set.
                        listener.onRemoved(registration.value);
                    }
                    registration.owner.registrations.remove(registration);
                    registration.removed = true;
                    return;
                }
                return;
            }
            case 8: {
                AudioTracker tracker = (AudioTracker)this.target;
                // 300000 ms is five minutes. At or past that, a reset is flagged and the elapsed
                // time starts over from zero.
                if (tracker.elapsedMs >= 300000L) {
                    ((AudioOutput)tracker.host.owner).resetPending = true;
                    // For example, 299999 ms leaves everything as it is, while 300000 ms or more
                    // sets resetPending and restarts the count at 0.
                    tracker.elapsedMs = 0L;
                    return;
                }
                return;
            }
            case 7: {
                AnalyticsCollector collector = (AnalyticsCollector)this.target;
                // The event is sent before the listeners are released.
                collector.sendEvent(collector.currentEventTime(), 1028, new EventAction(14));
                collector.listeners.release();
                return;
            }
            case 5: {
                ((PlaybackRefresher)this.target).refresh();
                return;
            }
            case 4: {
                ((PlaybackStateController)this.target).update(false);
                return;
            }
            case 3: {
                ((SessionJob)this.target).runJob();
                return;
            }
            case 2: {
                this.syncOnSessionLock();
                return;
            }
            case 1: {
                RequestHolder holder = (RequestHolder)this.target;
                // The connection is read into a local, and holder.connection is the field that is
                // nulled after unbinding.
                SessionServiceConnection connection = holder.connection;
                // Unbinds only while a connection is held and then drops it, so repeated runs
                // never unbind twice. Android throws on unbinding a connection that is not bound.
                // Pending requests are cleared either way.
                if (connection != null) {
                    holder.context.unbindService(connection);
                    holder.connection = null;
                }
                // The pending request entries are cleared whether or not a connection was bound.
                holder.pendingRequests.entries.clear();
                return;
            }
            case 0: {
                ((ControllerTask)this.target).execute();
                return;
            }
        }
    }
}
