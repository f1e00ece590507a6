/*
 * Draws a line across a carousel RecyclerView once per entry in items. Each pass rereads the
 * stroke width from a dimension resource and takes the line's endpoints from the
 * CarouselLayoutManager's b0 bounds object. The manager's P0() check picks a line along x = 0 or a
 * line along y = 0. One Paint is created in the constructor and changed on every pass, so its
 * width and color carry over from one draw to the next.
 */
package app.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import recycler.RecyclerDecoration;
import util.ThreadLocalHolder;

public final class CarouselDividerDecoration extends RecyclerDecoration {
    public final Paint paint;
    public final List items;

    /**
     * The width and color set here are only starting values; onDraw overwrites both before it
     * draws anything.
     */
    public CarouselDividerDecoration() {
            Paint paint = new Paint();
            this.paint = paint;
            this.items = Collections.unmodifiableList(new ArrayList<>());
            paint.setStrokeWidth(5.0f);
            paint.setColor(-65281);
    }

    @Override // recycler.RecyclerDecoration
    public final void onDraw(Canvas canvas, RecyclerView recyclerView) {
        Paint paint = this.paint;
        // The width is read from resources on every draw, so a change to that dimension shows on
        // the next draw.
        paint.setStrokeWidth(recyclerView.getResources().getDimension(2131165485));
        for (Object item : this.items) {
            ThreadLocal threadLocal = ThreadLocalHolder.threadLocal;
            // Per-channel blend of magenta into blue with a fixed fraction of 0.
            float fraction = 1.0f - 0.0f;
            float alpha = Color.alpha(-16776961) * 0.0f + Color.alpha(-65281) * fraction;
            float red = Color.red(-16776961) * 0.0f + Color.red(-65281) * fraction;
            float green = Color.green(-16776961) * 0.0f + Color.green(-65281) * fraction;
            float blue = Color.blue(-16776961) * 0.0f + Color.blue(-65281) * fraction;
            paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
            // Each cast requires the RecyclerView's layout manager to be a CarouselLayoutManager,
            // or it throws ClassCastException. When P0() is true the line runs at x = 0 from b0's
            // start padding to its end-after-padding; otherwise it runs at y = 0 from
            // start-after-padding to end.
            if (((CarouselLayoutManager) recyclerView.getLayoutManager()).P0()) {
                canvas.drawLine(0.0f, ((CarouselLayoutManager) recyclerView.getLayoutManager()).b0.getStartPadding(), 0.0f, ((CarouselLayoutManager) recyclerView.getLayoutManager()).b0.getEndAfterPadding(), paint);
            } else {
                canvas.drawLine(((CarouselLayoutManager) recyclerView.getLayoutManager()).b0.getStartAfterPadding(), 0.0f, ((CarouselLayoutManager) recyclerView.getLayoutManager()).b0.getEnd(), 0.0f, paint);
            }
        }
    }
}
