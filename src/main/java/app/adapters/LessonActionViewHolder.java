/*
 * Holds a lesson row with three buttons, and a click on any of them reports the row's Lesson. Each
 * button uses this holder as its click listener. onClick maps the current adapter position into
 * the adapter's item list and hands that item to the adapter's LessonClickListener.
 */
package app.adapters;

import app.onboarding.OnBoardingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.TransportEventBuilder;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import valrovel.com.mindset_achieveyourgoals.models.Lesson;

public final class LessonActionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TransportEventBuilder binding;
    public final OnBoardingAdapter adapter;

    public LessonActionViewHolder(OnBoardingAdapter adapter, TransportEventBuilder binding) {
        super((ConstraintLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
        ((Button) binding.button).setOnClickListener(this);
        ((Button) binding.button1).setOnClickListener(this);
        ((Button) binding.button2).setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TransportEventBuilder listener1 = this.binding;
        // Views other than the three buttons are ignored, and the three buttons are not told apart
        // because all lead to the same callback.
        if (Intrinsics.areEqual(view, (Button) listener1.button) || Intrinsics.areEqual(view, (Button) listener1.button1) || Intrinsics.areEqual(view, (Button) listener1.button2)) {
            OnBoardingAdapter onBoardingAdapter = this.adapter;
            // With no listener set, clicks are dropped; a listener that is not a
            // LessonClickListener would throw ClassCastException at the cast below.
            Object lessonClickListener = onBoardingAdapter.getListener();
            if (lessonClickListener != null) {
                // As in the other holders, a click during a row removal (position -1) is ignored.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The position indexes the adapter's item list directly, so each item at a
                // clickable position must be a Lesson or the cast below throws.
                Object obj = onBoardingAdapter.getItems().get(position);
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                ((LessonClickListener) lessonClickListener).onLessonSelected((Lesson) obj);
            }
        }
    }
}
