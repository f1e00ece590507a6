// Cases of DataBinderMapperImpl for layouts of an older version of the app (fragment_affirmations2,
// fragment_library, fragment_vision_board2): the app inflates none of them; moved aside unchanged.

import app.databinding.RelativeCardBinding;
import app.databinding.FrameLayoutPairBinding;
import app.databinding.FrameBinding;
        /**
         * Each layout resource id is paired with the internal constant that the switch below
         * dispatches on. Only these three layouts are added here.
         */
        INTERNAL_LAYOUT_ID_LOOKUP.put(valrovel.com.mindset_achieveyourgoals.R.layout.fragment_affirmations2, LAYOUT_FRAGMENTAFFIRMATIONS2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(valrovel.com.mindset_achieveyourgoals.R.layout.fragment_library, LAYOUT_FRAGMENTLIBRARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(valrovel.com.mindset_achieveyourgoals.R.layout.fragment_vision_board2, LAYOUT_FRAGMENTVISIONBOARD2);
                case  LAYOUT_FRAGMENTAFFIRMATIONS2: {
                    // Only the exact version-0 tag matches. Because equals is called on the
                    // literal, a null tag returns false and reaches the exception rather than a
                    // NullPointerException.
                    if ("layout/fragment_affirmations2_0".equals(tag)) {
                        // fragment_affirmations2 is bound with RelativeCardBinding, which takes
                        // only the root view.
                        return new RelativeCardBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_affirmations2 is invalid. Received: " + tag);
                }

                case  LAYOUT_FRAGMENTLIBRARY: {
                    if ("layout/fragment_library_0".equals(tag)) {
                        // fragment_library likewise binds with just the root view, through
                        // FrameBinding.
                        return new FrameBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_library is invalid. Received: " + tag);
                }

                case  LAYOUT_FRAGMENTVISIONBOARD2: {
                    if ("layout/fragment_vision_board2_0".equals(tag)) {
                        Object viewsWithIds = FrameLayoutPairBinding.sViewsWithIds;
                        // There are 15 slots, but only frame12 and frame14 reach the binding; the
                        // other casts still fail fast if a view's type changes.
                        Object[] mappedViews = ViewDataBinding.mapBindings(view, 15, FrameLayoutPairBinding.sViewsWithIds);
                        CardView card1 = (CardView) mappedViews[1];
                        CardView card3 = (CardView) mappedViews[3];
                        CardView card11 = (CardView) mappedViews[11];
                        FrameLayout frame12 = (FrameLayout) mappedViews[12];
                        FrameLayout frame14 = (FrameLayout) mappedViews[14];
                        Button button13 = (Button) mappedViews[13];
                        TextView text2 = (TextView) mappedViews[2];
                        ImageView image7 = (ImageView) mappedViews[7];
                        Button button10 = (Button) mappedViews[10];
                        Button button9 = (Button) mappedViews[9];
                        Button button4 = (Button) mappedViews[4];
                        TextView text8 = (TextView) mappedViews[8];
                        CardView card6 = (CardView) mappedViews[6];
                        LinearLayout linear5 = (LinearLayout) mappedViews[5];
                        // Only the root view and the two frames are passed to the constructor.
                        FrameLayoutPairBinding binding = new FrameLayoutPairBinding(view, frame12, frame14);
                        // All dirty bits are set first. Then, inside the binding's monitor, they
                        // are replaced by 1 before requestRebind asks for the first bind.
                        binding.dirtyFlags = -1L;
                        ((RelativeLayout) mappedViews[0]).setTag(null);
                        binding.setRootTag(view);
                        synchronized (binding) {
                            binding.dirtyFlags = 1L;
                        }
                        binding.requestRebind();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_vision_board2 is invalid. Received: " + tag);
                }

