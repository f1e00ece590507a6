/*
 * Shows a YouTube player screen like PlayVideoActivity, with three differences: it logs the
 * received video code, it attaches a ToolbarMenuListener built with 9 to a clickable view, and
 * pressing back sends the user to MainActivity. onCreate stores the "code" extra in videoCode and
 * starts player initialization with a YouTubeInitListener built with 9 and this activity, which is
 * also kept in playerListener.
 */
package valrovel.com.mindset_achieveyourgoals;

import app.ui.listeners.ToolbarMenuListener;

import playback.YouTubeInitListener;

import timber.log.Timber;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubePlayerView;

public class PlayVideoActivity2 extends YouTubeBaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public String videoCode;
    public YouTubePlayerView youTubePlayerView;
    public YouTubeInitListener playerListener;

    /**
     * Starts MainActivity with flag 67108864 before calling super, so the new activity is launched
     * first and the default back handling then closes this one.
     */
    @Override
    public final void onBackPressed() {
        startActivity(new Intent(this, MainActivity.class).addFlags(67108864));
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558458);
        this.videoCode = getIntent().getStringExtra("code");
        // A missing extra appears here as the text "Video code null" rather than causing a
        // failure.
        String message = "Video code " + this.videoCode;
        Timber.d(message);

        this.youTubePlayerView = (YouTubePlayerView) findViewById(2131362868);
        findViewById(2131362029).setOnClickListener(new ToolbarMenuListener(9, this));
        YouTubeInitListener affirmationAdapter = new YouTubeInitListener(9, this);
        this.playerListener = affirmationAdapter;
        // the developer key is split across two string resources
        this.youTubePlayerView.initialize(getString(2131952374) + getString(2131952375), affirmationAdapter);
    }
}
