// Stand-in for the YouTube Android Player API's
// com.google.android.youtube.player.YouTubeInitializationResult (not served): the stand-in's
// player always initialises, so it has the one result.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS
}
