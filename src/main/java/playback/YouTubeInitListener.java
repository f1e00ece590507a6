package playback;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

import app.onboarding.ExitDialogListener;
import valrovel.com.mindset_achieveyourgoals.PlayVideoActivity;
import valrovel.com.mindset_achieveyourgoals.PlayVideoActivity2;

/**
 * The YouTube players' init listener: kind 9 serves PlayVideoActivity2, kind 10 PlayVideoActivity.
 * Once the player is ready it loads the screen's video code; if it cannot start,
 * PlayVideoActivity offers to open the video elsewhere, the other screen closes.
 */
public final class YouTubeInitListener implements YouTubePlayer.OnInitializedListener {
    public final int kind;
    public final Activity activity;

    public YouTubeInitListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        if (!wasRestored) {
            player.loadVideo(kind == 10 ? ((PlayVideoActivity) activity).videoCode : ((PlayVideoActivity2) activity).videoCode);
        }
    }

    @Override
    public final void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        if (kind != 10) {
            activity.finish();
            return;
        }
        PlayVideoActivity playVideoActivity = (PlayVideoActivity) activity;
        new AlertDialog.Builder(playVideoActivity)
                .setMessage("The video cannot be played here. Open it in YouTube?")
                .setPositiveButton("Open", new ExitDialogListener(playVideoActivity, 1))
                .setNegativeButton("Close", new ExitDialogListener(playVideoActivity, 0))
                .show();
    }
}
