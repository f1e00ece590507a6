/*
 * Checks BillingManager against the billing client available in tests. Connecting loads the
 * product catalogue through the manager's callback, and purchase flows update BillingState without
 * marking the user pro. connect resets the manager's static singleton by reflection before
 * building it, buy launches a flow for a product taken from the loaded details, and pro reads the
 * two preference flags that make a user pro.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by the manager's product callback, which replaces its whole contents on every call.
     */
    private final List<ProductDetails> details = new ArrayList<>();

    private BillingManager connect() throws Exception {
        // Each test has its own Application: start from no manager, as the app does.
        java.lang.reflect.Field instance = BillingManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        BillingManager manager = BillingManager.getInstance(app, list -> { details.clear(); details.addAll(list); return kotlin.Unit.INSTANCE; });
        manager.startConnection();
        // The looper is idled so that work posted by the connection runs before the test reads
        // details.
        shadowOf(Looper.getMainLooper()).idle();
        return manager;
    }

    private void buy(BillingManager manager, String productId) {
        ProductDetails product = null;
        // If productId is not among the details, product stays null and the builder calls below
        // fail.
        for (ProductDetails d : details) if (d.getProductId().equals(productId)) product = d;
        BillingFlowParams.ProductDetailsParams.Builder params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product);
        // Subscriptions carry offer details and need the first offer's token, while one-time
        // products have none and skip this step.
        if (product.getSubscriptionOfferDetails() != null) params.setOfferToken(product.getSubscriptionOfferDetails().get(0).getOfferToken());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager.getBillingClient().launchBillingFlow(activity, BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(params.build())).build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean pro() {
        // The user counts as pro if either the subscription flag in manifest_shared_preference is
        // true, or a flag is true whose file and key are both the string resource with this id.
        // Both flags default to false.
        return app.getSharedPreferences("manifest_shared_preference", Context.MODE_PRIVATE).getBoolean("is_subscription_pro_user", false)
                || app.getSharedPreferences(app.getString(2131952017), Context.MODE_PRIVATE).getBoolean(app.getString(2131952017), false);
    }

    @Test
    public void connectingLoadsTheCatalogueAndAFlowEndsCancelledChangingNothing() throws Exception {
        BillingManager manager = connect();
        // The loaded catalogue must hold three products.
        assertEquals(3, details.size());
        buy(manager, "manifest_monthly_auto_renew");
        // responseCode is kept as text, so it is compared with the string form of USER_CANCELED.
        assertEquals(String.valueOf(BillingClient.BillingResponseCode.USER_CANCELED), BillingState.responseCode);
        assertFalse(pro());
    }

    @Test
    public void aPurchaseWhoseSignatureTheAppCannotVerifyLeavesTheUserNotPro() throws Exception {
        // Two purchases, one subscription and one in-app product, are recorded with a signature
        // that the app is not expected to accept.
        BillingClient.recordPurchaseForTest(app, "{\"productId\":\"manifest_yearly_auto_renew\",\"purchaseToken\":\"t1\","
                + "\"purchaseState\":1,\"acknowledged\":true}", "c2lnbmF0dXJl");
        BillingClient.recordPurchaseForTest(app, "{\"productId\":\"manifest_ad_free\",\"purchaseToken\":\"t2\","
                + "\"purchaseState\":1,\"acknowledged\":true}", "c2lnbmF0dXJl");
        BillingManager manager = connect();
        buy(manager, "manifest_yearly_auto_renew");
        // Both flows end with response code "0" (OK), and the in-app one is reported as type
        // inapp, yet neither pro flag may be set.
        assertEquals("0", BillingState.responseCode);
        buy(manager, "manifest_ad_free");
        assertEquals("inapp", BillingState.productType);
        assertFalse(pro());
    }
}
