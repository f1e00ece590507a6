/*
 * Shows one of four information screens, chosen by the integer "key" extra of the launching
 * intent: 3, 2, 1, or any other value for the default screen. Each branch inflates its own layout,
 * stores a binding in the shared binding field, and calls setContentView with that binding's root.
 * Modes 3 and 2 wrap a plainly inflated ScrollView in ScrollRootBinding. Mode 1 and the default
 * use DataBindingUtil and attach VideoLinkClickListener handlers to their buttons. Every mode
 * except 3 runs ReminderHelper's edge-to-edge setup on the root before setContentView.
 */
package valrovel.com.mindset_achieveyourgoals;


import app.databinding.BaseButtonBinding;
import app.databinding.DualButtonBinding;

import app.onboarding.VideoLinkClickListener;

import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.onboarding3.ReminderHelper;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import views.ScrollRootBinding;

public final class DisplayInfo extends AppCompatActivity {
    /**
     * Used when the intent has no "key" extra; 0 matches none of the special modes, so it selects
     * the last branch.
     */
    public static final int DEFAULT_MODE;

    /**
     * Holds whichever binding the chosen mode creates, so its concrete type differs per mode; any
     * cast of it must match the mode that set it.
     */
    public ViewBinding binding;

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The "key" extra selects which info screen is shown.
        int after = getIntent().getIntExtra("key", DEFAULT_MODE);

        // Mode 3 accepts the layout only after finding five TextViews by id.
        if (after == 3) {
            View inflate = getLayoutInflater().inflate(2131558540, null, false);
            // Holds the id being checked and is advanced before each lookup, so the exception
            // below names the first id not found; if the second lookup fails, the exception names
            // the second id.
            int mainToolbar = 2131362722;
            TextView alexaUrl = (TextView) ViewBindings.findChildViewById(inflate, 2131362722);
            if (alexaUrl != null) {
                mainToolbar = 2131362749;
                TextView googleUrl = (TextView) ViewBindings.findChildViewById(inflate, 2131362749);
                if (googleUrl != null) {
                    mainToolbar = 2131362761;
                    TextView tvGoogle = (TextView) ViewBindings.findChildViewById(inflate, 2131362761);
                    if (tvGoogle != null) {
                        mainToolbar = 2131362762;
                        TextView tvSiri = (TextView) ViewBindings.findChildViewById(inflate, 2131362762);
                        if (tvSiri != null) {
                            mainToolbar = 2131362797;
                            TextView url = (TextView) ViewBindings.findChildViewById(inflate, 2131362797);
                            if (url != null) {
                                ScrollView scrollView = (ScrollView) inflate;
                                // This mode does no edge-to-edge setup; the ScrollView root
                                // becomes the content view directly.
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
        // Modes 2, 1 and the default follow the same order: create the binding, run the
        // edge-to-edge setup on its root, then set that root as content.
        if (after == 2) {
            View inflate = getLayoutInflater().inflate(2131558656, null, false);
            // A null root is reported as a NullPointerException naming rootView before the cast is
            // attempted.
            if (inflate == null) {
                throw new NullPointerException("rootView");
            }
            ScrollView scrollView = (ScrollView) inflate;
            ScrollRootBinding affirmationAdapter = new ScrollRootBinding(12, scrollView);
            this.binding = affirmationAdapter;
            Window window = getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
            ViewBinding binding = this.binding;
            // Each read of the binding field is null-checked Kotlin-style; a null field throws
            // UninitializedPropertyAccessException, so the throw null after it is never reached.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            ReminderHelper.setupEdgeToEdgeWithDefaults(this, window, root, true, false, 0, 52);
            ViewBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            setContentView(binding2.getRoot());
        } else if (after == 1) {
            LayoutInflater layoutInflater = getLayoutInflater();
            // The result is kept as a DualButtonBinding so that its two button fields can be wired
            // after setContentView.
            this.binding = (DualButtonBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_display_info_visionboards, null, false);
            Window window = getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
            ViewBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            ReminderHelper.setupEdgeToEdgeWithDefaults(this, window, root, true, false, 0, 52);
            ViewBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            setContentView(binding2.getRoot());
            ViewBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            DualButtonBinding buttonDetailBinding = (DualButtonBinding) binding3;
            // The integer given to VideoLinkClickListener tells its uses apart: 1 for
            // visionBoardPic and 2 for willSavePic here, and 0 for the default screen's details
            // button.
            buttonDetailBinding.visionBoardPic.setOnClickListener(new VideoLinkClickListener(this, 1));
            buttonDetailBinding.willSavePic.setOnClickListener(new VideoLinkClickListener(this, 2));
        } else {
            LayoutInflater layoutInflater = getLayoutInflater();
            this.binding = (BaseButtonBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_display_info, null, false);
            Window window = getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
            ViewBinding binding = this.binding;
            View root;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewBinding binding3 = binding;
            root = binding3.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            ReminderHelper.setupEdgeToEdgeWithDefaults(this, window, root, true, false, 0, 52);
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            setContentView(binding.getRoot());
            // The binding is cast to BaseButtonBinding only here, after setContentView, to attach
            // the details button listener.
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((BaseButtonBinding) binding).detailsButton.setOnClickListener(new VideoLinkClickListener(this, 0));
        }
    }
}
