// Stand-in for the YouTube Android Player API's
// com.google.android.youtube.player.YouTubeBaseActivity (not served): the activity that hosts a
// YouTubePlayerView; the stand-in's player needs nothing from it.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
