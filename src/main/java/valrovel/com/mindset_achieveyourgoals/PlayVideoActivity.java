/*
 * Shows a YouTube player screen. onCreate inflates the layout, stores the "code" intent extra in
 * videoCode, and finds the YouTubePlayerView. It then starts the player's initialization with a
 * key joined from two string resources, passing a YouTubeInitListener built with 10 and this
 * activity. The listener is also kept in playerListener, and activity holds a reference to this
 * same instance.
 */
package valrovel.com.mindset_achieveyourgoals;

import android.os.Bundle;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubePlayerView;

import playback.YouTubeInitListener;

public class PlayVideoActivity extends YouTubeBaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public String videoCode;
    public PlayVideoActivity activity;
    public YouTubePlayerView youTubePlayerView;
    public YouTubeInitListener playerListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558457);
        // getStringExtra returns null when the launching intent has no "code" extra, so videoCode
        // can be null.
        this.videoCode = getIntent().getStringExtra("code");
        this.youTubePlayerView = (YouTubePlayerView) findViewById(2131362868);
        this.activity = this;
        YouTubeInitListener youTubeInitListener = new YouTubeInitListener(10, this);
        this.playerListener = youTubeInitListener;
        // the developer key is split across two string resources
        this.youTubePlayerView.initialize(getString(2131952374) + getString(2131952375), youTubeInitListener);
    }
}
