/*
 * Shows the user's affirmations in a reorderable list backed by ManifestViewModel. onCreateView
 * inflates the binding. onViewCreated then gets the view model, observes its liveData through
 * ResultHandler id 1 to refill the list, and wires the adapter, drag support and two click
 * listeners. Last, it asks the model to load, with ResultHandler id 4 handling the result. When
 * neither the purchase flag nor the subscription flag is set in shared preferences, an
 * interstitial ad is requested and stored through AdLoadCallback. The helper classes in this
 * package read and write the public fields directly.
 */
package app.goals;

import androidx.lifecycle.ViewModelStore;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KClass;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.FabRecyclerBinding;
import app.billing.ManifestViewModel;
import app.adapters.MultiTypeAdapter;
import app.ui.listeners.ObserverWrapper;

import app.onboarding.OnBoardingController;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;

import valrovel.com.mindset_achieveyourgoals.R;

import androidx.fragment.app.Fragment;

public final class AffirmationsFragment extends Fragment {

    public FabRecyclerBinding binding;
    public MultiTypeAdapter affirmationAdapter;
    /**
     * Written by AdLoadCallback on load or failure and cleared by AdDismissCallback once shown. It
     * stays null when either paid flag is set, because no request is made then.
     */
    public InterstitialAd interstitialAd;
    public ManifestViewModel manifestViewModel;
    /**
     * Set by ReorderCallback when a drag moves a row to a different position. Cleared by
     * ResultHandler ids 2 and 3.
     */
    public boolean orderChanged;
    /**
     * Set before leaving for another screen, so that the next onResume() reloads the list.
     */
    public boolean resumeRefresh;
    /**
     * Final, so every update happens in place. ResultHandler id 1 refills it, ReorderCallback
     * swaps entries and AffirmationDialogListener removes them.
     */
    public final ArrayList affirmations = new ArrayList();

    @Override
    public final void onResume() {
        super.onResume();
        if (this.resumeRefresh) {
            // The flag is reset before loading, so one trip away causes one reload. ResultHandler
            // id 0 shows the string the load reports.
            this.resumeRefresh = false;
            ManifestViewModel manifestViewModel = this.manifestViewModel;
            if (manifestViewModel != null) {
                manifestViewModel.load(new ResultHandler(this, 0));
                return;
            }
            // Reached only if onResume runs with resumeRefresh set before onViewCreated has
            // assigned the model.
            Intrinsics.throwUninitializedPropertyAccessException("manifestViewModel");
            throw null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        // The provider is built by hand from the fragment's store, default factory and creation
        // extras. With the default-key prefix plus the qualified class name as key, the same
        // ManifestViewModel instance is returned for as long as this store lives.
        ViewModelProvider vmProvider = new ViewModelProvider(viewModelStore, factory, getDefaultViewModelCreationExtras());
        KClass kclass = Reflection.getOrCreateKotlinClass(ManifestViewModel.class);
        String qualifiedName = kclass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        LiveData liveData = (this.manifestViewModel = (ManifestViewModel) vmProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), ManifestViewModel.class)).liveData;
        // Observes with getViewLifecycleOwner() as owner, so updates stop when the view is destroyed.
        liveData.observe(getViewLifecycleOwner(), new ObserverWrapper(2, new ResultHandler(this, 1)));
        // The adapter starts empty. Items reach it only through ResultHandler id 1, which calls
        // setItems with the fragment's list.
        this.affirmationAdapter = new MultiTypeAdapter(new ArrayList(), new OnBoardingController(13, this));
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // setHasFixedSize tells RecyclerView that content changes do not alter its own size, so it
        // can skip some layout passes.
        this.binding.recyclerView.setHasFixedSize(true);
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (this.affirmationAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("affirmationAdapter");
            throw null;
        }
        this.binding.recyclerView.setAdapter(this.affirmationAdapter);
        // ReorderCallback type 0 swaps entries in affirmations while a row is dragged and sets
        // orderChanged.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ReorderCallback(0, this));
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        itemTouchHelper.attachToRecyclerView(this.binding.recyclerView);
        if (this.manifestViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("manifestViewModel");
            throw null;
        }
        // First load. ResultHandler id 4 falls to its default case and shows the returned string
        // with MessageRunnable kind 2.
        this.manifestViewModel.load(new ResultHandler(this, 4));
        if (this.isAdded() && this.getContext() != null) {
            Context context = this.requireContext();
            // The purchase flag lives in the preference file named by preference_file_key, under a
            // key with that same string. Mode 0 is MODE_PRIVATE.
            SharedPreferences purchasePreferences = context.getSharedPreferences(context.getString(R.string.preference_file_key), 0);
            boolean isPurchase = purchasePreferences.getBoolean(context.getString(R.string.preference_file_key), false);
            SharedPreferences sharedPreferenceSubscription = context.getSharedPreferences("manifest_shared_preference", 0);
            boolean needIsSubscription = sharedPreferenceSubscription.getBoolean("is_subscription_pro_user", false);
            // The ad is requested only when both flags are false. Missing keys read as false, so a
            // new install with no stored flags requests an ad.
            if (!isPurchase && !needIsSubscription) {
                InterstitialAd.load(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new AdLoadCallback(0, this));
            }
        }

        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The button (id 0) opens NewAddAffirmation and the frame layout (id 1) opens DisplayInfo.
        // Both raise resumeRefresh first.
        this.binding.fab.setOnClickListener(new NavigationClickListener(this, 0));
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        this.binding.frameLayout.setOnClickListener(new NavigationClickListener(this, 1));
    }

    /**
     * Inflates the layout and binds it. binding must be set before onViewCreated() runs.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_affirmations, container, false);
        FabRecyclerBinding binding = this.binding;
        if (binding != null) {
            View root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            return root;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
