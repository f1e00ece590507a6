/*
 * Holds one affirmation row: it finds the row's text view and sends every touch on the row into a
 * GestureDetector, whose TapGestureListener tells single taps from double taps. The holder's
 * doubleTapPending flag is state shared with TapGestureListener, which sets it on each confirmed
 * single tap and clears it on each double tap.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import valrovel.com.mindset_achieveyourgoals.R;

public final class AffirmationViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener {
    public boolean doubleTapPending;
    public final GestureDetector gestureDetector;
    public final TextView textView;

    public AffirmationViewHolder(MultiTypeAdapter adapter, View view) {
        super(view);
        // checkNotNullExpressionValue throws if the layout has no view with this id, so a row
        // layout without it fails when the holder is built.
        View findViewById = view.findViewById(R.id.textview);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        TextView ctx = (TextView) findViewById;
        this.textView = ctx;
        this.gestureDetector = new GestureDetector(view.getContext(), new TapGestureListener(this, adapter));
        view.setOnTouchListener(this);
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        GestureDetector gestureDetector = this.gestureDetector;
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(motionEvent);
        }
        // Returning true consumes every touch, so the row view's own click and long-click handling
        // never runs and all gestures go through the detector.
        return true;
    }
}
