/*
 * Maps each lesson video and guided audio track to the remote address it is streamed from. Callers
 * read a constant's address through getUrl and can walk every constant through getEntries.
 */
package app.onboarding3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MediaSource {
    /**
     * The ten lesson constants point to MP4 videos, and their paths are already percent-encoded
     * with spaces written as %20; encoding them again would turn %20 into %2520.
     */
    LESSON_ONE("https://media.example/Manifestation-Reels/IMG_9956.MP4"),
    LESSON_TWO("https://media.example/Manifestation-Reels/CH%201%20Thoughts%20are%20things%20-video-export-2024-10-01T10-17-32.430Z.mp4"),
    LESSON_THREE("https://media.example/Manifestation-Reels/CH%202%20Six%20Golden%20rules%20to%20manifest-video-export-2024-10-01T10-50-10.010Z.mp4"),
    LESSON_FOUR("https://media.example/Manifestation-Reels/CH%203%20Power%20of%20beliefs-video-export-2024-10-01T11-13-41.294Z.mp4"),
    LESSON_FIVE("https://media.example/Manifestation-Reels/CH%204%20Power%20of%20Visualisation%20-video-export-2024-10-03T09-43-52.065Z.mp4"),
    LESSON_SIX("https://media.example/Manifestation-Reels/CH%205%20Supercharge%20manifestation%20with%20this%20habit-video-export-2024-10-03T10-19-30.092Z.mp4"),
    LESSON_SEVEN("https://media.example/Manifestation-Reels/CH%206%20Why%2099_%20fail%20to%20manifest-video-export-2024-10-04T09-27-09.200Z.mp4"),
    LESSON_EIGHT("https://media.example/Manifestation-Reels/CH%207%20Overcoming%20negative%20thoughts-video-export-2024-10-04T12-28-58.360Z.mp4"),
    LESSON_NINE("https://media.example/Manifestation-Reels/CH%208%20How%20to%20manifest%20abnundance%20&%20Prosperity-video-export-2024-10-04T17-31-44.649Z.mp4"),
    LESSON_TEN("https://media.example/Manifestation-Reels/CH%209%20Manifest%20love%20and%20relationships-video-export-2024-10-05T15-10-08.390Z.mp4"),
    
    // Guided audio tracks
    GUIDED_ONE("https://media.example/TotalMoneyReprogram/track.mp3"),
    GUIDED_TWO("https://media.example/TotalMoneyReprogram/dream-home.mp3"),
    /**
     * This constant closes the list with a semicolon, so any new track must be added before it and
     * above the field declarations.
     */
    GUIDED_THREE("https://media.example/TotalMoneyReprogram/giving-Back.mp3");

    private final String url;

    /**
     * Built once at class load from values(), so getEntries returns the same list each call,
     * ordered as declared: the ten lessons first, then the three guided tracks.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    MediaSource(String url) {
        this.url = url;
    }

    public final String getUrl() {
        return url;
    }

    public static EnumEntries getEntries() {
        return entries;
    }
}
