/*
 * Implements many small interfaces in one class, each method answering one of them with a fixed or
 * simple result; the mode field changes only what q returns. A few methods carry real logic.
 * parseSettings turns a JSON settings document into SessionSettings, with defaults for absent
 * keys. resolve compares local and remote versions of an identifier, removeRepeatedFrames
 * collapses long repeats in a stack trace, and encodeGifToFile writes a GIF's raw bytes to a file.
 * The rest return constants, do nothing or throw IllegalStateException.
 */
package app.support2;

import ads.events.ExecutorHolder;
import ads.events.SettingsEvent;

import app.features.FeatureFlags;

import app.collectors.Collector;

import app.segments.Segment;
import app.segments.SegmentSink;

import app.encoding.EncoderSpec;
import app.encoding.EncodingStrategy;
import app.encoding.Options;

import app.resources.ResourceRef;

import app.scan.ViewCompat;

import app.media.ByteBufferSource;
import app.media.SettingsSource;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Path;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.Executors;

import app.config.Config;

import org.json.JSONException;
import org.json.JSONObject;

import app.definitions.ConfigListener;
import app.definitions.Definition;

import app.subtitles.Callback;
import app.subtitles.SubtitleParser;

import app.compat.AppContextHolder;
import app.compat.LegacyViewCompat;

import app.formats.Format;

import app.loaders.Loader;
import app.sinks.Sink;
import app.gif.GifResource;
import app.gif.GifState;
import app.transcoding.Transcoder;
import com.google.gson.internal.l;
import app.samples.Sample;
import app.fileio.GifWriter;
import app.readers.Reader;
import app.resolution.ResolveResult;
import app.resolvers.IdentifierResolver;
import app.resolvers.Resolver;
import app.text.TypedText;
import app.caching.Cache;
import app.holders.Holder;
import app.limits.Limits;

public class CompatHelper implements Provider, Loader, Sink, SettingsSource, EncoderSpec,
        Transcoder, Collector, SegmentSink, l, Reader, Callback, ConfigListener,
        Resolver, Cache, Holder {
    /**
     * Read only by q: 14 selects a TreeMap, 15 a TreeSet, and any other value an ArrayList.
     */
    public final int mode;

    public CompatHelper(int mode) {
        this.mode = mode;
    }

    /**
     * Fixes mode at 3 and picks the view helper by platform level: ViewCompat on API 30 and newer,
     * LegacyViewCompat below that.
     */
    public CompatHelper(final View instance) {
        this.mode = 3;
        if (Build.VERSION.SDK_INT >= 30) {
            new ViewCompat(19, instance).view = instance;
        } else {
            new LegacyViewCompat(19, instance);
        }
    }

    /**
     * Both arguments are ignored; only mode 10 is recorded.
     */
    public CompatHelper(final AppContextHolder appContextHolder, final Config config) {
        this.mode = 10;
    }

    /**
     * Returns a new Path holding one straight segment from (f10, f2) to (f11, f12).
     */
    public static Path createLinePath(float f10, float f2, float f11, float f12) {
        Path path = new Path();
        path.moveTo(f10, f2);
        path.lineTo(f11, f12);
        return path;
    }

    /**
     * Together with getMinValue this reports a fixed range of 0 to 1.
     */
    @Override
    public float getMaxValue() {
        return 1.0F;
    }

    @Override
    public int getReplacementBehavior(final Format format) {
        return 1;
    }

    @Override
    public void onClose(final Definition definition, final boolean b) {
    }

    /**
     * Every format is refused by throwing, consistent with supportsFormat returning false for
     * every format.
     */
    @Override
    public SubtitleParser create(final Format format) {
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }

    @Override
    public void accept(final Object o) {
    }

    @Override
    public boolean evaluate(final float n) {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public float getMinValue() {
        return 0.0f;
    }

    @Override
    public Object get() {
        // Each call makes a fresh single-thread executor, so repeated calls never share a thread.
        return new ExecutorHolder(4, Executors.newSingleThreadExecutor());
    }

    @Override
    public Sample getSample() {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public SessionSettings parseSettings(final SettingsEvent settingsEvent, final JSONObject jsonObject) throws JSONException {
        jsonObject.optInt("settings_version", 0);
        // cache_duration is in seconds and only matters when expires_at is absent.
        final int optInt = jsonObject.optInt("cache_duration", 3600);
        final double optDouble = jsonObject.optDouble("on_demand_upload_rate_per_minute", 10.0);
        final double optDouble2 = jsonObject.optDouble("on_demand_backoff_base", 1.2);
        final int optInt2 = jsonObject.optInt("on_demand_backoff_step_duration_seconds", 60);
        Limits limits;
        // The custom exception limit defaults to 8 when the session object or its key is missing;
        // the second Limits argument is 2 in both cases.
        if (jsonObject.has("session")) {
            final int optInt3 = jsonObject.getJSONObject("session").optInt("max_custom_exception_events", 8);
            limits = new Limits(optInt3, 2);
        } else {
            final int optInt4 = new JSONObject().optInt("max_custom_exception_events", 8);
            limits = new Limits(optInt4, 2);
        }
        // Unlike the optional keys above, features is required: getJSONObject throws JSONException
        // when it is absent.
        final JSONObject jsonObject2 = jsonObject.getJSONObject("features");
        final boolean optBoolean = jsonObject2.optBoolean("collect_reports", true);
        final boolean optBoolean2 = jsonObject2.optBoolean("collect_anrs", false);
        final boolean optBoolean3 = jsonObject2.optBoolean("collect_build_ids", false);
        final FeatureFlags featureFlags = new FeatureFlags(optBoolean, optBoolean2, optBoolean3);
        long n2;
        // An explicit expires_at wins; otherwise expiry is now plus cache_duration in
        // milliseconds, e.g. the default 3600 gives now + 3,600,000 ms.
        if (jsonObject.has("expires_at")) {
            n2 = jsonObject.optLong("expires_at");
        } else {
            n2 = optInt * 1000L + System.currentTimeMillis();
        }
        return new SessionSettings(n2, limits, featureFlags, optDouble, optDouble2, optInt2);
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public void onSegment(final Segment segment) {
    }

    @Override
    public boolean accepts(final float n) {
        return false;
    }

    @Override
    public ResolveResult resolve(final Context context, final String s, final IdentifierResolver identifierResolver) {
        final ResolveResult resolveResult = new ResolveResult();
        // Both versions come from the resolver; the remote lookup is called with true as its last
        // argument.
        resolveResult.localVersion = identifierResolver.getLocalVersion(context, s);
        resolveResult.remoteVersion = identifierResolver.getRemoteVersion(context, s, true);
        boolean b;
        // b marks the case where both versions are 0.
        if (resolveResult.localVersion != 0 || resolveResult.remoteVersion != 0) {
            b = false;
        } else {
            b = true;
        }
        // 0 when both versions are 0, -1 when the local one is not older, else 1.
        int c;
        // Example: local 2 and remote 5 give 1; local 5 and remote 5 give -1; local 3 and remote 0
        // give -1; both 0 give 0.
        if (resolveResult.localVersion < resolveResult.remoteVersion) {
            c = 1;
        } else if (b) {
            c = 0;
        } else {
            c = -1;
        }
        resolveResult.selection = c;
        return resolveResult;
    }

    @Override
    public EncodingStrategy getStrategy(final Options options) {
        return EncodingStrategy.SOURCE;
    }

    // Copies a repeating run of frames only while it has repeated fewer than 10 times.
    @Override
    public StackTraceElement[] removeRepeatedFrames(final StackTraceElement[] array) {
        // Maps each frame to the last index where it started a step, so meeting it again gives the
        // length of a candidate repeated run.
        final HashMap<StackTraceElement, Integer> hashMap = new HashMap<>();
        final StackTraceElement[] array2 = new StackTraceElement[array.length];
        int repeatCount = 1;
        int outIndex = 0;
        int next;
        for (int index = 0; index < array.length; index = next + 1) {
            final StackTraceElement stackTraceElement = array[index];
            final Integer previous = hashMap.get(stackTraceElement);
            copied: {
                if (previous != null) {
                    final int previousIndex = previous;
                    // The candidate run spans from the earlier sighting up to here, e.g. frames A
                    // B A give a length of 2.
                    final int length = index - previousIndex;
                    // The run is compared only if a full copy of it fits before the end of the
                    // array.
                    if (index + length <= array.length) {
                        int offset = 0;
                        while (true) {
                            if (offset >= length) {
                                int count = index - previous;
                                // Example: a two-frame cycle A B repeated 12 times (24 frames)
                                // keeps its first 10 occurrences, since repeats are copied only
                                // while repeatCount runs from 1 to 9, leaving 20 frames.
                                if (repeatCount < 10) {
                                    System.arraycopy(array, index, array2, outIndex, count);
                                    outIndex += count;
                                    repeatCount++;
                                }
                                count--;
                                // next becomes index + count - 1, so the loop's increment lands
                                // just past the matched run and its frames are not examined again
                                // one by one.
                                next = count + index;
                                break copied;
                            }
                            if (!array[previousIndex + offset].equals(array[index + offset])) {
                                break;
                            }
                            offset++;
                        }
                    }
                }
                // Reached when there is no earlier sighting, the run does not fit, or a frame
                // differs; the single frame is kept and the repeat counter restarts at 1.
                array2[outIndex] = array[index];
                outIndex++;
                repeatCount = 1;
                next = index;
            }
            hashMap.put(stackTraceElement, index);
        }
        final StackTraceElement[] array3 = new StackTraceElement[outIndex];
        System.arraycopy(array2, 0, array3, 0, outIndex);
        StackTraceElement[] array4;
        // When nothing was dropped, including for an empty input, the input array itself is
        // returned rather than the trimmed copy.
        if (outIndex < array.length) {
            array4 = array3;
        } else {
            array4 = array;
        }
        return array4;
    }

    @Override
    public void setRetrieverSource(final MediaMetadataRetriever mediaMetadataRetriever, final Object o) {
        // The object must be a ByteBuffer, which is wrapped in a ByteBufferSource for the
        // retriever.
        mediaMetadataRetriever.setDataSource(new ByteBufferSource((ByteBuffer) o));
    }

    @Override
    public Object q() {
        switch (mode) {
            case 14:
                return new TreeMap<>();
            case 15:
                return new TreeSet<>();
            default:
                return new ArrayList<>();
        }
    }

    @Override
    public boolean onOpen(final Definition definition) {
        return false;
    }

    @Override
    public boolean supportsFormat(final Format format) {
        return false;
    }

    @Override
    public void setExtractorSource(final MediaExtractor mediaExtractor, final Object o) throws IOException {
        // As with setRetrieverSource, the object must be a ByteBuffer; an IOException from
        // setDataSource passes to the caller.
        mediaExtractor.setDataSource(new ByteBufferSource((ByteBuffer) o));
    }

    @Override
    public boolean encodeGifToFile(final Object o, final File file, final Options options) {
        // The object must be a ResourceRef holding a GifResource whose state's loader is a
        // GifState; anything else fails these casts with ClassCastException.
        final GifResource resource = (GifResource) ((ResourceRef) o).get();
        boolean b = true;
        try {
            // Writes through a read-only view of the decoder's buffer, so the write cannot alter
            // the buffer's contents or move its position.
            GifWriter.writeToFile(((GifState) resource.state.loader).decoder.buffer.asReadOnlyBuffer(), file);
            return b;
        } catch (IOException ex) {
            // A failed write returns false; the warning is logged only when the GifEncoder tag is
            // loggable at level 5, which is Log.WARN.
            final boolean loggable = Log.isLoggable("GifEncoder", 5);
            b = false;
            if (loggable) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", ex);
                return b;
            }
            return b;
        }
    }

    public Signature[] getSignatures(final PackageManager packageManager, final String s) throws PackageManager.NameNotFoundException {
        // Flag 64 is PackageManager.GET_SIGNATURES; an unknown package name raises
        // NameNotFoundException to the caller.
        return packageManager.getPackageInfo(s, 64).signatures;
    }

    public boolean isTypedSequence(final CharSequence charSequence) {
        return charSequence instanceof TypedText;
    }
}
