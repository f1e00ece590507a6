/*
 * Binds the onboarding screen once, at construction: inflate() creates activity_onboarding, and
 * the constructor looks up the footer controls and builds one child binding per stage container,
 * so callers get each stage's views through typed fields. Several stages share a binding type
 * because they share a layout. stageFour to stageSeven use StageFourBinding, stageTen and
 * stageTwelve use a list card, and stageFourteen and stageFifteen use StageFourteenBinding.
 * stageTwo and stageEleven share StageTwoBinding but are built through different factories.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import valrovel.com.mindset_achieveyourgoals.R;

/** View binding of activity_onboarding: the footer, the progress bar, the add-item panel and the stages. */
public final class ActivityOnboardingBinding implements ViewBinding {
    public final View root;
    public final ProgressBar progressBar;
    public final Button nextButton;
    public final Button backButton;
    public final View space;
    public final OverlayBinding includeAddItem;
    public final StageOneBinding stageOne;
    public final StageTwoBinding stageTwo;
    public final StageThreeBinding stageThree;
    public final StageFourBinding stageFour;
    public final StageFourBinding stageFive;
    public final StageFourBinding stageSix;
    public final StageFourBinding stageSeven;
    public final StageEightBinding stageEight;
    public final StageNineBinding stageNine;
    public final ScrollCardBinding2 stageTen;
    public final StageTwoBinding stageEleven;
    public final ScrollCardBinding2 stageTwelve;
    public final StageThirteenBinding stageThirteen;
    public final StageFourteenBinding stageFourteen;
    public final StageFourteenBinding stageFifteen;

    /**
     * Every lookup runs against root. findViewById returns null for an absent id, and the child
     * bindings then call findViewById on that null. Each stage id must therefore exist in the
     * layout, or construction throws NullPointerException.
     */
    public ActivityOnboardingBinding(View root) {
        this.root = root;
        this.progressBar = root.findViewById(R.id.progressBar);
        this.nextButton = root.findViewById(R.id.nextButton);
        this.backButton = root.findViewById(R.id.backButton);
        this.space = root.findViewById(R.id.space);
        this.includeAddItem = new OverlayBinding(root.findViewById(R.id.includeAddItem));
        this.stageOne = new StageOneBinding(root.findViewById(R.id.stageOne));
        // stageTwo and stageEleven are built by different StageTwoBinding factories, so the
        // meaning of N, O and P depends on which of the two fields is read.
        this.stageTwo = StageTwoBinding.bindMessage(root.findViewById(R.id.stageTwo));
        this.stageThree = new StageThreeBinding(root.findViewById(R.id.stageThree));
        this.stageFour = new StageFourBinding(root.findViewById(R.id.stageFour));
        this.stageFive = new StageFourBinding(root.findViewById(R.id.stageFive));
        this.stageSix = new StageFourBinding(root.findViewById(R.id.stageSix));
        this.stageSeven = new StageFourBinding(root.findViewById(R.id.stageSeven));
        this.stageEight = new StageEightBinding(root.findViewById(R.id.stageEight));
        this.stageNine = new StageNineBinding(root.findViewById(R.id.stageNine));
        // stageTen and stageTwelve go through bindListCard, so both containers must have the
        // list-card structure it casts to.
        this.stageTen = bindListCard(root.findViewById(R.id.stageTen));
        this.stageEleven = StageTwoBinding.bindGoalShown(root.findViewById(R.id.stageEleven));
        this.stageTwelve = bindListCard(root.findViewById(R.id.stageTwelve));
        this.stageThirteen = new StageThirteenBinding(root.findViewById(R.id.stageThirteen));
        this.stageFourteen = new StageFourteenBinding(root.findViewById(R.id.stageFourteen));
        this.stageFifteen = new StageFourteenBinding(root.findViewById(R.id.stageFifteen));
    }

    /**
     * Builds a list card from one stage container. The container must itself be a
     * NestedScrollView, and its container, card and recyclerView children must be of the cast
     * types, or a ClassCastException is thrown.
     */
    private static ScrollCardBinding2 bindListCard(View root) {
        return new ScrollCardBinding2((NestedScrollView) root, (ConstraintLayout) root.findViewById(R.id.container),
                (CardView) root.findViewById(R.id.card), (RecyclerView) root.findViewById(R.id.recyclerView), root.findViewById(R.id.divider), 0);
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the root comes back unattached and
     * the layout_ attributes on its top element are not applied until it is added somewhere.
     */
    public static ActivityOnboardingBinding inflate(LayoutInflater inflater) {
        return new ActivityOnboardingBinding(inflater.inflate(R.layout.activity_onboarding, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
