/*
 * Inflates the promotion details layout and gives its policy link and close button one shared
 * listener class, with kind 0 and kind 1. Views are looked up through a map from id to view that
 * is created on first use, so a view that was found once is reused on later lookups.
 */
package valrovel.com.mindset_achieveyourgoals.promotionInfo;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.HashMap;

import valrovel.com.mindset_achieveyourgoals.R;

import androidx.appcompat.app.AppCompatActivity;

public final class PromotionDetailsActivity extends AppCompatActivity {
    public HashMap viewCache;

    /**
     * The id is autoboxed as the key. A null from findViewById is stored but counts as a miss, so
     * an id missing from the layout is searched again on every call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_details);
        final TextView view = (TextView) findCachedView(R.id.textPrivacyPolicyLink);
        view.setOnClickListener(new PromotionDetailsActivity$PolicyOrCloseListener(0, this));
        final Button view2 = (Button) findCachedView(R.id.closeButton);
        view2.setOnClickListener(new PromotionDetailsActivity$PolicyOrCloseListener(1, this));
    }
}
