/*
 * Draws two stroked arcs on one rectangle. A grey track covers the top half of a circle, then a
 * blue arc starts from its left end, sweeping percent out of maxProgress of 180 degrees.
 * setPercent stores the value and asks for a redraw.
 */
package valrovel.com.mindset_achieveyourgoals.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The streak arc of the Profile tab: a half circle whose coloured part shows percent out of
 * maxProgress (the next milestone, 21, 90 or 365 days).
 */
public class SemiCircleArcProgressBar extends View {
    public int percent;
    public int maxProgress = 100;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();

    public SemiCircleArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 dp in pixels, e.g. 36 px at density 3.
        float stroke = 12 * getResources().getDisplayMetrics().density;
        for (Paint paint : new Paint[]{trackPaint, progressPaint}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setColor(Color.rgb(0x3F, 0x7F, 0xBF));
    }

    public void setPercent(int percent) {
        this.percent = percent;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = trackPaint.getStrokeWidth() / 2;
        // The smaller of half the width and the full height, less half a stroke so the line is not
        // clipped. For example, 400×150 px with a 36 px stroke gives min(200, 150) − 18 = 132.
        float radius = Math.min(getWidth() / 2f, getHeight()) - half;
        float cx = getWidth() / 2f;
        arc.set(cx - radius, half, cx + radius, half + 2 * radius);
        // Angles run clockwise from three o'clock, so starting at 180 and sweeping 180 covers the
        // top half from left to right.
        canvas.drawArc(arc, 180, 180, false, trackPaint);
        // Percent is capped at maxProgress, and a max of 0 draws nothing. For example, 7 of 21
        // sweeps 60 degrees and 30 of 21 sweeps the full 180.
        float sweep = maxProgress > 0 ? 180f * Math.min(percent, maxProgress) / maxProgress : 0;
        canvas.drawArc(arc, 180, sweep, false, progressPaint);
    }
}
