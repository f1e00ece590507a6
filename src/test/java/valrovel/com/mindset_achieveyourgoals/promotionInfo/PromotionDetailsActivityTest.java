/*
 * Drives the promotion details screen through one flow: clicking the privacy-policy text must
 * start an ACTION_VIEW intent for the policy page, and clicking the close button must then finish
 * the activity.
 */
package valrovel.com.mindset_achieveyourgoals.promotionInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import valrovel.com.mindset_achieveyourgoals.R;

@RunWith(RobolectricTestRunner.class)
public class PromotionDetailsActivityTest {
    @Test
    public void thePrivacyLinkOpensThePolicyAndCloseFinishes() {
        PromotionDetailsActivity activity = Robolectric.buildActivity(PromotionDetailsActivity.class).setup().get();
        activity.findViewById(R.id.textPrivacyPolicyLink).performClick();
        // getNextStartedActivity pops the oldest intent the shadow recorded, so this reads the one
        // the link click started; it is null if the click started nothing.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://studio.example/privacy-policy.html", opened.getDataString());
        activity.findViewById(R.id.closeButton).performClick();
        assertTrue(activity.isFinishing());
    }
}
