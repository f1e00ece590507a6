/*
 * Pairs an integer kind with one final delegate object, and each method casts that delegate to the
 * single type it needs, so a caller may only call the methods that fit how the instance was built.
 * The roles are unrelated: a big-endian ByteBuffer reader, Matroska element callbacks and an ID3
 * peek helper over a MatroskaReader or ByteScanner, analytics session tracking over an
 * ActivityTracker, crash handling, billing and onboarding screen callbacks, ad signal and timing
 * callbacks, a ContentInfo wrapper and loader factories. Among the methods, only build and
 * toString branch on kind. getInstance keeps one shared instance over the RedirectionManager.
 * Calling a method meant for another role fails with ClassCastException.
 */
package app.delegate;

import actionbar.ToolbarMenuHost;

import app.adapters.OnBoardingListener;

import adlog.AdLog;

import adruntime.AdHost;
import adruntime.AdRuntime;

import adview.AdOverlay;

import audio.AudioEventDispatcher;
import audio.AudioEventTask;
import audio.AudioRenderer;

import billing.BillingListener;
import billing.BillingManager;

import bridge.ContextBridge;

import callbacks.ManifestCallback;

import collect.FixedList;

import crash.CrashController;
import crash.CrashHandlingTask;
import crash.TaskAwaiter;

import crashevents.EventSink;
import crashevents.OriginEventSink;

import decoding.DecodeException;
import decoding.DecodeSetupException;
import decoding.DecodeWriteException;
import decoding.DecoderInitException;
import decoding.FormatConfigException;
import decoding.TaskRunner;

import drawables.DrawableLoader;

import ads.events.ActivityTracker;
import ads.events.AppContext;
import ads.events.Logger;
import events.SessionPreferences;

import extractor.EncryptionInfo;
import extractor.ExtractorStream;
import extractor.UnseekableMap;

import flags.FlagStore;

import format.AdKind;

import id3.FrameFilter;

import imageheader.ByteReader;
import imageheader.EndOfDataException;

import loader.DirectLoader;
import loader.DrawableOpener;
import loader.FetcherFactory;
import loader.Loader;
import loader.LoaderFactory;
import loader.ResourceLoader;
import loader.Service;

import app.billing.ManifestViewModel;

import matroska.MatroskaReader;
import matroska.TrackInfo;
import matroska.VarintParser;

import media.ColorValues;
import media.ContainerParseException;
import media.MediaMetadata;

import mediautil.Assert;
import mediautil.ByteScanner;

import offers.PurchaseQueryCallback;
import offers.VerifyFailureCallback;

import onboarding.OnBoardingController;

import pending.PendingTask;

import app.playback.ExtrasListener;

import products.ProductOffer;

import reporting.ContinuationRunner;

import result.ActivityOutcome;
import result.ResultCallback;

import rules.EventRules;

import settings.SettingsSource;

import signals.RemoteCallback;
import signals.SignalGenerator;

import tags.TagDecoder;

import tasks.ContinuationAdapter;

import view.ContentInfoSource;

import widget.MenuItemClickListener;

import workers.SerialWorker;

import android.app.ActivityManager;
import android.app.Notification;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.widget.Toast;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.ads.Ce;
import com.google.android.gms.internal.ads.Kk;
import com.google.android.gms.internal.ads.Te;
import com.google.android.gms.internal.ads.Vs;
import com.google.android.gms.internal.ads.gl;
import com.google.android.gms.internal.ads.q7_2;
import com.google.android.gms.internal.ads.v7_2;
import com.google.android.gms.internal.ads.ww;
import com.google.android.gms.internal.measurement.m0_2;
import com.google.android.gms.internal.measurement.u0_2;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import valrovel.com.mindset_achieveyourgoals.R;
import valrovel.com.mindset_achieveyourgoals.models.OnBoardingItems;
import valrovel.com.mindset_achieveyourgoals.newOnboarding.OnBoardingActivity;
import valrovel.com.mindset_achieveyourgoals.remove_ads.LifeTimeFreeOfferActivity;

/**
 * The interfaces are all implemented at once, so the type system cannot stop a call into the wrong
 * role. Keep each call in step with the constructor that was used, or with the kind passed to the
 * generic constructor.
 */
public final class TypedDelegate implements ResultCallback, ExtrasListener, Vs, Te, OnBoardingListener, BillingListener, LoaderFactory, FetcherFactory, DrawableOpener, ContentInfoSource, ByteReader, ww, MenuItemClickListener {
    /**
     * Cached instance for getInstance, guarded by the class monitor. It is built with kind 0,
     * which falls to the RedirectionManager branch of the context constructor.
     */
    public static TypedDelegate instance;
    /**
     * Role tag. The dedicated constructors fix it at 25, 17, 1, 22 or 23, the others take it from
     * the caller, and build and toString switch on it.
     */
    public final int kind;
    /**
     * The wrapped object. It is final, it is never checked against kind, and every method casts it
     * to its own expected type.
     */
    public final Object delegate;

    /**
     * Accepts any object for any kind without checking. A mismatch only shows up as a
     * ClassCastException when a method later casts delegate.
     */
    public TypedDelegate(int kind, Object arg) {
        this.kind = kind;
        this.delegate = arg;
    }

    /**
     * Kind 15 wraps a new ContextBridge. Every other kind shares the RedirectionManager for this
     * context and restores its state before its options, in that order, before the instance is
     * handed out.
     */
    public TypedDelegate(Context context, int type) {
        this.kind = type;
        switch (type) {
            case 15: {
                ContextBridge bridge = new ContextBridge(context, false);
                this.delegate = bridge;
                return;
            }
            default: {
                RedirectionManager redirectionManager = RedirectionManager.getInstance(context);
                this.delegate = redirectionManager;
                redirectionManager.restoreState();
                redirectionManager.restoreOptions();
                return;
            }
        }
    }

    /**
     * The entries are copied into a new HashMap and then wrapped as unmodifiable, so later changes
     * to the controller's map do not show through. The cast throws if entries is not a HashMap.
     */
    public TypedDelegate(OnBoardingController onBoardingController) {
        this.kind = 25;
        this.delegate = Collections.unmodifiableMap(new HashMap((HashMap) onBoardingController.entries));
    }

    /**
     * The 10-byte scratch matches the 10-byte ID3 header that peekId3Data peeks into it.
     */
    public TypedDelegate() {
        this.kind = 17;
        this.delegate = new ByteScanner(10);
    }

    public TypedDelegate(Notification notification) {
        this.kind = 1;
        // The getClass call throws NullPointerException on a null notification here, instead of
        // later on use.
        notification.getClass();
        this.delegate = notification;
    }

    public TypedDelegate(ContentInfo contentInfoCompat) {
        this.kind = 22;
        // Same null check as the Notification constructor. The wrapped ContentInfo is what
        // getClip, getFlags, getSource and toString report.
        contentInfoCompat.getClass();
        this.delegate = contentInfoCompat;
    }

    /**
     * Used by the ByteReader methods: readUnsignedByte, readUnsignedShort, skip and read.
     */
    public TypedDelegate(ByteBuffer byteBuffer) {
        this.kind = 23;
        this.delegate = byteBuffer;
        // order() changes the passed buffer itself, so the caller's buffer is big-endian from now
        // on. readUnsignedShort assembles its bytes by hand and does not depend on this.
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * The synchronized method and the inner block lock the same class monitor, so only one caller
     * can create the instance. The application context is stored, never the passed context, so the
     * long-lived object holds no shorter-lived context.
     */
    public static synchronized TypedDelegate getInstance(Context context) {
        TypedDelegate typedDelegate;
        synchronized (TypedDelegate.class) {
            Context applicationContext = context.getApplicationContext();
            typedDelegate = instance;
            if (typedDelegate == null) {
                typedDelegate = new TypedDelegate(applicationContext, 0);
                instance = typedDelegate;
            }
        }
        return typedDelegate;
    }

    /**
     * Logs first, then posts an AudioEventTask tagged 4 to the dispatcher's handler. With no
     * handler the error is only logged.
     */
    public void onAudioSinkError(Exception error) {
        Assert.logError("MediaCodecAudioRenderer", "Audio sink error", error);
        AudioEventDispatcher dispatcher = ((AudioRenderer) this.delegate).eventDispatcher;
        Handler handler = dispatcher.handler;
        if (handler != null) {
            handler.post(new AudioEventTask(dispatcher, error, 4));
        }
    }

    /**
     * Holding the controller's monitor makes crashes from several threads run one after another.
     * The crashing thread then blocks until the queued task finishes or times out.
     */
    public void handleUncaughtException(SettingsSource settings, Thread thread, Throwable error) {
        CrashController controller = (CrashController) this.delegate;
        synchronized (controller) {
            String message = "Handling uncaught exception \"" + error + "\" from thread " + thread.getName();
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            // The timestamp is taken before queuing, so it records when the exception was handled,
            // not when the task eventually runs.
            long currentTimeMillis = System.currentTimeMillis();
            SerialWorker worker = controller.workers.commonWorker;
            CrashHandlingTask task = new CrashHandlingTask(controller, currentTimeMillis, error, thread, settings);
            PendingTask pending;
            // Under worker.lock the new task is chained after the current tail and then becomes
            // the tail, so tasks from this and other callers run in submission order.
            synchronized (worker.lock) {
                pending = worker.tail = worker.tail.chain(worker.executor, new ContinuationAdapter(22, task));
            }
            try {
                // Blocks the crashing thread until reporting finishes. A timeout gets the settings
                // message and any other failure is logged with its cause. Neither is rethrown.
                TaskAwaiter.await(pending);
            } catch (TimeoutException e) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    /**
     * Walks back-to-back ID3 tags at the current peek position. Only the first is decoded and the
     * rest are skipped. Returns null when no tag starts there. The read position is never moved;
     * only the peek position ends past every tag found.
     */
    public MediaMetadata peekId3Data(ExtractorStream input, FrameFilter frameFilter) {
        ByteScanner scratch = (ByteScanner) this.delegate;
        MediaMetadata metadata = null;
        int peekedLength = 0;
        while (true) {
            try {
                // peek() declares no checked exception; this keeps the EOFException handler legal
                if (false) {
                    throw (EOFException) null;
                }
                // Peeks the fixed 10-byte header. Hitting end of input here ends the scan, keeping
                // any tags already counted.
                input.peek(scratch.data, 0, 10, false);
            } catch (EOFException e) {
                break;
            }
            scratch.setPosition(0);
            // "ID3"
            if (scratch.readUnsignedInt24() != 4801587) {
                break;
            }
            // Skips the three bytes between the marker and the size field.
            scratch.skipBytes(3);
            // Four bytes carrying 7 bits each. For example, bytes 00 00 02 01 give 2*128 + 1 =
            // 257.
            int tagLength = scratch.readSynchSafeInt();
            // The total includes the 10-byte header. A body of 257 bytes gives 267.
            int frameLength = tagLength + 10;
            if (metadata == null) {
                // The decoder gets the whole tag, header included: the header is copied from
                // scratch and the body is peeked in right after it.
                byte[] tag = new byte[frameLength];
                System.arraycopy(scratch.data, 0, tag, 0, 10);
                input.peek(tag, 10, tagLength, false);
                metadata = new TagDecoder(frameFilter).decode(frameLength, tag);
            } else {
                // Tags after the first are not decoded. Their bodies are only stepped over so the
                // next header can be peeked.
                input.advancePeek(tagLength, false);
            }
            // Example: tags with bodies of 100 and 50 bytes give 110 + 60 = 170.
            peekedLength += frameLength;
        }
        // Rewinding and then advancing by the counted length drops any partial header peek from
        // the failed last check. The peek position ends exactly after the last whole tag.
        input.peekPosition = 0;
        input.advancePeek(peekedLength, false);
        return metadata;
    }

    /**
     * Called when an element with the given id starts. Depending on the id it resets block, cue or
     * seek-entry state, opens a new TrackInfo, or records segment bounds. Ids with no branch are
     * ignored.
     */
    public void onBinaryElement(int id, long position, long contentPosition) throws ContainerParseException {
        MatroskaReader reader = (MatroskaReader) this.delegate;
        // An output must be attached before any element arrives, since the seek-map branch writes
        // to it.
        Assert.checkNotNull(reader.output);
        if (id != 160) {
            if (id != 174) {
                if (id != 187) {
                    if (id == 19899) {
                        // Both fields are set to -1 so the seek entry starting here starts empty.
                        reader.seekEntryId = -1;
                        reader.seekEntryPosition = -1L;
                        return;
                    }
                    if (id == 20533) {
                        // Track-level flags are only legal inside a track entry.
                        // assertInTrackEntry is called before currentTrack is touched.
                        reader.assertInTrackEntry(id);
                        reader.currentTrack.hasContentEncryption = true;
                        return;
                    }
                    if (id == 21968) {
                        reader.assertInTrackEntry(id);
                        reader.currentTrack.hasColorInfo = true;
                        return;
                    }
                    if (id == 408125543) {
                        long segmentContentPosition = reader.segmentContentPosition;
                        // Seeing the segment again at the same position is accepted. A different
                        // position means a second segment, which this reader rejects.
                        if (segmentContentPosition != -1L && segmentContentPosition != position) {
                            throw ContainerParseException.create(null, "Multiple Segment elements not supported");
                        }
                        reader.segmentContentPosition = position;
                        // The third argument is stored as the segment size, not a position.
                        reader.segmentContentSize = contentPosition;
                        return;
                    }
                    if (id != 475249515) {
                        // Acts only while no seek map has been sent, so the first occurrence
                        // decides and later ones fall through to return.
                        if (id == 524531317 && !reader.sentSeekMap) {
                            // When seeking for cues is enabled and the cues position is known, the
                            // seek map is deferred and seekForCues is raised. Otherwise an
                            // unseekable map with durationUs is sent at once and recorded as sent.
                            if (reader.seekForCuesEnabled && reader.cuesContentPosition != -1L) {
                                reader.seekForCues = true;
                                return;
                            } else {
                                reader.output.setSeekMap(new UnseekableMap(reader.durationUs));
                                reader.sentSeekMap = true;
                                return;
                            }
                        }
                        return;
                    }
                    // Starts empty cue lists, so cues parsed later do not mix with earlier ones.
                    reader.cueTimesUs = new Kk();
                    reader.cueClusterPositions = new Kk();
                    return;
                }
                // Clears the flag so onIntegerElement accepts the first cluster position of the
                // new cue point.
                reader.seenClusterPositionForCurrentCuePoint = false;
                return;
            }
            // Fresh track with defaults that stay in place when the entry omits an element. -1
            // marks most video and colour fields as unset. Luminance defaults to 1000 and 200,
            // audio to 1 channel at 8000 Hz, and the language to "eng".
            TrackInfo track = new TrackInfo();
            track.width = -1;
            track.height = -1;
            track.bitsPerChannel = -1;
            track.displayWidth = -1;
            track.displayHeight = -1;
            track.displayUnit = 0;
            track.projectionType = -1;
            track.projectionPoseYaw = 0.0F;
            track.projectionPosePitch = 0.0F;
            track.projectionPoseRoll = 0.0F;
            track.projectionData = null;
            track.stereoMode = -1;
            track.hasColorInfo = false;
            track.colorSpace = -1;
            track.colorTransfer = -1;
            track.colorRange = -1;
            track.maxContentLuminance = 1000;
            track.maxFrameAverageLuminance = 200;
            track.primaryRX = -1.0F;
            track.primaryRY = -1.0F;
            track.primaryGX = -1.0F;
            track.primaryGY = -1.0F;
            track.primaryBX = -1.0F;
            track.primaryBY = -1.0F;
            track.whitePointX = -1.0F;
            track.whitePointY = -1.0F;
            track.maxMasteringLuminance = -1.0F;
            track.minMasteringLuminance = -1.0F;
            track.channelCount = 1;
            track.audioBitDepth = -1;
            track.sampleRate = 8000;
            track.codecDelayNs = 0L;
            track.seekPreRollNs = 0L;
            track.flagDefault = true;
            track.language = "eng";
            reader.currentTrack = track;
            return;
        }
        // Per-block-group values are cleared so a reference flag or padding from the previous
        // group does not carry into this one.
        reader.blockHasReferenceBlock = false;
        reader.blockGroupDiscardPaddingNs = 0L;
    }

    /**
     * Synchronized on this instance and also under the manager's own lock, so the clear cannot
     * interleave with other holders of that lock.
     */
    public synchronized void clearStore() {
        RedirectionManager redirectionManager = (RedirectionManager) this.delegate;
        ReentrantLock lock = redirectionManager.lock;
        lock.lock();
        try {
            redirectionManager.preferences.edit().clear().apply();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Only when the stored session has expired does it raise the new-session flag. It starts a
     * session right away only if the process importance is 100, the foreground level the log line
     * reports. Otherwise the raised flag makes a later resumeSession start it.
     */
    public void checkForeground() {
        ActivityTracker activityTracker = (ActivityTracker) this.delegate;
        activityTracker.checkOnWorkerThread();
        SessionPreferences preferences = activityTracker.preferences();
        AppContext appContext = (AppContext) activityTracker.runtime;
        // The getClass call only null-checks the clock. The time itself comes from
        // System.currentTimeMillis.
        appContext.clock.getClass();
        if (preferences.isSessionExpired(System.currentTimeMillis())) {
            activityTracker.preferences().newSessionFlag.set(true);
            ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(processInfo);
            // 100 is the platform's foreground importance value. Any other importance leaves the
            // flag set and starts nothing.
            if (processInfo.importance == 100) {
                activityTracker.log().verbose.log("Detected application was in foreground");
                appContext.clock.getClass();
                startSession(System.currentTimeMillis());
            }
        }
    }

    /**
     * On expiry, raises the new-session flag and clears app session state. Then it always records
     * timeMillis as the last activity. A session starts when the flag is set, whether it was
     * raised here or earlier by checkForeground.
     */
    public void resumeSession(boolean foreground, long timeMillis) {
        ActivityTracker activityTracker = (ActivityTracker) this.delegate;
        activityTracker.checkOnWorkerThread();
        activityTracker.checkInitialized();
        if (activityTracker.preferences().isSessionExpired(timeMillis)) {
            activityTracker.preferences().newSessionFlag.set(true);
            ((AppContext) activityTracker.runtime).appState().clearSessionState();
        }
        // Updated before the flag check, so even a resumed, unexpired session refreshes its
        // activity time.
        activityTracker.preferences().lastActivityTime.set(timeMillis);
        if (activityTracker.preferences().newSessionFlag.get()) {
            startSession(timeMillis);
        }
    }

    /**
     * Returns without touching preferences when the app context is disabled. Otherwise it stores
     * the session id, clears the new-session flag and logs a "_s" event. A "_ssr" event follows
     * only when rollouts are stored.
     */
    public void startSession(long timeMillis) {
        ActivityTracker activityTracker = (ActivityTracker) this.delegate;
        activityTracker.checkOnWorkerThread();
        AppContext appContext = (AppContext) activityTracker.runtime;
        if (!appContext.isEnabled()) {
            return;
        }
        activityTracker.preferences().lastActivityTime.set(timeMillis);
        appContext.clock.getClass();
        // Elapsed realtime is only logged. The session id comes from the wall-clock timeMillis.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Logger logger = activityTracker.log();
        Long elapsed = elapsedRealtime;
        logger.verbose.logValue(elapsed, "Session started, time");
        // Whole seconds, truncated. For example, 1700000000123 ms gives 1700000000.
        long sessionId = timeMillis / 1000L;
        Long sessionIdValue = sessionId;
        activityTracker.eventLogger().setUserProperty(timeMillis, sessionIdValue, "auto", "_sid");
        activityTracker.preferences().sessionId.set(sessionId);
        // Cleared after the id is stored, so resumeSession will not start another session until
        // the flag is raised again.
        activityTracker.preferences().newSessionFlag.set(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId);
        activityTracker.eventLogger().logEvent(timeMillis, bundle, "auto", "_s");
        String rollouts = activityTracker.preferences().featureRollouts.get();
        // An empty or missing rollout string sends no "_ssr" event.
        if (!TextUtils.isEmpty(rollouts)) {
            Bundle rolloutBundle = new Bundle();
            rolloutBundle.putString("_ffr", rollouts);
            activityTracker.eventLogger().logEvent(timeMillis, rolloutBundle, "auto", "_ssr");
        }
    }

    @Override
    public Class getDataClass() {
        // Reports that open results are Drawables, matching the type close casts back to.
        return Drawable.class;
    }

    @Override
    public void b(Object obj) {
        RemoteCallback remoteCallback = (RemoteCallback) obj;
        AdLog.debug("Initialized webview successfully for SDKCore.");
        q7_2 enabledFlag = v7_2.z9;
        if ((Boolean) FlagStore.instance.values.get(enabledFlag)) {
            Pair[] pairs = new Pair[5];
            SignalGenerator generator = (SignalGenerator) this.delegate;
            gl eventSink = generator.eventSink;
            pairs[0] = new Pair<>("se", "query_g");
            pairs[1] = new Pair<>("ad_format", AdKind.BANNER.name());
            pairs[2] = new Pair<>("rtype", Integer.toString(6));
            pairs[3] = new Pair<>("scar", "true");
            // Reports the retry count at the time of success. v increments the same counter on
            // each retried failure.
            pairs[4] = new Pair<>("sgi_rn", Integer.toString(generator.retryCount.get()));
            ContinuationRunner.reportEvent(eventSink, "sgs", pairs);
            generator.initialized.set(true);
        }
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) this.delegate).getClip();
    }

    @Override
    public void onError(String error) {
        n7.h_2.e(error, "error");
        Context context = (LifeTimeFreeOfferActivity) this.delegate;
        n7.h_2.e(context, "<this>");
        if (error.length() == 0) {
            Toast.makeText(context, context.getString(R.string.inAppError), 0).show();
        } else {
            Toast.makeText(context, error, 0).show();
        }
    }

    @Override
    public Object open(int id, Resources.Theme theme, Resources resources) {
        Context context = (Context) this.delegate;
        return DrawableLoader.load(context, context, id, theme);
    }

    @Override
    public void f(int code, long startMillis) {
        ((AdHost) this.delegate).tracker.recordTiming(code, System.currentTimeMillis() - startMillis);
    }

    @Override
    public long skip(long count) {
        ByteBuffer byteBuffer = (ByteBuffer) this.delegate;
        int skipped = (int) Math.min(byteBuffer.remaining(), count);
        ((Buffer) byteBuffer).position(byteBuffer.position() + skipped);
        return skipped;
    }

    @Override
    public com.bumptech.glide.load.data.e_2 createFetcher(Uri uri) {
        // Each call builds a new fetcher over the delegate ContentResolver for the given uri, with
        // mode 1.
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.delegate, uri, 1);
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.delegate;
    }

    @Override
    public void onResult(Object result) {
        ActivityOutcome outcome = (ActivityOutcome) result;
        ProxyBillingActivityV2 activity = (ProxyBillingActivityV2) this.delegate;
        activity.getClass();
        Intent intent = outcome.data;
        int responseCode = com.google.android.gms.internal.play_billing.p_2.b(intent, "ProxyBillingActivityV2").b;
        ResultReceiver receiver = activity.i0;
        if (receiver != null) {
            // A null intent sends null extras instead of throwing.
            receiver.send(responseCode, intent == null ? null : intent.getExtras());
        }
        int resultCode = outcome.resultCode;
        if (resultCode != -1 || responseCode != 0) {
            com.google.android.gms.internal.play_billing.p_2.e("ProxyBillingActivityV2",
                    "External offer dialog finished with resultCode: " + resultCode + " and billing's responseCode: " + responseCode);
        }
        activity.finish();
    }

    @Override
    public void onSelectionChanged(ArrayList items) {
        OnBoardingActivity activity = (OnBoardingActivity) this.delegate;
        if (items != null && !items.isEmpty()) {
            int stage = OnBoardingActivity.defaultStage;
            activity.enableNext();
        } else {
            int stage = OnBoardingActivity.defaultStage;
            activity.disableNext();
        }
    }

    @Override
    public short readUnsignedByte() throws EndOfDataException {
        ByteBuffer byteBuffer = (ByteBuffer) this.delegate;
        if (byteBuffer.remaining() < 1) {
            throw new EndOfDataException();
        }
        return (short) (byteBuffer.get() & 0xff);
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.delegate).getFlags();
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.delegate).getSource();
    }

    @Override
    public void onExtrasChanged(Bundle bundle) {
        OriginEventSink sink = (OriginEventSink) (EventSink) this.delegate;
        sink.getClass();
        if (!EventRules.excludedOrigins.contains("clx")) {
            boolean eventExcluded = EventRules.excludedEvents.contains("_ae");
            boolean shouldLog = false;
            if (!eventExcluded) {
                FixedList reservedParams = EventRules.reservedParams;
                int size = reservedParams.size();
                int index = 0;
                Object key;
                // logs only when the bundle carries none of the reserved keys
                do {
                    if (index >= size) {
                        shouldLog = true;
                        break;
                    }
                    key = reservedParams.get(index);
                    index++;
                } while (!bundle.containsKey((String) key));
            }
            if (shouldLog) {
                // The caller's bundle is changed in place, so the "_r" marker stays visible to it
                // after the call.
                bundle.putLong("_r", 1L);
                m0_2 client = (m0_2) sink.connector.proxy;
                client.getClass();
                client.f(new u0_2(client, "clx", "_ae", bundle, true));
            }
        }
    }

    @Override
    public void onBillingReady() {
        LifeTimeFreeOfferActivity activity = (LifeTimeFreeOfferActivity) this.delegate;
        BillingManager billingManager = activity.billingManager;
        if (billingManager == null) {
            n7.h_2.h("billingManager");
            throw null;
        }
        billingManager.query("inapp", new PurchaseQueryCallback(activity, 0));
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return ((ToolbarMenuHost) this.delegate).toolbarWrapper.windowCallback.onMenuItemSelected(0, item);
    }

    @Override
    public Loader build(Service service) {
        switch (this.kind) {
            case 19: {
                Context context = (Context) this.delegate;
                return new ResourceLoader(context, this);
            }
            case 20: {
                Loader uriLoader = service.build(Uri.class, InputStream.class);
                Resources resources = (Resources) this.delegate;
                return new ResourceLoader(resources, uriLoader);
            }
            default:
                return new DirectLoader(this);
        }
    }

    @Override
    public int readUnsignedShort() throws EndOfDataException {
        // Java evaluates the left operand first, so the first byte read is the high byte. Bytes
        // 0x12 then 0x34 give 0x1234, which is 4660. If the second read throws, the first byte has
        // already been consumed.
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    @Override
    public void onItemSelected(OnBoardingItems onBoardingItems) {
    }

    @Override
    public int read(int length, byte[] buffer) {
        ByteBuffer byteBuffer = (ByteBuffer) this.delegate;
        int readLength = Math.min(length, byteBuffer.remaining());
        if (readLength == 0) {
            return -1;
        }
        byteBuffer.get(buffer, 0, readLength);
        return readLength;
    }

    @Override
    public void onPurchased(Purchase purchase) {
        LifeTimeFreeOfferActivity activity = (LifeTimeFreeOfferActivity) this.delegate;
        BillingManager billingManager = activity.billingManager;
        if (billingManager == null) {
            n7.h_2.h("billingManager");
            throw null;
        }
        ProductOffer offer = billingManager.offer;
        if (offer != null) {
            ManifestViewModel manifestViewModel = activity.manifestViewModel;
            if (manifestViewModel == null) {
                n7.h_2.h("manifestViewModel");
                throw null;
            }
            // Verification gets separate callbacks for success and failure, both tied to the
            // activity. The success callback also carries the purchase.
            manifestViewModel.verifyPurchase(purchase, offer, new ManifestCallback(activity, 3, purchase), new VerifyFailureCallback(activity, 2));
        }
    }

    @Override
    public String toString() {
        // Only kind 22 prints the wrapped ContentInfo. Other kinds use the identity-based
        // Object.toString.
        switch (this.kind) {
            case 22:
                return "ContentInfoCompat{" + (ContentInfo) this.delegate + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public void u(String message, int code, String details, boolean flag) {
        Ce ce = ((AdOverlay) this.delegate).listener;
        if (ce != null) {
            ce.k0();
        }
    }

    @Override
    public void v(Throwable error) {
        AdRuntime.instance.exceptionReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", error);
        Pair[] pairs = new Pair[6];
        SignalGenerator generator = (SignalGenerator) this.delegate;
        gl eventSink = generator.eventSink;
        pairs[0] = new Pair<>("sgf_reason", error.getMessage());
        pairs[1] = new Pair<>("se", "query_g");
        pairs[2] = new Pair<>("ad_format", AdKind.BANNER.name());
        pairs[3] = new Pair<>("rtype", Integer.toString(6));
        pairs[4] = new Pair<>("scar", "true");
        AtomicInteger retryCount = generator.retryCount;
        pairs[5] = new Pair<>("sgi_rn", Integer.toString(retryCount.get()));
        ContinuationRunner.reportEvent(eventSink, "sgf", pairs);
        AdLog.error("Failed to initialize webview for loading SDKCore. ", error);
        q7_2 enabledFlag = v7_2.z9;
        FlagStore flags = FlagStore.instance;
        if ((Boolean) flags.values.get(enabledFlag) && !generator.initialized.get()) {
            // getAndIncrement compares the count from before this failure. With a limit of 3,
            // failures seeing 0, 1 and 2 retry and the fourth sees 3 and stops, so there are at
            // most 3 retries.
            int attempt = retryCount.getAndIncrement();
            q7_2 maxRetriesFlag = v7_2.A9;
            if (attempt < ((Integer) flags.values.get(maxRetriesFlag)).intValue()) {
                generator.initializeWebView();
            }
        }
    }

    @Override
    public void w(String message, int code, long startMillis) {
        ((AdHost) this.delegate).tracker.recordTimingDetailed(code, System.currentTimeMillis() - startMillis, null, null, message);
    }

    @Override
    public void close(Object obj) {
        Drawable drawable = (Drawable) obj;
    }

    /**
     * Handles the content of binary elements. Ids 161 and 163 carry block data, parsed through
     * blockState: 0 reads the track number, 1 reads the header and lacing sizes, 2 writes samples.
     * Each other handled id copies or skips the bytes, and any id without a branch throws.
     */
    public void readBlockData(int id, int contentSize, ExtractorStream input) throws DecodeException, FormatConfigException, DecoderInitException, DecodeSetupException, DecodeWriteException, TaskRunner, EOFException, ContainerParseException {
        MatroskaReader reader = (MatroskaReader) this.delegate;
        SparseArray tracks = reader.tracks;
        // The block header in scratch holds the timecode (2 bytes), the flags byte and, when
        // laced, a count byte. Lace sizes therefore start at index 4.
        int headerSize = 4;
        if (id != 161 && id != 163) {
            if (id == 165) {
                // Block additions are taken only while a block's samples are pending. Otherwise
                // the method returns without consuming contentSize bytes.
                if (reader.blockState != 2) {
                    return;
                }
                TrackInfo blockTrack = (TrackInfo) tracks.get(reader.blockTrackNumber);
                // Only addition id 4 on a "V_VP9" track is kept, read into blockAdditionalData.
                // Every other addition is skipped.
                if (reader.blockAdditionalId == 4 && "V_VP9".equals(blockTrack.codecId)) {
                    ByteScanner additionalData = reader.blockAdditionalData;
                    additionalData.reset(contentSize);
                    input.read(additionalData.data, 0, contentSize, false);
                    return;
                }
                input.skip(contentSize);
                return;
            }
            if (id == 16877) {
                reader.assertInTrackEntry(id);
                TrackInfo currentTrack = reader.currentTrack;
                int blockAddIdType = currentTrack.blockAddIdType;
                // The config bytes are stored only for these two blockAddIdType values. Other
                // types have their bytes skipped.
                if (blockAddIdType == 1685485123 || blockAddIdType == 1685480259) {
                    byte[] configBytes = new byte[contentSize];
                    currentTrack.dolbyVisionConfig = configBytes;
                    input.read(configBytes, 0, contentSize, false);
                    return;
                }
                input.skip(contentSize);
                return;
            }
            if (id == 16981) {
                reader.assertInTrackEntry(id);
                byte[] strippedBytes = new byte[contentSize];
                reader.currentTrack.sampleStrippedBytes = strippedBytes;
                input.read(strippedBytes, 0, contentSize, false);
                return;
            }
            if (id == 18402) {
                // The key id is read before the track-entry check, so the bytes are consumed even
                // if the check then throws.
                byte[] keyId = new byte[contentSize];
                input.read(keyId, 0, contentSize, false);
                reader.assertInTrackEntry(id);
                reader.currentTrack.cryptoData = new EncryptionInfo(1, 0, 0, keyId);
                return;
            }
            if (id == 21419) {
                ByteScanner seekEntryIdBytes = reader.seekEntryIdBytes;
                // Right-aligns up to 4 bytes inside a zeroed 4-byte field. With contentSize 2,
                // bytes land at offsets 2 and 3 and readUnsignedInt yields just their value.
                // contentSize must not exceed 4, or the offset becomes negative.
                Arrays.fill(seekEntryIdBytes.data, (byte) 0);
                input.read(seekEntryIdBytes.data, 4 - contentSize, contentSize, false);
                seekEntryIdBytes.setPosition(0);
                reader.seekEntryId = (int) seekEntryIdBytes.readUnsignedInt();
                return;
            }
            if (id == 25506) {
                reader.assertInTrackEntry(id);
                byte[] codecPrivate = new byte[contentSize];
                reader.currentTrack.codecPrivate = codecPrivate;
                input.read(codecPrivate, 0, contentSize, false);
                return;
            }
            if (id == 30322) {
                reader.assertInTrackEntry(id);
                byte[] projectionData = new byte[contentSize];
                reader.currentTrack.projectionData = projectionData;
                input.read(projectionData, 0, contentSize, false);
                return;
            }
            throw ContainerParseException.create(null, "Unexpected id: " + id);
        }
        ByteScanner scratch = reader.scratch;
        // Progress is held in reader fields, so a call made again after an input exception
        // continues at the stage it reached without rereading earlier parts.
        if (reader.blockState == 0) {
            VarintParser varintParser = reader.varintParser;
            reader.blockTrackNumber = (int) varintParser.readUnsignedVarint(input, false, true, 8);
            reader.blockTrackNumberLength = varintParser.lastLength;
            // The duration is reset to one above Long.MIN_VALUE before the block's own duration is
            // known.
            reader.blockDurationUs = -9223372036854775807L;
            reader.blockState = 1;
            scratch.reset(0);
        }
        TrackInfo track = (TrackInfo) tracks.get(reader.blockTrackNumber);
        if (track == null) {
            // For a track that is not registered, skips the rest of the block (the track number
            // was already read) and goes back to state 0.
            input.skip(contentSize - reader.blockTrackNumberLength);
            reader.blockState = 0;
            return;
        }
        // Throws if the track has no output attached.
        track.output.getClass();
        if (reader.blockState == 1) {
            // Reads the two timecode bytes and the flags byte.
            reader.readScratch(input, 3);
            // Lacing comes from bits 1 and 2 of the flags byte. Flags 0x06 give 3 (EBML) and 0x02
            // give 1 (Xiph).
            int lacing = (scratch.data[2] & 6) >> 1;
            if (lacing == 0) {
                reader.blockSampleCount = 1;
                int[] sizes = reader.blockSampleSizes;
                if (sizes == null) {
                    sizes = new int[1];
                } else if (sizes.length < 1) {
                    sizes = new int[Math.max(sizes.length * 2, 1)];
                }
                reader.blockSampleSizes = sizes;
                // One sample fills the block. Content 1003 with a 1-byte track number leaves 1003
                // - 1 - 3 = 999.
                sizes[0] = contentSize - reader.blockTrackNumberLength - 3;
            } else {
                reader.readScratch(input, 4);
                // The stored count is one less than the number of samples, so a byte of 3 means 4
                // samples.
                int sampleCount = (scratch.data[3] & 0xff) + 1;
                reader.blockSampleCount = sampleCount;
                // The sizes array only grows, doubling or jumping to the needed count, so it may
                // be longer than blockSampleCount.
                int[] sizes = reader.blockSampleSizes;
                if (sizes == null) {
                    sizes = new int[sampleCount];
                } else if (sizes.length < sampleCount) {
                    sizes = new int[Math.max(sizes.length * 2, sampleCount)];
                }
                reader.blockSampleSizes = sizes;
                if (lacing == 2) {
                    // fixed-size lacing
                    int laceSpace = contentSize - reader.blockTrackNumberLength - 4;
                    int count = reader.blockSampleCount;
                    Arrays.fill(sizes, 0, count, laceSpace / count);
                } else if (lacing == 1) {
                    // Xiph lacing
                    int sampleIndex = 0;
                    int totalSize = 0;
                    int lastIndex;
                    while (true) {
                        lastIndex = reader.blockSampleCount - 1;
                        if (sampleIndex >= lastIndex) {
                            break;
                        }
                        // Each size sums lace bytes until one is below 255. For example, 255, 255
                        // and 10 give 520.
                        reader.blockSampleSizes[sampleIndex] = 0;
                        while (true) {
                            int nextHeaderSize = headerSize + 1;
                            // Scratch is asked for one more byte, then the byte at headerSize is
                            // added. headerSize counts every lace byte consumed.
                            reader.readScratch(input, nextHeaderSize);
                            int value = scratch.data[headerSize] & 0xff;
                            int sampleSize = reader.blockSampleSizes[sampleIndex] += value;
                            if (value != 255) {
                                totalSize += sampleSize;
                                sampleIndex++;
                                headerSize = nextHeaderSize;
                                break;
                            }
                            headerSize = nextHeaderSize;
                        }
                    }
                    // The last sample takes what is left. Content 1000, a 1-byte track number,
                    // headerSize 6 and earlier sizes 100 and 200 give 1000 - 1 - 6 - 300 = 693.
                    reader.blockSampleSizes[lastIndex] = contentSize - reader.blockTrackNumberLength - headerSize - totalSize;
                } else {
                    if (lacing != 3) {
                        throw ContainerParseException.create(null, "Unexpected lacing value: " + lacing);
                    }
                    // EBML lacing
                    int sampleIndex = 0;
                    int totalSize = 0;
                    int lastIndex;
                    while (true) {
                        lastIndex = reader.blockSampleCount - 1;
                        if (sampleIndex >= lastIndex) {
                            break;
                        }
                        reader.blockSampleSizes[sampleIndex] = 0;
                        int readPosition = headerSize + 1;
                        reader.readScratch(input, readPosition);
                        // A zero first byte has no length marker bit, so the varint length cannot
                        // be known.
                        if (scratch.data[headerSize] == 0) {
                            throw ContainerParseException.create(null, "No valid varint length mask found");
                        }
                        int maskIndex = 0;
                        long readValue;
                        while (true) {
                            if (maskIndex >= 8) {
                                readValue = 0L;
                                headerSize = readPosition;
                                break;
                            }
                            // The position of the first set bit, counted from the top, gives the
                            // number of extra bytes. 0x40 has maskIndex 1, so one more byte
                            // follows.
                            int lengthMask = 1 << 7 - maskIndex;
                            if ((scratch.data[headerSize] & lengthMask) == 0) {
                                maskIndex++;
                                continue;
                            }
                            int readEnd = readPosition + maskIndex;
                            reader.readScratch(input, readEnd);
                            // The marker bit is dropped and the extra bytes are appended
                            // big-endian. For example, 0x40 0x20 gives 32.
                            readValue = scratch.data[headerSize] & 0xff & ~lengthMask;
                            for (; readPosition < readEnd; readPosition++) {
                                readValue = readValue << 8 | scratch.data[readPosition] & 0xff;
                            }
                            if (sampleIndex > 0) {
                                // later sizes are signed differences to the previous one
                                readValue -= (1L << maskIndex * 7 + 6) - 1L;
                            }
                            headerSize = readEnd;
                            break;
                        }
                        // Checked before narrowing, so an out-of-range size is rejected instead of
                        // wrapping.
                        if (readValue < -2147483648L || readValue > 2147483647L) {
                            throw ContainerParseException.create(null, "EBML lacing sample size out of range.");
                        }
                        int sampleSize = (int) readValue;
                        int[] sampleSizes = reader.blockSampleSizes;
                        if (sampleIndex != 0) {
                            sampleSize += sampleSizes[sampleIndex - 1];
                        }
                        sampleSizes[sampleIndex] = sampleSize;
                        totalSize += sampleSize;
                        sampleIndex++;
                    }
                    // As with Xiph, the final sample is whatever the block has left after the
                    // header and the listed sizes.
                    reader.blockSampleSizes[lastIndex] = contentSize - reader.blockTrackNumberLength - headerSize - totalSize;
                }
            }
            byte[] header = scratch.data;
            // The high byte stays signed, so the relative timecode is a signed 16-bit value. 0xFF
            // 0xFE gives -2.
            int timecodeHigh = header[0] << 8;
            int timecode = header[1] & 0xff | timecodeHigh;
            long clusterTimecodeUs = reader.clusterTimecodeUs;
            // Block time is the cluster time plus the scaled relative timecode.
            reader.blockTimeUs = reader.scaleTimecodeToUs(timecode) + clusterTimecodeUs;
            // The flag is 1 for any block on a track of type 2, and for id 163 blocks whose flags
            // byte has the top bit set. Everything else gets 0.
            reader.blockFlags = track.type != 2 && (id != 163 || (scratch.data[2] & 0x80) != 128) ? 0 : 1;
            reader.blockState = 2;
            reader.blockSampleIndex = 0;
        }
        // For id 163 each sample is written and committed at once. Samples after the first are
        // offset by index * defaultSampleDurationNs / 1000 µs, so with a 20000000 ns duration the
        // second sample lands 20000 µs after blockTimeUs.
        if (id == 163) {
            while (true) {
                int sampleIndex = reader.blockSampleIndex;
                if (sampleIndex >= reader.blockSampleCount) {
                    break;
                }
                int sampleSize = reader.writeSampleData(input, track, reader.blockSampleSizes[sampleIndex], false);
                long blockTimeUs = reader.blockTimeUs;
                reader.commitSampleToOutput(track, reader.blockSampleIndex * track.defaultSampleDurationNs / 1000 + blockTimeUs, reader.blockFlags, sampleSize, 0);
                reader.blockSampleIndex++;
            }
            // Resets to state 0 so the next block starts with its track number.
            reader.blockState = 0;
            return;
        }
        // For id 161 the sizes actually written are stored back into blockSampleSizes. Nothing is
        // committed here, and blockState stays at 2.
        while (true) {
            int sampleIndex = reader.blockSampleIndex;
            if (sampleIndex >= reader.blockSampleCount) {
                return;
            }
            int[] sampleSizes = reader.blockSampleSizes;
            sampleSizes[sampleIndex] = reader.writeSampleData(input, track, sampleSizes[sampleIndex], true);
            reader.blockSampleIndex++;
        }
    }

    /**
     * Applies an integer element by id. Track fields require a current track entry. Version and
     * algorithm ids throw on values the reader does not accept. Ids with no case are ignored.
     */
    public void onIntegerElement(int id, long value) throws ContainerParseException {
        MatroskaReader reader = (MatroskaReader) this.delegate;
        reader.getClass();
        if (id != 20529) {
            if (id != 20530) {
                switch (id) {
                    case 131:
                        reader.assertInTrackEntry(id);
                        reader.currentTrack.type = (int) value;
                        return;
                    case 136:
                        reader.assertInTrackEntry(id);
                        reader.currentTrack.flagDefault = value == 1L;
                        return;
                    case 155:
                        // Durations arrive in timecode units and are stored in microseconds.
                        reader.blockDurationUs = reader.scaleTimecodeToUs(value);
                        return;
                    case 159:
                        reader.assertInTrackEntry(id);
                        reader.currentTrack.channelCount = (int) value;
                        return;
                    case 176:
                        reader.assertInTrackEntry(id);
                        reader.currentTrack.width = (int) value;
                        return;
                    case 179:
                        reader.assertInCues(id);
                        // Cue times are appended in scaled form, in step with the cluster
                        // positions collected under id 241.
                        reader.cueTimesUs.a(reader.scaleTimecodeToUs(value));
                        return;
                    case 186:
                        reader.assertInTrackEntry(id);
                        reader.currentTrack.height = (int) value;
                        return;
                    case 215:
                        reader.assertInTrackEntry(id);
                        reader.currentTrack.number = (int) value;
                        return;
                    case 231:
                        reader.clusterTimecodeUs = reader.scaleTimecodeToUs(value);
                        return;
                    case 238:
                        reader.blockAdditionalId = (int) value;
                        return;
                    case 241:
                        // Keeps only the first cluster position of each cue point. The flag is
                        // cleared by the element-start callback for id 187.
                        if (!reader.seenClusterPositionForCurrentCuePoint) {
                            reader.assertInCues(id);
                            reader.cueClusterPositions.a(value);
                            reader.seenClusterPositionForCurrentCuePoint = true;
                        }
                        return;
                    case 251:
                        // Only the presence of the element matters. Its value is not used.
                        reader.blockHasReferenceBlock = true;
                        return;
                    case 16871:
                        reader.assertInTrackEntry(id);
                        reader.currentTrack.blockAddIdType = (int) value;
                        return;
                    case 16980:
                        if (value != 3L) {
                            throw ContainerParseException.create(null, "ContentCompAlgo " + value + " not supported");
                        }
                        return;
                    case 17029:
                        // Only versions 1 and 2 are accepted.
                        if (value < 1L || value > 2L) {
                            throw ContainerParseException.create(null, "DocTypeReadVersion " + value + " not supported");
                        }
                        return;
                    case 17143:
                        if (value != 1L) {
                            throw ContainerParseException.create(null, "EBMLReadVersion " + value + " not supported");
                        }
                        return;
                    case 18401:
                        if (value != 5L) {
                            throw ContainerParseException.create(null, "ContentEncAlgo " + value + " not supported");
                        }
                        return;
                    case 18408:
                        if (value != 1L) {
                            throw ContainerParseException.create(null, "AESSettingsCipherMode " + value + " not supported");
                        }
                        return;
                    case 21420:
                        // Stored as an absolute position. With the segment content at 4096 and a
                        // value of 100, it is 4196.
                        reader.seekEntryPosition = value + reader.segmentContentPosition;
                        return;
                    case 21432: {
                        int stereoMode = (int) value;
                        reader.assertInTrackEntry(id);
                        // Values 0, 1, 3 and 15 map to 0, 2, 1 and 3. Any other value leaves the
                        // earlier setting, -1 on a fresh track.
                        if (stereoMode == 0) {
                            reader.currentTrack.stereoMode = 0;
                        } else if (stereoMode == 1) {
                            reader.currentTrack.stereoMode = 2;
                        } else if (stereoMode == 3) {
                            reader.currentTrack.stereoMode = 1;
                        } else if (stereoMode == 15) {
                            reader.currentTrack.stereoMode = 3;
                        }
                        return;
                    }
                    case 21680:
                        reader.assertInTrackEntry(id);
                        reader.currentTrack.displayWidth = (int) value;
                        return;
                    case 21682:
                        reader.assertInTrackEntry(id);
                        reader.currentTrack.displayUnit = (int) value;
                        return;
                    case 21690:
                        reader.assertInTrackEntry(id);
                        reader.currentTrack.displayHeight = (int) value;
                        return;
                    case 21930:
                        reader.assertInTrackEntry(id);
                        reader.currentTrack.flagForced = value == 1L;
                        return;
                    case 21938: {
                        reader.assertInTrackEntry(id);
                        TrackInfo currentTrack = reader.currentTrack;
                        currentTrack.hasColorInfo = true;
                        // A bits-per-channel value also marks the track as having colour info.
                        currentTrack.bitsPerChannel = (int) value;
                        return;
                    }
                    case 21998:
                        reader.assertInTrackEntry(id);
                        reader.currentTrack.maxBlockAdditionId = (int) value;
                        return;
                    case 22186:
                        reader.assertInTrackEntry(id);
                        reader.currentTrack.codecDelayNs = value;
                        return;
                    case 22203:
                        reader.assertInTrackEntry(id);
                        reader.currentTrack.seekPreRollNs = value;
                        return;
                    case 25188:
                        reader.assertInTrackEntry(id);
                        reader.currentTrack.audioBitDepth = (int) value;
                        return;
                    case 30114:
                        reader.blockGroupDiscardPaddingNs = value;
                        return;
                    case 30321: {
                        reader.assertInTrackEntry(id);
                        int projectionType = (int) value;
                        // Values 0 to 3 are copied as they are. Any other value keeps the earlier
                        // projectionType.
                        if (projectionType == 0) {
                            reader.currentTrack.projectionType = 0;
                        } else if (projectionType == 1) {
                            reader.currentTrack.projectionType = 1;
                        } else if (projectionType == 2) {
                            reader.currentTrack.projectionType = 2;
                        } else if (projectionType == 3) {
                            reader.currentTrack.projectionType = 3;
                        }
                        return;
                    }
                    case 2352003:
                        reader.assertInTrackEntry(id);
                        reader.currentTrack.defaultSampleDurationNs = (int) value;
                        return;
                    case 2807729:
                        // Stored as given. Values already scaled through scaleTimecodeToUs are not
                        // recalculated.
                        reader.timecodeScale = value;
                        return;
                    default:
                        switch (id) {
                            case 21945: {
                                reader.assertInTrackEntry(id);
                                int colorRange = (int) value;
                                // Range values 1 and 2 are swapped into the track field. Other
                                // values are ignored.
                                if (colorRange == 1) {
                                    reader.currentTrack.colorRange = 2;
                                } else if (colorRange == 2) {
                                    reader.currentTrack.colorRange = 1;
                                }
                                return;
                            }
                            case 21946: {
                                reader.assertInTrackEntry(id);
                                int colorTransfer = ColorValues.transferOf((int) value);
                                // -1 from ColorValues means no mapping, and the earlier transfer
                                // is kept.
                                if (colorTransfer != -1) {
                                    reader.currentTrack.colorTransfer = colorTransfer;
                                }
                                return;
                            }
                            case 21947: {
                                reader.assertInTrackEntry(id);
                                reader.currentTrack.hasColorInfo = true;
                                // The colour-info flag is set even when the space value has no
                                // mapping.
                                int colorSpace = ColorValues.spaceOf((int) value);
                                if (colorSpace != -1) {
                                    reader.currentTrack.colorSpace = colorSpace;
                                }
                                return;
                            }
                            case 21948:
                                reader.assertInTrackEntry(id);
                                reader.currentTrack.maxContentLuminance = (int) value;
                                return;
                            case 21949:
                                reader.assertInTrackEntry(id);
                                reader.currentTrack.maxFrameAverageLuminance = (int) value;
                                return;
                            default:
                                return;
                        }
                }
            } else if (value != 1L) {
                // The content encoding scope must be 1.
                throw ContainerParseException.create(null, "ContentEncodingScope " + value + " not supported");
            }
        } else if (value != 0L) {
            // The content encoding order must be 0.
            throw ContainerParseException.create(null, "ContentEncodingOrder " + value + " not supported");
        }
    }
}
