/*
 * Sets the view's minimum height once, from the full text wrapped at the view's content width with
 * the view's own paint. The listener unregisters itself as soon as a layout pass gives that width.
 */
package typewriter;

import android.text.StaticLayout;
import android.view.ViewTreeObserver;

import com.peldavik.typewriterview.TypeWriterView;

/**
 * Once the view is laid out, reserves the height that the whole text needs, so the view does not
 * grow line by line while the text is typed.
 */
public final class TextLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TypeWriterView view;
    public final String text;

    public TextLayoutListener(TypeWriterView view, String text) {
        this.view = view;
        this.text = text;
    }

    @Override
    public final void onGlobalLayout() {
        int width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        // Before the first measure the width is 0, or negative with large padding; the listener
        // then stays registered and retries on the next pass.
        if (width <= 0) {
            return;
        }
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), view.getPaint(), width).build();
        view.setMinHeight(layout.getHeight() + view.getPaddingTop() + view.getPaddingBottom());
    }
}
