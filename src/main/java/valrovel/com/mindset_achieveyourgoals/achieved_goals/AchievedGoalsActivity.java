/*
 * Shows the user's achieved goals as a list. onCreate sets up edge-to-edge display, gets the
 * activity-scoped ManifestViewModel and binds an ArrayAdapter to the goals list. It then starts a
 * CodeLoader coroutine on the IO dispatcher and observes the view model's achievedGoals LiveData,
 * and both hand their results to a GoalsUpdateCallback holding this activity. Long clicks on rows
 * go to GoalDeleteListener, and the list button goes to ToolbarMenuListener.
 */
package valrovel.com.mindset_achieveyourgoals.achieved_goals;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.BuildersKt;

import androidx.lifecycle.ViewModelStore;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Reflection;

import app.lazy.LazyBindingDelegate;

import kotlin.reflect.KClass;

import kotlin.jvm.internal.Intrinsics;

import app.ui.listeners.ToolbarMenuListener;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.GoalDeleteListener;
import app.ui.listeners.GoalsUpdateCallback;
import app.ui.listeners.ObserverWrapper;

import app.billing.CodeLoader;

import app.binding.ViewBindingFactory;

public final class AchievedGoalsActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * The lazy delegate builds the binding on the first getValue call, which happens inside
     * onCreate through getBinding.
     */
    public final LazyBindingDelegate binding = new LazyBindingDelegate(new ViewBindingFactory(
        9, this
    ));
    /**
     * The adapter wraps this same instance, so changes made here show once the adapter is
     * notified.
     */
    public final java.util.ArrayList goals = new java.util.ArrayList();
    public android.widget.ArrayAdapter adapter;
    public app.billing.ManifestViewModel manifestViewModel;
    public java.lang.String selectedGoal;
    
    public AchievedGoalsActivity() {
        super();
    }
    
    /**
     * The cast throws ClassCastException if the factory produced any other binding type.
     */
    public final app.databinding.ListFooterBinding getBinding() {
        Object value = binding.getValue();
        { {
                return (app.databinding.ListFooterBinding) value;
            }
        }
    }
    
    @java.lang.Override()
    public final void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        android.view.Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
        android.widget.FrameLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // Edge-to-edge setup is applied to the root before that root becomes the content view.
        app.onboarding3.ReminderHelper.setupEdgeToEdgeWithDefaults(this, window, root, false, false, 0, 60);
        setContentView(getBinding().root);
        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory defaultFactory = getDefaultViewModelProviderFactory();
        ViewModelProvider factory = new ViewModelProvider(store, defaultFactory, getDefaultViewModelCreationExtras());
        KClass modelClass = Reflection.getOrCreateKotlinClass(app.billing.ManifestViewModel.class);
        String name = modelClass.getQualifiedName();
        // Only local or anonymous classes lack a qualified name, and that name is needed for the
        // key built below.
        if (name == null) {
            throw new java.lang.IllegalArgumentException(
                "Local and anonymous classes can not be ViewModels");
        }
        // The key matches the default key ViewModelProvider uses for a class, so default lookups
        // in this activity's store get the same instance, which also survives configuration
        // changes.
        manifestViewModel = (app.billing.ManifestViewModel) factory.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name), app.billing.ManifestViewModel.class);
        // The adapter uses the given row layout and text view resource IDs and shows each
        // element's toString.
        adapter = new android.widget.ArrayAdapter(this, 2131558572,
            2131362267, goals);
        getBinding().ListView.setAdapter(adapter);
        getBinding().ListView.setOnItemLongClickListener(new GoalDeleteListener(this));
        getBinding().ListButton.setOnClickListener(new ToolbarMenuListener(
            10, this));
        GoalsUpdateCallback loadedCallback = new GoalsUpdateCallback(this,
                0);
        // The coroutine runs in the view model's scope, so it is cancelled when the view model is
        // cleared, not when the activity is destroyed; each onCreate, including after recreation,
        // launches another load.
        BuildersKt.launch(ViewModelKt.getViewModelScope(manifestViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CodeLoader(
                manifestViewModel, loadedCallback, null));
        // Observation is bound to this activity's lifecycle, so updates arrive only while it is at
        // least started and stop when it is destroyed.
        manifestViewModel.achievedGoals.observe(this, new ObserverWrapper(0, new GoalsUpdateCallback(this,
            1)));
    }
}
