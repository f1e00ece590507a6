package app.goals;

import app.billing.ManifestViewModel;
import app.callbacks.AdapterCallback;
import app.databinding.FabImageRecyclerBinding;
import app.onboarding.VisionCard;
import app.onboarding.VisionRecyclerAdapter;
import app.ui.listeners.FunctionObserver;

import N1.ItemTouchHelper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.lifecycle.C_2;
import androidx.lifecycle.Y_2;
import androidx.lifecycle.a0_2;

import d0.DataBindingUtil;

import java.util.ArrayList;

import n0.Fragment;
import n0.FragmentViewLifecycleOwner;

import n7.ClassReference;
import n7.Intrinsics;
import n7.Reflection;

/**
 * Shows the vision board cards. The items list is the one source shared by the adapter and the
 * dialog listeners, which read and change it by position.
 */
public final class VisionFragment extends Fragment {
    public FabImageRecyclerBinding binding;
    public VisionRecyclerAdapter visionAdapter;
    public ManifestViewModel manifestViewModel;

    /**
     * navigating is set when a listener leaves for another screen; E() clears it and refreshes
     * once, so returning from any other path causes no reload.
     */
    public boolean navigating = false;
    public boolean pendingReload = false;

    public final ArrayList<VisionCard> items = new ArrayList<>();

    @Override
    public final void E() {
        // This must run before the early return, because the base fragment expects q0 to be set on
        // every call, not only when a reload follows.
        q0 = true;
        if (this.navigating) {
            this.navigating = false;
            ManifestViewModel manifestViewModel = this.manifestViewModel;
            if (manifestViewModel != null) {
                manifestViewModel.refresh(new VisionObserver(this, 0));
            } else {
                Intrinsics.h("manifestViewModel");
                throw null;
            }
        }
    }

    @Override
    public final void I(View view) {
        Intrinsics.e(view, "view");
        a0_2 store = q();
        Y_2 factory = g();
        // The view model comes from this fragment's own store, so it survives configuration
        // changes and is shared by every observer added here.
        u4.e_2 provider = A.a_2.q(factory, "factory", store, factory, p());
        ClassReference modelClass = Reflection.a(ManifestViewModel.class);
        String className = modelClass.b();
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        this.manifestViewModel = (ManifestViewModel) provider.D(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
        // observeManifest is called again below, so each view creation adds two observers to the
        // same stream and each update reaches refreshList twice.
        observeManifest();

        // The adapter is built only while attached; if it was not, visionAdapter stays null and
        // the checks below throw.
        if (s() && f() != null) {
            Context context = N();
            this.visionAdapter = new VisionRecyclerAdapter(context, new ArrayList<>(),
                    new AdapterCallback(11, this));
        }

        FabImageRecyclerBinding fabImageRecyclerBinding = this.binding;
        if (fabImageRecyclerBinding != null) {
            fabImageRecyclerBinding.recyclerView.setHasFixedSize(true);
            FabImageRecyclerBinding fabImageRecyclerBinding2 = this.binding;
            if (fabImageRecyclerBinding2 != null) {
                VisionRecyclerAdapter visionRecyclerAdapter = this.visionAdapter;
                if (visionRecyclerAdapter != null) {
                    fabImageRecyclerBinding2.recyclerView.setAdapter(visionRecyclerAdapter);
                    // Drag reordering works on the recycler through ReorderCallback, which is
                    // given this fragment.
                    ItemTouchHelper touchHelper = new ItemTouchHelper(new ReorderCallback(1, this));
                    FabImageRecyclerBinding fabImageRecyclerBinding5 = this.binding;
                    if (fabImageRecyclerBinding5 == null) {
                        Intrinsics.h("binding");
                        throw null;
                    }
                    touchHelper.i(fabImageRecyclerBinding5.recyclerView);

                    observeManifest();
                    final ManifestViewModel manifestViewModel = this.manifestViewModel;
                    if (manifestViewModel != null) {
                        // Two refreshes are asked for with different message kinds (5 and 3), so a
                        // message from each may be shown on first load.
                        manifestViewModel.refresh(new VisionObserver(this, 5));
                        final ManifestViewModel manifestViewModel1 = this.manifestViewModel;
                        if (manifestViewModel1 != null) {
                            manifestViewModel1.refresh(new VisionObserver(this, 3));
                            FabImageRecyclerBinding fabImageRecyclerBinding3 = this.binding;
                            if (fabImageRecyclerBinding3 != null) {
                                fabImageRecyclerBinding3.fab.setOnClickListener(new VisionButtonClickListener(this, 0));
                                FabImageRecyclerBinding fabImageRecyclerBinding4 = this.binding;
                                if (fabImageRecyclerBinding4 != null) {
                                    fabImageRecyclerBinding4.imageView.setOnClickListener(new VisionButtonClickListener(this, 1));
                                    return;
                                } else {
                                    Intrinsics.h("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.h("binding");
                                throw null;
                            }
                        }
                        Intrinsics.h("manifestViewModel");
                        throw null;
                    }
                    Intrinsics.h("manifestViewModel");
                    throw null;
                }
                Intrinsics.h("visionAdapter");
                throw null;
            }
            Intrinsics.h("binding");
            throw null;
        }
        Intrinsics.h("binding");
        throw null;
    }

    public final void observeManifest() {
        ManifestViewModel manifestViewModel = this.manifestViewModel;
        if (manifestViewModel != null) {
            C_2 liveData = manifestViewModel.visionItems;
            FragmentViewLifecycleOwner owner = m();
            VisionObserver visionObserver = new VisionObserver(this, 4);
            // The observer is tied to the view lifecycle owner, so updates stop when the view is
            // destroyed instead of reaching a stale binding.
            liveData.d(owner, new FunctionObserver(4, visionObserver));
            return;
        }
        Intrinsics.h("manifestViewModel");
        throw null;
    }

    public final void refreshList() { //check whether the list is empty.
        ArrayList<VisionCard> items = this.items;
        // An empty list shows the placeholder text and hides the recycler; the adapter is only
        // given the list and told to refresh when there is something to show.
        if (items.isEmpty()) {
            FabImageRecyclerBinding fabImageRecyclerBinding = binding;
            if (fabImageRecyclerBinding != null) {
                fabImageRecyclerBinding.textView.setVisibility(View.VISIBLE);
                FabImageRecyclerBinding fabImageRecyclerBinding2 = binding;
                if (fabImageRecyclerBinding2 != null) {
                    fabImageRecyclerBinding2.recyclerView.setVisibility(View.GONE);
                } else {
                    Intrinsics.h("binding");
                    throw null;
                }
            } else {
                Intrinsics.h("binding");
                throw null;
            }
        } else {
            FabImageRecyclerBinding fabImageRecyclerBinding3 = binding;
            if (fabImageRecyclerBinding3 != null) {
                fabImageRecyclerBinding3.textView.setVisibility(View.GONE);
                FabImageRecyclerBinding fabImageRecyclerBinding4 = binding;
                if (fabImageRecyclerBinding4 != null) {
                    fabImageRecyclerBinding4.recyclerView.setVisibility(View.VISIBLE);
                    VisionRecyclerAdapter visionRecyclerAdapter = visionAdapter;
                    if (visionRecyclerAdapter != null) {
                        // The adapter gets this same list object, not a copy, so a later change to
                        // items is only seen on screen after d() is called again.
                        visionRecyclerAdapter.items = items;
                        visionRecyclerAdapter.d();
                        return;
                    }
                    Intrinsics.h("visionAdapter");
                    throw null;
                }
                Intrinsics.h("binding");
                throw null;
            }
            Intrinsics.h("binding");
            throw null;
        }
    }

    @Override
    public final View z(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.e(layoutInflater, "inflater");
        DataBinderMapperImpl mapper = DataBindingUtil.a;
        // Inflate the layout and bind it
        View root = layoutInflater.inflate(2131558519, viewGroup, false);
        // binding must be set here, before I() runs, because every later method reads it and
        // throws if it is null.
        FabImageRecyclerBinding bind = (FabImageRecyclerBinding) DataBindingUtil.a.b(root, 2131558519);
        this.binding = bind;
        if (bind == null) {
            Intrinsics.h("binding");
            throw null;
        }
        View root2 = bind.N;
        Intrinsics.d(root2, "getRoot(...)");
        return root2;
    }
}
