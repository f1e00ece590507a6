/*
 * Shows a list of vision cards held by ManifestViewModel and keeps a local copy in items. The view
 * model's visionItems LiveData feeds a VisionObserver of kind 4, which replaces items and calls
 * refreshList; refreshList then either shows the empty text or copies items into the adapter. The
 * button and dialog listeners set navigating before leaving the screen, and onResume then asks the
 * view model for one refresh. The lifecycle order matters: onCreateView sets binding, then
 * onViewCreated builds the view model, adapter and listeners that the other methods read.
 */
package app.goals;

import app.billing.ManifestViewModel;
import app.callbacks.AdapterCallback;
import app.databinding.FabImageRecyclerBinding;
import app.onboarding.VisionCard;
import app.onboarding.OnBoardingAdapter;
import app.ui.listeners.ObserverWrapper;

import androidx.recyclerview.widget.ItemTouchHelper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class VisionFragment extends Fragment {
    /**
     * Null until onCreateView; each method reads it fresh and throws through Intrinsics when it is
     * still null.
     */
    public FabImageRecyclerBinding binding;
    /**
     * Created in onViewCreated only when the fragment is attached with a context; otherwise it
     * stays null and onViewCreated throws when it reaches the adapter.
     */
    public OnBoardingAdapter visionAdapter;
    public ManifestViewModel manifestViewModel;

    /**
     * navigating is set when a listener leaves for another screen; onResume clears it and refreshes
     * once, so returning from any other path causes no reload.
     */
    public boolean navigating = false;
    /**
     * Cleared by VisionObserver kinds 1 and 2.
     */
    public boolean pendingReload = false;

    /**
     * Working copy of the cards: VisionObserver kind 4 replaces its contents, the item dialog
     * removes from it, and refreshList pushes it to the adapter. The dialog listener checks its
     * positions against this list.
     */
    public final ArrayList<VisionCard> items = new ArrayList<>();

    @Override
    public final void onResume() {
        // This must run before the early return, because the base fragment expects it on every
        // call, not only when a reload follows.
        super.onResume();
        // The flag is cleared before the refresh, so a later resume without another navigation
        // does nothing.
        if (this.navigating) {
            this.navigating = false;
            ManifestViewModel manifestViewModel = this.manifestViewModel;
            if (manifestViewModel != null) {
                // The refresh result goes to VisionObserver kind 0, which takes a String and shows
                // it as a message only while the fragment is attached.
                manifestViewModel.refresh(new VisionObserver(this, 0));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("manifestViewModel");
                throw null;
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Must be assigned before observeManifest, which throws if manifestViewModel is still
        // null.
        this.manifestViewModel = new ViewModelProvider(this).get(ManifestViewModel.class);
        observeManifest();

        if (isAdded() && getContext() != null) {
            Context context = requireContext();
            this.visionAdapter = new OnBoardingAdapter(context, new ArrayList<>(),
                    new AdapterCallback(11, this));
        }

        FabImageRecyclerBinding fabImageRecyclerBinding = this.binding;
        if (fabImageRecyclerBinding != null) {
            fabImageRecyclerBinding.recyclerView.setHasFixedSize(true);
            FabImageRecyclerBinding fabImageRecyclerBinding2 = this.binding;
            if (fabImageRecyclerBinding2 != null) {
                OnBoardingAdapter visionRecyclerAdapter = this.visionAdapter;
                if (visionRecyclerAdapter != null) {
                    fabImageRecyclerBinding2.recyclerView.setAdapter(visionRecyclerAdapter);
                    // ReorderCallback with kind 1 handles drag and swipe gestures on the recycler
                    // through ItemTouchHelper.
                    ItemTouchHelper touchHelper = new ItemTouchHelper(new ReorderCallback(1, this));
                    FabImageRecyclerBinding fabImageRecyclerBinding5 = this.binding;
                    if (fabImageRecyclerBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    touchHelper.attachToRecyclerView(fabImageRecyclerBinding5.recyclerView);

                    observeManifest();
                    final ManifestViewModel manifestViewModel = this.manifestViewModel;
                    if (manifestViewModel != null) {
                        // Two refreshes follow, handled by VisionObserver kinds 5 and 3; each
                        // passes its String result to a different MessageRunnable. Neither touches
                        // items, which change only through the visionItems observer or the dialog.
                        manifestViewModel.refresh(new VisionObserver(this, 5));
                        final ManifestViewModel manifestViewModel1 = this.manifestViewModel;
                        if (manifestViewModel1 != null) {
                            manifestViewModel1.refresh(new VisionObserver(this, 3));
                            FabImageRecyclerBinding fabImageRecyclerBinding3 = this.binding;
                            if (fabImageRecyclerBinding3 != null) {
                                // The fab opens the add screen and imageView the info screen; both
                                // set navigating so onResume reloads on return.
                                fabImageRecyclerBinding3.fab.setOnClickListener(new VisionButtonClickListener(this, 0));
                                FabImageRecyclerBinding fabImageRecyclerBinding4 = this.binding;
                                if (fabImageRecyclerBinding4 != null) {
                                    fabImageRecyclerBinding4.imageView.setOnClickListener(new VisionButtonClickListener(this, 1));
                                    // This is the only normal exit from onViewCreated; every other
                                    // path throws.
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("manifestViewModel");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("manifestViewModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("visionAdapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Registers with getViewLifecycleOwner, so it may only be called once the view exists, and
     * LiveData drops the observer when that view is destroyed.
     */
    public final void observeManifest() {
        ManifestViewModel manifestViewModel = this.manifestViewModel;
        if (manifestViewModel != null) {
            LiveData liveData = manifestViewModel.visionItems;
            LifecycleOwner owner = getViewLifecycleOwner();
            VisionObserver visionObserver = new VisionObserver(this, 4);
            // ObserverWrapper with kind 4 turns the VisionObserver into the LiveData observer, so
            // each emitted list reaches VisionObserver kind 4.
            liveData.observe(owner, new ObserverWrapper(4, visionObserver));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("manifestViewModel");
        throw null;
    }

    /**
     * Shows the empty text and hides the recycler when items is empty, otherwise the reverse plus
     * an adapter refill. Example: deleting the last card leaves items empty, so the text shows and
     * the recycler hides, while the adapter still holds that one card because only the non-empty
     * branch refills it.
     */
    public final void refreshList() { //check whether the list is empty.
        ArrayList<VisionCard> items = this.items;
        if (items.isEmpty()) {
            FabImageRecyclerBinding fabImageRecyclerBinding = binding;
            if (fabImageRecyclerBinding != null) {
                fabImageRecyclerBinding.textView.setVisibility(View.VISIBLE);
                FabImageRecyclerBinding fabImageRecyclerBinding2 = binding;
                if (fabImageRecyclerBinding2 != null) {
                    fabImageRecyclerBinding2.recyclerView.setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            FabImageRecyclerBinding fabImageRecyclerBinding3 = binding;
            if (fabImageRecyclerBinding3 != null) {
                fabImageRecyclerBinding3.textView.setVisibility(View.GONE);
                FabImageRecyclerBinding fabImageRecyclerBinding4 = binding;
                if (fabImageRecyclerBinding4 != null) {
                    fabImageRecyclerBinding4.recyclerView.setVisibility(View.VISIBLE);
                    OnBoardingAdapter visionRecyclerAdapter = visionAdapter;
                    if (visionRecyclerAdapter != null) {
                        // The adapter gets a copy of items, so a later change to items is only seen
                        // on screen after refreshList runs again.
                        visionRecyclerAdapter.getItems().clear();
                        visionRecyclerAdapter.getItems().addAll(items);
                        // The adapter's list is replaced whole rather than by position, so every
                        // row is redrawn.
                        visionRecyclerAdapter.notifyDataSetChanged();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("visionAdapter");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflate the layout and bind it; binding must be set here, before onViewCreated runs,
        // because every later method reads it and throws if it is null.
        FabImageRecyclerBinding bind = DataBindingUtil.inflate(layoutInflater, 2131558519, viewGroup, false);
        this.binding = bind;
        if (bind == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The bound root becomes this fragment's view, which onViewCreated then receives.
        View root2 = bind.getRoot();
        Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
        return root2;
    }
}
