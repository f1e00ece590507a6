/*
 * Plays a video in a player view from the android-youtube-player library. onCreate applies
 * edge-to-edge handling to the root FrameLayout and stores the "code" extra. It registers the
 * player view as a lifecycle observer so that the view follows this activity's lifecycle, and adds
 * an ActivityScopedAction built with this activity and 0 as the player listener.
 */
package valrovel.com.mindset_achieveyourgoals;

import app.onboarding.ActivityScopedAction;

import app.onboarding3.ReminderHelper;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class newPlayActivity extends AppCompatActivity {
    public String videoCode;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558454);
        FrameLayout layout = (FrameLayout) findViewById(2131362575);
        ReminderHelper.setupEdgeToEdge(this, getWindow(), layout, true, true, true, 0);
        this.videoCode = getIntent().getStringExtra("code");
        YouTubePlayerView playerView = (YouTubePlayerView) findViewById(2131362866);
        getLifecycle().addObserver(playerView);
        ActivityScopedAction playerListener = new ActivityScopedAction(this, 0);
        playerView.addYouTubePlayerListener(playerListener);
    }
}
