/*
 * Tracks which keyframe of an ordered list covers the current animation progress, searching the
 * list only when progress leaves the current keyframe. isSameKeyframe lets callers skip repeated
 * work when neither the keyframe nor the progress has changed. The Context constructor fills the
 * same fields with unrelated objects, so every keyframe method, each of which casts keyframes to a
 * List, needs the list constructor.
 */
package app.util.misc;

import animation.Keyframe;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

import bitmaps.BitmapCache;

import keyframes.KeyframeProvider;

public final class KeyframeRange implements KeyframeProvider {
    public float lastProgress;
    public final Object keyframes;
    public Object currentKeyframe;
    public Object previousKeyframe;
    public KeyframeRange(Context context) {
        this.lastProgress = 1.0f;
        this.keyframes = context;
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        this.currentKeyframe = activityManager;
        this.previousKeyframe = new BitmapCache(16, context.getResources().getDisplayMetrics());
        // Low-RAM devices get 0 instead of 1.
        if (activityManager.isLowRamDevice()) {
            this.lastProgress = 0.0f;
        }
    }
    public KeyframeRange(List<Keyframe> keyframes) {
        this.previousKeyframe = null;
        // previousKeyframe is null while currentKeyframe is set, so the first isSameKeyframe call
        // returns false.
        this.lastProgress = -1.0f;
        this.keyframes = keyframes;
        this.currentKeyframe = findKeyframe(0.0f);
    }
    @Override
    public float getEndProgress() {
        List list = (List) this.keyframes;
        return ((Keyframe) list.get(list.size() - 1)).getEndProgress();
    }
    /**
     * Checks the last keyframe first, then indexes size-2 down to 1 for one whose [start, end)
     * holds f and which is not the current keyframe, else falls back to index 0. With [0,0.3),
     * [0.3,0.7), [0.7,1], f = 0.5 gives the middle one and f = 0.1 the first. An empty list
     * throws.
     */
    public Keyframe findKeyframe(float f) {
        List list = (List) this.keyframes;
        Keyframe keyframe = (Keyframe) list.get(list.size() - 1);
        if (f >= keyframe.getStartProgress()) {
            return keyframe;
        }
        for (int size = list.size() - 2; size >= 1; size--) {
            Keyframe keyframe2 = (Keyframe) list.get(size);
            if (this.currentKeyframe != keyframe2 && f >= keyframe2.getStartProgress() && f < keyframe2.getEndProgress()) {
                return keyframe2;
            }
        }
        return (Keyframe) list.get(0);
    }
    @Override
    public boolean isSameKeyframe(float progress) {
        // Exact float comparison, so any change in progress counts as different.
        if (this.previousKeyframe == this.currentKeyframe && this.lastProgress == progress) {
            return true;
        }
        this.previousKeyframe = this.currentKeyframe;
        this.lastProgress = progress;
        return false;
    }
    @Override
    public float getStartProgress() {
        return ((Keyframe) ((List) this.keyframes).get(0)).getStartProgress();
    }
    @Override
    public Keyframe getCurrentKeyframe() {
        return (Keyframe) this.currentKeyframe;
    }
    @Override
    public boolean isEmpty() {
        return false;
    }
    @Override
    public boolean updateProgress(float progress) {
        Keyframe keyframe2 = (Keyframe) this.currentKeyframe;
        // Inside the current [start, end) only a hold keyframe returns false; leaving it switches
        // keyframe and returns true.
        if (progress >= keyframe2.getStartProgress() && progress < keyframe2.getEndProgress()) {
            return !((Keyframe) this.currentKeyframe).isHold();
        }
        this.currentKeyframe = findKeyframe(progress);
        return true;
    }
}
