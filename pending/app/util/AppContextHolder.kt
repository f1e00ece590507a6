// The kinds of this merged class that only library internals reach, moved aside unchanged (kind 23,
// the practice-time dialog, is in PracticeTimeSelection.kt beside this file). The class that is
// built is src/main/java/app/util/AppContextHolder.kt.
package app.util

import ack.AckRequest
import app.adapters.OnBoardingListener
import animation.AnimatedValue
import audio.LoudnessController
import billing.ProductBuilder
import billing.ProductQueryResult
import billing.StoreClient
import bindings.RootProvider
import bytes.ByteAccumulator
import bytes.ByteOptions
import bytes.Bytes
import channels.SignalChannel
import codec.AsyncCodecAdapter
import collect.ItemGroup
import collect.ItemGroups
import compat.DeviceInfo
import database.AppDatabaseHelper
import decoder.DecodeCallback
import decoder.MarkableStream
import frames.FrameInfo
import futures.ResultCallback
import json.JsonStringWriter
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import measurement.MeasurementComponent
import measurement.MeasurementFlags
import measurement.MeasurementLogger
import measurement.MeasurementService
import measurement.RetryTask
import measurement.TriggerRegistrar
import measurement.TriggerUri
import media.BaseControllerImpl
import media.ControllerImpl29
import media.PlaybackStateInfo
import media.SessionToken
import media.Transport
import media.Transport29
import mediacodec.BufferEnqueuer
import mediacodec.CodecAdapterFactory
import mediacodec.CodecInfo
import mediacodec.HandlerThreadSupplier
import playback.CodecConfiguration
import pool.BitmapStore
import pool.PoolEntry
import pool.PoolKey
import query.QueryParams
import recycler.FullSpanEntry
import registry.RegistrySource
import services.ServiceRegistry
import signals.SignalConfig
import signals.SignalTask
import solver.GoalRow
import solver.Variable
import sql.SqlQuery
import streams.ExceptionCapturingStream
import tasks.SyncTask
import tasks.TaskResult
import text.TextStyler

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.media.session.MediaController
import android.media.session.PlaybackState
import android.os.Build
import android.os.Bundle
import android.os.HandlerThread
import android.os.RemoteException
import android.os.Trace
import android.util.Log
import android.view.Surface
import android.view.View

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl

import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.measurement.B_2
import com.google.android.gms.internal.play_billing.C_2
import com.skydoves.balloon.overlay.BalloonAnchorOverlayView

import java.io.EOFException
import java.io.File
import java.io.IOException
import java.util.Arrays
import java.util.Calendar
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger

import valrovel.com.mindset_achieveyourgoals.R
import valrovel.com.mindset_achieveyourgoals.models.OnBoardingItems
import valrovel.com.mindset_achieveyourgoals.newOnboarding.OnBoardingActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// One holder for several roles; [kind] selects which role an instance plays.
open class AppContextHolder : RootProvider, ResultCallback, CodecAdapterFactory, SyncTask, DecodeCallback, B_2 {

    /**
     * Every constructor sets kind. clearArrays, getView and toString branch on it. The other
     * methods simply cast first and second, so calling one on an instance of the wrong kind fails
     * with ClassCastException.
     */
    @JvmField
    var kind: Int = 0
    /**
     * What first holds depends on kind. It may be an IntArray for the span methods, the sentinel
     * PoolEntry of the grouped map, a HandlerThreadSupplier for codecs, a TriggerUri for trigger
     * callbacks, the cached File for volleyCacheDir or the source map for asUnmodifiableMap.
     */
    @JvmField
    var first: Any? = null
    /**
     * second is the partner of first. It may be the span list, the key map, the TriggerRegistrar,
     * a Context, the snapshot map or the fixed AnimatedValue, depending on kind.
     */
    @JvmField
    var second: Any? = null

    constructor(char: Char, i: Int) {
        // Both slots start null, so first-use paths such as ensureSize, volleyCacheDir or
        // asUnmodifiableMap build their value lazily.
        first = null;
        second = null;
        kind = i;
    }

    /**
     * The arguments are swapped: o2 goes to first and o1 to second.
     */
    constructor(i: Int, o1: Any?, o2: Any?, z: Boolean) {
        first = o2;
        second = o1;
        kind = i;
    }

    constructor(source: RegistrySource) {
        // Kind 28 pairs a fresh string-keyed map in first with the given source in second.
        this.kind = 28;
        this.first = HashMap<String, Any>();
        this.second = source;
    }

    constructor(w: WorkDatabase_Impl) {
        // Kind 0: getDependentWorkIds queries the database held in first, and second holds an
        // InsertAdapter built on the same database.
        this.kind = 0;
        this.first = w;
        this.second = InsertAdapter(w, 0);
    }

    constructor(value: AnimatedValue) {
        // Kind 10: updateFrame overwrites the FrameInfo in first, and valueFor then hands back the
        // value in second.
        this.kind = 10;
        this.first = FrameInfo(0);
        this.second = value;
    }

    constructor(g: GoalRow) {
        // Kind 1 sets only second. toString reads first, so an instance built here prints "[ ]
        // null".
        this.kind = 1;
        this.second = g;
        this.first = null;
    }

    constructor(c: ContextWrapper) {
        // Kind 9 keeps only the wrapper, in first.
        this.kind = 9;
        this.first = c;
        this.second = null;
    }

    // The first supplier's thread drives the adapter, the second one the buffer enqueuer.
    constructor(i: Int) {
        // Both suppliers get the same i and differ only in their 0 or 1 argument.
        kind = 13;
        first = HandlerThreadSupplier(i, 0);
        second = HandlerThreadSupplier(i, 1);
    }

    /**
     * Kind 22 sets up the grouped map: a sentinel entry in first and the key map in second;
     * unlisted kinds get a map in first and leave second null.
     */
    constructor(i: Int, b0: Byte) {
        kind = i;
        // Kind 10 built here leaves second null, so valueFor returns null until something sets it.
        // Kind 16 gets two fresh counters.
        when (kind) {
            10 -> {
                first = FrameInfo(0);
                second = null;
            }
            16 -> {
                first = AtomicInteger();
                second = AtomicInteger();
            }
            22 -> {
                first = PoolEntry(null);
                second = HashMap<Any?, Any?>();
            }

            else -> first = HashMap<Any?, Any?>();
        }

    }

    constructor(c: Context) {
        // Kind 15: second holds the Context that volleyCacheDir builds its directory from. first
        // stays null until that first call.
        kind = 15;
        second = c;
        first = null;
    }

    constructor(tables: Array<String>, channel: SignalChannel) {
        // Kind 18 holds the table names in first and the channel in second.
        this.kind = 18;
        this.second = channel;
        this.kind = 18;
        this.first = tables;
    }

    constructor(names: Array<out String>, i: Int, options: ByteOptions) {
        // kind is taken from i. options() passes 8, with the copied names in first and their
        // encoded forms in second, matched index for index.
        this.kind = i;
        this.first = names;
        this.second = options;
    }

    companion object {

        // Pre-encodes each name as a quoted JSON string.
        @JvmStatic
        fun options(vararg names: String): AppContextHolder {
            try {
                // There is one encoded entry per name, filled in the same order as names.
                val encoded = arrayOfNulls<Bytes>(names.size)
                // A single accumulator serves all names, and each pass leaves it empty.
                val buffer = ByteAccumulator()
                for (i in names.indices) {
                    val name = names[i]
                    val replacements = JsonStringWriter.replacements
                    // Byte 34 is the ASCII double quote that opens the JSON string.
                    buffer.writeByte(34)
                    val length = name.length
                    var last = 0
                    // Runs of characters that need no escaping are copied in one writeUtf8 call;
                    // only characters with a replacement, or U+2028 and U+2029, break the run.
                    for (j in 0 until length) {
                        val ch = name[j]
                        val replacement: String
                        // An ASCII character is escaped only when the replacements table has an
                        // entry for its code. A null entry keeps the character in the current run.
                        if (ch < '\u0080') {
                            replacement = replacements[ch.code] ?: continue
                        } else if (ch == '\u2028') {
                            replacement = "\\u2028"
                        } else {
                            if (ch != '\u2029') {
                                continue
                            }
                            replacement = "\\u2029"
                        }
                        if (last < j) {
                            buffer.writeUtf8(last, j, name)
                        }
                        buffer.writeUtf8(0, replacement.length, replacement)
                        last = j + 1
                    }
                    // Copies whatever run follows the last escaped character. For a name that
                    // needs no escapes, this writes the whole name in one call.
                    if (last < length) {
                        buffer.writeUtf8(last, length, name)
                    }
                    // This is the closing quote. An empty name therefore stores just this one
                    // quote byte once the opening quote is read off.
                    buffer.writeByte(34)
                    // Drops the opening quote again, so each stored entry holds the escaped name
                    // plus its closing quote but not the leading quote.
                    buffer.readByte()
                    val bytes: ByteArray
                    try {
                        // Reading exactly the buffered size empties the buffer, so the same
                        // accumulator is reused for the next name; EOFException cannot occur here.
                        bytes = buffer.readByteArray(buffer.size)
                    } catch (e: EOFException) {
                        throw AssertionError(e)
                    }
                    encoded[i] = Bytes(bytes)
                }
                // Cloned so later changes to the caller's array do not alter the stored names.
                val copy = names.clone()
                // ByteOptions is built from all encoded entries at once, after every name has been
                // processed.
                val byteOptions = ByteOptions.of(*encoded)
                return AppContextHolder(copy, 8, byteOptions)
            } catch (e: IOException) {
                // IOException is wrapped as AssertionError, so callers never see a checked
                // exception from this method.
                throw AssertionError(e)
            }
        }
    }

    constructor(c: Context, sessionToken: SessionToken?) {
        // Kind 5 is the media controller wrapper that getPlaybackState and getTransportControls
        // read from first.
        this.kind = 5

        // Checked before any field other than kind is set.
        if (sessionToken == null) {
            throw IllegalArgumentException("sessionToken must not be null")
        }
        // second is a synchronized set, so several threads may touch it.
        this.second = Collections.synchronizedSet<Any>(HashSet())
        // The controller implementation is picked by sdk level, with 29 as the split.
        this.first  = if (Build.VERSION.SDK_INT >= 29) ControllerImpl29(c, sessionToken) else  BaseControllerImpl(c, sessionToken);
    }

    constructor(p: ItemGroup, hasDescribeMediaProcess: IntArray?) {
        this.kind = 2
        // Kind 2 stores the result of ItemGroups.copyOf on p in first and the given IntArray,
        // which may be null, in second.
        this.first = ItemGroups.copyOf(p)
        this.second = hasDescribeMediaProcess
    }

    /**
     * Kind 4 returns first as the overlay view. Every other kind expects a NestedScrollView there
     * and fails with ClassCastException otherwise.
     */
    override fun getView(): View = if (kind ==  4 ) first as BalloonAnchorOverlayView else first as NestedScrollView

    fun getRootScrollView(): NestedScrollView = first as NestedScrollView

    fun clearArrays(){
        // Kind 7 drops both slots. Other kinds keep the IntArray in first but reset every slot to
        // -1 and drop the span list; a null array stays null.
        if(kind == 7) {
            first  = null;
            second = null;
        }
        else {
            val data = first as IntArray?
            if (data != null) {
                Arrays.fill(data, -1)
            }
            second = null;
        }
    }

    /**
     * Grows the array to index at least position; new slots hold -1. A first call with position 3
     * makes 11 slots; an 11-slot array asked for position 30 doubles to 22, then 44.
     */
    fun ensureSize(position: Int) {
        // -1 marks a position with no recorded value. The array is only ever grown, never shrunk.
        val data = first as IntArray?
        if (data == null) {
            val created = IntArray(Math.max(position, 10) + 1)
            first = created
            Arrays.fill(created, -1)
        } else if (position >= data.size) {
            var length = data.size
            while (length <= position) {
                // Doubling continues until the length is strictly greater than position, so index
                // position always fits.
                length *= 2
            }
            val grown = IntArray(length)
            first = grown
            // Old values keep their indexes; only the new tail is filled with -1.
            System.arraycopy(data, 0, grown, 0, data.size)
            val current = first as IntArray
            Arrays.fill(current, data.size, current.size, -1)
        }
    }

    fun offsetForAddition(positionStart: Int, itemCount: Int) {
        val data = first as IntArray?
        if (data != null && positionStart < data.size) {
            val end = positionStart + itemCount
            // Grows the array so that index end exists before the shift.
            ensureSize(end)
            val resized = first as IntArray
            // Shifts entries right by itemCount; entries pushed past the end of the array are
            // dropped. With positionStart 2 and itemCount 3, old slot 2 moves to 5 and slots 2 to
            // 4 become -1.
            System.arraycopy(resized, positionStart, resized, end, resized.size - positionStart - itemCount)
            Arrays.fill(first as IntArray, positionStart, end, -1)
            val spans = second as ArrayList<FullSpanEntry>?
            if (spans != null) {
                // Walks backwards to match offsetForRemoval; spans at or after positionStart move
                // down by itemCount.
                for (index in spans.size - 1 downTo 0) {
                    val span = (second as ArrayList<FullSpanEntry>)[index]
                    val position = span.position
                    if (position >= positionStart) {
                        span.position = position + itemCount
                    }
                }
            }
        }
    }

    fun offsetForRemoval(positionStart: Int, itemCount: Int) {
        val data = first as IntArray?
        if (data != null && positionStart < data.size) {
            val end = positionStart + itemCount
            ensureSize(end)
            val resized = first as IntArray
            // Shifts entries left over the removed range; the freed tail is refilled with -1
            // below.
            System.arraycopy(resized, end, resized, positionStart, resized.size - positionStart - itemCount)
            val current = first as IntArray
            // With positionStart 2, itemCount 3 and 11 slots, old slots 5 to 10 move to 2 to 7,
            // and slots 8 to 10 become -1.
            Arrays.fill(current, current.size - itemCount, current.size, -1)
            val spans = second as ArrayList<FullSpanEntry>?
            if (spans != null) {
                // Iterates from the end so removeAt does not skip the element that slides into the
                // removed index.
                for (index in spans.size - 1 downTo 0) {
                    val span = (second as ArrayList<FullSpanEntry>)[index]
                    val position = span.position
                    if (position >= positionStart) {
                        // Spans inside the removed range are deleted; spans after it move up by
                        // itemCount.
                        if (position < end) {
                            (second as ArrayList<FullSpanEntry>).removeAt(index)
                        } else {
                            span.position = position - itemCount
                        }
                    }
                }
            }
        }
    }

    override fun onBitmapLoaded(c: BitmapStore, t: Bitmap?) {
        // second is the stream wrapper that captures a read failure during decoding. With no
        // captured exception, the method returns without touching the bitmap.
        val error: IOException? = (second as ExceptionCapturingStream).exception
        if (error != null) {
            // The bitmap goes back to c before the captured stream error is rethrown, so it is not
            // held by the failed load.
            if (t != null) {
                c.release(t);
            }
            throw error;
        }
    }

    override fun resetCursor() {
        val x: MarkableStream = first as MarkableStream
        // Locks the stream itself so markLimit changes together with other users of the same
        // stream.
        synchronized(x) {
            // markLimit becomes the buffer's length as read at the moment of the call.
            x.markLimit = x.buffer.size
        }
    }

    override fun onTriggerRegistered(result: Any?) {
        // second is the registrar that owns the retry state. checkOnWorkerThread runs before any
        // of that state is written.
        val  n0: TriggerRegistrar = second as TriggerRegistrar;
        n0.checkOnWorkerThread();
        // Persisted before isRegistering is cleared and the next trigger starts; a success also
        // resets back-off to 1 second.
        persistUriSources()
        n0.isRegistering = false;
        n0.retryDelaySeconds = 1;
        val z: MeasurementLogger = n0.logger();
        // The URI written to the log comes from the TriggerUri in first.
        val a: String? = (first as TriggerUri).uri
        z.verbose.logValue(a, ("Successfully registered trigger URI"));
        n0.registerNextTrigger();
    }

    fun persistUriSources() {
        val c: MeasurementComponent = second as TriggerRegistrar;
        // The in-memory source map is updated first and then rewritten whole into preferences.
        val  persistableBundle = c.preferences().triggerUriSources()
        val i1: TriggerUri = first as TriggerUri
        // Records this trigger's source with its timestamp, replacing any earlier one for that
        // source.
        persistableBundle.put(i1.source, i1.timestamp)

        // Persist the uri sources in the Bundle
        val lastTimestamps = c.preferences()
        // Written as two parallel arrays: index i in uriSources and uriTimestamps belongs to the
        // same source.
        val receivedUriSources = IntArray(persistableBundle.size())
        val receivedTimestamps = LongArray(persistableBundle.size())
        // For sources 3 and 7 with timestamps 100 and 250, uriSources becomes [3, 7] and
        // uriTimestamps becomes [100, 250], following the map's index order.
        for (i in 0 until persistableBundle.size()) {
            receivedUriSources[i] = persistableBundle.keyAt(i)
            receivedTimestamps[i] = persistableBundle.valueAt(i) as Long
        }
        val bundle = Bundle()
        bundle.putIntArray("uriSources", receivedUriSources)
        bundle.putLongArray("uriTimestamps", receivedTimestamps)
        // The new bundle replaces whatever the store held before.
        lastTimestamps.triggerUriStore.set(bundle)
    }

    override fun createCodec(configuration: CodecConfiguration): AsyncCodecAdapter {
        val codecName = (configuration.codecInfo as CodecInfo).name
        var adapter: AsyncCodecAdapter? = null
        var codec: MediaCodec? = null
        try {
            // The trace section is named after the codec, so creation shows up separately for each
            // codec.
            Trace.beginSection("createCodec:" + codecName)
            codec = MediaCodec.createByCodecName(codecName)
            // The second supplier's thread goes to the enqueuer and the first one's to the
            // adapter, as set up by the Int constructor.
            val enqueuer = BufferEnqueuer(codec, (second as HandlerThreadSupplier).get() as HandlerThread?)
            adapter = AsyncCodecAdapter(
                codec,
                (first as HandlerThreadSupplier).get() as HandlerThread?,
                enqueuer,
                configuration.loudnessController as LoudnessController?
            )
            Trace.endSection()
            // The flags become 8 only when there is no surface, the codec info reports
            // detachedSurfaceSupported and DeviceInfo.sdkInt is at least 35. Every other case
            // passes 0.
            val surface = configuration.surface as Surface?
            val flags = if (surface == null && (configuration.codecInfo as CodecInfo).detachedSurfaceSupported && DeviceInfo.sdkInt >= 35) 8 else 0
            // initialize runs after endSection, so only codec and adapter construction fall inside
            // the traced section.
            AsyncCodecAdapter.initialize(
                adapter,
                configuration.mediaFormat as MediaFormat?,
                surface,
                configuration.crypto as MediaCrypto?,
                flags
            )
            return adapter
        } catch (e: Exception) {
            // Once the adapter exists it owns the codec, so only the adapter is released; before
            // that the bare codec is released. The exception is always rethrown.
            if (adapter == null) {
                if (codec != null) {
                    codec.release()
                }
            } else {
                adapter.release()
            }
            throw e
        }
    }

    fun volleyCacheDir(): File {
        // Created once and cached in first; the directory itself is not created here.
        if (first as File? == null) {
            // The path is the context's cache directory plus a child named volley. Because the
            // File is cached, a later change of the Context in second does not alter it.
            first = File((second as Context).cacheDir, "volley")
        }
        return first as File
    }

    override fun runSyncWork(p0: String): TaskResult {

        val defaults = SignalConfig.defaults
        val p = ServiceRegistry.instance.signalConfig
        // The task gets the Context from first, the string from second and the tag passed in.
        // SUCCESS is returned whenever start() returns normally.
        SignalTask(
            first as Context,
            second as String,
            p0
        ,null)
         .start()
        return TaskResult.SUCCESS
    }

    override fun m(value: com.google.android.gms.internal.measurement.n_2): ScopeState {
        // Works on a copy, so the scope held in first is left unchanged; the name is then also
        // marked as a constant.
        val scope: ScopeState = (first as ScopeState).copyScope()
        // second holds the name that the value is bound under.
        val name = second as String
        scope.define(name, value)
        (scope.constants as HashMap<String, Boolean>).put(name, true)
        return scope
    }

    override fun onRegisterError(p00: Throwable) {
        // isRegistering is cleared on every failure before classification, so a later trigger can
        // start.
        val n0: TriggerRegistrar = second as TriggerRegistrar
        n0.checkOnWorkerThread()
        n0.isRegistering = false
        val t0: MeasurementService = n0.service as MeasurementService
        val i: Int
        // Without the classification flag every failure takes the back-off path.
        if (t0.config.isEnabled(null, MeasurementFlags.classifyTriggerErrors)) {
            val message: String? = p00.message
            // It is cleared before classification, so it ends true only when this error is
            // retriable and its message contains Background.
            n0.backgroundRestricted = false
            if (message != null) {
                // Illegal-state errors, garbage-collected messages and ServiceUnavailableException
                // count as retriable; a message containing "Background" also marks background
                // restriction.
                if (p00 is IllegalStateException || message.contains("garbage collected")
                    || p00.javaClass.simpleName.equals("ServiceUnavailableException")
                ) {
                    if (message.contains("Background")) {
                        n0.backgroundRestricted = true
                    }
                    i = 1
                } else if (p00 is SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                    // A SecurityException whose message ends in READ_DEVICE_CONFIG falls through
                    // to 2, back-off. Any other SecurityException with a message gives 3, which
                    // drops the URI.
                    i = 3
                } else {
                    i = 2
                }
            } else {
                // An error without a message is never dropped; it always takes the back-off path.
                i = 2
            }
        } else {
            i = 2
        }
        val i1: TriggerUri = first as TriggerUri
        // i is 1 for retriable, 2 for back-off, 3 for dropping the URI.
        when (i - 1) {
            0 -> {
                val z: MeasurementLogger = n0.logger()
                val a = MeasurementLogger.wrap(t0.identity().appId())
                val a0 = MeasurementLogger.wrap(p00.toString())
                z.warning.logPair(a, a0,
                        "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable"
                )
                // Retriable errors re-queue the URI and reset the delay without scheduling a
                // timer.
                n0.retryDelaySeconds = 1
                // The same TriggerUri object from first is queued again.
                n0.pendingTriggers().add(i1)
            }
            1 -> {
                n0.pendingTriggers().add(i1)
                // Once the delay exceeds the flag's maximum it resets to 1 and nothing is
                // scheduled; the URI stays queued.
                if (n0.retryDelaySeconds > (MeasurementFlags.maxRetryDelaySeconds.get(null) as Int)) {
                    n0.retryDelaySeconds = 1
                    val z: MeasurementLogger = n0.logger()
                    val a = MeasurementLogger.wrap(t0.identity().appId())
                    val a0 = MeasurementLogger.wrap(p00.toString())
                    z.warning.logPair(a, a0, "registerTriggerAsync failed. May try later. App ID, throwable")
                    return
                }
                val z: MeasurementLogger = n0.logger()
                val a = MeasurementLogger.wrap(t0.identity().appId())
                val a0 = MeasurementLogger.wrap(n0.retryDelaySeconds.toString())
                val a1 = MeasurementLogger.wrap(p00.toString())
                z.warning.logTriple("registerTriggerAsync failed. App ID, delay in seconds, throwable", a, a0, a1)
                // The delay for this retry is captured before it is doubled below.
                val i2: Int = n0.retryDelaySeconds
                // The retry task is created once, on the first back-off, and reused for every
                // later one.
                if (n0.retryTask == null) {
                    n0.retryTask = RetryTask(
                            n0,
                            t0,
                            1,
                    )
                }
                // The delay doubles after each scheduled retry: 1 s, 2 s, 4 s, 8 s and so on until
                // the maximum is passed.
                n0.retryTask.schedule(i2 * 1000L)
                n0.retryDelaySeconds = n0.retryDelaySeconds shl 1
            }
            2 -> {
                val z: MeasurementLogger = n0.logger()
                val a = MeasurementLogger.wrap(t0.identity().appId())
                z.error.logPair(a, p00, "registerTriggerAsync failed. Dropping URI. App ID, Throwable")
                // A dropped URI is still written to the persisted sources before the next trigger
                // starts.
                persistUriSources()
                // A drop also resets back-off, so the next trigger starts again from 1 second.
                n0.retryDelaySeconds = 1
                n0.registerNextTrigger()
            }
        }
    }

    /**
     * The list is circular around the sentinel in first; a new key is linked just before the
     * sentinel, at the tail, and added to the map.
     */
    fun put(key: PoolKey, value: Any?) {
        // This is kind 22 only: second maps each key to its list node, and first is the sentinel
        // head.
        val map = second as HashMap<PoolKey, PoolEntry>
        var entry: PoolEntry? = map.get(key)
        if (entry == null) {
            entry = PoolEntry(key)
            entry.prev = entry
            val head = first as PoolEntry
            // With entries A and B after the sentinel, a new key C becomes head.prev, linked
            // between B and the sentinel.
            entry.prev = head.prev
            entry.next = head
            head.prev = entry
            entry.prev.next = entry
            map.put(key, entry)
        } else {
            // An existing entry keeps its stored key, and offer() is called on the passed-in one.
            key.offer()
        }
        // Values are appended, so pollEntry and removeLast return the most recently put value of a
        // key first.
        if (entry.values == null) {
            entry.values = ArrayList()
        }
        entry.values.add(value)
    }

    /**
     * Walks from the tail (least recently polled) toward the sentinel. Entries found empty are
     * unlinked and removed from the map, and their key gets offer(); returns null once only the
     * sentinel is left.
     */
    fun removeLast(): Any? {
        val head = first as PoolEntry
        // head.prev is the tail, and head.next is the front where pollEntry moves keys.
        var last: PoolEntry = head.prev
        while (true) {
            if (last.equals(head)) {
                return null
            }
            val values = last.values
            // A null list counts as empty.
            var size = if (values != null) values.size else 0
            var removed: Any? = null
            if (size > 0) {
                size--
                removed = last.values.removeAt(size)
            }
            if (removed != null) {
                return removed
            }
            // Empty tail entries are unlinked and the walk moves on to the previous entry, so
            // several empty keys can be cleared in one call.
            val prev = last.prev
            prev.next = last.next
            last.next.prev = prev
            val map = second as HashMap<Any?, Any?>
            val key = last.key
            map.remove(key)
            key.offer()
            last = last.prev
        }
    }

    /**
     * A miss still creates and maps an entry, so the key moves to the front and later puts land in
     * it; the result is then null.
     */
    fun pollEntry(key: PoolKey): Any? {
        // Unlike put, pollEntry links the entry at the front, so polled keys move away from the
        // tail that removeLast drains.
        var entry: PoolEntry? = (second as HashMap<PoolKey, PoolEntry>).get(key)
        if (entry == null) {
            entry = PoolEntry(key)
            (second as HashMap<PoolKey, PoolEntry>).put(key, entry)
        } else {
            key.offer()
        }

        // Remove this entry from the double-linked list.
        val prev = entry.prev
        prev.next = entry.next
        entry.next.prev = prev

        // Insert this entry at the head of the list.
        entry.prev = (first as PoolEntry)
        entry.next = (first as PoolEntry).next
        entry.next.prev = entry
        entry.prev.next = entry

        // Takes the last value added for this key. An empty or missing list yields null, but the
        // entry stays linked and mapped.
        val bs = entry.values
        var size = if (bs != null) bs.size else 0
        val pollEntry: Any?
        if (size > 0) {
            size--
            pollEntry = entry.values.removeAt(size)
        } else {
            pollEntry = null
        }
        return pollEntry
    }

    fun getDependentWorkIds(id: String): ArrayList<String> {
        // The statement has one bound argument, the prerequisite id, at index 1.
        val query = SqlQuery.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
        query.bindString(1, id)
        val database: WorkDatabase = first as WorkDatabase_Impl
        database.b()
        val cursor: Cursor = database.m(query, null)
        val list: ArrayList<String>
        try {
            // The cursor's row count sizes the list up front, and each row adds its first column.
            list = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0))
            }
        } finally {
            // Cursor and query are released even when reading fails.
            cursor.close()
            query.release()
        }
        return list
    }

    fun getPlaybackState(): PlaybackStateInfo? {
        val impl = first as BaseControllerImpl
        // The extra binder comes from the session token held by the controller wrapper in first.
        val binder = impl.token.extraBinder()
        if (binder != null) {
            // Falls back to the platform controller's state when the extra binder is missing or
            // dead.
            try {
                return binder.fetchPlaybackState()
            } catch (e: RemoteException) {
                Log.e("MediaControllerCompat", "Dead object in getPlaybackState.", e)
            }
        }
        // This is reached when the binder is missing or after a RemoteException. A null platform
        // state gives null.
        val playbackState: PlaybackState? = impl.controller.playbackState
        return if (playbackState != null) PlaybackStateInfo.fromState(playbackState) else null
    }

    override fun toString(): String {
        when (kind) {
            1 -> {
                var s: String = "[ "
                // Prints strength entries 0 to 8 before the variable itself.
                if (first as Variable? != null) for (i in 0..8) {
                    s = s + (first as Variable).strengthVector[i] + " "
                }
                s += "] " + first as Variable?
                return s;
            }
            22 -> {
                val sb = StringBuilder()
                sb.append("GroupedLinkedMap( ")
                var modified = false
                val head = first as PoolEntry
                var entry: PoolEntry = head.next
                // Lists entries from front to tail; the trailing ", " is trimmed only when at
                // least one entry was printed.
                while (entry != head) {
                    sb.append('{')
                    sb.append(entry.key)
                    sb.append(':')
                    sb.append((if (entry.values == null) 0 else entry.values.size))
                    sb.append("}, ")
                    entry = entry.next
                    modified = true
                }
                if (modified) {
                    // Two entries with keys k and j holding 2 and 0 values print GroupedLinkedMap(
                    // {k:2}, {j:0} ). An empty map prints GroupedLinkedMap(  ).
                    sb.delete(sb.length - 2, sb.length)
                }
                sb.append(" )")
                return sb.toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Built once from a copy of first; later changes to first are not seen by the returned map.
     */
    @Synchronized
    fun asUnmodifiableMap(): Map<Any?, Any?> {
        // second is null only until the first call. After that, the same map object is returned
        // every time.
        if (second as Map<Any?, Any?>? == null) {
            // @Synchronized means two threads calling at the same moment build one snapshot, not
            // two.
            second = Collections.unmodifiableMap(HashMap<Any?, Any?>(first as HashMap<Any?, Any?>))
        }
        return second as Map<Any?, Any?>
    }

    fun getTransportControls(): Transport {
        // Both wrappers share the same platform TransportControls; only the wrapper class changes
        // at sdk 29.
        val transportControls: MediaController.TransportControls = (first as BaseControllerImpl).controller.transportControls
        return (if (Build.VERSION.SDK_INT >= 29) Transport29(transportControls) else Transport(transportControls))
    }

    /**
     * frameInfo is ignored; the fixed value in second is always returned.
     */
    fun valueFor(frameInfo: FrameInfo): Any? {
        return second as AnimatedValue?
    }

    fun updateFrame(
        startFrame: Float,
        endFrame: Float,
        startValue: Any?,
        endValue: Any?,
        linearProgress: Float,
        interpolatedProgress: Float,
        overallProgress: Float
    ): Any? {
        // One FrameInfo is reused and overwritten on every frame.
        val frameInfo = first as FrameInfo
        // Every field is rewritten on each call, so values from the previous frame do not carry
        // over.
        frameInfo.startFrame = startFrame
        frameInfo.endFrame = endFrame
        frameInfo.startValue = startValue
        frameInfo.endValue = endValue
        frameInfo.linearProgress = linearProgress
        frameInfo.interpolatedProgress = interpolatedProgress
        frameInfo.overallProgress = overallProgress
        return valueFor(frameInfo)
    }



}
