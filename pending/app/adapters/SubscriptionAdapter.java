package app.adapters;

import N1.H_2;
import N1.f0;

import app.common.LessonBinding;
import app.databinding.ConstraintTextBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

import valrovel.com.mindset_achieveyourgoals.R;
import valrovel.com.mindset_achieveyourgoals.models.Lesson;
import valrovel.com.mindset_achieveyourgoals.models.WhyPremium;
import valrovel.com.mindset_achieveyourgoals.remove_ads.SubscriptionActivity;

/**
 * viewType is fixed at construction and picks both the layout and the element type for every row.
 * 0 means Lesson, 1 means WhyPremium, and any other value means numeric image references.
 */
public final class SubscriptionAdapter extends H_2 {
    public final SubscriptionActivity activity;
    public final ArrayList items;
    public final int viewType;

    public SubscriptionAdapter(SubscriptionActivity subscriptionActivity, ArrayList list, int type) {
        super();
        this.viewType = type;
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
    public final int a() {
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
    public final void h(f0 holder, int position) {
        // The casts hold because i() builds the matching holder from the same viewType.
        switch (this.viewType) {
            case 0:
                LessonViewHolder lessonViewHolder = (LessonViewHolder) holder;
                Object lessonItem = this.items.get(position);
                Lesson lesson = (Lesson) lessonItem;
                LessonBinding lessonBinding = lessonViewHolder.binding;
                ((TextView) lessonBinding.subtitle).setText(lesson.getSubtitle());
                com.bumptech.glide.b_2.b(this.activity).c(this.activity).o(lesson.getImage()).x((ImageView) lessonBinding.image);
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
                // Image rows hold numbers, and their int value is what is loaded into the image.
                com.bumptech.glide.b_2.b(this.activity).c(this.activity).o(((Number) imageItem).intValue()).x(imageViewHolder.image);
                imageViewHolder.a_3.setOnTouchListener(new TouchHandler(3, this));
                return;
        }
    }

    @Override
    public final f0 i(ViewGroup viewGroup, int itemViewType) {
        // The itemViewType argument is ignored, so every row follows the adapter's own viewType.
        switch (this.viewType) {
            case 0:
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_why_premium_lesson, viewGroup, false);
                // missingLessonId follows the view being checked, so the exception names the first
                // absent one. Some views are required but not kept.
                int missingLessonId = R.id.container;
                if (((ConstraintLayout) J7.b_2.n(inflate, R.id.container)) != null) {
                    missingLessonId = R.id.imageCard;
                    if (((CardView) J7.b_2.n(inflate, R.id.imageCard)) != null) {
                        missingLessonId = R.id.image;
                        ImageView imageView = (ImageView) J7.b_2.n(inflate, R.id.image);
                        if (imageView != null) {
                            missingLessonId = R.id.subscribe;
                            if (((TextView) J7.b_2.n(inflate, R.id.subscribe)) != null) {
                                missingLessonId = 2131362806;
                                TextView subtitleView = (TextView) J7.b_2.n(inflate, 2131362806);
                                if (subtitleView != null) {
                                    missingLessonId = 2131362809;
                                    if (((TextView) J7.b_2.n(inflate, 2131362809)) != null) {
                                        return new LessonViewHolder(new LessonBinding((ConstraintLayout) inflate, imageView, subtitleView, 8, false));
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingLessonId)));
            case 1:
                View textItemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_why_premium_text, viewGroup, false);
                int missingTextId = R.id.imageView;
                if (((ImageView) J7.b_2.n(textItemView, R.id.imageView)) != null) {
                    missingTextId = 2131362802;
                    TextView titleView = (TextView) J7.b_2.n(textItemView, 2131362802);
                    if (titleView != null) {
                        missingTextId = 2131362803;
                        TextView subtitleTextView = (TextView) J7.b_2.n(textItemView, 2131362803);
                        if (subtitleTextView != null) {
                            return new PremiumViewHolder(new ConstraintTextBinding((ConstraintLayout) textItemView, titleView, subtitleTextView, 0));
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(textItemView.getResources().getResourceName(missingTextId)));
            default:
                // Image rows inflate with the activity's inflater and skip the required-view
                // check. ImageViewHolder looks up its own view.
                LayoutInflater from = LayoutInflater.from(this.activity);
                View imageItemView = from.inflate(R.layout.item_why_premium_image, viewGroup, false);
                return new ImageViewHolder(imageItemView);
        }
    }
}
