/*
 * Shows an affirmation passed in the intent inside its layout's input field, with the theme and
 * system bars following a stored dark-mode preference. onCreate first obtains the
 * ManifestViewModel from this activity's view-model store and applies the dark theme if enabled.
 * It then runs ReminderHelper's edge-to-edge setup on the binding root, sets the content, fills
 * the input field, and attaches a ToolbarMenuListener to the save button. Every view access goes
 * through the bindingDelegate field.
 */
package valrovel.com.mindset_achieveyourgoals;

import androidx.lifecycle.ViewModelStore;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Reflection;

import app.lazy.LazyBindingDelegate;

import kotlin.reflect.KClass;

import kotlin.jvm.internal.Intrinsics;

import app.ui.listeners.ToolbarMenuListener;

import app.binding.ViewBindingFactory;

import app.databinding.EditFrameBinding;

import app.onboarding3.ReminderHelper;

import app.billing.ManifestViewModel;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
public final class EditAffirmationActivity extends AppCompatActivity {
    public static final int DEFAULT_THEME;

    public final LazyBindingDelegate bindingDelegate = new LazyBindingDelegate(new ViewBindingFactory(4, this));
    /**
     * Set from the "affirmation" extra in onCreate, with fallback text when the extra is absent,
     * so it is never null once onCreate has run.
     */
    public String currentAffirmation;
    public ManifestViewModel viewModel;

    static {
        DEFAULT_THEME = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        ViewModelProvider provider = new ViewModelProvider(store, factory, getDefaultViewModelCreationExtras());
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ManifestViewModel.class);
        String name = viewModelClass.getQualifiedName();
        // Local and anonymous classes have no qualified name, so no key can be built for them.
        if (name == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // This is the key that ViewModelProvider.get(Class) builds, so any code asking this store
        // for ManifestViewModel in the default way gets this same instance.
        this.viewModel = (ManifestViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name), ManifestViewModel.class);
        SharedPreferences preferences = getSharedPreferences("dark_mode", 0);
        Intrinsics.checkNotNullExpressionValue(preferences, "getSharedPreferences(...)");
        // Dark mode is on unless it was turned off.
        if (preferences.getBoolean("dark_mode", true)) {
            // The theme has to be set before the layout's views are created and before
            // setContentView, or it does not apply to them.
            setTheme(2132017453);
        }
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
        LazyBindingDelegate lazyBindingDelegate = this.bindingDelegate;
        ConstraintLayout root = ((EditFrameBinding) lazyBindingDelegate.getValue()).root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        SharedPreferences preferences2 = getSharedPreferences("dark_mode", 0);
        Intrinsics.checkNotNullExpressionValue(preferences2, "getSharedPreferences(...)");
        // Light system-bar mode is the inverse of the dark-mode flag, read with the same default
        // of true.
        boolean lightMode = !preferences2.getBoolean("dark_mode", true);
        ReminderHelper.setupEdgeToEdgeWithDefaults(this, window, root, lightMode, false, 0, 52);
        setContentView(((EditFrameBinding) lazyBindingDelegate.getValue()).root);
        String stringExtra = getIntent().getStringExtra("affirmation");
        if (stringExtra == null) {
            stringExtra = "Affirmation not found";
        }
        this.currentAffirmation = stringExtra;
        TextView textView = ((EditFrameBinding) lazyBindingDelegate.getValue()).input;
        String str = this.currentAffirmation;
        if (str != null) {
            textView.setText(str);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("currentAffirmation");
            throw null;
        }
        ((EditFrameBinding) lazyBindingDelegate.getValue()).saveButton.setOnClickListener(new ToolbarMenuListener(7, this));
    }
}
