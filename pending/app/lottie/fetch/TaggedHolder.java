/*
 * Wraps one object in `value`, tagged with an int `kind`, and implements many unrelated callbacks
 * over it. Each method casts `value` to the single type it needs: a JSON encoder config, a
 * composition cache adapter, a byte-array pool, a model cache, a RecyclerView, an analytics
 * context, a reflective Type, a menu delegate, a fragment host, a layout, a network config, a
 * handler executor, a profile-install receiver or a shared 4-byte buffer. Both fields are fixed by
 * whichever constructor ran, so a caller must only invoke methods that match the stored type, or
 * the cast throws ClassCastException. The analytics methods share state through the context's
 * event store: onLogEvent writes the last event time, and hasCachedData and shouldRefresh read it.
 */
package app.lottie.fetch;

import app.support.ModulePair;

import ads.events.StoredItem;
import ads.events.ItemState;
import ads.events.ServiceRequestHolder;
import ads.events.EventInterceptor;
import ads.events.EventStore;
import ads.events.PendingCallbackHolder;
import ads.events.Action;
import ads.events.AppContext;
import ads.events.ConfigFlags;
import ads.events.TaskRunnable;

import app.defaults.DefaultHolder;

import app.dispatch.DispatchTask;

import app.requests.HandlerExecutor;
import app.requests.Request;

import app.encoding.DataEncoder;
import app.encoding.EncodeOptions;
import app.encoding.KeyUpdater;

import app.loaders.CachingLoader;
import app.loaders.Loader;
import app.loaders.LoaderFactory;
import app.loaders.ModelCache;
import app.loaders.Service;

import app.scan.InsetsImpl;
import app.scan.InsetsListener;
import app.scan.InsetsSnapshot;

import app.handlers.MainCallback;

import app.compat.ActivityDelegate;
import app.compose.CompositionFactory;
import app.compose.CompositionResult;
import app.config.ConfigModule;
import app.coordinator.ChildLayoutParams;
import app.core.CoreModule;
import app.emoji.ConfirmClickListener;
import app.emoji.EditableFactory;
import app.fragments.FragmentHost;
import app.fragments.HostedFragment;
import app.fragments.LaunchedFragment;
import app.init.AdapterInitStatus;
import app.init.InitState;
import app.inject.InstanceProvider;
import app.items.HeaderItem;
import app.items.InfoItem;
import app.items.LogsItem;
import app.json.JsonEncoderConfig;
import app.json.JsonEncoderContext;
import app.logging.Logger;
import app.menu.MenuCallback;
import app.menu.MenuModel;
import app.net.Fetcher;
import app.pool.ArrayPool;
import app.profile.InstallCallback;
import app.provided.ProvidedInstance;
import app.result.ActivityResultData;
import app.result.ResultCallback;
import app.text.EditTextTouchListener;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.mediationtestsuite.activities.NetworkDetailActivity;
import com.google.android.ads.mediationtestsuite.dataobjects.NetworkConfig;
import com.google.android.ads.mediationtestsuite.viewmodels.TestState;
import com.google.android.gms.internal.ads.Uc;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.StringWriter;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

public class TaggedHolder implements EventInterceptor, InsetsListener, InstallCallback, InstanceProvider,
        LoaderFactory, DataEncoder, KeyUpdater, ObjectConstructor, MenuCallback, ResultCallback {

    public static TaggedHolder sInstance;

    /**
     * A null or empty column and any column longer than one character both give UNINITIALIZED.
     * Only a single character is mapped through StoredItem.fromCode, so "ab" yields UNINITIALIZED
     * while "a" yields fromCode('a'). The holder is always built with kind 2.
     */
    public static TaggedHolder fromString(String cacheItemColumn) {
        ItemState cacheItem = ItemState.UNINITIALIZED;
        if (!TextUtils.isEmpty(cacheItemColumn)) {
            if (cacheItemColumn.length() > 1) {
                // assume uninitialized
            } else {
                cacheItem = StoredItem.fromCode(cacheItemColumn.charAt(0));
            }
        }
        return new TaggedHolder(2, cacheItem);
    }

    /**
     * Needs `value` to be a JsonEncoderConfig; its object encoders, value encoders, fallback
     * encoder and null-skipping flag configure a fresh encoder context for each call. finish()
     * runs before the flush, so whatever it emits is in the StringWriter before toString reads it.
     */
    public String toJson(Object value) {
        StringWriter out = new StringWriter();
        try {
            JsonEncoderConfig config = (JsonEncoderConfig) this.value;
            JsonEncoderContext jsonWriter = new JsonEncoderContext(out, config.objectEncoders,
                    config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
            jsonWriter.add(value);
            jsonWriter.finish();
            jsonWriter.writer.flush();
        } catch (IOException e) {
            // A StringWriter does not fail on write, so there is nothing to report.
        }
        return out.toString();
    }


    /**
     * Tag set by each constructor (for example 0, 8, 10, 27, or the caller's number);
     * onApplyInsets is the only method here that reads it.
     */
    public final int kind;
    /**
     * The single wrapped object; every instance method casts it to its own expected type.
     */
    public final Object value;

    /**
     * Kind 8; the adapter's own value is cast on the way in, so a wrong type fails at construction
     * rather than at first use.
     */
    public TaggedHolder(AffirmationAdapter cache) {
        this.kind = 8;
        value = (com.google.android.gms.internal.play_billing.e_2) cache.value;
    }

    /**
     * Needs `value` to be an AffirmationAdapter. The format is picked from the content type, or
     * from the URL path with any query string removed. A non-null taskName routes the bytes
     * through a temporary cache file and passes the url to the factory as cache key; a null
     * taskName parses the live stream with a null key and leaves the cache untouched.
     */
    public CompositionResult fetchComposition(Context context, String url, InputStream inputStream, String contentType, String taskName) throws IOException {
        if (contentType == null) {
            contentType = "application/json";
        }

        AffirmationAdapter cache = (AffirmationAdapter) value;
        ContentFormat format;
        CompositionResult result;
        // ZIP is chosen either by MIME type or by extension, so "anim.lottie?v=2" still parses as
        // ZIP even when the server reports application/json.
        if (contentType.contains("application/zip")
                || contentType.contains("application/x-zip")
                || contentType.contains("application/x-zip-compressed")
                || url.split("\\?")[0].endsWith(".lottie")) {
            Logger.debug();
            format = ContentFormat.ZIP;
            // The adapter writes the whole stream to a temp file first, and parsing reads that
            // file back, so the network stream is consumed fully before parsing starts.
            if (taskName != null) {
                File temp = cache.writeTempFile(url, inputStream, format);
                result = CompositionFactory.fromZipStream(context, new ZipInputStream(new FileInputStream(temp)), url);
            } else {
                result = CompositionFactory.fromZipStream(context, new ZipInputStream(inputStream), null);
            }
        } else if (contentType.contains("application/gzip")
                || contentType.contains("application/x-gzip")
                || url.split("\\?")[0].endsWith(".tgs")) {
            Logger.debug();
            format = ContentFormat.GZIP;
            if (taskName != null) {
                File temp = cache.writeTempFile(url, inputStream, format);
                result = CompositionFactory.fromJsonStream(new GZIPInputStream(new FileInputStream(temp)), url);
            } else {
                result = CompositionFactory.fromJsonStream(new GZIPInputStream(inputStream), null);
            }
        } else {
            // Any other or unrecognised content type falls back to plain JSON, as does the null
            // default set above.
            Logger.debug();
            format = ContentFormat.JSON;
            if (taskName != null) {
                File temp = cache.writeTempFile(url, inputStream, format);
                result = CompositionFactory.fromJsonStream(new FileInputStream(temp.getAbsolutePath()), url);
            } else {
                result = CompositionFactory.fromJsonStream(inputStream, null);
            }
        }

        // Move the finished temp file to its final cache name.
        if (taskName != null && result.value != null) {
            // The temp name is rebuilt from url and format with the temp flag set, and the final
            // path is the same path with ".temp" removed. The rename is only attempted when
            // parsing produced a value, so a failed parse keeps the temp name.
            String tempName = AffirmationAdapter.cacheFileName(url, format, true);
            File tempFile = new File(cache.cacheDir(), tempName);
            String finalPath = tempFile.getAbsolutePath().replace(".temp", "");
            File finalFile = new File(finalPath);
            boolean renamed = tempFile.renameTo(finalFile);
            finalFile.toString();
            Logger.debug();
            // A failed rename is only logged; the parsed result is still returned to the caller.
            if (!renamed) {
                Logger.warning("Unable to rename cache file " + tempFile.getAbsolutePath() + " to "
                        + finalFile.getAbsolutePath() + ".");
            }
        }
        return result;
    }

    /**
     * Needs `value` to be an ArrayPool and borrows a 65536-byte array from it. Bytes are copied
     * until read returns -1; success returns true, and an IOException returns false with an
     * optional debug log. The finally block closes the output on every path and hands the array
     * back to the pool. The input stream is left open for the caller.
     */
    @Override
    public boolean encodeStream(Object data, File file, EncodeOptions options) {
        InputStream is = ((InputStream) data);
        byte[] arrayToWriteIn = (byte[]) ((ArrayPool) value).get(65536, byte[].class);
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            int read;
            while ((read = is.read(arrayToWriteIn)) != -1) {
                os.write(arrayToWriteIn, 0, read);
            }
            os.close();
            return true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
            return false;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    // Do nothing.
                }
            }
            ((ArrayPool) value).put(arrayToWriteIn);
        }
    }

    /**
     * The Service argument is not consulted; every loader built here wraps the same ModelCache
     * held in `value`.
     */
    @Override
    public Loader build(Service execution) {
        return new CachingLoader(1, (ModelCache) value);
    }

    /**
     * Needs `value` to be a RecyclerView. When a child exists at the index, it goes through the
     * view's p method and has its animation cleared before removal; removeViewAt runs even when
     * getChildAt returned null.
     */
    public void removeItemAt(int index) {
        RecyclerView recyclerView = ((RecyclerView) value);

        View view = recyclerView.getChildAt(index);
        if (view != null) {
            recyclerView.p(view);
            view.clearAnimation();
        }
        recyclerView.removeViewAt(index);
    }

    @Override
    public void onEvent(String str, String str2, Bundle bundle) {
        if (!TextUtils.isEmpty(str)) {
            AppContext orchestrator = (AppContext) ((ServiceRequestHolder) value).context;
            orchestrator.getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        AppContext orchestrator = (AppContext) ((ServiceRequestHolder) value).context;
        orchestrator.clock.getClass();
        ((ServiceRequestHolder) value).logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    /**
     * Builds a new ProvidedInstance on every call from the pair's core and config modules; nothing
     * is cached.
     */
    @Override
    public Object get() {
        return new ProvidedInstance((CoreModule) ((ModulePair) value).core, (ConfigModule) ((ModulePair) value).config);
    }

    /**
     * `value` must be a parameterized type such as EnumSet<TimeUnit>, whose single type argument
     * is a concrete Class; that case yields EnumSet.noneOf(TimeUnit.class). A raw type, or an
     * argument that is a wildcard or type variable, throws JsonIOException naming the type.
     */
    @Override
    public Object construct() {
        Type type = (Type) value;
        if (!(type instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumSet type: " + type.toString());
        }

        Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (!(elementType instanceof Class)) {
            throw new JsonIOException("Invalid EnumSet type: " + type.toString());
        }

        @SuppressWarnings({"rawtypes", "unchecked"})
        EnumSet set = EnumSet.noneOf((Class) elementType);
        return set;
    }

    /**
     * Stores the kind and value exactly as given, with no check that they fit the methods later
     * called.
     */
    public TaggedHolder(int sdk, Object anyBundle) {
        this.kind = sdk;
        this.value = anyBundle;
    }

    /**
     * Kind 0 with the adapter as `value`, which is the shape fetchComposition casts to.
     */
    public TaggedHolder(AffirmationAdapter affirmationAdapter, Fetcher jvm) {
        kind = 0;
        value = affirmationAdapter;
    }

    /**
     * Wires a touch listener and a text watcher to the EditText and installs a process-wide
     * EditableFactory on it. The holder keeps the touch listener under kind 27.
     */
    public TaggedHolder(EditText editText) {
        EditTextTouchListener touchListener = new EditTextTouchListener();
        touchListener.editText = editText;
        ConfirmClickListener textWatcher = new ConfirmClickListener(editText);
        touchListener.textWatcher = textWatcher;
        editText.addTextChangedListener(textWatcher);

        // Double-checked creation: the outer test skips the lock once the factory exists, and the
        // inner test stops two threads that both passed the first check from each creating one.
        if (EditableFactory.instance == null) {
            synchronized (EditableFactory.lock) {
                if (EditableFactory.instance == null) {
                    EditableFactory pool = new EditableFactory();

                    try {
                        // initialize=false loads the class without running its static initialiser.
                        // If the lookup throws anything, watcherClass is simply left unset and the
                        // factory is still published.
                        Class watcherClass = Class.forName(
                                "android.text.DynamicLayout$ChangeWatcher", false,
                                EditableFactory.class.getClassLoader());
                        EditableFactory.watcherClass = watcherClass;
                    } catch (Throwable t) {
                        // ignore
                    }

                    EditableFactory.instance = pool;
                }
            }
        }

        editText.setEditableFactory(EditableFactory.instance);

        kind = 27;
        value = touchListener;
    }

    /**
     * Kind 10; deliverResponse depends on this wrapping, because it casts `value` to
     * HandlerExecutor.
     */
    public TaggedHolder(Handler backgroundCallback) {
        kind = 10;
        value = new HandlerExecutor(backgroundCallback, 0);
    }

    /**
     * Picks a fresh container for the kind, and any unlisted kind gets a DefaultHolder. Kind 20's
     * 4-byte buffer is the one updateKey reuses, and kind 16's ModelCache is built with 7. Kind 24
     * also creates a main-looper Handler whose callback receives this holder.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 13:
                value = new CopyOnWriteArrayList<>();
                break;
            case 15:
                value = new ArrayDeque();
                break;
            case 16:
                value = new ModelCache(7);
                break;
            case 17:
                value = new HashMap<>();
                break;
            case 20:
                value = ByteBuffer.allocate(4);
                break;
            case 24:
                value = new Object();
                new Handler(Looper.getMainLooper(), new MainCallback(1, this));
                break;
            default:
                value = new DefaultHolder();
                break;
        }
    }

    /**
     * Passes the menu to the window callback with the fixed feature id 108 when a callback exists,
     * and reports the event handled in every case.
     */
    @Override
    public boolean onOpenSubMenu(MenuModel m) {
        ActivityDelegate bar = (ActivityDelegate) value;
        Window.Callback cb = bar.window.getCallback();
        if (cb != null) {
            cb.onMenuOpened(108, m);
        }
        return true;
    }


    /**
     * A stored last-event time of zero or below counts as no cached data; onLogEvent is what sets
     * it to a real time.
     */
    public boolean hasCachedData() {
        AppContext orchestrator = (AppContext) value;

        EventStore database = orchestrator.store;
        AppContext.checkStore(database);
        long lastDbUpdateTs = database.lastEventTime.get();
        return lastDbUpdateTs > 0;
    }

    /**
     * Returns true only when data exists and strictly more time has passed than the configured
     * refresh interval. Example: last event at 1000, now 61000, interval 30000 gives a difference
     * of 60000, which exceeds the interval, so true; a difference exactly equal to the interval
     * gives false.
     */
    public boolean shouldRefresh() {
        if (!hasCachedData()) {
            return false;
        }

        AppContext orchestrator = (AppContext) value;
        long currentTimestamp = System.currentTimeMillis();

        EventStore database = orchestrator.store;
        AppContext.checkStore(database);
        long lastDbUpdateTs = database.lastEventTime.get();
        long diffInMillis = currentTimestamp - lastDbUpdateTs;

        long cacheExpirationInMillis = orchestrator.settings.getLong(null, ConfigFlags.refreshInterval);

        if (diffInMillis > cacheExpirationInMillis) {
            return true;
        }

        return false;
    }

    @Override
    public void onCloseMenu(MenuModel m, boolean allMenusAreClosing) {
        ((ActivityDelegate) value).closeMenu(m);
    }

    /**
     * Needs `value` to be a FragmentHost. The newest launch record is removed (last in, first out)
     * whether or not its fragment is found. An unknown who key only logs a warning; otherwise the
     * record's request code plus the result code and data reach that fragment.
     */
    @Override
    public void onResult(Object input) {
        ActivityResultData mActivityResult = (ActivityResultData) input;
        FragmentHost activityManager = (FragmentHost) value;
        LaunchedFragment latest = (LaunchedFragment) activityManager.launchedFragments.pollLast();
        if (latest == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        Uc factory = activityManager.fragmentStore;
        HostedFragment target = factory.g(latest.who);
        if (target == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + latest.who);
        } else {
            target.onActivityResult(latest.requestCode, mActivityResult.resultCode, mActivityResult.data);
        }
    }

    /**
     * Kind 7 treats `value` as a CoordinatorLayout and every other kind as an AppBarLayout. Both
     * branches act only when the snapshot differs from the stored one, and both return the
     * incoming insets unchanged.
     */
    @Override
    public InsetsSnapshot onApplyInsets(View v, InsetsSnapshot insets) {

        if (kind == 7) {
            CoordinatorLayout layout = (CoordinatorLayout) value;
            if (!Objects.equals(layout.b0, insets)) {
                layout.b0 = insets;
                // A positive top inset, or a background, turns willNotDraw off, so the layout
                // keeps drawing.
                layout.c0 = insets.getTopInset() > 0;
                layout.setWillNotDraw(
                        !layout.c0
                                && layout.getBackground() == null);
                // Walk the children while the insets are not consumed
                InsetsImpl systemWindowInsets = insets.impl;
                if (!systemWindowInsets.isConsumed()) {
                    final int childCount = layout.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        final View child = layout.getChildAt(i);
                        if (child.getFitsSystemWindows() && ((ChildLayoutParams) child.getLayoutParams()).behavior != null && systemWindowInsets.isConsumed()) {
                            break;
                        }
                    }
                }
                layout.requestLayout();
            }
            return insets;
        } else {
            AppBarLayout layout = (AppBarLayout) value;
            layout.getClass();

            // An app bar that does not fit system windows stores null; Objects.equals then
            // compares null safely against the previous snapshot.
            final InsetsSnapshot newInset =
                    layout.getFitsSystemWindows() ? insets : null;
            if (!Objects.equals(layout.R, newInset)) {
                layout.R = newInset;
                layout.setWillNotDraw(!(layout.i0 != null && layout.getTopInset() > 0));
                layout.requestLayout();
            }
            return insets;
        }
    }

    public String getTitle(NetworkDetailActivity activity) {
        NetworkConfig value = (NetworkConfig) this.value;
        return value.q();
    }

    /**
     * Chooses between two string resources according to the config's boolean.
     */
    public String getStatusText(NetworkDetailActivity activity) {
        NetworkConfig value = (NetworkConfig) this.value;
        return activity.getResources().getString(value.L() ? 2131951957 : 2131951958);
    }

    /**
     * Builds the detail rows in a fixed order: a header, up to three optional state rows, a
     * readiness row, the metadata rows, then a logs header and a logs item.
     */
    public ArrayList buildDetailItems(NetworkDetailActivity activity) {
        NetworkConfig value = (NetworkConfig) this.value;
        ArrayList items = new ArrayList<>();
        items.add(new HeaderItem(2131951945));
        if (value.f().g() != null) {
            TestState testState = value.D();
            String title = activity.getString(2131951939);
            String message = activity.getString(testState.getExistenceMessageResId());
            String helperText = value.I();
            // When helper text exists, it is formatted into a longer string together with the
            // existence message.
            if (helperText != null) {
                message = activity.getString(2131951960, message,
                        helperText);
            }
            items.add(new InfoItem(title, message, testState));
        }
        final TestState dynamicInitTestState = value.g();
        if (dynamicInitTestState != null) {
            String title = activity.getString(2131951863);
            String message = activity.getString(dynamicInitTestState.getExistenceMessageResId());
            value.k();

            items.add(new InfoItem(title, message, dynamicInitTestState));
        }
        final TestState initTestState = value.u();
        if (initTestState != null) {
            String title = activity.getString(2131951902);
            String message = activity.getString(initTestState.getExistenceMessageResId());
            items.add(new InfoItem(title, message, initTestState));
        }

        if (!value.K()) {
            String title = activity.getString(2131951864);
            AdapterInitStatus initStatus = value.i();
            // A missing init status counts as not ready, so it yields ERROR and the alternative
            // message.
            boolean isReady = initStatus != null && initStatus.getState() ==
                    InitState.READY;
            TestState testState = isReady ? TestState.OK : TestState.ERROR;
            String message = activity.getString(
                    isReady ? 2131951956 : 2131951955);

            items.add(new InfoItem(title, message, testState));
        }

        // Each required entry maps a display key to a metadata name, and its row is OK only when
        // the provided map holds a non-null value under that name. Example: a required entry "App
        // ID" → "app_id" shows OK only if provided metadata has "app_id".
        final Map<String, String> requiredMetadata = value.f().m();
        Set<String> requiredMetadataDatum = requiredMetadata.keySet();
        if (!requiredMetadataDatum.isEmpty()) {
            items.add(new HeaderItem(com.google.android.ads.mediationtestsuite.utils.l.a().d()));
            for (String metadata : requiredMetadataDatum) {
                String requiredMetadataValue = requiredMetadata.get(metadata);
                Map<String, String> providedMetadata = value.J();
                TestState testState =
                        providedMetadata.get(requiredMetadataValue) != null
                                ? TestState.OK : TestState.ERROR;
                String message = activity.getString(testState.getExistenceMessageResId());
                items.add(new InfoItem(metadata, message, testState));
            }
        }

        items.add(new HeaderItem(2131951856));
        items.add(new LogsItem(value));
        return items;
    }

    /**
     * The delivered flag is set under the request's own lock before anything is posted. The
     * runnable, built with code 11, then runs on the handler wrapped by the kind-10 constructor.
     */
    public void deliverResponse(Request type, PendingCallbackHolder response, DispatchTask listener) {
        // Marks request as having response delivered.
        synchronized (type.lock) {
            type.responseDelivered = true;
        }

        type.addMarker("post-response");
        ((HandlerExecutor) value)
                .execute(new TaskRunnable(type, response, listener, 11));
    }

    /**
     * Needs `value` to be an AppContext; after the thread check, a disabled context stores
     * nothing. An empty bundle also stores nothing. Otherwise the name (or "auto" when empty)
     * becomes a URI path and each bundle key a query parameter, so "" with {a:"1"} gives
     * "auto?a=1". That string and the current time are saved, and the time is what shouldRefresh
     * later compares.
     */
    public void onLogEvent(String name, Bundle bundle) {
        AppContext orchestrator = (AppContext) value;
        Action appMeasurement = orchestrator.action;
        AppContext.checkAction(appMeasurement);
        appMeasurement.checkThread();

        if (orchestrator.isDisabled()) {
            return;
        }

        String sanitizedEventName;
        if (bundle.isEmpty()) {
            sanitizedEventName = null;
        } else {
            String eventName = name.isEmpty() ? "auto" : name;

            Uri.Builder uriBuilder = new Uri.Builder();
            uriBuilder.path(eventName);
            for (String key : bundle.keySet()) {
                uriBuilder.appendQueryParameter(key, bundle.getString(key));
            }
            sanitizedEventName = uriBuilder.build().toString();
        }

        // Store the event and the time it was logged
        if (!TextUtils.isEmpty(sanitizedEventName)) {
            EventStore database = orchestrator.store;
            AppContext.checkStore(database);
            database.lastEvent.set(sanitizedEventName);
            AppContext.checkStore(database);
            orchestrator.clock.getClass();
            long currentTimestamp = System.currentTimeMillis();
            database.lastEventTime.set(currentTimestamp);
        }
    }

    @Override
    public void logCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Codes 6, 7 and 8 are logged as errors, with data cast to Throwable, so data must be a
     * Throwable or null for them. Other codes log at debug level, and unlisted codes such as 9 log
     * an empty message. Every code is set as the receiver's result code.
     */
    @Override
    public void onInstallResult(int code, Serializable data) {
        String diagnosticMessage;
        boolean result = code == 6 || code == 7 || code == 8;

        switch (code) {
            case 1:
                diagnosticMessage = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                diagnosticMessage = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                diagnosticMessage = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                diagnosticMessage = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                diagnosticMessage = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                diagnosticMessage = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                diagnosticMessage = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                diagnosticMessage = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                diagnosticMessage = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                diagnosticMessage = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                diagnosticMessage = "";
        }

        if (result) {
            Log.e("ProfileInstaller", diagnosticMessage, (Throwable) data);
        } else {
            Log.d("ProfileInstaller", diagnosticMessage);
        }

        ((ProfileInstallReceiver) value).setResultCode(code);
    }

    /**
     * A null integer leaves the digest untouched, data included. Otherwise the data is hashed,
     * followed by the integer's four big-endian bytes (1 becomes 00 00 00 01). These bytes pass
     * through the shared kind-20 buffer, which is locked and rewound so each putInt writes from
     * index 0.
     */
    @Override
    public void updateKey(byte[] data, Object object, MessageDigest messageDigest) {
        Integer integer = (Integer) object;
        if (integer != null) {
            messageDigest.update(data);
            synchronized (value) {
                ((ByteBuffer) value).position(0);
                messageDigest.update(((ByteBuffer) value).putInt(integer.intValue()).array());
            }
        }
    }
}
