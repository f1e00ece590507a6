package app.goals;

import app.onboarding.ViewTypeAdapter;

import app.databinding.FabListSpinnerBinding;

import app.ui.listeners.ItemClickHandler;

import toolbar.ToolbarMenuListener;

import videos.VideoItem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBinderMapperImpl;

import java.util.ArrayList;

import valrovel.com.mindset_achieveyourgoals.R;

import n0.y_2;

/**
 * Video list with a category spinner. Selecting a category refills the list from videosFor.
 */
public final class VideosFragment extends y_2 implements AdapterView.OnItemSelectedListener {

    public FabListSpinnerBinding binding;
    /**
     * Built in z(). Handlers that run before that throw the null-field error.
     */
    public ArrayList videos;
    public ViewTypeAdapter videoAdapter;

    /**
     * position is the spinner index, which is passed straight on as the videosFor category.
     */
    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        ArrayList videos = this.videos;
        if (videos == null) {
            n7.h_2.h("arrayList");
            throw null;
        }
        // The adapter was created over this same list, so clearing it empties the shown rows
        // before the new set is added.
        videos.clear();
        ArrayAdapter videoAdapter = this.videoAdapter;
        if (videoAdapter != null) {
            videoAdapter.addAll(videosFor(position));
        } else {
            n7.h_2.h("videoAdapter");
            throw null;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }

    /**
     * Builds the list and the spinner. Both need an attached context, so when the fragment is
     * detached only the click listeners are set.
     */
    @Override
    public final View z(LayoutInflater inflater, ViewGroup container) {
        n7.h_2.e(inflater, "inflater");
        DataBinderMapperImpl mapper = d0.b_2.a;
        View view = inflater.inflate(R.layout.fab_list_spinner, container, false);
        this.binding = (FabListSpinnerBinding) d0.b_2.a.b(view, R.layout.fab_list_spinner);
        // Category 0 fills the list, matching the spinner's first entry.
        this.videos = videosFor(0);
        if (this.s() && this.f() != null) {
            Context context = this.N();
            ArrayList videos = this.videos;
            if (videos != null) {
                ViewTypeAdapter adapter = this.videoAdapter = new ViewTypeAdapter(2131558574, context, videos);
                if (this.binding == null) {
                    n7.h_2.h("binding");
                    throw null;
                }

                this.binding.listView.setAdapter(adapter);
                if (this.s() && this.f() != null) {
                    Context spinnerContext = this.N();
                    // The spinner has one entry, so selection always passes position 0.
                    ArrayList categories = a7.k_2.T(new String[]{"Law of attraction"});
                    ArrayAdapter categoryAdapter = new ArrayAdapter(spinnerContext, 17367049, categories);
                    ViewTypeAdapter currentAdapter = this.videoAdapter;
                    if (currentAdapter != null) {
                        currentAdapter.addAll(videosFor(0));
                        categoryAdapter.setDropDownViewResource(17367049);
                        if (this.binding == null) {
                            n7.h_2.h("binding");
                            throw null;
                        }

                        this.binding.spinner.setAdapter(categoryAdapter);
                        if (this.binding == null) {
                            n7.h_2.h("binding");
                            throw null;
                        }

                        this.binding.spinner.setOnItemSelectedListener(this);
                    } else {
                        n7.h_2.h("videoAdapter");
                        throw null;
                    }
                }
            } else {
                n7.h_2.h("arrayList");
                throw null;
            }
        }

        // Click handlers are wired even when the attach check skipped the adapters.
        if (this.binding != null) {
            this.binding.fab.setOnClickListener(new ToolbarMenuListener(12, this));
            if (this.binding != null) {
                this.binding.listView.setOnItemClickListener(new ItemClickHandler(2, this));
                if (this.binding == null) {
                    n7.h_2.h("binding");
                    throw null;
                }
                View root = this.binding.N;
                n7.h_2.d(root, "getRoot(...)");
                return root;
            } else {
                n7.h_2.h("binding");
                throw null;
            }
        } else {
            n7.h_2.h("binding");
            throw null;
        }
    }

    /**
     * Fixed video catalog: 0 has 4 items, 1 has 4 items, any other position has 16. A new list is
     * returned on each call.
     */
    public static ArrayList videosFor(int position) {
        switch (position) {
            case 0:
                ArrayList lawOfAttraction = new ArrayList();
                lawOfAttraction.add(new VideoItem("Guided Mediation- For Self-Healing Energy and Visual healing", "O8RvgXK_hEs"));
                lawOfAttraction.add(new VideoItem("How to Clear Your Mind and Find Inner Peace with Guided Meditation", "j5LSKS2Dvp4"));
                lawOfAttraction.add(new VideoItem("Guided Meditation-To Ease Anxiety, Stress", "uA_gl39PdfI"));
                lawOfAttraction.add(new VideoItem("Powerful Guided Meditation For Positive Energy", "8LZ6_zWfRks"));
                return lawOfAttraction;
            case 1:
                ArrayList meditation = new ArrayList();
                meditation.add(new VideoItem("Guided Mediation- For Self-Healing Energy and Visual healing", "O8RvgXK_hEs"));
                meditation.add(new VideoItem("Guided Meditation - Connect with Your Spirit Guides (Use \ud83c\udfa7)", "ADlQdFvtWjQ"));
                meditation.add(new VideoItem("Guided Meditation-To Ease Anxiety, Stress", "ADlQdFvtWjQ"));
                meditation.add(new VideoItem("Meditation for overcoming with Anxiety", "KLtTsNKhNjg"));
                return meditation;
            // Every position above 1, and every negative one, falls through to this list.
            default:
                ArrayList motivational = new ArrayList();
                motivational.add(new VideoItem("Napoleon Hill's THINK and GROW RICH", "7UbxJCIUQRE"));
                motivational.add(new VideoItem("JAMES CLEAR - ATOMIC HABITS", "Q8ApZXWgJq4"));
                motivational.add(new VideoItem("The Compound Effect", "oZIvEr-Kkx8"));
                motivational.add(new VideoItem("THE 7 HABITS OF HIGHLY EFFECTIVE PEOPLE BY STEPHEN COVEY", "ktlTxC4QG8g"));
                motivational.add(new VideoItem("THE POWER OF HABIT BY CHARLES DUHIGG", "Zq2LVa36ukk"));
                motivational.add(new VideoItem("Accomplish Everything With Mini Habits", "aHDvEfiSipo"));
                motivational.add(new VideoItem("RICH DAD POOR DAD", "wuSgn85I1fQ"));
                motivational.add(new VideoItem("THE 4-HOUR WORKWEEK BY TIM FERRISS", "j3TeLsaKzAM"));
                motivational.add(new VideoItem("The Alchemist by Paulo Coelho", "b41MXNaFJj0"));
                motivational.add(new VideoItem("\"The POWER of NOW,\" by Eckhart Tolle ", "UmLe9I74whs"));
                motivational.add(new VideoItem("The Miracle Morning by Hal Elrod", "FLrP0qaMUAM"));
                motivational.add(new VideoItem("The Monk Who Sold His Ferrari", "e-d1sRrnXKY"));
                motivational.add(new VideoItem("ZERO TO ONE by Peter Thiel", "Hd9pHZC7Sak"));
                motivational.add(new VideoItem("THE SCIENCE OF GETTING RICH SUMMARY (BY WALLACE WATTLES)", "_2woW2oNh7w"));
                motivational.add(new VideoItem("How to Talk to Anyone: Leil Lowndes", "Uixa3xBJzzs"));
                motivational.add(new VideoItem("How to Talk to Anyone: Leil Lowndes", "FyjLOg8o6_w"));
                return motivational;
        }
    }
}
