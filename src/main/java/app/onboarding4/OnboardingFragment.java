/*
 * Hosts the onboarding form, where the user enters a goal and a plan and picks morning and night
 * reminder times. onCreateView inflates the layout and builds the binding that all the listener
 * classes read. onViewCreated fetches the view model and attaches OnboardingClickListener
 * instances with codes 0 to 3. saveGoals ends the save path: it requires exact-alarm scheduling to
 * be allowed, then submits both texts to ManifestViewModel with two ManifestResultHandler
 * callbacks. The two calendars are shared state written by TimeSetListener.
 */
package app.onboarding4;

import app.onboarding3.ReminderHelper;

import app.billing.ManifestViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Calendar;

import valrovel.com.mindset_achieveyourgoals.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import binding.CallbackDispatcher;

public final class OnboardingFragment extends Fragment {
    /**
     * Holds the views found in onCreateView and stays null until then; every reader guards it with
     * checkNotNull.
     */
    public CallbackDispatcher binding;
    /**
     * Starts at the creation time of the fragment; TimeSetListener later overwrites its hour and
     * minute, as it does for morningTime.
     */
    public final Calendar eveningTime;
    public final ActivityResultLauncher<String> notificationPermission;
    public final Calendar morningTime = Calendar.getInstance();
    public ManifestViewModel viewModel;

    public OnboardingFragment() {
        this.eveningTime = Calendar.getInstance();
        // Activity-result launchers have to be registered before the fragment is created, hence
        // the constructor. The callback calls saveGoals whatever the user answered.
        this.notificationPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> saveGoals());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The default key returns the same ManifestViewModel instance as any default lookup on the
        // same store.
        this.viewModel = new ViewModelProvider(this).get(ManifestViewModel.class);
        CallbackDispatcher binding1 = this.binding;
        Intrinsics.checkNotNull(binding1);
        ((EditText) binding1.goalsInput).getText().toString();
        CallbackDispatcher binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        ((TextView) binding2.privacyPolicyText).setOnClickListener(new OnboardingClickListener(this, 0));
        CallbackDispatcher binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        ((TextView) binding3.morningTimeText).setOnClickListener(new OnboardingClickListener(this, 1));
        CallbackDispatcher binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        ((TextView) binding4.nightTimeText).setOnClickListener(new OnboardingClickListener(this, 2));
        CallbackDispatcher binding5 = this.binding;
        Intrinsics.checkNotNull(binding5);
        ((Button) binding5.saveButton).setOnClickListener(new OnboardingClickListener(this, 3));
    }

    public final void saveGoals() {
        // When exact alarms cannot be scheduled, a dialog is shown and nothing is submitted, so
        // the user has to press save again.
        if (!ReminderHelper.INSTANCE.canScheduleExactAlarms(requireContext())) {
            ReminderHelper.INSTANCE.showPermissionDialog(requireContext());
            return;
        }
        CallbackDispatcher binding1 = this.binding;
        Intrinsics.checkNotNull(binding1);
        String string = ((EditText) binding1.goalsInput).getText().toString();
        CallbackDispatcher binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        String string2 = ((EditText) binding2.plansInput).getText().toString();
        ManifestViewModel manifestViewModel = this.viewModel;
        if (manifestViewModel != null) {
            // An empty list goes in as the third argument. The handlers with action 0 (message,
            // reminders, navigation) and action 1 (message only) go in as the fourth and fifth
            // arguments.
            manifestViewModel.submitGoal(string, string2, new ArrayList(), new ManifestResultHandler(this, 0), new ManifestResultHandler(this, 1));
        } else {
            // throwUninitializedPropertyAccessException always throws, so the throw null after it
            // is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("manifestViewModel");
            throw null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, android.os.Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        this.viewModel = new ViewModelProvider(this).get(ManifestViewModel.class);
        View viewInflate = layoutInflater.inflate(R.layout.fragment_onboarding, viewGroup, false);
        // missingId tracks the view currently being looked up, so a null lookup reports that view.
        // For example, if etPlans is absent, the message names the etPlans resource.
        int missingId = R.id.btnSave;
        Button button = (Button) ViewBindings.findChildViewById(viewInflate, R.id.btnSave);
        if (button != null) {
            missingId = R.id.etGoals;
            EditText editText = (EditText) ViewBindings.findChildViewById(viewInflate, R.id.etGoals);
            if (editText != null) {
                missingId = R.id.etPlans;
                EditText editText2 = (EditText) ViewBindings.findChildViewById(viewInflate, R.id.etPlans);
                if (editText2 != null) {
                    missingId = R.id.privacy_policy;
                    TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.privacy_policy);
                    if (textView != null) {
                        missingId = R.id.txtMorningTime;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.txtMorningTime);
                        if (textView2 != null) {
                            missingId = R.id.txtNightTime;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.txtNightTime);
                            if (textView3 != null) {
                                // The layout root must be a ScrollView, or this cast fails.
                                ScrollView scrollView = (ScrollView) viewInflate;
                                this.binding = new CallbackDispatcher(scrollView, button, editText, editText2, textView, textView2, textView3, 4);
                                return scrollView;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }
}
