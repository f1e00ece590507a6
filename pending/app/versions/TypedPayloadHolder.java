/*
 * Adapts one object to many callback interfaces: kind selects the behaviour and payload holds the
 * target, which each method casts to the type it needs. The constructors set kind and payload
 * together, and the int-only constructor builds the payload itself: a tagged holder, a main-looper
 * Handler, or an empty HashSet. Calling a method on an instance whose payload is of another type
 * throws ClassCastException, so each instance must be used through the interface that matches how
 * it was built. The static instance field is volatile, so writes to it are visible across threads.
 */
package app.versions;

import support.CommandResult;

import session.SessionBinder;

import app.lottie.fetch.TaggedHolder;

import ads.events.PollHelper;
import ads.events.Checks;
import ads.events.HttpResponseListener;
import events.MeasurementHost;

import overlay.OverlayEventHandler;

import tasks.TaskContinuation;
import tasks.PendingTask;

import crashlytics.CrashReportJob;

import adconfig.AdFlags;

import recycler.ItemLayoutParams;
import recycler.BoundsCallback;

import requestlog.DigestUtils;
import requestlog.RequestLog;

import loaders.LoaderFactory;
import loaders.UriLoader;
import loaders.Loader;
import loaders.FetcherFactory;
import loaders.Service;

import accessibility.Handler2;

import engine.RemoteCallback;

import billing.BillingListener;

import app.billing.ManifestViewModel;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.Purchase;
import com.google.android.ads.mediationtestsuite.dataobjects.TestResult;
import com.google.android.ads.mediationtestsuite.utils.j_2;
import com.google.android.gms.internal.ads.F4_2;
import com.google.android.gms.internal.ads.Gt;
import com.google.android.gms.internal.ads.Mi;
import com.google.android.gms.internal.ads.Uw;
import com.google.android.gms.internal.ads.p3_2;
import com.google.android.gms.internal.ads.pb;
import com.google.android.gms.internal.ads.q3_2;
import com.google.android.gms.internal.ads.uC;
import com.google.android.gms.internal.ads.v7_2;
import com.google.android.gms.internal.ads.ww;
import com.google.android.gms.internal.ads.xd;
import com.google.android.gms.internal.measurement.I4_2;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import valrovel.com.mindset_achieveyourgoals.MainActivity;
import valrovel.com.mindset_achieveyourgoals.models.OnBoardingItems;
import valrovel.com.mindset_achieveyourgoals.newOnboarding.OnBoardingActivity;
import valrovel.com.mindset_achieveyourgoals.remove_ads.SubscriptionActivity;

import functions.Function1;

import checks.ConfirmClickListener;
import checks.ProTask;

import util.TouchTargetHolder;

import concurrent.ResultCallback;

import coroutines.JobBase;
import coroutines.DeferredResult;

public final class TypedPayloadHolder implements ResultCallback, HttpResponseListener, BillingListener, TaskContinuation, BoundsCallback, p3_2, requestlog.JsonWritable, app.adapters.OnBoardingListener, FetcherFactory, LoaderFactory, ww, callbacks.AsyncCallback, Handler2, futures.CompleterResolver {
    public static volatile TypedPayloadHolder instance;
    /**
     * onBillingError, onBillingReady and onPurchaseCompleted treat 9 differently from every other
     * value, and the int constructor uses kind to choose the payload.
     */
    public final int kind;
    /**
     * This field is not final, and the (int, boolean) constructor leaves it null.
     */
    public Object payload;

    public TypedPayloadHolder(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Uses kind 28. The function must also be a ConfirmClickListener or the cast throws;
     * attachCompleter later casts it back to Function1.
     */
    public TypedPayloadHolder(Function1 function1) {
        this.kind = 28;
        this.payload = (ConfirmClickListener) function1;
    }

    /**
     * Uses kind 21. The payload is a new GestureDetector wrapping the listener, not the listener
     * itself.
     */
    public TypedPayloadHolder(Context context, GestureDetector.OnGestureListener simpleOnGestureListener) {
        this.kind = 21;
        this.payload = new GestureDetector(context, simpleOnGestureListener, null);
    }

    /**
     * Uses kind 10. then() later reads its controller from this CrashReportJob.
     */
    public TypedPayloadHolder(CrashReportJob buttonFactoryManager, String buttonText) {
        this.kind = 10;
        this.payload = buttonFactoryManager;
    }

    /**
     * Uses kind 22. ByteBuffer.wrap shares byteData rather than copying it. The limit is set to
     * responseCode, so responseCode must lie between 0 and byteData.length or limit throws
     * IllegalArgumentException. readShort reads this buffer.
     */
    public TypedPayloadHolder(int responseCode, byte[] byteData) {
        this.kind = 22;
        ByteBuffer byteBuffer1 = ByteBuffer.wrap(byteData);
        ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;
        byteBuffer1.order(byteOrder);
        this.payload = (ByteBuffer) ((Buffer) byteBuffer1).limit(responseCode);
    }

    /**
     * Sets only kind; payload stays null until it is assigned.
     */
    public TypedPayloadHolder(int kind, boolean z) {
        this.kind = kind;
    }

    /**
     * Kind 5 gets a TaggedHolder, kind 29 gets a Handler on the main looper, and any other kind
     * gets an empty HashSet.
     */
    public TypedPayloadHolder(int i) {
        this.kind = i;
        switch (this.kind) {
            case 5:
                payload = new TaggedHolder(6);
                return;
            case 29:
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // From API 28 a helper creates an asynchronous Handler. Below that, the
                // three-argument Handler constructor is invoked reflectively with async set to
                // true.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = handlers.HandlerHelper.createAsync(mainLooper);
                } else {
                    try {
                        handler = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class).newInstance(mainLooper, null, true);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // A failure thrown inside the constructor is rethrown unwrapped when it is
                        // a RuntimeException or Error, and wrapped otherwise, so no Handler is
                        // stored.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    }
                }

                payload = handler;
                return;
            default:
                payload = new HashSet();
        }
    }

    /**
     * The payload must be a Messenger. arg1 is always 2, and a null bundle leaves the message
     * without data. A RemoteException from send propagates to the caller.
     */
    public void sendMessage(int what, Bundle data) throws RemoteException {
        Message message = Message.obtain();
        message.what = what;
        message.arg1 = 2;
        if (data != null) {
            message.setData(data);
        }
        ((Messenger) payload).send(message);
    }

    /**
     * The payload must be an OverlayEventHandler. A non-empty event id is stored as lastEventId
     * unless the AdFlags value is true. The action code then selects a notification: 8152 opened,
     * 8153 clicked, 8155 close, 8157 resets the stored id, data and shown flag, and 8160 to 8162
     * report a failure. 8154, 8156 and every other code do nothing.
     */
    public void onOverlayEvent(Gt adEvent) {
        OverlayEventHandler adOverlayHandlerImpl = (OverlayEventHandler) payload;
        // Calling getClass makes a null payload fail here, before any field is touched.
        adOverlayHandlerImpl.getClass();
        String eventId = adEvent.b;
        if (!TextUtils.isEmpty(eventId) && !((Boolean) AdFlags.instance.store.read(v7_2.nb)).booleanValue()) {
            adOverlayHandlerImpl.lastEventId = eventId;
        }
        int action = adEvent.a;
        switch (action) {
            case 8152:
                adOverlayHandlerImpl.notifyEvent("onLMDOverlayOpened", new HashMap());
                return;
            case 8153:
                adOverlayHandlerImpl.notifyEvent("onLMDOverlayClicked", new HashMap());
                return;
            case 8154:
            case 8156:
            default:
                return;
            case 8155:
                adOverlayHandlerImpl.notifyEvent("onLMDOverlayClose", new HashMap());
                return;
            case 8157:
                adOverlayHandlerImpl.lastEventId = null;
                adOverlayHandlerImpl.lastEventData = null;
                adOverlayHandlerImpl.overlayShown = false;
                return;
            case 8160:
            case 8161:
            case 8162:
                HashMap map = new HashMap();
                // The failing code itself becomes the error value; action 8161 sends
                // {error="8161"}.
                map.put("error", String.valueOf(action));
                adOverlayHandlerImpl.notifyEvent("onLMDOverlayFailedToOpen", map);
                return;
        }
    }

    /**
     * The payload must be a MeasurementHost. The enum ordinal selects a logger: 3 is verbose, 0 is
     * debug, 1 is error, 4 is warn, and any other ordinal is info. For 1 and 4, monitored takes
     * precedence over notMonitored, and the plain level is used when both are false.
     */
    public void logEvent(I4_2 eventType, String s, List interfaces,
                         boolean monitored, boolean notMonitored) {
        PollHelper eventLogger;
        switch (eventType.ordinal()) {
            case 3:
                eventLogger = ((MeasurementHost) this.payload).getLog().verbose;
                break;
            case 1:
                if (!monitored) {
                    if (!notMonitored) {
                        eventLogger = ((MeasurementHost) this.payload).getLog().error;
                        break;
                    } else {
                        eventLogger = ((MeasurementHost) this.payload).getLog().errorNotMonitored;
                        break;
                    }
                } else {
                    eventLogger = ((MeasurementHost) this.payload).getLog().errorMonitored;
                    break;
                }
            case 4:
                if (!monitored) {
                    if (!notMonitored) {
                        eventLogger = ((MeasurementHost) this.payload).getLog().warn;
                        break;
                    } else {
                        eventLogger = ((MeasurementHost) this.payload).getLog().warnNotMonitored;
                        break;
                    }
                } else {
                    eventLogger = ((MeasurementHost) this.payload).getLog().warnMonitored;
                    break;
                }
            case 0:
                eventLogger = ((MeasurementHost) this.payload).getLog().debug;
                break;
            default:
                eventLogger = ((MeasurementHost) this.payload).getLog().info;
                break;
        }

        // Picks the logging overload by argument count; other counts log only the message.
        switch (interfaces.size()) {
            default:
                eventLogger.logMessage(s);
                break;
            case 1:
                eventLogger.logWithArg(interfaces.get(0), s);
                break;
            case 2:
                eventLogger.logWithTwoArgs(interfaces.get(0), interfaces.get(1), s);
                break;
            case 3:
                // Unlike the one- and two-argument overloads, this one takes the message first.
                eventLogger.logWithThreeArgs(s, interfaces.get(0), interfaces.get(1), interfaces.get(2));
                break;
        }
    }

    private void discardPurchase(Purchase optional) {
    }

    /**
     * pbVar is stored on the payload before SUCCESS is reported and before d.i() runs.
     */
    @Override
    public void a(pb pbVar) {
        j_2 authManager = (j_2) payload;
        authManager.f = pbVar;
        authManager.a.Q(TestResult.SUCCESS);
        authManager.d.i();
    }

    /**
     * Wraps the RemoteCallback in a new F4_2 and passes it to m1 while holding the payload's
     * monitor.
     */
    @Override
    public void b(Object obj) {
        uC mi = (Mi) payload;
        RemoteCallback remoteCallback = (RemoteCallback) obj;

        synchronized (mi) {
            mi.m1(new F4_2(18, remoteCallback));

        }
    }

    @Override
    public void onSuccess(Object obj) {
        CommandResult result = (CommandResult) obj;

    }

    /**
     * Both branches reject a null message. Kind 9 does nothing more. Otherwise the payload must be
     * a SubscriptionActivity, which shows a short toast with the message, or with a string
     * resource when the message is empty.
     */
    @Override
    public void onBillingError(String s) {
        switch (kind) {
            case 9:
                ProTask.checkNotNullParameter(s, "error");

                return;
            default:
                ProTask.checkNotNullParameter(s, "error");
                SubscriptionActivity subscriptionActivity = (SubscriptionActivity) payload;
                ProTask.checkNotNullParameter(subscriptionActivity, "<this>");
                if (s.length() == 0) {
                    Toast.makeText(subscriptionActivity, subscriptionActivity.getString(2131951819), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(subscriptionActivity, s, Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }

    /**
     * Takes the item after the given pager's current one, so item 2 gives 3. That index goes to c
     * on the host pager only when its f0 is true, and the method returns true either way.
     */
    @Override
    public boolean perform(View view) {
        int i = ((ViewPager2) view).getCurrentItem() + 1;
        ViewPager2 viewPager2 = (ViewPager2) ((TouchTargetHolder) payload).host;
        if (viewPager2.f0) {
            viewPager2.c(i, true);
        }
        return true;
    }

    /**
     * The payload must be a byte[]. Bodies under 10000 bytes are written whole as Base64 with
     * default flags, which insert line breaks. Larger bodies are written only as an MD5 digest of
     * the Base64 text, and the digest is left out when it is null. bodylength is always the raw
     * byte count, so 12000 bytes writes bodydigest and bodylength 12000.
     */
    @Override
    public void writeTo(JsonWriter jsonwriter) throws IOException {

        Object dateformat = RequestLog.dateFormat;
        jsonwriter.name("params").beginObject();
        byte[] bytes = (byte[]) payload;

        String s = Base64.encodeToString(bytes, 0);
        int i = bytes.length;
        if (i < 10000) {
            jsonwriter.name("body").value(s);
        } else {
            String s1 = DigestUtils.digest(s, "MD5");
            if (s1 != null) {
                jsonwriter.name("bodydigest").value(s1);
            }
        }
        jsonwriter.name("bodylength").value(i);
        jsonwriter.endObject();
    }

    /**
     * Runs the stored function with the completer and returns its result. The payload must be both
     * a ConfirmClickListener and a Function1, as the Function1 constructor sets it.
     */
    @Override
    public Object attachCompleter(futures.Completer completer) {
        Function1 applyBackground = (Function1) ((ConfirmClickListener) payload);
        return applyBackground.invoke(completer);
    }

    /**
     * Builds a Glide data fetcher for the uri, backed by the ContentResolver payload.
     */
    @Override
    public com.bumptech.glide.load.data.e_2 createFetcher(Uri uri) {
        return new com.bumptech.glide.load.data.m(1, uri, (ContentResolver) payload);
    }

    /**
     * Returns the layout manager's Y minus its right padding; Y 1080 with padding 24 gives 1056.
     */
    @Override
    public int getParentEnd() {
        androidx.recyclerview.widget.a_2 layoutManager = (androidx.recyclerview.widget.a_2) payload;
        return layoutManager.Y - layoutManager.getPaddingRight();
    }

    /**
     * Forwards every argument unchanged to the Checks payload.
     */
    @Override
    public void onResponse(String s, int i, IOException ioexception, byte[] body, Map map) {
        ((Checks) payload).handleResponse(s, i, ioexception, body, map);
    }

    /**
     * Enables the next step when at least one item is selected, and disables it for a null or
     * empty list.
     */
    @Override
    public void onSelectionChanged(ArrayList arrayList) {
        if (arrayList != null && !arrayList.isEmpty()) {
            int i = OnBoardingActivity.defaultStage;
            ((OnBoardingActivity) payload).enableNext();
        } else {
            int i = OnBoardingActivity.defaultStage;
            ((OnBoardingActivity) payload).disableNext();
        }
    }

    @Override
    public void l(q3_2 adError) {
        ((xd) payload).c(adError);
    }

    /**
     * Subtracts the left margin from L(view), so a child at 40 with margin 8 gives 32. L is
     * static; the getClass call only makes a null payload fail.
     */
    @Override
    public int getChildStart(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        ((androidx.recyclerview.widget.a_2) payload).getClass();
        return androidx.recyclerview.widget.a_2.L(view) - layoutParams.leftMargin;
    }

    @Override
    public void onFailure(Throwable th) {
        // The payload is the custom command's name and is used only in the warning text, which is
        // logged with the throwable.
        logging.Assert.warn("MediaNtfMng", "custom command " + (String) payload + " produced an error: " + th.getMessage(), th);
    }

    /**
     * Kind 9 queries in-app purchases through MainActivity's manager. Any other kind uses
     * SubscriptionActivity's manager with a different callback. An unset manager goes to
     * throwUninitialized instead of querying.
     */
    @Override
    public void onBillingReady() {
        switch (kind) {
            case 9:
                billing.BillingManager billingManager = ((MainActivity) payload).billingManager;
                if (billingManager == null) {
                    ProTask.throwUninitialized("billingManager");
                    throw null;
                }
                billingManager.queryPurchases("inapp", new app.progress.ProgressListener(1, billingManager));
                return;
            default:
                SubscriptionActivity subscriptionActivity = (SubscriptionActivity) payload;
                billing.BillingManager billingManager1 = subscriptionActivity.billingManager;
                if (billingManager1 == null) {
                    ProTask.throwUninitialized("billingManager");
                    throw null;
                }
                billingManager1.queryPurchases("inapp", new listeners.PurchasesQueryCallback(subscriptionActivity, 0));
                return;
        }
    }

    @Override
    public Loader build(Service registry) {
        return new UriLoader(this);
    }

    /**
     * Reads a big-endian short at absolute index i without moving the position. It returns -1 when
     * fewer than two bytes remain after i, so with 10 remaining, i 8 reads bytes 8 and 9 and i 9
     * gives -1.
     */
    public short readShort(int i) {
        ByteBuffer byteBuffer = (ByteBuffer) payload;
        int remaining = byteBuffer.remaining();
        if (remaining - i >= 2) {
            return byteBuffer.getShort(i);
        }
        return -1;
    }

    @Override
    public void onItemSelected(OnBoardingItems onBoardingItems) {
    }

    /**
     * Creates the hints when they are null; otherwise it writes into the caller's bundle. It adds
     * service version 2, packs the item id, the session token and the hints into one bundle, and
     * sends it as message 1 through sendMessage, so the payload must be a Messenger.
     */
    public void requestMediaRoot(SessionBinder iMediaSession, Bundle controllerHints) throws RemoteException {
        if (controllerHints == null) {
            controllerHints = new Bundle();
        }
        controllerHints.putInt("extra_service_version", 2);
        Bundle data = new Bundle();
        data.putString("data_media_item_id", "androidx.media3.session.MediaLibraryService");
        data.putParcelable("data_media_session_token", helpers.CommonUtils.toParcelable(iMediaSession, MediaSessionCompat.Token.CREATOR));
        data.putBundle("data_root_hints", controllerHints);
        sendMessage(1, data);
    }

    /**
     * Kind 9 ignores the purchase. Otherwise the activity's manager and view model must both be
     * set. The purchase is handed on only while the manager's client is non-null; a null client
     * drops it without notice.
     */
    @Override
    public void onPurchaseCompleted(Purchase purchase) {
        switch (kind) {
            case 9:

                return;
            default:
                SubscriptionActivity subscriptionActivity = (SubscriptionActivity) payload;
                billing.BillingManager billingManager = subscriptionActivity.billingManager;
                if (billingManager == null) {
                    ProTask.throwUninitialized("billingManager");
                    throw null;
                }
                dispatch.BillingConnection c = billingManager.client;
                if (c != null) {
                    ManifestViewModel viewModel = subscriptionActivity.viewModel;
                    if (viewModel == null) {
                        ProTask.throwUninitialized("manifestViewModel");
                        throw null;
                    }
                    viewModel.handlePurchase(purchase, c, new manifest.ManifestCallback(subscriptionActivity, 4, purchase), new app.removeads.listeners.SubscriptionPriceCallback(subscriptionActivity, 1));
                }
                return;
        }
    }

    @Override
    public View getChildAt(int i) {
        return ((androidx.recyclerview.widget.a_2) payload).F(i);
    }

    /**
     * Like b, this calls m1 under the payload's monitor. It wraps the throwable's message, which
     * may be null, in a new Uw.
     */
    @Override
    public void v(Throwable th) {
        uC mi = (Mi) payload;
        String s = th.getMessage();

        synchronized (mi) {
            mi.m1(new Uw(s, 7));
        }
    }

    @Override
    public int getParentStart() {
        return ((androidx.recyclerview.widget.a_2) payload).getPaddingLeft();
    }

    /**
     * Adds the right margin to O(view), so an end of 100 with margin 8 gives 108.
     */
    @Override
    public int getChildEnd(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        ((androidx.recyclerview.widget.a_2) payload).getClass();

        return androidx.recyclerview.widget.a_2.O(view) + layoutParams.rightMargin;
    }

    /**
     * Null settings yield an already completed task, and no reports are sent. Otherwise two tasks
     * start together, one logging app exception events and one sending reports on the worker's
     * executor. The returned task completes once both have finished.
     */
    @Override
    public PendingTask then(Object obj) {
        settings.AppSettings appSettings = (settings.AppSettings) obj;
        if (appSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            return helpers.CommonUtils.completed(null);
        }
        PendingTask[] tasks = new PendingTask[2];
        CrashReportJob com = (CrashReportJob) payload;
        tasks[0] = crashlytics.CrashController.logAppExceptionEvents(com.controller);
        crashlytics.CrashController settingsController = com.controller;
        tasks[1] = settingsController.reportCoordinator.sendReports(settingsController.worker.executor, null);
        return helpers.CommonUtils.whenAll((List) Arrays.asList((PendingTask[]) tasks));

    }

    /**
     * A null adapter is rejected before anything is completed. Otherwise the deferred payload is
     * completed with the adapter and the list.
     */
    public void submitRequest(dispatch.AffirmationAdapter AffirmationAdapter, ArrayList arrayList) {
        JobBase service = (DeferredResult) payload;

        ProTask.checkNotNull(AffirmationAdapter);
        service.complete(new dispatch.AdapterResult(AffirmationAdapter, arrayList));
    }

}
