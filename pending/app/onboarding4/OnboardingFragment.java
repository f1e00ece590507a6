package app.onboarding4;

import app.support.IndexedAction;

import app.onboarding3.ReminderHelper;

import app.billing.ManifestViewModel;

import helpers.StringUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import contracts.ResultContract;

import java.util.ArrayList;
import java.util.Calendar;

import valrovel.com.mindset_achieveyourgoals.R;

import fragments.NavigationHost;
import fragments.ResultLauncher;

import providers.ViewModelLookup;

import runtime.Checks;
import runtime.ClassRef;
import runtime.ClassRefs;

import views.ChildViews;

import binding.CallbackDispatcher;

/**
 * Collects a goal, a plan and two reminder times, then submits them through ManifestViewModel.
 */
public final class OnboardingFragment extends NavigationHost {
    public CallbackDispatcher binding;
    public final Calendar eveningTime;
    public final ResultLauncher notificationPermission;
    public final Calendar morningTime = Calendar.getInstance();
    public ManifestViewModel viewModel;

    public OnboardingFragment() {
        this.eveningTime = Calendar.getInstance();
        // Registered at construction, so the launcher already exists when a save click needs it.
        this.notificationPermission = (ResultLauncher) registerForResult(new ResultContract(1), new IndexedAction(28, this));
    }

    @Override // fragments.NavigationHost
    public final void onViewReady(View view) {
        Checks.checkArgNotNull(view, "view");
        ViewModelStore store = viewModelStore();
        ViewModelProvider.Factory factory = defaultViewModelFactory();
        ViewModelLookup lookup = StringUtils.createProvider(factory, "factory", store, factory, creationExtras());
        ClassRef classRef = ClassRefs.of(ManifestViewModel.class);
        String qualifiedName = classRef.qualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key matches ViewModelProvider's default key, so this returns the same
        // ManifestViewModel instance as any default lookup on the same store.
        this.viewModel = (ManifestViewModel) lookup.get(classRef, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        CallbackDispatcher binding1 = this.binding;
        // binding is assigned in createView. If it is still null, checkNotNull fails here.
        Checks.checkNotNull(binding1);
        ((EditText) binding1.goalsInput).getText().toString();
        CallbackDispatcher binding2 = this.binding;
        Checks.checkNotNull(binding2);
        ((TextView) binding2.privacyPolicyText).setOnClickListener(new OnboardingClickListener(this, 0));
        CallbackDispatcher binding3 = this.binding;
        Checks.checkNotNull(binding3);
        ((TextView) binding3.morningTimeText).setOnClickListener(new OnboardingClickListener(this, 1));
        CallbackDispatcher binding4 = this.binding;
        Checks.checkNotNull(binding4);
        ((TextView) binding4.nightTimeText).setOnClickListener(new OnboardingClickListener(this, 2));
        CallbackDispatcher binding5 = this.binding;
        Checks.checkNotNull(binding5);
        ((Button) binding5.saveButton).setOnClickListener(new OnboardingClickListener(this, 3));
    }

    public final void saveGoals() {
        // Without exact-alarm permission only a dialog is shown. Nothing is submitted, and the
        // user has to press save again.
        if (!ReminderHelper.canScheduleExactAlarms(requireHostContext())) {
            ReminderHelper.instance.showPermissionDialog(requireHostContext());
            return;
        }
        CallbackDispatcher binding1 = this.binding;
        Checks.checkNotNull(binding1);
        String string = ((EditText) binding1.goalsInput).getText().toString();
        CallbackDispatcher binding2 = this.binding;
        Checks.checkNotNull(binding2);
        String string2 = ((EditText) binding2.plansInput).getText().toString();
        ManifestViewModel manifestViewModel = this.viewModel;
        if (manifestViewModel != null) {
            // The first handler also moves on to the next screen; the second only shows its
            // message.
            manifestViewModel.submitGoal(string, string2, new ArrayList(), new ManifestResultHandler(this, 0), new ManifestResultHandler(this, 1));
        } else {
            Checks.throwUninitialized("manifestViewModel");
            // throwUninitialized is expected to throw, and throw null only marks that this branch
            // ends.
            throw null;
        }
    }

    @Override // fragments.NavigationHost
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Checks.checkArgNotNull(layoutInflater, "inflater");
        ViewModelStore store = viewModelStore();
        ViewModelProvider.Factory factory = defaultViewModelFactory();
        ViewModelLookup lookup = StringUtils.createProvider(factory, "factory", store, factory, creationExtras());
        ClassRef classRef = ClassRefs.of(ManifestViewModel.class);
        String qualifiedName = classRef.qualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        this.viewModel = (ManifestViewModel) lookup.get(classRef, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        // The view is inflated without being attached; the returned root is attached by the
        // caller.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_onboarding, viewGroup, false);
        // missingId always holds the ID about to be looked up, so the exception names the first
        // absent view.
        int missingId = R.id.btnSave;
        Button button = (Button) ChildViews.find(viewInflate, R.id.btnSave);
        if (button != null) {
            missingId = R.id.etGoals;
            EditText editText = (EditText) ChildViews.find(viewInflate, R.id.etGoals);
            if (editText != null) {
                missingId = R.id.etPlans;
                EditText editText2 = (EditText) ChildViews.find(viewInflate, R.id.etPlans);
                if (editText2 != null) {
                    missingId = R.id.privacy_policy;
                    TextView textView = (TextView) ChildViews.find(viewInflate, R.id.privacy_policy);
                    if (textView != null) {
                        missingId = R.id.txtMorningTime;
                        TextView textView2 = (TextView) ChildViews.find(viewInflate, R.id.txtMorningTime);
                        if (textView2 != null) {
                            missingId = R.id.txtNightTime;
                            TextView textView3 = (TextView) ChildViews.find(viewInflate, R.id.txtNightTime);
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
