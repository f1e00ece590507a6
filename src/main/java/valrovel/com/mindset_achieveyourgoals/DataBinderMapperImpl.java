/*
 * Maps layout resource ids to data-binding classes for eight of the app's layouts, and builds the
 * matching binding for an inflated view. A static lookup turns a resource id into a small local
 * id. getDataBinder switches on that local id and checks the root view's "layout/<name>_0" tag. It
 * then either builds the binding straight from the root view, or first collects the layout's views
 * with ViewDataBinding.mapBindings and passes them in. Bindings built from mapped views are linked
 * to their root and asked to rebind. Resource ids absent from the lookup give null, and
 * collectDependencies supplies the library's base-adapter mapper as this mapper's one dependency.
 */
package valrovel.com.mindset_achieveyourgoals;

import app.databinding.CardImageControlsBinding;
import app.databinding.DetailBinding;
import app.databinding.DualButtonDetailBinding;
import app.databinding.FabListBinding;
import app.databinding.FabRecyclerTextBinding;
import app.databinding.HomeFragmentBinding;
import app.databinding.ProgressDashboardContentBinding;
import app.databinding.ScrollCardBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import valrovel.com.mindset_achieveyourgoals.utils.SemiCircleArcProgressBar;

/**
 * Every lookup goes through the static table below, so a layout needs both an entry there and a
 * case in getDataBinder to get a binding; lacking either one, getDataBinder returns null for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {


    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, and
     * getDataBinder treats 0 as a layout this mapper does not handle.
     */
    private static final int LAYOUT_ACTIVITYDISPLAYINFO = 1;

    private static final int LAYOUT_ACTIVITYDISPLAYINFOVISIONBOARDS = 2;

    private static final int LAYOUT_FRAGMENTAFFIRMATIONS = 3;

    private static final int LAYOUT_FRAGMENTAFFIRMATIONS2 = 4;

    private static final int LAYOUT_FRAGMENTAFFIRMATIONS2NEW = 5;

    private static final int LAYOUT_FRAGMENTLIBRARY = 6;

    private static final int LAYOUT_FRAGMENTPOSITV = 7;

    private static final int LAYOUT_FRAGMENTPROFILE = 8;

    private static final int LAYOUT_FRAGMENTVISIONBOARD = 9;

    private static final int LAYOUT_FRAGMENTVISIONBOARD2 = 10;

    private static final int LAYOUT_FRAGMENTVISIONBOARD2NEW = 11;

    /**
     * Keyed by the generated R.layout id, valued by the local id. The capacity of 11 only sizes
     * the array up front; the static block puts exactly eight entries in it.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

    static {
        // Each put links one layout resource to its local id; a layout left out here makes
        // getDataBinder return null for it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(valrovel.com.mindset_achieveyourgoals.R.layout.activity_display_info, LAYOUT_ACTIVITYDISPLAYINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(valrovel.com.mindset_achieveyourgoals.R.layout.activity_display_info_visionboards, LAYOUT_ACTIVITYDISPLAYINFOVISIONBOARDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(valrovel.com.mindset_achieveyourgoals.R.layout.fragment_affirmations, LAYOUT_FRAGMENTAFFIRMATIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(valrovel.com.mindset_achieveyourgoals.R.layout.fragment_affirmations2_new, LAYOUT_FRAGMENTAFFIRMATIONS2NEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(valrovel.com.mindset_achieveyourgoals.R.layout.fragment_posi_tv, LAYOUT_FRAGMENTPOSITV);
        INTERNAL_LAYOUT_ID_LOOKUP.put(valrovel.com.mindset_achieveyourgoals.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(valrovel.com.mindset_achieveyourgoals.R.layout.fragment_vision_board, LAYOUT_FRAGMENTVISIONBOARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(valrovel.com.mindset_achieveyourgoals.R.layout.fragment_vision_board2_new, LAYOUT_FRAGMENTVISIONBOARD2NEW);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 1 matches the single mapper added, which is the library's base-adapter
        // mapper that the data-binding framework consults alongside this one.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a view inflated from layoutId. It returns null when the id is not in
     * the lookup and throws RuntimeException when the root view has no tag. It throws
     * IllegalArgumentException when the tag differs from the layout's expected string; for
     * example, a fragment_profile view tagged anything other than "layout/fragment_profile_0" is
     * rejected.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: R.layout.fragment_profile yields 8 (LAYOUT_FRAGMENTPROFILE), while an unknown
        // id yields 0 and skips straight to the null return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for known layouts, so an untagged view from some other layout
            // still gets null rather than an exception.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_FRAGMENTPROFILE: {
                    // The tag check confirms the view came from this layout before its children
                    // are cast to fixed types.
                    if ("layout/fragment_profile_0".equals(tag)) {
                        Object viewsWithIds = ProgressDashboardContentBinding.sViewsWithIds;
                        // Collects the layout's views by their binding index.
                        Object[] mappedViews = ViewDataBinding.mapBindings(view, 29, ProgressDashboardContentBinding.sViewsWithIds);
                        // Index 0 is the RelativeLayout root and the rest are child views; each
                        // cast throws ClassCastException if the view at that index has a different
                        // type.
                        TextView text15 = (TextView) mappedViews[15];
                        AppCompatButton button22 = (AppCompatButton) mappedViews[22];
                        TextView text8 = (TextView) mappedViews[8];
                        FloatingActionButton fab28 = (FloatingActionButton) mappedViews[28];
                        CardView card1 = (CardView) mappedViews[1];
                        FrameLayout frame25 = (FrameLayout) mappedViews[25];
                        FrameLayout frame3 = (FrameLayout) mappedViews[3];
                        ImageView image27 = (ImageView) mappedViews[27];
                        FrameLayout frame7 = (FrameLayout) mappedViews[7];
                        ImageView image11 = (ImageView) mappedViews[11];
                        LinearLayout linear24 = (LinearLayout) mappedViews[24];
                        ProgressBar progress17 = (ProgressBar) mappedViews[17];
                        ProgressBar progress19 = (ProgressBar) mappedViews[19];
                        ProgressBar progress21 = (ProgressBar) mappedViews[21];
                        RecyclerView recycler23 = (RecyclerView) mappedViews[23];
                        SemiCircleArcProgressBar arc9 = (SemiCircleArcProgressBar) mappedViews[9];
                        TextView text2 = (TextView) mappedViews[2];
                        TextView text26 = (TextView) mappedViews[26];
                        TextView text12 = (TextView) mappedViews[12];
                        TextView text4 = (TextView) mappedViews[4];
                        TextView text16 = (TextView) mappedViews[16];
                        TextView text18 = (TextView) mappedViews[18];
                        TextView text5 = (TextView) mappedViews[5];
                        TextView text14 = (TextView) mappedViews[14];
                        TextView text13 = (TextView) mappedViews[13];
                        TextView text10 = (TextView) mappedViews[10];
                        TextView text6 = (TextView) mappedViews[6];
                        TextView text20 = (TextView) mappedViews[20];
                        // The constructor takes these views positionally in the order its
                        // parameters expect; swapping two TextViews here would bind them to the
                        // wrong fields without any error.
                        ProgressDashboardContentBinding binding = new ProgressDashboardContentBinding(view, button22, fab28, card1, frame25, frame3, image27, frame7, recycler23, arc9,
                                text2, text12, text4, text5, text14, text13, text10, text6);
                        // All flag bits are set first, then reduced to the single low bit inside
                        // the binding's lock just before requestRebind.
                        binding.dirtyFlags = -1L;
                        ((RelativeLayout) mappedViews[0]).setTag(null);
                        // Once the "layout/..." tag on the root has been cleared, setRootTag
                        // associates this binding with the root view.
                        binding.setRootTag(view);
                        synchronized (binding) {
                            binding.dirtyFlags = 1L;
                        }
                        // requestRebind asks for a pending binding pass, and the fully constructed
                        // binding is returned to the caller.
                        binding.requestRebind();
                        return binding;
                    }
                    // Reached only when a tag is present but wrong; the message includes the
                    // received tag so the view's actual tag can be seen.
                    throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPOSITV: {
                    if ("layout/fragment_posi_tv_0".equals(tag)) {
                        // Here the binding is built from the root view alone, with no view mapping
                        // done in this method.
                        return new FabListBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_posi_tv is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTAFFIRMATIONS: {
                    if ("layout/fragment_affirmations_0".equals(tag)) {
                        return new FabRecyclerTextBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_affirmations is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTVISIONBOARD2NEW: {
                    if ("layout/fragment_vision_board2_new_0".equals(tag)) {
                        Object viewsWithIds = CardImageControlsBinding.sViewsWithIds;
                        // 13 is the number of binding slots collected for this layout, indices 0
                        // to 12, and each of them is cast below.
                        Object[] mappedViews = ViewDataBinding.mapBindings(view, 13, CardImageControlsBinding.sViewsWithIds);
                        CardView card8 = (CardView) mappedViews[8];
                        FrameLayout frame0 = (FrameLayout) mappedViews[0];
                        Button button12 = (Button) mappedViews[12];
                        ImageView image4 = (ImageView) mappedViews[4];
                        LinearLayout linear10 = (LinearLayout) mappedViews[10];
                        LinearLayout linear2 = (LinearLayout) mappedViews[2];
                        ImageButton imageButton7 = (ImageButton) mappedViews[7];
                        ImageButton imageButton6 = (ImageButton) mappedViews[6];
                        TextView text9 = (TextView) mappedViews[9];
                        TextView text5 = (TextView) mappedViews[5];
                        TextView text1 = (TextView) mappedViews[1];
                        CardView card3 = (CardView) mappedViews[3];
                        FrameLayout frame11 = (FrameLayout) mappedViews[11];
                        CardImageControlsBinding binding = new CardImageControlsBinding(view, card8, frame0, button12, image4, linear10, linear2, imageButton7, imageButton6, text9,
                                text5, text1, card3, frame11);
                        binding.dirtyFlags = -1L;
                        // Unlike the RelativeLayout cases, this layout's tag is cleared through
                        // the binding's frameLayout field, and the binding is stored on the root
                        // with setTag(key, value) instead of setRootTag.
                        binding.frameLayout.setTag(null);
                        // The root view is tagged with its binding.
                        view.setTag(2131362066, binding);
                        synchronized (binding) {
                            binding.dirtyFlags = 1L;
                        }
                        binding.requestRebind();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_vision_board2_new is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTVISIONBOARD: {
                    if ("layout/fragment_vision_board_0".equals(tag)) {
                        Object viewsWithIds = HomeFragmentBinding.sViewsWithIds;
                        // Same pattern as fragment_profile with six slots: index 0 is the
                        // RelativeLayout root and indices 1 to 5 become constructor arguments.
                        Object[] mappedViews = ViewDataBinding.mapBindings(view, 6, HomeFragmentBinding.sViewsWithIds);
                        FloatingActionButton fab1 = (FloatingActionButton) mappedViews[1];
                        FrameLayout frame5 = (FrameLayout) mappedViews[5];
                        ImageView image3 = (ImageView) mappedViews[3];
                        RecyclerView recycler4 = (RecyclerView) mappedViews[4];
                        TextView text2 = (TextView) mappedViews[2];
                        HomeFragmentBinding binding = new HomeFragmentBinding(view, fab1, frame5, image3, recycler4, text2);
                        binding.dirtyFlags = -1L;
                        ((RelativeLayout) mappedViews[0]).setTag(null);
                        binding.setRootTag(view);
                        synchronized (binding) {
                            binding.dirtyFlags = 1L;
                        }
                        binding.requestRebind();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_vision_board is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDISPLAYINFO: {
                    if ("layout/activity_display_info_0".equals(tag)) {
                        return new DetailBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_display_info is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTAFFIRMATIONS2NEW: {
                    if ("layout/fragment_affirmations2_new_0".equals(tag)) {
                        return new ScrollCardBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_affirmations2_new is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDISPLAYINFOVISIONBOARDS: {
                    if ("layout/activity_display_info_visionboards_0".equals(tag)) {
                        return new DualButtonDetailBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_display_info_visionboards is invalid. Received: " + tag);
                }
                // Local ids without a case fall through to the null return.
                default:
                    break;
            }
        }
        // Null tells the caller that this mapper has no binding for the layout id.
        return null;
    }
}
