package valrovel.com.mindset_achieveyourgoals;

import app.onboarding.ActivityScopedAction;
import app.ui.listeners.ToolbarMenuListener;

import app.onboarding3.ReminderHelper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import valrovel.com.mindset_achieveyourgoals.remove_ads.SubscriptionActivity;

/**
 * Keeps only the analytics instance and the received video code as state.
 */
public class newPlayActivityFirstDay extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    public FirebaseAnalytics analytics;
    public String videoCode;

    /**
     * Non-premium users go to SubscriptionActivity; premium users go to MainActivity with
     * daily_practice_done set to true. Both intents carry flag 67108864.
     */
    public final void openNextScreen() {
        SharedPreferences preferences =
                getSharedPreferences(
                        getString(2131952017), Context.MODE_PRIVATE);
        // Same two-flag premium check as the lesson screen: either preference being true counts,
        // and a missing key counts as false.
        boolean isPremium =
                preferences.getBoolean(getString(2131952017), false) ||
                        getSharedPreferences(
                                "manifest_shared_preference", Context.MODE_PRIVATE)
                                .getBoolean(
                                        "is_subscription_pro_user", false);
        if (!isPremium)
            startActivity(new Intent(this, SubscriptionActivity.class).addFlags(67108864));
        else
            startActivity(new Intent(this, MainActivity.class).addFlags(67108864).putExtra("daily_practice_done", true));
    }


    /**
     * super runs first, so the default back handling closes this activity before openNextScreen
     * starts the next one within the same call.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        openNextScreen();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558459);

        FrameLayout layout = (FrameLayout) findViewById(2131362540);
        ReminderHelper.setupEdgeToEdge(this, getWindow(), layout, true, false, true, 0);
        new AdRequest.Builder().build();
        // The instance is kept in analytics, but the second event below obtains it again through
        // getInstance.
        this.analytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("user", "one_user");

        // Each time this activity is created, including when it is recreated after a configuration
        // change, both events are logged again.
        this.analytics.logEvent("user_watched_first_day_video", bundle);

        Bundle bundle1 = new Bundle();
        bundle1.putString("method", "day_one");
        FirebaseAnalytics.getInstance(this).logEvent("sign_up", bundle1);
        // Stored as received; a missing extra leaves videoCode null.
        this.videoCode = getIntent().getStringExtra("code");
        YouTubePlayerView playerView = (YouTubePlayerView) findViewById(2131362867);
        getLifecycle().addObserver(playerView);
        // The argument 1 here, against 0 in newPlayActivity, is the only difference in how the two
        // screens build their player listener.
        ActivityScopedAction playerListener = new ActivityScopedAction(this, 1);
        playerView.addYouTubePlayerListener(playerListener);

        // The close listener is created with kind 1 for this activity.
        findViewById(2131362029).setOnClickListener(new ToolbarMenuListener(1, this));
    }
}
