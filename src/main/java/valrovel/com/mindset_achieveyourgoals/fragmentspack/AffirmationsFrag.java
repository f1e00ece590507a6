/*
 * Lets the user choose how many times an affirmation repeats, using a spinner. It shows that count
 * in a subtitle and stores the chosen spinner position in the activity's preferences. onCreateView
 * must run first, because it assigns the binding that onViewCreated reads. onViewCreated then gets
 * the fragment-scoped ManifestViewModel, observes its LiveData, asks it to load, and restores the
 * saved position. It also maps that position back to a count and wires the card and button
 * listeners. Later spinner changes arrive through onItemSelected, which writes the new position
 * back to the same preference key.
 */
package valrovel.com.mindset_achieveyourgoals.fragmentspack;

import androidx.lifecycle.ViewModelProvider;

import app.databinding.CardSpinnerBinding;

import app.billing.ManifestViewModel;

import app.ui.listeners.ObserverWrapper;

import app.manifest.AffirmationsClick;

import app.manifest.AffirmationsObserver;

import androidx.databinding.DataBindingUtil;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import java.util.ArrayList;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class AffirmationsFrag extends Fragment implements AdapterView.OnItemSelectedListener {
    public CardSpinnerBinding binding;
    public ManifestViewModel manifestViewModel;
    /**
     * Holds the label shown in the subtitle; it starts at "3" and is replaced in onViewCreated and
     * again in onItemSelected.
     */
    public String repeatCount;
    public final ArrayList items;

    public int pendingIndex;
    /**
     * Counts onItemSelected calls; the value only decides whether a call is the first one.
     */
    public int selectionCount;

    public AffirmationsFrag() {
        repeatCount  = "3";
        items = new ArrayList();
        Context context = this.getActivity();
        if (context != null) {
            String key = this.getString(2131952268);
            context.getSharedPreferences(key, 0);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        var factoryStore = this.getViewModelStore();
        var factory = this.getDefaultViewModelProviderFactory();
        var extras = this.getDefaultViewModelCreationExtras();
        var viewModelProvider = new ViewModelProvider(factoryStore, factory, extras);
        var modelClass = Reflection.getOrCreateKotlinClass(ManifestViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key repeats ViewModelProvider's default-key format, so this returns the same
        // instance that get(ManifestViewModel.class) would return from this fragment's store.
        manifestViewModel = (ManifestViewModel) viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), ManifestViewModel.class);
        var viewModelLiveData = manifestViewModel.liveData;
        var viewModelObs = this.getViewLifecycleOwner();
        AffirmationsObserver callback = new AffirmationsObserver(this, 0);
        // The observer is tied to the view lifecycle owner, so updates stop when the fragment's
        // view is destroyed rather than when the fragment itself is.
        viewModelLiveData.observe(viewModelObs, new ObserverWrapper(5, callback));

        // 1000 is the fallback for a missing "index" extra. Any other value triggers a load here
        // and hides the action button (8 is View.GONE). The load below still runs in this case, so
        // load is called twice.
        if(requireActivity().getIntent().getIntExtra("index", 1000) != 1000) {
            ManifestViewModel viewModel = manifestViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("manifestViewModel");
                throw null;
            }

            viewModel.load(new AffirmationsObserver(this, 1));
            binding.actionButton.setVisibility(8);
        }

        // The spinner entries come from a string-array resource, so each item's text is the count
        // label that onItemSelected later copies into repeatCount.
        var adapter = ArrayAdapter.createFromResource(this.requireActivity(), 2130903069, 2131558655);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        CardSpinnerBinding adapterBinding = this.binding;

        Intrinsics.checkNotNull(adapterBinding);
        adapterBinding.spinner.setAdapter(adapter);

        CardSpinnerBinding c = this.binding;
        Intrinsics.checkNotNull(c);
        c.spinner.setOnItemSelectedListener(this);

        SharedPreferences sharedPreferences = null;
        Activity activity = this.getActivity();
        if (activity != null) {
            sharedPreferences = activity.getPreferences(0);
        }

        Integer selectedRepeatIndex = null;
        if (sharedPreferences != null) {
            // When the key has never been written, the stored position defaults to 1, which maps
            // to "3" below.
            selectedRepeatIndex = sharedPreferences.getInt(this.getString(2131952268), 1);
        }

        // Maps the stored position to a count: 0 gives "1", 1 gives "3", 2 gives "5", and 3 gives
        // "7". Null or any other value gives "5".
        int initialPosition = 3;
        if (selectedRepeatIndex == null || selectedRepeatIndex != 0) {
            if (selectedRepeatIndex == null || selectedRepeatIndex != 1) {
                if (selectedRepeatIndex == null || selectedRepeatIndex != 2) {
                    if (selectedRepeatIndex != null && selectedRepeatIndex == 3) {
                        repeatCount = "7";
                    } else {
                        repeatCount = "5";
                    }
                } else {
                    repeatCount = "5";
                }
            } else {
                repeatCount = "3";
            }
        } else {
            repeatCount = "1";
        }

        var spinnerBinding = binding;
        Intrinsics.checkNotNull(spinnerBinding);
        // The stored position is used unchanged; the fallback of 3 applies only when there was no
        // activity to read preferences from.
        if (selectedRepeatIndex != null) {
            initialPosition = selectedRepeatIndex;
        }
        spinnerBinding.spinner.setSelection(initialPosition);

        var subtitleBinding = binding;
        Intrinsics.checkNotNull(subtitleBinding);
        subtitleBinding.subtitleText.setText(repeatCount);

        var cardBinding = binding;
        Intrinsics.checkNotNull(cardBinding);
        final AffirmationsClick cardClickListener = new AffirmationsClick(this, 0);
        cardBinding.cardView.setOnClickListener(cardClickListener);

        var viewModel = manifestViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("manifestViewModel");
            throw null;
        }

        viewModel.load(new AffirmationsObserver(this, 1));

        var buttonBinding = binding;
        Intrinsics.checkNotNull(buttonBinding);
        var buttonClickListener = new AffirmationsClick(this, 1);
        buttonBinding.actionButton.setOnClickListener(buttonClickListener);
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        selectionCount++;
        // The first call is skipped, so only later selections change the text, show the toast and
        // save the position. For example, the first call raises the count to 1 and is ignored,
        // while the second raises it to 2 and is handled.
        if (selectionCount > 1) {
            Intrinsics.checkNotNull(parent);

            // The label is taken from the adapter item. The saved value, though, is the position,
            // and onViewCreated turns that position back into a label through its fixed mapping.
            repeatCount = parent.getItemAtPosition(position).toString();
            binding.subtitleText.setText(repeatCount);
            Toast.makeText(this.getContext(), "Affirmation will be repeated : " + repeatCount + " times", 1).show();
            Activity activity = this.getActivity();
            if (activity != null) {
                SharedPreferences sharedPreferences = activity.getPreferences(0);
                if (sharedPreferences != null) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    String key = this.getString(2131952268);
                    editor.putInt(key, position);
                    // commit writes synchronously on this thread, so the position is stored before
                    // the method returns.
                    editor.commit();
                }
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapter) {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // The binding assigned here is the one onViewCreated dereferences. Inflating with attach
        // set to false leaves adding the root to the container to the fragment framework.
        binding = DataBindingUtil.inflate(inflater, 2131558510, viewGroup, false);
        CardSpinnerBinding inflated = this.binding;
        Intrinsics.checkNotNull(inflated);

        var rootView = inflated.getRoot();
        return rootView;
    }
}
