/*
 * Lists goals taken from the goals LiveData of ManifestViewModel. onCreate sets up edge-to-edge
 * display and gets the activity-scoped view model. It launches an ItemLoader coroutine on the IO
 * dispatcher with one GoalListUpdater and observes goals through an ObserverWrapper around a
 * second GoalListUpdater. Only after that is the ArrayAdapter over goalList built, and row clicks
 * go to ItemClickHandler.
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

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.GoalListUpdater;
import app.ui.listeners.ItemClickHandler;
import app.ui.listeners.ObserverWrapper;

import app.billing.ItemLoader;

import app.binding.ViewBindingFactory;

public final class GoalListActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    public final LazyBindingDelegate binding = new LazyBindingDelegate(new ViewBindingFactory(
        10, this
        ));
    /**
     * The adapter created at the end of onCreate wraps this same instance, so edits show once the
     * adapter is notified.
     */
    public final java.util.ArrayList goalList = new java.util.ArrayList();
    public app.billing.ManifestViewModel manifestViewModel;
    public android.widget.ArrayAdapter adapter;
    public java.lang.String selectedGoal;
    
    public GoalListActivity() {
        super();
    }
    
    @java.lang.Override()
    public final void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        android.view.Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
        // The lazily built binding is cast to ListBinding at each use, and the first getValue call
        // creates it.
        android.widget.FrameLayout root = ((app.databinding.ListBinding) binding.getValue()).root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // Edge-to-edge setup takes the root before setContentView attaches it.
        app.onboarding3.ReminderHelper.setupEdgeToEdgeWithDefaults(this, window, root, false, false, 0, 60);
        setContentView(((app.databinding.ListBinding) binding.getValue()).root);
        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory defaultFactory = getDefaultViewModelProviderFactory();
        ViewModelProvider factory = new ViewModelProvider(store, defaultFactory, getDefaultViewModelCreationExtras());
        KClass modelClass = Reflection.getOrCreateKotlinClass(app.billing.ManifestViewModel.class);
        String name = modelClass.getQualifiedName();
        if (name == null) {
            throw new java.lang.IllegalArgumentException(
                "Local and anonymous classes can not be ViewModels");
        }
        // This uses the same default-style key as ViewModelProvider, so the instance is shared
        // within this activity's store and survives configuration changes.
        manifestViewModel = (app.billing.ManifestViewModel) factory.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name), app.billing.ManifestViewModel.class);
        GoalListUpdater loadedCallback = new GoalListUpdater(this, 0);
        // The load is tied to the view model's scope rather than the activity, and every onCreate
        // starts a new one.
        BuildersKt.launch(ViewModelKt.getViewModelScope(manifestViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ItemLoader(
                manifestViewModel, loadedCallback, null));
        // Delivery stops when this activity is destroyed and happens only while it is started.
        manifestViewModel.goals.observe(this, new ObserverWrapper(1, new GoalListUpdater(this,
            1)));
        // The adapter is built after the load and the observer are set up, and it reads goalList
        // directly.
        adapter = new android.widget.ArrayAdapter(this, 2131558572,
            2131362267, goalList);
        ((app.databinding.ListBinding) binding.getValue()).listView.setAdapter(adapter);
        ((app.databinding.ListBinding) binding.getValue()).listView.setOnItemClickListener(new ItemClickHandler(0,
            this));
    }
}
