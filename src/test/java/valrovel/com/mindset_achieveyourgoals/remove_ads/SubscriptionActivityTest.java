/*
 * Checks the remove-ads paywall and the lifetime offer by launching the whole app as an onboarded
 * user through AppLaunch and clicking HEADER_IMAGE_4 on the main screen. Prices and the offer's
 * start time arrive asynchronously, so both tests poll before asserting: up to 250 rounds of a 20
 * ms sleep plus a main-looper idle, about 5 s. The first test clears BillingManager's static
 * instance and androidx's static view-model factory so nothing from an earlier test's Application
 * carries over. The second test walks the offer's timing, which it reads and rewrites in the
 * "manifest_shared_preference" file.
 */
package valrovel.com.mindset_achieveyourgoals.remove_ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import billing.BillingManager;
import billing.BillingState;
import com.android.billingclient.api.BillingClient;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import valrovel.com.mindset_achieveyourgoals.tools.AppLaunch;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionActivityTest {
    /**
     * Raw view ids looked up with findViewById; if one matches no view, the lookup returns null
     * and the performClick on it throws.
     */
    private static final int HEADER_IMAGE_4 = 2131362310;
    private static final int OFFER_BUTTON = 0x7f0a00a1;

    /** A free user opens the paywall from the main screen and its plan buttons show the catalogue's prices. */
    @Test public void aFreeUserReachesThePaywallAndSeesTheCataloguesPrices() throws Exception {
        // Each test has its own Application: start from no billing manager, as the app does.
        Field instance = BillingManager.class.getDeclaredField("instance");
        // setAccessible lets reflection write the field whatever its access, and null works as the
        // target because the field is static.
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
        // Polls until the first plan button's text holds the catalogue price; the loop also stops
        // after 250 rounds, and the assertion below then fails instead of hanging.
        for (int i = 0; i < 250 && !paywall.getBinding().button.getText().toString().contains("4.99"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(paywall.getBinding().button.getText().toString().contains("4.99"));
        assertTrue(paywall.getBinding().thirdButton.getText().toString().contains("29.99"));
    }

    /** Closing the paywall opens the lifetime offer, whose 9 minutes start then and whose button shows and buys the one-time product;
     *  within them the offer opens again, after them the paywall, and the offer is over. */
    @Test public void theLifetimeOfferOpensWithinItsWindowAndNotAfter() throws Exception {
        Activity main = AppLaunch.startFromLauncher(true);
        SharedPreferences prefs = main.getSharedPreferences("manifest_shared_preference", 0);
        main.findViewById(HEADER_IMAGE_4).performClick();
        SubscriptionActivity paywall = Robolectric.buildActivity(SubscriptionActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Clicking the paywall's image closes it, and the test expects that to start
        // LifeTimeFreeOfferActivity.
        paywall.getBinding().image.performClick();
        Intent next = shadowOf(paywall).getNextStartedActivity();
        assertEquals(LifeTimeFreeOfferActivity.class.getName(), next.getComponent().getClassName());
        LifeTimeFreeOfferActivity offer = Robolectric.buildActivity(LifeTimeFreeOfferActivity.class, next).setup().get();
        // A value of 0 means the start time is still unset, so the loop waits until the offer has
        // written it.
        for (int i = 0; i < 250 && prefs.getLong("start_offer_time", 0L) == 0L; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        long started = prefs.getLong("start_offer_time", 0L);
        // A start within the last minute shows the window began when the offer opened rather than
        // at some earlier moment.
        assertTrue(System.currentTimeMillis() - started < 60_000);
        // The buy button shows the catalogue's price of the one-time product.
        assertTrue(((TextView) offer.findViewById(OFFER_BUTTON)).getText().toString().contains("9.99"));
        offer.findViewById(OFFER_BUTTON).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // These read BillingState's static fields: the last purchase flow must have been for an
        // "inapp" product and ended with USER_CANCELED's code, stored as a string.
        assertEquals("inapp", BillingState.productType);
        assertEquals(String.valueOf(BillingClient.BillingResponseCode.USER_CANCELED), BillingState.responseCode);
        // Still inside the window, so the header click must reopen the offer instead of the
        // paywall.
        main.findViewById(HEADER_IMAGE_4).performClick();
        assertEquals(LifeTimeFreeOfferActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Moving the start back 541,000 ms puts it 9 min 1 s in the past, one second beyond the
        // 9-minute (540,000 ms) window; commit writes synchronously so the next click sees it.
        prefs.edit().putLong("start_offer_time", started - 541_000).commit();
        main.findViewById(HEADER_IMAGE_4).performClick();
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Passing the window must also set is_offer_complete, which is what marks the offer as
        // over.
        assertTrue(prefs.getBoolean("is_offer_complete", false));
    }
}
