package valrovel.com.mindset_achieveyourgoals.remove_ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import androidx.lifecycle.ViewModelProvider;
import billing.BillingManager;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import valrovel.com.mindset_achieveyourgoals.tools.AppLaunch;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionActivityTest {
    private static final int HEADER_IMAGE_4 = 2131362310;

    /** A free user opens the paywall from the main screen and its plan buttons show the catalogue's prices. */
    @Test public void aFreeUserReachesThePaywallAndSeesTheCataloguesPrices() throws Exception {
        // Each test has its own Application: start from no billing manager, as the app does.
        Field instance = BillingManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Nor from androidx's view-model factory, kept in a static with the Application first given.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        Activity main = AppLaunch.startFromLauncher(true);
        main.findViewById(HEADER_IMAGE_4).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), next.getComponent().getClassName());
        SubscriptionActivity paywall = Robolectric.buildActivity(SubscriptionActivity.class, next).setup().get();
        for (int i = 0; i < 250 && !paywall.getBinding().button.getText().toString().contains("4.99"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(paywall.getBinding().button.getText().toString().contains("4.99"));
        assertTrue(paywall.getBinding().thirdButton.getText().toString().contains("29.99"));
    }

    /** Within 9 minutes of the offer's start the lifetime offer opens; after them, the paywall, and the offer is over. */
    @Test public void theLifetimeOfferOpensWithinItsWindowAndNotAfter() throws Exception {
        Activity main = AppLaunch.startFromLauncher(true);
        SharedPreferences prefs = main.getSharedPreferences("manifest_shared_preference", 0);
        prefs.edit().putLong("start_offer_time", System.currentTimeMillis() - 60_000).commit();
        main.findViewById(HEADER_IMAGE_4).performClick();
        assertEquals(LifeTimeFreeOfferActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        prefs.edit().putLong("start_offer_time", System.currentTimeMillis() - 541_000).commit();
        main.findViewById(HEADER_IMAGE_4).performClick();
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(prefs.getBoolean("is_offer_complete", false));
    }
}
