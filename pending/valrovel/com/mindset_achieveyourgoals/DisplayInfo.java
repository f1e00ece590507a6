package valrovel.com.mindset_achieveyourgoals;

import adapters.AffirmationAdapter;

import app.databinding.BaseButtonBinding;
import app.databinding.DualButtonBinding;

import app.onboarding.VideoLinkClickListener;

import J7.b_2;

import app.onboarding3.ReminderHelper;

import a2.a_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import n7.h_2;

import views.ScrollRootBinding;

/**
 * Shows one of several info screens, selected by the "key" intent extra; each mode inflates its
 * own layout and binding.
 */
public final class DisplayInfo extends AppCompatActivity {
    public static final int DEFAULT_MODE;

    public a_2 binding;

    static {
        // Mode 0 is the default, which ends up in the final else branch with the single-button
        // layout.
        DEFAULT_MODE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The "key" extra selects which info screen is shown.
        int after = getIntent().getIntExtra("key", DEFAULT_MODE);

        // Mode 3 has no edge-to-edge setup, unlike the other modes.
        if (after == 3) {
            View inflate = getLayoutInflater().inflate(2131558540, null, false);
            // Holds the ID currently being checked, so the error below can name the first required
            // view that was missing.
            int mainToolbar = 2131362722;
            TextView alexaUrl = (TextView) b_2.n(inflate, 2131362722);
            if (alexaUrl != null) {
                mainToolbar = 2131362749;
                TextView googleUrl = (TextView) b_2.n(inflate, 2131362749);
                if (googleUrl != null) {
                    mainToolbar = 2131362761;
                    TextView tvGoogle = (TextView) b_2.n(inflate, 2131362761);
                    if (tvGoogle != null) {
                        mainToolbar = 2131362762;
                        TextView tvSiri = (TextView) b_2.n(inflate, 2131362762);
                        if (tvSiri != null) {
                            mainToolbar = 2131362797;
                            TextView url = (TextView) b_2.n(inflate, 2131362797);
                            if (url != null) {
                                ScrollView scrollView = (ScrollView) inflate;
                                this.binding = new ScrollRootBinding(15, scrollView);
                                setContentView(scrollView);
                                return;
                            }
                        }
                    }
                }
            }
            // Reports the first view that is missing from the layout.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(mainToolbar)));
        }
        // Any value other than 1, 2 or 3 falls through to the default layout.
        if (after == 2) {
            View inflate = getLayoutInflater().inflate(2131558656, null, false);
            if (inflate == null) {
                throw new NullPointerException("rootView");
            }
            ScrollView scrollView = (ScrollView) inflate;
            AffirmationAdapter affirmationAdapter = new AffirmationAdapter(12, scrollView);
            this.binding = affirmationAdapter;
            Window window = getWindow();
            h_2.d(window, "getWindow(...)");
            a_2 binding = this.binding;
            // The field was just assigned; this check only guards the non-null contract before it
            // is used.
            if (binding == null) {
                h_2.h("binding");
                throw null;
            }
            View root = binding.d();
            h_2.d(root, "getRoot(...)");
            // Edge-to-edge is applied before setContentView, using the root of the binding created
            // just above.
            ReminderHelper.setupEdgeToEdgeWithDefaults(this, window, root, true, false, 0, 52);
            a_2 binding2 = this.binding;
            if (binding2 == null) {
                h_2.h("binding");
                throw null;
            }
            setContentView(binding2.d());
        } else if (after == 1) {
            LayoutInflater layoutInflater = getLayoutInflater();
            int initMarker = DualButtonBinding.INIT_MARKER;
            // Inflates through the data-binding helper with no parent, so the returned binding's
            // root becomes the content view.
            this.binding = (DualButtonBinding) d0.b_2.a(R.layout.activity_display_info_visionboards, layoutInflater, null);
            Window window = getWindow();
            h_2.d(window, "getWindow(...)");
            a_2 binding = this.binding;
            if (binding == null) {
                h_2.h("binding");
                throw null;
            }
            View root = binding.d();
            h_2.d(root, "getRoot(...)");
            ReminderHelper.setupEdgeToEdgeWithDefaults(this, window, root, true, false, 0, 52);
            a_2 binding2 = this.binding;
            if (binding2 == null) {
                h_2.h("binding");
                throw null;
            }
            setContentView(binding2.d());
            a_2 binding3 = this.binding;
            if (binding3 == null) {
                h_2.h("binding");
                throw null;
            }
            DualButtonBinding buttonDetailBinding = (DualButtonBinding) binding3;
            // The integer passed to VideoLinkClickListener picks which action runs; modes 0, 1 and
            // 2 each use their own values.
            buttonDetailBinding.visionBoardPic.setOnClickListener(new VideoLinkClickListener(this, 1));
            buttonDetailBinding.willSavePic.setOnClickListener(new VideoLinkClickListener(this, 2));
        } else {
            LayoutInflater layoutInflater = getLayoutInflater();
            int initMarker = BaseButtonBinding.INIT_MARKER;
            this.binding = (BaseButtonBinding) d0.b_2.a(R.layout.activity_display_info, layoutInflater, null);
            Window window = getWindow();
            h_2.d(window, "getWindow(...)");
            a_2 binding = this.binding;
            View root;
            if (binding == null) {
                h_2.h("binding");
                throw null;
            }
            a_2 binding3 = binding;
            root = binding3.d();
            h_2.d(root, "getRoot(...)");
            ReminderHelper.setupEdgeToEdgeWithDefaults(this, window, root, true, false, 0, 52);
            binding = this.binding;
            if (binding == null) {
                h_2.h("binding");
                throw null;
            }
            setContentView(binding.d());
            binding = this.binding;
            if (binding == null) {
                h_2.h("binding");
                throw null;
            }
            ((BaseButtonBinding) binding).detailsButton.setOnClickListener(new VideoLinkClickListener(this, 0));
        }
    }
}
