/*
 * Click handler shared by the promotion details screen's two controls. The kind code fixed at
 * construction decides what a click does: 0 opens a web page through an ACTION_VIEW intent, and 1
 * finishes the owning PromotionDetailsActivity.
 */
package valrovel.com.mindset_achieveyourgoals.promotionInfo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class PromotionDetailsActivity$PolicyOrCloseListener implements View.OnClickListener {
    // 0 opens the privacy policy, 1 closes the screen
    public final int kind;
    /**
     * Held as Object and cast only when clicked, so it must be a PromotionDetailsActivity or
     * onClick throws ClassCastException.
     */
    public final Object activity;

    public PromotionDetailsActivity$PolicyOrCloseListener(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            ((PromotionDetailsActivity) this.activity).finish();
            return;
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://studio.example/privacy-policy.html"));
        ((PromotionDetailsActivity) this.activity).startActivity(intent);
    }
}
