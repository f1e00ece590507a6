/*
 * Builds the settings screen. It reads the dark-mode and vibration flags from their own
 * SharedPreferences files, applies the theme and edge-to-edge setup, then sets each switch from
 * its stored flag and wires every row to a listener picked by index. Both flags default to true
 * when the key was never written, so a first launch starts with dark mode and vibration on. The
 * theme switch happens before the binding is first used, which is what lets the inflated views
 * pick it up.
 */
package valrovel.com.mindset_achieveyourgoals.settings;

import app.binding.ViewBindingFactory;

import app.goals.SettingsClickListener;

import app.databinding.SettingsBinding;

import preferences.SettingsActionListener;

import preferences.SettingsCheckedListener;

import app.onboarding3.ReminderHelper;

import app.billing.ManifestViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsActivity extends AppCompatActivity {
   /**
    * Lazy binding. The factory runs on the first getBinding call, which makes that call the moment
    * the layout is inflated.
    */
   public final Lazy binding = LazyKt.lazy(new ViewBindingFactory(19, this));

   /**
    * These fields are assigned in onCreate, so they are null before it runs.
    */
   public ManifestViewModel viewModel;
   public SharedPreferences darkModePrefs;
   public SharedPreferences vibrationPrefs;

   public final SettingsBinding getBinding() {
      return (SettingsBinding)this.binding.getValue();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // ViewModelProvider hands back the same ManifestViewModel instance for this activity across
      // configuration changes such as rotation.
      this.viewModel = (ManifestViewModel)(new ViewModelProvider((ViewModelStoreOwner)this)).get(ManifestViewModel.class);
      this.darkModePrefs = this.getSharedPreferences("dark_mode", Context.MODE_PRIVATE);
      this.vibrationPrefs = this.getSharedPreferences("vibration", Context.MODE_PRIVATE);
      SharedPreferences prefs = this.getSharedPreferences("dark_mode", Context.MODE_PRIVATE);
      Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
      // This check must come before the first getBinding call, so the layout is inflated with the
      // switched theme. Calling setTheme after inflation would not restyle views that already
      // exist.
      if (prefs.getBoolean("dark_mode", true)) {
         this.setTheme(2132017453);
      }

      Window window = this.getWindow();
      Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
      RelativeLayout root = this.getBinding().rootView;
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      SharedPreferences darkPrefs = this.getSharedPreferences("dark_mode", Context.MODE_PRIVATE);
      Intrinsics.checkNotNullExpressionValue(darkPrefs, "getSharedPreferences(...)");
      // The fourth argument is the inverse of the dark-mode flag, so with the default of true it
      // receives false.
      ReminderHelper.setupEdgeToEdge(this, window, root, !darkPrefs.getBoolean("dark_mode", true), false, 0, 52);
      this.setContentView(this.getBinding().rootView);
      SwitchCompat darkSwitch = this.getBinding().darkModeSwitch;
      SharedPreferences switchPrefs = this.getSharedPreferences("dark_mode", Context.MODE_PRIVATE);
      Intrinsics.checkNotNullExpressionValue(switchPrefs, "getSharedPreferences(...)");
      // The checked state is restored here, before the change listener is attached further down.
      // Because of that order, loading the stored value does not fire the listener.
      darkSwitch.setChecked(switchPrefs.getBoolean("dark_mode", true));
      // Each SettingsActionListener receives this activity and an index that selects the action
      // for its row. The rate row instead gets a SettingsClickListener that takes only an index.
      getBinding().darkModeRow.setOnClickListener(new SettingsActionListener(this, 3));
      // Vibration follows the same pattern as dark mode: it defaults to true when unset, and its
      // checked state is set before its listener is attached.
      getBinding().vibrationSwitch.setChecked(((SharedPreferences)getSharedPreferences("vibration", Context.MODE_PRIVATE)).getBoolean("vibration", true));
      getBinding().vibrationSwitch.setOnCheckedChangeListener(new SettingsCheckedListener(this, 0));
      getBinding().shareRow.setOnClickListener(new SettingsActionListener(this, 6));
      getBinding().contactRow.setOnClickListener(new SettingsActionListener(this, 7));
      getBinding().rateRow.setOnClickListener(new SettingsClickListener(1));
      getBinding().darkModeSwitch.setOnCheckedChangeListener(new SettingsCheckedListener(this, 1));
      getBinding().privacyRow.setOnClickListener(new SettingsActionListener(this, 8));
      getBinding().aboutRow.setOnClickListener(new SettingsActionListener(this, 0));
      getBinding().termsRow.setOnClickListener(new SettingsActionListener(this, 1));
      getBinding().resetRow.setOnClickListener(new SettingsActionListener(this, 2));
      getBinding().notificationRow.setOnClickListener(new SettingsActionListener(this, 4));
      getBinding().helpRow.setOnClickListener(new SettingsActionListener(this, 5));
   }
}
