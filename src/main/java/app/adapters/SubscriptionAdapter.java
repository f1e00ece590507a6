/*
 * Shows one of three kinds of rows on the subscription screen, chosen once per adapter by the
 * constructor's viewType instead of per item. Type 0 binds Lesson items into lesson cards, type 1
 * binds WhyPremium items into title and subtitle rows, and any other value binds integers loaded
 * with Glide into image rows. onCreateViewHolder and onBindViewHolder switch on the same field,
 * and each row gets a TouchHandler whose first argument differs by type.
 */
package app.adapters;

import app.databinding.LessonBinding;
import app.databinding.ConstraintTextBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import valrovel.com.mindset_achieveyourgoals.R;
import valrovel.com.mindset_achieveyourgoals.models.Lesson;
import valrovel.com.mindset_achieveyourgoals.models.WhyPremium;
import valrovel.com.mindset_achieveyourgoals.remove_ads.SubscriptionActivity;

public final class SubscriptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final SubscriptionActivity activity;
    public final ArrayList items;
    /**
     * Fixes the row kind for the whole list; getItemViewType is not overridden, so the
     * itemViewType argument of onCreateViewHolder is not consulted.
     */
    public final int viewType;

    public SubscriptionAdapter(SubscriptionActivity subscriptionActivity, ArrayList list, int type) {
        super();
        this.viewType = type;
        // Every branch stores the same activity and list; only the stored viewType differs between
        // instances.
        switch (type) {
            case 1:
                this.activity = subscriptionActivity;
                this.items = list;
                return;
            case 2:
                this.activity = subscriptionActivity;
                this.items = list;
                return;
            default:
                this.activity = subscriptionActivity;
                this.items = list;
                return;
        }
    }

    @Override
    public final int getItemCount() {
        // Each type shows one row per list element, so all three branches return the list size.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts hold because onCreateViewHolder builds the matching holder from the same viewType.
        switch (this.viewType) {
            case 0:
                LessonViewHolder lessonViewHolder = (LessonViewHolder) holder;
                // For type 0 the list must hold Lesson objects; any other element fails this cast.
                Object lessonItem = this.items.get(position);
                Lesson lesson = (Lesson) lessonItem;
                LessonBinding lessonBinding = lessonViewHolder.binding;
                ((TextView) lessonBinding.subtitle).setText(lesson.getSubtitle());
                // Glide scopes the request to the activity and loads the lesson's image into the
                // bound ImageView.
                Glide.with(this.activity).load(lesson.getImage()).into((ImageView) lessonBinding.image);
                ((ConstraintLayout) lessonBinding.root).setOnTouchListener(new TouchHandler(0, this));
                return;
            case 1:
                PremiumViewHolder premiumViewHolder = (PremiumViewHolder) holder;
                Object premiumItem = this.items.get(position);
                WhyPremium whyPremium = (WhyPremium) premiumItem;
                ConstraintTextBinding constraintTextBinding = premiumViewHolder.binding;
                constraintTextBinding.titleView.setText(whyPremium.getTitle());
                constraintTextBinding.subtitleView.setText(whyPremium.getSubTitle());
                constraintTextBinding.container.setOnTouchListener(new TouchHandler(2, this));
                return;
            default:
                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                Object imageItem = this.items.get(position);
                // Elements here are Numbers; Glide's load with an int treats it as a resource ID.
                Glide.with(this.activity).load(((Number) imageItem).intValue()).into(imageViewHolder.image);
                imageViewHolder.itemView.setOnTouchListener(new TouchHandler(3, this));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemViewType) {
        switch (this.viewType) {
            case 0:
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_why_premium_lesson, viewGroup, false);
                // missingLessonId tracks the ID being checked, so the exception below names the
                // first required child that is absent; the container, image card, subscribe text
                // and the final numeric ID are checked but not kept.
                int missingLessonId = R.id.container;
                if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.container)) != null) {
                    missingLessonId = R.id.imageCard;
                    if (((CardView) ViewBindings.findChildViewById(inflate, R.id.imageCard)) != null) {
                        missingLessonId = R.id.image;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.image);
                        if (imageView != null) {
                            missingLessonId = R.id.subscribe;
                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.subscribe)) != null) {
                                missingLessonId = 2131362806;
                                TextView subtitleView = (TextView) ViewBindings.findChildViewById(inflate, 2131362806);
                                if (subtitleView != null) {
                                    missingLessonId = 2131362809;
                                    if (((TextView) ViewBindings.findChildViewById(inflate, 2131362809)) != null) {
                                        // Only the root, the image and the subtitle view go into
                                        // LessonBinding, and that is all onBindViewHolder uses.
                                        return new LessonViewHolder(new LessonBinding((ConstraintLayout) inflate, imageView, subtitleView));
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingLessonId)));
            case 1:
                View textItemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_why_premium_text, viewGroup, false);
                // Same pattern as the lesson case: each required child is checked in order, and
                // the first missing one is named in the NullPointerException.
                int missingTextId = R.id.imageView;
                if (((ImageView) ViewBindings.findChildViewById(textItemView, R.id.imageView)) != null) {
                    missingTextId = 2131362802;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(textItemView, 2131362802);
                    if (titleView != null) {
                        missingTextId = 2131362803;
                        TextView subtitleTextView = (TextView) ViewBindings.findChildViewById(textItemView, 2131362803);
                        if (subtitleTextView != null) {
                            return new PremiumViewHolder(new ConstraintTextBinding((ConstraintLayout) textItemView, titleView, subtitleTextView, 0));
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(textItemView.getResources().getResourceName(missingTextId)));
            default:
                // Image rows are inflated with the activity's inflater and with no child check;
                // ImageViewHolder looks up its own img view.
                LayoutInflater from = LayoutInflater.from(this.activity);
                View imageItemView = from.inflate(R.layout.item_why_premium_image, viewGroup, false);
                return new ImageViewHolder(imageItemView);
        }
    }
}
