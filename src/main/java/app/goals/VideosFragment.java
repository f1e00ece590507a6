/*
 * Shows a list of titled videos with a one-entry category spinner and a floating button.
 * onCreateView inflates the binding, fills videos from videosFor(0) and builds a ViewTypeAdapter
 * over it for the list view. It then gives the spinner an ArrayAdapter of categories with this
 * fragment as its listener, and attaches ItemClickHandler 2 to the list. Choosing a spinner entry
 * clears videos and appends that position's catalog through the adapter. videosFor is a static
 * table of title and code pairs in three sets.
 */
package app.goals;

import app.onboarding.StringPair;
import app.onboarding.ViewTypeAdapter;

import app.databinding.FabListSpinnerBinding;

import app.ui.listeners.ItemClickHandler;
import app.ui.listeners.ToolbarMenuListener;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import valrovel.com.mindset_achieveyourgoals.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class VideosFragment extends Fragment implements AdapterView.OnItemSelectedListener {

    public FabListSpinnerBinding binding;
    /**
     * Built in onCreateView(). Handlers that run before that throw the null-field error.
     */
    public ArrayList videos;
    /**
     * Assigned to an ArrayAdapter variable in onItemSelected, so it is an ArrayAdapter subclass.
     * It is built over the videos list.
     */
    public ViewTypeAdapter videoAdapter;

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        // The spinner holds a single category, so position is 0 whenever this runs. A Spinner
        // reports its first selection once its adapter is set.
        ArrayList videos = this.videos;
        if (videos == null) {
            Intrinsics.throwUninitializedPropertyAccessException("arrayList");
            throw null;
        }
        // clear() acts on the list directly, so no notification is sent yet. The adapter's addAll
        // that follows notifies once both steps are done.
        videos.clear();
        ArrayAdapter videoAdapter = this.videoAdapter;
        if (videoAdapter != null) {
            // Adds a freshly built list for the chosen position. videosFor never returns a shared
            // instance.
            videoAdapter.addAll(videosFor(position));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("videoAdapter");
            throw null;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_posi_tv, container, false);
        // The list starts with the first set's four entries before any adapter exists.
        this.videos = videosFor(0);
        // Without a context the adapter and spinner set-up is skipped, but the listeners below are
        // still attached.
        if (this.isAdded() && this.getContext() != null) {
            Context context = this.requireContext();
            ArrayList videos = this.videos;
            if (videos != null) {
                ViewTypeAdapter adapter = this.videoAdapter = new ViewTypeAdapter(2131558574, context, videos);
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                this.binding.listView.setAdapter(adapter);
                if (this.isAdded() && this.getContext() != null) {
                    Context spinnerContext = this.requireContext();
                    // The spinner offers one category, so its only position is 0.
                    ArrayList categories = CollectionsKt.arrayListOf(new String[]{"Law of attraction"});
                    ArrayAdapter categoryAdapter = new ArrayAdapter(spinnerContext, 17367049, categories);
                    ViewTypeAdapter currentAdapter = this.videoAdapter;
                    if (currentAdapter != null) {
                        currentAdapter.addAll(videosFor(0));
                        categoryAdapter.setDropDownViewResource(17367049);
                        if (this.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        this.binding.spinner.setAdapter(categoryAdapter);
                        if (this.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        this.binding.spinner.setOnItemSelectedListener(this);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("videoAdapter");
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("arrayList");
                throw null;
            }
        }

        // Listeners are attached on every path, whether or not the adapter block above ran.
        if (this.binding != null) {
            this.binding.fab.setOnClickListener(new ToolbarMenuListener(12, this));
            if (this.binding != null) {
                this.binding.listView.setOnItemClickListener(new ItemClickHandler(2, this));
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View root = this.binding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                return root;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Builds a new list on each call, so callers may change it. Position 0 gives four entries, 1
     * gives four, and any other value, negatives included, gives the sixteen-entry default set.
     */
    public static ArrayList videosFor(int position) {
        switch (position) {
            case 0:
                ArrayList lawOfAttraction = new ArrayList();
                // Each StringPair holds a display title first and a short code string second.
                lawOfAttraction.add(new StringPair("Guided Mediation- For Self-Healing Energy and Visual healing", "O8RvgXK_hEs"));
                lawOfAttraction.add(new StringPair("How to Clear Your Mind and Find Inner Peace with Guided Meditation", "j5LSKS2Dvp4"));
                lawOfAttraction.add(new StringPair("Guided Meditation-To Ease Anxiety, Stress", "uA_gl39PdfI"));
                lawOfAttraction.add(new StringPair("Powerful Guided Meditation For Positive Energy", "8LZ6_zWfRks"));
                return lawOfAttraction;
            case 1:
                ArrayList meditation = new ArrayList();
                // The first pair here is the same as the first pair of case 0.
                meditation.add(new StringPair("Guided Mediation- For Self-Healing Energy and Visual healing", "O8RvgXK_hEs"));
                meditation.add(new StringPair("Guided Meditation - Connect with Your Spirit Guides (Use \ud83c\udfa7)", "ADlQdFvtWjQ"));
                meditation.add(new StringPair("Guided Meditation-To Ease Anxiety, Stress", "ADlQdFvtWjQ"));
                meditation.add(new StringPair("Meditation for overcoming with Anxiety", "KLtTsNKhNjg"));
                return meditation;
            default:
                // Reached for positions 2 and up and for negatives. The spinner's single category
                // never selects it.
                ArrayList motivational = new ArrayList();
                motivational.add(new StringPair("Napoleon Hill's THINK and GROW RICH", "7UbxJCIUQRE"));
                motivational.add(new StringPair("JAMES CLEAR - ATOMIC HABITS", "Q8ApZXWgJq4"));
                motivational.add(new StringPair("The Compound Effect", "oZIvEr-Kkx8"));
                motivational.add(new StringPair("THE 7 HABITS OF HIGHLY EFFECTIVE PEOPLE BY STEPHEN COVEY", "ktlTxC4QG8g"));
                motivational.add(new StringPair("THE POWER OF HABIT BY CHARLES DUHIGG", "Zq2LVa36ukk"));
                motivational.add(new StringPair("Accomplish Everything With Mini Habits", "aHDvEfiSipo"));
                motivational.add(new StringPair("RICH DAD POOR DAD", "wuSgn85I1fQ"));
                motivational.add(new StringPair("THE 4-HOUR WORKWEEK BY TIM FERRISS", "j3TeLsaKzAM"));
                motivational.add(new StringPair("The Alchemist by Paulo Coelho", "b41MXNaFJj0"));
                motivational.add(new StringPair("\"The POWER of NOW,\" by Eckhart Tolle ", "UmLe9I74whs"));
                motivational.add(new StringPair("The Miracle Morning by Hal Elrod", "FLrP0qaMUAM"));
                motivational.add(new StringPair("The Monk Who Sold His Ferrari", "e-d1sRrnXKY"));
                motivational.add(new StringPair("ZERO TO ONE by Peter Thiel", "Hd9pHZC7Sak"));
                motivational.add(new StringPair("THE SCIENCE OF GETTING RICH SUMMARY (BY WALLACE WATTLES)", "_2woW2oNh7w"));
                motivational.add(new StringPair("How to Talk to Anyone: Leil Lowndes", "Uixa3xBJzzs"));
                motivational.add(new StringPair("How to Talk to Anyone: Leil Lowndes", "FyjLOg8o6_w"));
                return motivational;
        }
    }
}
