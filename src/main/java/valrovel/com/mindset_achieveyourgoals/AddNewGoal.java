/*
 * Shows the screen for adding a goal. onCreate gets a ManifestViewModel scoped to this activity
 * and applies the dark theme when ReminderHelper reports dark mode. It then lays the
 * ToolbarEditBinding root out edge to edge, installs its toolbar as the action bar and sets the
 * titles. The save button is wired to a ToolbarMenuListener in mode 6 that receives this activity.
 */
package valrovel.com.mindset_achieveyourgoals;

import app.lazy.LazyBindingDelegate;

import app.binding.ViewBindingFactory;

import app.billing.ManifestViewModel;

import app.databinding.ToolbarEditBinding;


import app.onboarding3.ReminderHelper;

import app.ui.listeners.ToolbarMenuListener;

import android.os.Bundle;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class AddNewGoal extends AppCompatActivity {
   public static final int defaultValue = 0;
   public final LazyBindingDelegate binding;
   /**
    * Assigned from ViewModelProvider in onCreate, so it stays null until then and the same
    * instance is returned across configuration changes of this activity.
    */
   public ManifestViewModel viewModel;

   public AddNewGoal() {
      this.binding = new LazyBindingDelegate(new ViewBindingFactory(2, this));
   }

   /**
    * Casts the delegate's value on every call; factory selector 2 must yield a ToolbarEditBinding.
    */
   public final ToolbarEditBinding getBinding() {
      return (ToolbarEditBinding)this.binding.getValue();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.viewModel = (ManifestViewModel)(new ViewModelProvider(this.getViewModelStore(), this.getDefaultViewModelProviderFactory(), this.getDefaultViewModelCreationExtras())).get(ManifestViewModel.class);
      // Checked after the view model is fetched but before the binding root is first used, so
      // inflation sees the chosen theme.
      if (ReminderHelper.isDarkMode(this)) {
         this.setTheme(2132017453);
      }

      Window window = this.getWindow();
      Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
      RelativeLayout root = this.getBinding().getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      ReminderHelper.setupEdgeToEdgeWithDefaults(this, window, root, !ReminderHelper.isDarkMode(this), false, 0, 52);
      this.setContentView(this.getBinding().getRoot());
      this.setSupportActionBar(this.getBinding().toolbar);
      ActionBar actionBar = this.getSupportActionBar();
      // getSupportActionBar can return null; the title is then skipped while the rest of setup
      // continues.
      if (actionBar != null) {
         actionBar.setTitle("Add Goal");
      }

      this.getBinding().titleView.setText("Add a new goal!");
      this.getBinding().saveButton.setOnClickListener(new ToolbarMenuListener(6, this));
   }
}
