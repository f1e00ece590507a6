package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import valrovel.com.mindset_achieveyourgoals.R;

/**
 * View binding of the goal countdown page: the goal card (its goal and plan are both the title and
 * caption of the first goal and the first and second text of the ones after), the card that counts
 * the taps, and the layout with the button shown when every goal is done.
 */
public final class CardBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout frameLayout2;
    public final CardView topCard;
    public final TextView titleText;
    public final TextView captionText;
    public final TextView firstText;
    public final TextView secondText;
    public final CardView bottomCard;
    public final LinearLayout linearLayout2;
    public final TextView instructionText;
    public final TextView countText;
    public final LinearLayout linearLayout;
    public final Button button;

    public CardBinding(View root) {
        this.root = (FrameLayout) root;
        this.frameLayout2 = root.findViewById(R.id.countdown_frame);
        this.topCard = root.findViewById(R.id.countdown_top_card);
        this.titleText = this.firstText = root.findViewById(R.id.countdown_goal_text);
        this.captionText = this.secondText = root.findViewById(R.id.countdown_plan_text);
        this.bottomCard = root.findViewById(R.id.countdown_bottom_card);
        this.linearLayout2 = root.findViewById(R.id.countdown_tap_layout);
        this.instructionText = root.findViewById(R.id.countdown_instruction_text);
        this.countText = root.findViewById(R.id.countdown_count_text);
        this.linearLayout = root.findViewById(R.id.countdown_done_layout);
        this.button = root.findViewById(R.id.countdown_next_button);
    }

    public static CardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_countdown_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new CardBinding(view);
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
