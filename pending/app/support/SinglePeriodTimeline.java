/*
 * Describes a timeline of one window that holds one period, both keyed by the shared UID object.
 * It is built from a Callback's current media item, its seekable, dynamic and live flags, and its
 * duration. The duration is converted from milliseconds to microseconds once, in the constructor.
 * getPeriod and getWindow then fill the passed objects from these fields, whatever index they are
 * given.
 */
package app.support;

import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;

import mediautil.TimeConversions;

public final class SinglePeriodTimeline
extends Timeline {
    public static final Object UID = new Object();
    public final boolean dynamic;
    public final MediaItem mediaItem;
    public final boolean seekable;
    public final long durationUs;
    public final MediaItem.LiveConfiguration liveConfiguration;

    public SinglePeriodTimeline(Callback callback) {
        this.mediaItem = callback.currentMediaItem();
        this.seekable = callback.isSeekable();
        this.dynamic = callback.isDynamic();
        // A live item gets LiveConfiguration.f; any other item gets null.
        MediaItem.LiveConfiguration liveConfiguration = callback.isLive() ? MediaItem.LiveConfiguration.f : null;
        this.liveConfiguration = liveConfiguration;
        this.durationUs = TimeConversions.msToUs(callback.durationMs());
    }

    @Override
    public final int getIndexOfPeriod(Object object) {
        // Only UID itself maps to period 0; any other object, null included, yields -1.
        int n2 = UID.equals(object) ? 0 : -1;
        return n2;
    }

    @Override
    public final Timeline.Period getPeriod(int n2, Timeline.Period period, boolean bl) {
        Object object = UID;
        long l2 = this.durationUs;
        // The period starts at 0, spans durationUs and carries AdPlaybackState.f, whatever n2 is.
        period.set(object, object, 0, l2, 0L, AdPlaybackState.f, false);
        return period;
    }

    @Override
    public final int h() {
        return 1;
    }

    @Override
    public final Object getUidOfPeriod(int n2) {
        return UID;
    }

    @Override
    public final Timeline.Window getWindow(int n2, Timeline.Window window, long l2) {
        Object object = UID;
        long l3 = this.durationUs;
        MediaItem mediaItem = this.mediaItem;
        // The default position is 0 and the duration is durationUs, with first and last period
        // index both 0, so the one window covers the one period.
        window.set(object, mediaItem, -9223372036854775807L, -9223372036854775807L, -9223372036854775807L, this.seekable, this.dynamic, this.liveConfiguration, 0L, l3, 0, 0, 0L);
        return window;
    }

    @Override
    public final int o() {
        return 1;
    }
}
