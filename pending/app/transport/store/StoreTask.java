/*
 * Combines many single-method callbacks in one class: mode chooses what invoke, apply and
 * resolveBackend do, and owner, input and extra carry that mode's arguments. For the event store,
 * storeEvent builds a mode-0 task and runs it in a transaction to write one event with its context
 * row, payload chunks and metadata rows, and then asks the scheduler to upload. Mode 1 turns
 * cursor rows back into PersistedEvent objects. The default invoke mode folds dropped-event rows,
 * the last upload time and the database size into ClientMetrics. The remaining methods forward
 * their fields to dispatchers, listeners, remote services, executors and task sources, and return
 * futures or results that are already complete.
 */
package app.transport.store;

import app.databinding.TransportEventBuilder;
import app.support.ActionRunnable;
import app.support.Args;
import app.support.ControllerAction;
import app.support.ControllerTask;
import app.support.Dispatcher;
import app.support.ItemsHandler;
import app.support.ItemsWithPosition;
import app.support.ListHandler;
import app.support.ListTask;
import app.support.Options;
import app.support.Outcome;
import app.support.PlaybackInfo;
import app.support.RemoteCallback;
import app.support.RequestHolder;
import app.support.SessionHost;
import app.support.Sink2;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.ads.Uc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import observers.Holder;
import observers.Listener;

import futures.AsyncStep;
import futures.PendingResult;
import futures.SettableResult;

import coroutines.Job;
import coroutines.JobKey;
import coroutines.Service;
import coroutines.StartMode;

import util.Callback;
import util.HandlerUtil;

import checks.Checks;

/**
 * One class serves many callback interfaces; mode picks the behaviour, and what owner, input and
 * extra hold depends on that mode and on which method is called.
 */
public final class StoreTask implements StoreFunction, Sink2, Callback, ControllerAction, AsyncStep, tasks.Continuation, completion.FutureResolver, guard.GuardedAction {
    /**
     * invoke reads 0, 1 and a default; apply reads 6 and a default; resolveBackend reads 10 and a
     * default. The other interface methods never look at mode.
     */
    public final int mode;

    /**
     * In invoke this is the EventStore and in apply the Dispatcher. In resolveBackend it is the
     * execution context for mode 10 and a SerialExecutor in the default branch.
     */
    public final Object owner;

    public final Object input;

    public final Object extra;

    /**
     * Mode 10: owner is the execution context, input the start mode, extra the suspend block; used
     * by resolveBackend.
     */
    public StoreTask(contexts.ExecutionContext context, StartMode start, functions.BiCallback block) {
        mode = 10;
        owner = context;
        input = start;
        extra = (lambdas.SuspendBlock) block;
    }

    /**
     * Mode 12: input holds the event and extra its context, the order storeEvent reads them in.
     */
    public StoreTask(scheduling.EventUploader owner, transport.TransportContext transportContext, transport.TransportEvent event) {
        // storeEvent reads these three fields directly and does not look at mode.
        mode = 12;
        this.owner = owner;
        extra = transportContext;
        input = event;
    }

    /**
     * Mode 0 receives an open database and returns the new event row id or -1. Mode 1 and the
     * default both receive a cursor: mode 1 fills the list in input and returns null, and the
     * default returns ClientMetrics.
     */
    @Override
    public Object invoke(Object o) {
        Object extraValue = extra;
        Object inputValue = input;
        Object ownerValue = owner;
        switch (mode) {
            case 0: {
                Long result;
                SQLiteDatabase database = (SQLiteDatabase) o;
                EventStore holder = (EventStore) ownerValue;
                // Page count times page size gives the bytes the database file currently uses.
                long pageCount = holder.getDb().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long maxSize = holder.getDb().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                EventStoreConfig config = holder.config;
                long maxStorageSizeInBytes = config.maxStorageSizeInBytes;
                transport.TransportEvent event = (transport.TransportEvent) inputValue;
                String transportName = event.transportName;
                // maxSize holds the current database size, page_size × page_count (4096 × 2500 =
                // 10,240,000 bytes). At or above the configured limit, the event is counted as
                // dropped with CACHE_FULL and -1 is returned with no row written.
                if (maxSize >= maxStorageSizeInBytes) {
                    // One event is counted as dropped under this event's transport name.
                    holder.recordDropped(1L, metrics.DropReason.CACHE_FULL, transportName);
                    result = -1L;
                } else {
                    transport.TransportContext transportContext = (transport.TransportContext) extraValue;
                    // An existing context row is reused. Otherwise a new one starts with
                    // next_request_ms 0, and extras are stored Base64-encoded only when present.
                    Long contextId = EventStore.getContextId(database, transportContext);
                    long longValue;
                    if (contextId != null) {
                        longValue = (long) contextId;
                    } else {
                        ContentValues values = new ContentValues();
                        values.put("backend_name", transportContext.backendName);
                        values.put("priority", Integer.valueOf(codes.PriorityCodes.toValue(transportContext.priority)));
                        values.put("next_request_ms", Integer.valueOf(0));
                        byte[] contextExtras = transportContext.extras;
                        if (contextExtras != null) {
                            values.put("extras", Base64.encodeToString(contextExtras, 0));
                        }
                        // SQLiteDatabase.insert returns the new row id, and that id becomes this
                        // event's context_id.
                        longValue = database.insert("transport_contexts", null, values);
                    }
                    transport.EncodedPayload payloadHolder = event.payload;
                    byte[] payloadBytes = payloadHolder.bytes;
                    int length = payloadBytes.length;
                    int maxBlobByteSizePerRow = config.maxBlobByteSizePerRow;
                    boolean inline;
                    // A zero-length payload is always inline, so it writes no chunk rows.
                    if (length <= maxBlobByteSizePerRow) {
                        inline = true;
                    } else {
                        inline = false;
                    }
                    ContentValues values = new ContentValues();
                    values.put("context_id", Long.valueOf(longValue));
                    values.put("transport_name", transportName);
                    values.put("timestamp_ms", Long.valueOf(event.eventMillis));
                    values.put("uptime_ms", Long.valueOf(event.uptimeMillis));
                    values.put("payload_encoding", payloadHolder.encoding.name);
                    values.put("code", event.code);
                    // Every new event starts with zero attempts.
                    values.put("num_attempts", Integer.valueOf(0));
                    values.put("inline", Boolean.valueOf(inline));
                    // A non-inline event keeps an empty payload column; its bytes live only in
                    // event_payloads under this event's id.
                    values.put("payload", inline ? payloadBytes : new byte[0]);
                    values.put("product_id", event.productId);
                    values.put("pseudonymous_id", event.pseudonymousId);
                    values.put("experiment_ids_clear_blob", event.experimentIdsClear);
                    values.put("experiment_ids_encrypted_blob", event.experimentIdsEncrypted);
                    // This row id links the chunk rows and metadata rows written below to the
                    // event.
                    long eventId = database.insert("events", null, values);
                    if (!inline) {
                        // Payloads too large for one row are split over event_payloads
                        int chunkCount = (int) Math.ceil((double) ((double) payloadBytes.length / maxBlobByteSizePerRow));
                        // sequence_num starts at 1. For 2500 bytes at 1000 per row, chunkCount is
                        // ceil(2.5) = 3 and the slices are 0–1000, 1000–2000 and 2000–2500, with
                        // Math.min cutting the last one short.
                        for (int chunk = 1; chunk <= chunkCount; chunk += 1) {
                            byte[] chunkBytes = Arrays.copyOfRange(payloadBytes, (chunk - 1) * maxBlobByteSizePerRow, Math.min(chunk * maxBlobByteSizePerRow, payloadBytes.length));
                            ContentValues chunkValues = new ContentValues();
                            chunkValues.put("event_id", Long.valueOf(eventId));
                            chunkValues.put("sequence_num", Integer.valueOf(chunk));
                            chunkValues.put("bytes", chunkBytes);
                            database.insert("event_payloads", null, chunkValues);
                        }
                    }
                    // Each metadata entry becomes its own event_metadata row. An empty map writes
                    // none.
                    for (Iterator entries = Collections.unmodifiableMap(event.metadata).entrySet().iterator(); entries.hasNext(); ) {
                        Map.Entry entry = (Map.Entry) entries.next();
                        ContentValues metadataValues = new ContentValues();
                        metadataValues.put("event_id", Long.valueOf(eventId));
                        metadataValues.put("name", (String) entry.getKey());
                        metadataValues.put("value", (String) entry.getValue());
                        database.insert("event_metadata", null, metadataValues);
                    }
                    // The row id is boxed, and storeEvent casts this result to Long.
                    result = Long.valueOf(eventId);
                }
                return result;
            }
            case 1: {
                // Expected columns: 0 event id, 1 transport name, 2 event ms, 3 uptime ms, 4
                // encoding, 5 inline payload, 6 product code, 7 inline flag, 8 sequence, 9 tag, 10
                // and 11 byte blobs.
                Cursor cursor = (Cursor) o;
                EventStore holder = (EventStore) ownerValue;
                holder.getClass();
                // Columns are read by position, so the query feeding this cursor must keep the
                // same column order.
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(0);
                    int inlineFlag;
                    // Any nonzero value counts as inline, which matches the Boolean written by
                    // mode 0.
                    if (cursor.getInt(7) != 0) {
                        inlineFlag = 1;
                    } else {
                        inlineFlag = 0;
                    }
                    TransportEventBuilder builder = new TransportEventBuilder();
                    // Each row gets a fresh empty metadata map, because event_metadata rows are
                    // not read in this method.
                    builder.autoMetadata = new HashMap();
                    String name = cursor.getString(1);
                    // A row without a transport name aborts the whole read instead of being
                    // skipped.
                    if (name == null) {
                        throw new NullPointerException("Null transportName");
                    }
                    builder.transportName = name;
                    builder.eventMillis = cursor.getLong(2);
                    builder.uptimeMillis = cursor.getLong(3);
                    if (inlineFlag != 0) {
                        String encodingName = cursor.getString(4);
                        // A null encoding column falls back to EventStore.DEFAULT_ENCODING.
                        encoding.Encoding payloadEncoding = encodingName == null ? EventStore.DEFAULT_ENCODING : new encoding.Encoding(encodingName);
                        byte[] blob = cursor.getBlob(5);
                        builder.encodedPayload = new transport.EncodedPayload(payloadEncoding, blob);
                    } else {
                        String encodingName = cursor.getString(4);
                        encoding.Encoding payloadEncoding = encodingName == null ? EventStore.DEFAULT_ENCODING : new encoding.Encoding(encodingName);
                        // Chunks are read back in sequence_num order, matching the numbering used
                        // when writing. With no chunk rows the payload is an empty array.
                        Cursor payloadCursor = holder.getDb().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(id)}, null, null, "sequence_num");
                        byte[] payload;
                        try {
                            ArrayList list = new ArrayList();
                            int totalLength = 0;
                            while (payloadCursor.moveToNext()) {
                                byte[] blob = payloadCursor.getBlob(0);
                                list.add(blob);
                                totalLength += blob.length;
                            }
                            // First pass sums the chunk lengths; second pass copies each chunk at
                            // a running offset. For chunks of 1000, 1000 and 500 bytes, the
                            // offsets are 0, 1000 and 2000.
                            payload = new byte[totalLength];
                            int offset = 0;
                            for (int index = 0; index < list.size(); index += 1) {
                                byte[] chunkBytes = (byte[]) list.get(index);
                                System.arraycopy(chunkBytes, 0, payload, offset, chunkBytes.length);
                                offset += chunkBytes.length;
                            }
                        } finally {
                            // The chunk cursor is closed even when a read or copy throws.
                            payloadCursor.close();
                        }
                        builder.encodedPayload = new transport.EncodedPayload(payloadEncoding, payload);
                    }
                    // These columns are nullable, and a null leaves the builder field at its
                    // default.
                    if (!cursor.isNull(6)) {
                        builder.productCode = Integer.valueOf(cursor.getInt(6));
                    }
                    if (!cursor.isNull(8)) {
                        builder.sequence = cursor.getInt(8);
                    }
                    if (!cursor.isNull(9)) {
                        builder.tag = cursor.getString(9);
                    }
                    if (!cursor.isNull(10)) {
                        builder.primaryBytes = cursor.getBlob(10);
                    }
                    if (!cursor.isNull(11)) {
                        builder.secondaryBytes = cursor.getBlob(11);
                    }
                    transport.TransportEvent event = builder.build();
                    transport.TransportContext transportContext = (transport.TransportContext) extraValue;
                    // Every event read here is tagged with the single context passed in extra and
                    // appended to the list in input.
                    PersistedEvent persisted = new PersistedEvent(id, transportContext, event);
                    ((ArrayList) inputValue).add(persisted);
                }
                return null;
            }
            default: {
                // Expected columns: 0 log source, 1 drop reason number, 2 event time in ms.
                Cursor cursor = (Cursor) o;
                EventStore holder = (EventStore) ownerValue;
                holder.getClass();
                HashMap map;
                while (true) {
                    boolean moveToNext = cursor.moveToNext();
                    // input is the HashMap that groups drops by log source, and it is read again
                    // after this loop.
                    map = (HashMap) inputValue;
                    if (!moveToNext) {
                        break;
                    }
                    String logSource = cursor.getString(0);
                    int reasonNumber = cursor.getInt(1);
                    // A reason number matching no known DropReason is logged and counted as
                    // REASON_UNKNOWN.
                    metrics.DropReason reason = metrics.DropReason.REASON_UNKNOWN;
                    if (reasonNumber != reason.getNumber()) {
                        metrics.DropReason candidate = metrics.DropReason.MESSAGE_TOO_OLD;
                        if (reasonNumber != candidate.getNumber()) {
                            candidate = metrics.DropReason.CACHE_FULL;
                            if (reasonNumber != candidate.getNumber()) {
                                candidate = metrics.DropReason.PAYLOAD_TOO_BIG;
                                if (reasonNumber != candidate.getNumber()) {
                                    candidate = metrics.DropReason.MAX_RETRIES_REACHED;
                                    if (reasonNumber != candidate.getNumber()) {
                                        candidate = metrics.DropReason.INVALID_PAYLOD;
                                        if (reasonNumber != candidate.getNumber()) {
                                            candidate = metrics.DropReason.SERVER_ERROR;
                                            if (reasonNumber != candidate.getNumber()) {
                                                logging.Logger.warn(reasonNumber, "SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN");
                                            } else {
                                                reason = candidate;
                                            }
                                        } else {
                                            reason = candidate;
                                        }
                                    } else {
                                        reason = candidate;
                                    }
                                } else {
                                    reason = candidate;
                                }
                            } else {
                                reason = candidate;
                            }
                        } else {
                            reason = candidate;
                        }
                    }
                    long eventMillis = cursor.getLong(2);
                    // Drops are grouped per log source, in cursor order within each source.
                    if (!map.containsKey(logSource)) {
                        map.put(logSource, new ArrayList());
                    }
                    ((List) map.get(logSource)).add(new metrics.DroppedEvent(eventMillis, reason));
                }
                // Each log source becomes one SourceMetrics appended to uc.N. The order follows
                // HashMap iteration, which has no fixed order.
                Iterator iterator = map.entrySet().iterator();
                Uc uc;
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    uc = (Uc) extraValue;
                    if (!hasNext) {
                        break;
                    }
                    Map.Entry entry = (Map.Entry) iterator.next();
                    int kind = metrics.SourceMetrics.KIND;
                    new ArrayList();
                    String key = (String) entry.getKey();
                    List list = Collections.unmodifiableList((List) entry.getValue());
                    metrics.SourceMetrics sourceMetrics = new metrics.SourceMetrics(key, list);
                    ((ArrayList) uc.N).add(sourceMetrics);
                }
                long now = holder.clock.getTime();
                SQLiteDatabase database = holder.getDb();
                // The read runs in its own transaction, which is marked successful only after the
                // cursor is closed and is always ended in finally.
                database.beginTransaction();
                metrics.TimeWindow window;
                try {
                    // Expects global_log_event_state to hold at least one row; moveToNext's result
                    // is not checked before getLong.
                    Cursor stateCursor = database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
                    try {
                        stateCursor.moveToNext();
                        long lastUpload = stateCursor.getLong(0);
                        // The window runs from the last metrics upload to the clock time read
                        // above.
                        window = new metrics.TimeWindow(lastUpload, now);
                    } finally {
                        stateCursor.close();
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // The window is kept in uc.M and later read back to build the returned
                // ClientMetrics.
                uc.M = window;
                // The current size is worked out as in mode 0: page_count times page_size.
                long pageCount = holder.getDb().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long pageSize = holder.getDb().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                // The current size is reported against EventStoreConfig.DEFAULT's limit, not the
                // store's own config.
                long maxStorage = EventStoreConfig.DEFAULT.maxStorageSizeInBytes;
                metrics.StorageMetrics storage = new metrics.StorageMetrics(pageSize, maxStorage);
                uc.O = new metrics.GlobalMetrics(storage);
                // The namespace comes from holder.namespaceProvider when the metrics are built,
                // not when the drops are read.
                uc.P = (String) holder.namespaceProvider.get();
                // The result is built from the four values set on uc, with the SourceMetrics list
                // wrapped read-only.
                return new metrics.ClientMetrics((metrics.TimeWindow) uc.M, Collections.unmodifiableList((ArrayList) uc.N), (metrics.GlobalMetrics) uc.O, (String) uc.P);
            }
        }
    }

    /**
     * Generic form: the caller picks the mode, and the three values must match what that mode
     * casts them to.
     */
    public StoreTask(Object owner, Object input, Object extra, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.input = input;
        this.extra = extra;
    }

    @Override
    public PendingResult apply(Object o) {
        Object inputValue = input;
        Object extraValue = extra;
        Object ownerValue = owner;
        switch (mode) {
            case 6: {
                ItemsWithPosition items = (ItemsWithPosition) o;
                Dispatcher session = (Dispatcher) ownerValue;
                Handler handler = session.handler;
                // The TaskRunnable with code 6 carries the session, the ItemsHandler from extra
                // and the incoming items.
                actions.TaskRunnable setItems = new actions.TaskRunnable(session, (ItemsHandler) extraValue, items, 6);
                ControllerTask task = new ControllerTask(session, (Options) inputValue, setItems);
                Outcome outcome = new Outcome(0);
                int apiLevel = HandlerUtil.API_LEVEL;
                SettableResult future = new SettableResult();
                // The returned future is handed to the posted runnable; nothing in this method
                // completes it.
                HandlerUtil.postOrRun(handler, new actions.TaskRunnable(future, task, outcome, 19));
                return future;
            }
            // Any mode other than 6 takes this list path.
            default: {
                List list = (List) o;
                Dispatcher session = (Dispatcher) ownerValue;
                Handler handler = session.handler;
                Options controller;
                // controller is assigned inside the argument list, so the same Options reaches
                // both the ListTask and the ControllerTask.
                ListTask listTask = new ListTask(session, (ListHandler) extraValue, controller = (Options) inputValue, list, 7);
                ControllerTask task = new ControllerTask(session, controller, listTask);
                Outcome outcome = new Outcome(0);
                int apiLevel = HandlerUtil.API_LEVEL;
                SettableResult future = new SettableResult();
                HandlerUtil.postOrRun(handler, new actions.TaskRunnable(future, task, outcome, 19));
                return future;
            }
        }
    }

    @Override
    public void configure(Object o) {
        Listener listener = (Listener) o;
        // owner and input must both be InfoRef objects wrapping a PlaybackInfo, and each gives one
        // position holder.
        Holder first = ((PlaybackInfo) ((wrappers.InfoRef) owner).info).positionInfo.position;
        Holder second = ((PlaybackInfo) ((wrappers.InfoRef) input).info).positionInfo.position;
        // extra is passed on as the integer argument, followed by the positions from owner and
        // then input.
        listener.onChanged((Integer) extra, first, second);
    }

    @Override
    public Object resolveBackend(completion.FutureCompleter completer) {
        switch (mode) {
            case 10: {
                JobKey key = JobKey.KEY;
                contexts.ExecutionContext context = (contexts.ExecutionContext) owner;
                Job job = (Job) context.get(key);
                ActionRunnable cancelJob = new ActionRunnable(28, job);
                work.InlineExecutor executor = work.InlineExecutor.INSTANCE;
                // Cancelling the returned future cancels the context's job. The listener is
                // attached only when the completer has a cancellation future.
                completion.CancelFuture cancellation = completer.cancellation;
                if (cancellation != null) {
                    cancellation.addListener(cancelJob, executor);
                }
                scopes.Scope scope = Service.scopeOf(context);
                // The suspend block in extra and the completer are wrapped together, with null as
                // the third argument.
                work.FutureBlock block = new work.FutureBlock((functions.BiCallback) (lambdas.SuspendBlock) extra, completer, null);
                // The block runs in the scope derived from the same context whose job was hooked
                // to cancellation above.
                return Service.launch(scope, null, (StartMode) input, block, 1);
            }
            default: {
                // The flag starts false and is set by the cancellation listener, so the runnable
                // can see a cancel that arrives after it was queued.
                AtomicBoolean cancelled = new AtomicBoolean(false);
                work.CancelFlagRunnable cancelListener = new work.CancelFlagRunnable(cancelled, 0);
                work.InlineExecutor executor = work.InlineExecutor.INSTANCE;
                completion.CancelFuture cancellation = completer.cancellation;
                if (cancellation != null) {
                    cancellation.addListener(cancelListener, executor);
                }
                // The TaskRunnable with code 12 gets the shared cancel flag, the completer and the
                // PermissionCallback from extra.
                actions.TaskRunnable runnable = new actions.TaskRunnable(cancelled, completer, (functions.PermissionCallback) extra, 12);
                ((executors.SerialExecutor) owner).execute(runnable);
                // Whatever string input holds is returned as this resolver's result.
                return (String) input;
            }
        }
    }

    @Override
    public Object storeEvent() {
        // Reads the fields set by the mode-12 constructor: owner is the uploader, extra the
        // context and input the event.
        scheduling.EventUploader uploader = (scheduling.EventUploader) owner;
        EventStore store = (EventStore) uploader.store;
        store.getClass();
        transport.TransportContext transportContext = (transport.TransportContext) extra;
        transport.TransportEvent event = (transport.TransportEvent) input;
        String tag = "TRuntime.".concat("SQLiteEventStore");
        // Level 3 is Log.DEBUG, so the message string is built only when debug logging is on for
        // this tag.
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, "Storing event with priority=" + transportContext.priority + ", name=" + event.transportName + " for destination " + transportContext.backendName);
        }
        ((Long) store.inTransaction(new StoreTask(store, event, transportContext, 0))).getClass();
        // Scheduling follows the insert, so an upload can find the event already stored.
        uploader.scheduler.schedule(transportContext, 1, false);
        return null;
    }

    @Override
    public final void sendResult(RemoteCallback service, int sequence) throws RemoteException {
        RequestHolder holder = (RequestHolder) owner;
        // Forces a null check on holder before holder.target is read.
        holder.getClass();
        Bundle bundle = ((Args) input).toBundle();
        // input's arguments become the first bundle; extra is passed through as the second.
        service.sendBundles(holder.target, sequence, bundle, (Bundle) extra);
    }

    @Override
    public Object handleResult(tasks.TaskState task) {
        // A success copies the result into the TaskSource and a failure with an error copies that
        // error. With neither, the flag in input decides: the first such call only sets the flag,
        // and a later call finds it already true and completes the linked TaskState with null.
        boolean success = task.succeeded();
        tasks.TaskSource source = (tasks.TaskSource) owner;
        if (success) {
            source.setResult(task.getResult());
        } else if (task.getError() != null) {
            source.setError(task.getError());
        } else if (((AtomicBoolean) input).getAndSet(true)) {
            ((tasks.TaskState) ((holders.TaskHolder) ((links.TaskLink) extra).payload).value).complete(null);
        }
        // Always returns an already completed null result, whatever branch ran.
        return results.Results.completed(null);
    }

    @Override
    public void connect(Options controller) {
        SessionHost host = (SessionHost) owner;
        Bundle bundle = (Bundle) extra;
        if (bundle == null) {
            host.getClass();
            // A missing extra bundle is sent as Bundle.EMPTY, never null.
            bundle = Bundle.EMPTY;
        }
        // The controller, input's Args and the bundle go to host.listener.handle in that order.
        host.listener.handle(controller, (Args) input, bundle);
    }
}
