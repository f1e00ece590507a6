/*
 * Edits one goal, identified by the "index" extra, through the ManifestViewModel from this
 * activity's view-model store. onCreate sets the theme and edge-to-edge layout and installs the
 * binding's toolbar as the action bar with a tinted overflow icon. It then launches an
 * IndexedUpdater coroutine for the goal's one-based position, with two EditGoalResultHandler
 * callbacks. The menu item handled in onOptionsItemSelected launches a TextUpdater with oldGoal on
 * the IO dispatcher, except at position 1, where it shows a toast instead. goalPosition and the
 * view model are shared between these two paths.
 */
package valrovel.com.mindset_achieveyourgoals;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.EmptyCoroutineContext;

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

import androidx.appcompat.app.ActionBar;

import app.binding.ViewBindingFactory;

import app.onboarding.EditGoalResultHandler;

import app.databinding.ToolbarEditBinding;

import app.onboarding3.ReminderHelper;

import app.billing.ManifestViewModel;
import app.billing.IndexedUpdater;
import app.billing.TextUpdater;

import app.ui.listeners.ToolbarMenuListener;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public final class EditGoalActivity extends AppCompatActivity {

    /**
     * Every view access goes through getBinding, which reads this delegate on each call.
     */
    public final LazyBindingDelegate bindingDelegate;
    public ManifestViewModel manifestViewModel;

    public String newGoal;

    /**
     * Must be assigned before the menu action runs; otherwise onOptionsItemSelected throws
     * UninitializedPropertyAccessException.
     */
    public String oldGoal;

    /**
     * One-based: the "index" extra plus one. Position 1 blocks the menu action and makes
     * onOptionsItemSelected return false.
     */
    public int goalPosition;

    public static final int DEFAULT_THEME;

    static {
        DEFAULT_THEME = 0;
    }

    public EditGoalActivity() {
        final ViewBindingFactory factory = new ViewBindingFactory(5, this);
        this.bindingDelegate = new LazyBindingDelegate(factory);
    }
    public final ToolbarEditBinding getBinding() {
        return (ToolbarEditBinding) bindingDelegate.getValue();
    }
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        ViewModelProvider provider = new ViewModelProvider(store, factory, getDefaultViewModelCreationExtras());
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ManifestViewModel.class);
        String name = viewModelClass.getQualifiedName();
        if (name == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        this.manifestViewModel = (ManifestViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name), ManifestViewModel.class);
        // Checked before the binding root is first read and before setContentView, so the theme
        // applies to the layout.
        if (ReminderHelper.isDarkMode(this)) {
            setTheme(2132017453);
        }

        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
        RelativeLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // Light system-bar mode is the inverse of dark mode.
        boolean lightMode = !ReminderHelper.isDarkMode(this);
        ReminderHelper.setupEdgeToEdgeWithDefaults(this, window, root, lightMode, false, 0, 52);

        setContentView(getBinding().root);
        // Tints the toolbar's overflow icon with a theme color.
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(2130969871, typedValue, true);
        int color = typedValue.data;
        Drawable overflowIcon = getBinding().toolbar.getOverflowIcon();
        if (overflowIcon != null) {
            overflowIcon.setTint(color);
        }
        // The icon is tinted before the toolbar becomes the support action bar; the title is set
        // afterwards through getSupportActionBar, which is null-checked.
        setSupportActionBar(getBinding().toolbar);

        getBinding().saveButton.setOnClickListener(new ToolbarMenuListener(8, this));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Edit Goal");
        }
        // The goal position is one-based.
        int i = getIntent().getIntExtra("index", 0) + 1;
        // Example: an "index" of 2 gives goalPosition 3, and an absent extra gives 1.
        this.goalPosition = i;
        ManifestViewModel viewModel = this.manifestViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("manifestViewModel");
            throw null;
        }
        EditGoalResultHandler handler1 = new EditGoalResultHandler(this, 2);
        EditGoalResultHandler handler2 = new EditGoalResultHandler(this, 3);
        // Launched in the view model's scope, so the work is tied to the view model rather than to
        // this activity instance; both handlers receive this activity.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IndexedUpdater(viewModel, i, handler1, handler2, null));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated with a MenuInflater built from the base context, and the superclass
        // result is returned.
        new MenuInflater(getBaseContext()).inflate(2131689472, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        if (menuItem.getItemId() == 2131362073) {
            // Position 1 shows a long toast with a fixed string instead of starting the update.
            if (goalPosition == 1) {
                Toast.makeText(this, getString(2131951970), 1).show();
            } else {
                ManifestViewModel viewModel = this.manifestViewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("manifestViewModel");
                    throw null;
                }
                // oldGoal is required here; if it was never assigned, the method throws instead of
                // launching.
                String oldGoal = this.oldGoal;
                if (oldGoal == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("oldGoal");
                    throw null;
                }
                EditGoalResultHandler handler1 = new EditGoalResultHandler(this, 4);
                EditGoalResultHandler handler2 = new EditGoalResultHandler(this, 5);
                CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                // This runs on the IO dispatcher, unlike the load in onCreate.
                BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new TextUpdater(viewModel, oldGoal, handler1, handler2, null));
            }
        }
        // Returns false for position 1 whichever item was chosen; other positions defer to the
        // default handling.
        if (this.goalPosition == 1) {
            return false;
        }
        return super.onOptionsItemSelected(menuItem);

    }

}
