/*
 * Hosts the form for adding an affirmation. onCreate first fetches the activity-scoped
 * ManifestViewModel and switches to another theme when ReminderHelper reports dark mode. It then
 * sets up edge-to-edge display around the scroll view root. Finally it wires the submit button,
 * three fields and the container to AffirmationClickListener instances, told apart by the integers
 * 0 to 4.
 */
package valrovel.com.mindset_achieveyourgoals.affirmation;

import androidx.lifecycle.ViewModelStore;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Reflection;

import app.lazy.LazyBindingDelegate;

import kotlin.reflect.KClass;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.ViewBindingFactory;

public final class NewAddAffirmation extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * The lazy delegate creates the binding on the first getValue call.
     */
    public final LazyBindingDelegate binding = new LazyBindingDelegate(new ViewBindingFactory(
        11, this
        ));
    public app.billing.ManifestViewModel manifestViewModel;
    
    public NewAddAffirmation() {
        super();
    }
    
    /**
     * The cast throws ClassCastException if the factory produced a different binding type.
     */
    public final app.databinding.FormBinding getBinding() {
        Object value = binding.getValue();
        { {
                return (app.databinding.FormBinding) value;
            }
        }
    }
    
    @java.lang.Override()
    public final void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory defaultFactory = getDefaultViewModelProviderFactory();
        ViewModelProvider factory = new ViewModelProvider(store, defaultFactory, getDefaultViewModelCreationExtras());
        KClass modelClass = Reflection.getOrCreateKotlinClass(app.billing.ManifestViewModel.class);
        String name = modelClass.getQualifiedName();
        if (name == null) {
            throw new java.lang.IllegalArgumentException(
                "Local and anonymous classes can not be ViewModels");
        }
        // The key mirrors ViewModelProvider's default key, so the instance is shared within this
        // activity's store.
        manifestViewModel = (app.billing.ManifestViewModel) factory.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name), app.billing.ManifestViewModel.class);
        // setTheme runs before the first getBinding call and before setContentView, because
        // Android applies a theme only to views created after it is set.
        if (app.onboarding3.ReminderHelper.isDarkMode(this))
            setTheme(2132017453);
        android.view.Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
        android.widget.ScrollView root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // The fourth argument is true only in light mode, since it negates the same dark-mode
        // check used above.
        app.onboarding3.ReminderHelper.setupEdgeToEdgeWithDefaults(this, window, root, !app.onboarding3.ReminderHelper.isDarkMode(this), false, 0, 52);
        setContentView(getBinding().root);
        // Each listener gets this activity and an index, so one listener class serves all five
        // views.
        getBinding().submitButton.setOnClickListener(new AffirmationClickListener(this,
            0));
        getBinding().fieldFour.setOnClickListener(new AffirmationClickListener(this,
            1));
        getBinding().fieldTwo.setOnClickListener(new AffirmationClickListener(this,
            2));
        getBinding().fieldThree.setOnClickListener(new AffirmationClickListener(this,
            3));
        getBinding().container.setOnClickListener(new AffirmationClickListener(this,
            4));
    }
}
