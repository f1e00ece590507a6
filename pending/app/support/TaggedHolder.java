/*
 * A general-purpose holder that pairs an untyped payload with one int field. Each method casts the
 * payload to the type it needs, so the constructor or factory that built the instance decides
 * which methods can run without a ClassCastException. Depending on the method, the int field
 * serves as a settings value, a sheet argument, a JSON code, a JPEG quality, a running byte count,
 * an event code or a queue capacity. The two varint readers share that field as a byte counter.
 */
package app.support;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;
import android.util.Base64OutputStream;
import android.util.JsonWriter;
import android.view.KeyEvent;
import android.view.View;

import androidx.media3.session.MediaSessionService;

import api.ApiKey;
import bytes.BytesResource;
import checks.Preconditions;
import common.ParsableBytes;
import common.Platform;
import events.UrlPingEvent;
import extractor.ExtractorInput;
import logging.LogEvent;
import options.Options;
import player.Player;
import resource.Resource;
import services.AdServices;
import settings.Settings;
import settings.SettingsMode;
import tasks.PendingTask;
import tasks.TaskCallback;
import transcode.Transcoder;
import util.JsonUtil;
import util.JsonWritable;
import util.Logger;
import view.ViewAction;

import com.google.android.gms.internal.ads.E5_2;
import com.google.android.gms.internal.ads.F5_2;
import com.google.android.gms.internal.ads.H3_2;
import com.google.android.gms.internal.ads.Hq;
import com.google.android.gms.internal.ads.Jm;
import com.google.android.gms.internal.ads.K3_2;
import com.google.android.gms.internal.ads.Kr;
import com.google.android.gms.internal.ads.bs;
import com.google.android.gms.internal.ads.es;
import com.google.android.gms.internal.ads.im;
import com.google.android.gms.internal.ads.j2_2;
import com.google.android.gms.internal.ads.jt;
import com.google.android.gms.internal.ads.mj;
import com.google.android.gms.internal.ads.v_2;
import com.google.android.gms.internal.ads.ww;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.PriorityQueue;

public final class TaggedHolder implements ViewAction, JsonWritable, Transcoder, ww, TaskCallback {

    /**
     * Cast to a different type by nearly every method; createDefault and the constructors are the
     * only writers here.
     */
    public Object payload;
    /**
     * Starts at 0 unless a constructor sets it; only the two varint readers change it afterwards.
     */
    public int position;
    /**
     * Requires a SettingsMode payload, e.g. from createDefault, which leaves the int field at 0.
     */
    public Settings buildConfig() {
        SettingsMode config = (SettingsMode)this.payload;
        return new Settings(this.position, config);
    }

    @Override public boolean onClick(View view) {
        ((BottomSheetBehavior)payload).C(position);
        return true;
    }

    @Override
    public void writeJson(JsonWriter jsonWriter) throws java.io.IOException {
        // Emits a named member, so the caller must already have an open object; position 5 yields
        // "params":{"firstline":{"code":5}, then the map's entries}.
        jsonWriter.name("params").beginObject();
        jsonWriter.name("firstline").beginObject();
        jsonWriter.name("code").value(position);
        jsonWriter.endObject();
        JsonUtil.writeMap(jsonWriter, (Map)payload);
        jsonWriter.endObject();
    }

    public PendingIntent buildMediaButtonIntent(PlaybackSession mediaControllerCompat, long action) {
        // Unlisted actions keep 0. The key code also becomes the request code, so each key gets
        // its own PendingIntent slot.
        int keyCode;
        // player command ids mapped to media key codes
        if (action == 8L || action == 9L) {
            keyCode = KeyEvent.KEYCODE_MEDIA_NEXT;
        } else if (action == 6L || action == 7L) {
            keyCode = KeyEvent.KEYCODE_MEDIA_PREVIOUS;
        } else if (action == 3L){
            keyCode = KeyEvent.KEYCODE_MEDIA_STOP;
        } else if (action == 12L){
            keyCode = KeyEvent.KEYCODE_MEDIA_FAST_FORWARD;
        } else if (action == 11L){
            keyCode = KeyEvent.KEYCODE_MEDIA_REWIND;
        } else if (action == 1L) {
            keyCode = KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE;
        } else {
            keyCode = 0;
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        // Intent matching compares data, so each session's URI keeps its button intents apart from
        // other sessions'.
        intent.setData(mediaControllerCompat.impl.uri);
        MediaSessionService service = (MediaSessionService) payload;
        intent.setComponent(new ComponentName(service, service.getClass()));
        intent.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        int sdkInt = Platform.sdkInt;
        // FLAG_IMMUTABLE exists only from API 23, so older platforms get no flags.
        int flag = sdkInt >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0;
        // On API 26+, play/pause while not set to play starts the service as a foreground service
        // so playback can begin from the background; every other case uses getService.
        if (sdkInt >= 26 && action == 1L && !((Player) mediaControllerCompat.getPlayer()).getPlayWhenReady()) {
            return PendingIntent.getForegroundService(service, keyCode, intent, PendingIntent.FLAG_IMMUTABLE);
        }
        return PendingIntent.getService(service, keyCode, intent, flag);
    }

    // Reads a variable-length integer whose length is given by the leading zero bits of the first byte.
    public long readVarint(ExtractorInput input) {
        // The payload's array must hold the marker byte plus the extra bytes; the tag-14
        // constructor allocates 8.
        ParsableBytes m = (ParsableBytes) payload;
        input.readFully(m.data, 0, 1, false);
        int firstByte = m.data[0] & 0xff;
        // A zero byte has no marker bit: return the sentinel without consuming the count. Any
        // nonzero byte ends the loop below. E.g. 0x41 gives mask 0x40, one extra byte, value 0x01;
        // a next byte 0x23 makes value 0x123 and adds 2 to the count.
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        int mask = 0x80;
        int extraBytes = 0;
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            extraBytes++;
        }
        int value = firstByte & ~mask;

        input.readFully(m.data, 1, extraBytes, false);
        for (int i = 0; i < extraBytes; i++) {
            value = (m.data[i+1] & 0xff) + (value << 8);
        }
        // Running total of bytes consumed across calls; never reset here.
        position += (extraBytes + 1);
        return value;
    }


    public static TaggedHolder createDefault() {
        TaggedHolder inst = new TaggedHolder();
        inst.payload = SettingsMode.DEFAULT;

        return inst;
    }

    @Override
    public Resource transcode(Resource toTranscode, Options options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        Bitmap.CompressFormat format = (Bitmap.CompressFormat) payload;
        Bitmap bitmap = (Bitmap) toTranscode.get();
        // The int field is the compression quality; the tag-7 constructor pairs JPEG with 100.
        bitmap.compress(format, position, os);

        // The source resource is recycled once compressed, so callers must not use its bitmap
        // afterwards.
        toTranscode.recycle();
        return new BytesResource(os.toByteArray());
    }

    /**
     * Logs only on success, tagging the event with the int field; a failed task logs nothing and
     * returns false.
     */
    @Override public Object handleResult(PendingTask task) {
        if (task.isSuccessful()) {
            jt logger = (jt) task.getResult();
            K3_2 message = (K3_2) ((H3_2) payload).b();
            LogEvent event = new LogEvent(logger, message.d());
            event.eventCode = position;
            event.log();
            return true;
        }
        return false;
    }

    public TaggedHolder() {}

    /**
     * Chosen over the Object overload when the argument's static type is Map, as writeJson
     * expects.
     */
    public TaggedHolder(int tag, Map payload) {
        position = tag;
        this.payload = payload;
    }

    public TaggedHolder(int tag, Object payload) {
        this.payload = payload;
        position = tag;
    }
    public TaggedHolder(ApiKey apiKey, int tag) {
        Preconditions.checkNotNull(apiKey);
        this.payload = apiKey;
        position = tag;
    }
    /**
     * The tag picks the payload for one method: 7 for transcode, 8 for readVarintFromStream, 14
     * for readVarint. Tags 8 and 14 leave the int field at 0.
     */
    public TaggedHolder(int tag, boolean enabled) {
        switch (tag){
            case 7:
                this.payload = Bitmap.CompressFormat.JPEG;
                this.position = 100;
                break;
            case 8:
                this.payload = new im(8);
                break;
            case 14:
                this.payload = new ParsableBytes(8);
                break;
            default:
                this.payload = new ArrayList();
                this.position = 128;
                break;
        }
    }

    @Override public void b(Object item) {
        Hq hq = (Hq) payload;
        String str = (String) item;
        String str2 = str;
        // When the i0 flag is off, the string goes straight to c.b. Otherwise a UrlPingEvent is
        // built from it and handed to jm.b.
        if (!hq.a.i0) {
            hq.c.b(str2, hq.a.x0, hq.e);
            return;
        }

        Kr kr = hq.d;
        String str3 = hq.b.b;
        String str4 = str;
        String str5 = str3;
        UrlPingEvent event = new UrlPingEvent(this.position, System.currentTimeMillis(), str5, str4);
        Jm jm = kr.a;
        jm.b(new mj(11, jm, event, false));
    }

    /**
     * Lowercases with Locale.US so casing does not depend on the device locale. Joining and
     * re-splitting also breaks items that contain newlines into separate lines.
     */
    public String hashToBase64(ArrayList list) {
        String[] lines;
        StringBuilder inputSb = new StringBuilder();
        for (int index = 0, size = list.size(); index < size; index++) {
            inputSb.append(((String) list.get(index)).toLowerCase(Locale.US));
            inputSb.append('\n');
        }
        lines = inputSb.toString().split("\n");
        if (lines.length != 0) {
            // The int field is both the queue's initial capacity, which must be at least 1, and
            // the cap passed to es.L.
            PriorityQueue priorityQueue = new PriorityQueue(position, new j2_2(3));
            for (String line : lines) {
                String[] words = bs.I(line, false);
                if (0 != words.length) {
                    int length = words.length;
                    int maxHashes = position;

                    // Lines under six words give one shingle of all words. Longer lines hash the
                    // first six, then roll one word at a time.
                    if (length < 6) {
                        es.L(maxHashes, es.Q(words, length), es.t(words, 0, length), length, priorityQueue);
                    } else {
                        long hash = es.Q(words, 6);
                        es.L(maxHashes, hash, es.t(words, 0, 6), 6, priorityQueue);
                        // rolling hash over each following run of six words
                        for (int i2 = 1; i2 < words.length - 5; i2++) {
                            int dropped = bs.d(words[i2 - 1]);
                            int added = bs.d(words[i2 + 5]);
                            String shingle = es.t(words, i2, 6);
                            long multiplier = es.c(5, 16785407L);
                            // Removes the dropped word's term scaled by multiplier, adding the
                            // modulus first so the difference stays positive, then shifts by the
                            // base. Word values are offset by 2147483647 and reduced before use.
                            long shifted = (hash + 1073807359L - (dropped + 2147483647L) % 1073807359L * multiplier % 1073807359L)
                                    % 1073807359L * 16785407L % 1073807359L;
                            hash = ((added + 2147483647L) % 1073807359L + shifted) % 1073807359L;

                            es.L(maxHashes, hash, shingle, words.length, priorityQueue);
                        }
                    }
                }
            }

            // Each queued entry's b is converted by the payload's o1 and written as URL-safe,
            // unwrapped Base64. Queue iteration order is not priority order; a write error keeps
            // what was already written.
            ByteArrayOutputStream jsonBuffer = new ByteArrayOutputStream(4096);
            Base64OutputStream os = new Base64OutputStream(jsonBuffer, Base64.NO_WRAP | Base64.URL_SAFE);
            Iterator it = priorityQueue.iterator();
            while (it.hasNext()) {
                try {
                    os.write(((E5_2) payload).o1(((F5_2) it.next()).b));
                } catch (IOException e3) {
                    Logger.error("Error while writing hash to byteStream", e3);
                    break;
                }
            }
            try {
                // Closing flushes the last partial Base64 group, so it must come before reading
                // the buffer.
                os.close();
            } catch (IOException e4) {
                Logger.error("HashManager: Unable to convert to Base64.", e4);
            }
            String str;
            try {
                jsonBuffer.close();
                str = jsonBuffer.toString();
                return str;
            } catch (IOException e) {
                Logger.error("HashManager: Unable to convert to Base64.", e);
                return "";
            }
        }
        // Reached only when splitting yields no lines, e.g. when every item is empty; an empty
        // list instead yields one empty line.
        return "";
    }

    @Override public void v(Throwable e) {
        // Reports under a fixed label and does not rethrow.
        AdServices.instance.errorReporter.report("BufferingUrlPinger.attributionReportingManager", e);
    }

    public long readVarintFromStream(v_2 extractorInput) {
        // Same decoding as readVarint, but reads through K into im's array a; the tag-8
        // constructor provides it. Adds to the same byte count.
        im buffer = (im) payload;
        extractorInput.K(buffer.a, 0, 1, false);
        int firstByte = buffer.a[0] & 0xFF;
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        int mask = 0x80;
        int extraBytes = 0;
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            ++extraBytes;
        }
        int value = firstByte & ~mask;
        extractorInput.K(buffer.a, 1, extraBytes, false);
        for (int i = 0; i < extraBytes; ++i) {
            value = (buffer.a[i + 1] & 0xFF) + (value << 8);
        }
        position += extraBytes + 1;
        return value;
    }

}
