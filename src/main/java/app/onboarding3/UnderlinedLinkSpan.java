package app.onboarding3;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * A {@link ClickableSpan} that allows customizing both the click behavior
 * and the visual underline styling of text spans.
 * <p>
 * This span can:
 * <ul>
 *     <li>Trigger a custom click callback when tapped</li>
 *     <li>Toggle underline styling for the span text</li>
 * </ul>
 */
public final class UnderlinedLinkSpan extends ClickableSpan {

    /** Callback to be invoked when the span is clicked. */
    public final Function1 clickCallback;

    /** Determines whether the span should be underlined. */
    public final boolean underline;

    /**
     * Creates a new {@link UnderlinedLinkSpan}.
     *
     * @param clickCallback Callback to run when the text span is clicked.
     * @param underline     Whether the span text should be underlined.
     */
    public UnderlinedLinkSpan(Function1 clickCallback, boolean underline) {
        super();
        this.clickCallback = clickCallback;
        this.underline = underline;
    }

    /**
     * Called when the user taps on the span.
     * <p>
     * Invokes the supplied {@link #clickCallback}.
     *
     * @param widget The view that received the click event.
     */
    @Override
    public final void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        // There is no null check on the callback, so building the span with null throws on the
        // first tap.
        this.clickCallback.invoke(widget);
    }

    /**
     * Called when the span's drawing state is being updated.
     * <p>
     * This method applies the underline styling based on the
     * {@link #underline} property.
     *
     * @param ds The {@link TextPaint} used for drawing the text span.
     */
    @Override
    public final void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // The super call applies the link color and underline first; the setUnderlineText call
        // after it overrides the underline only.
        super.updateDrawState(ds);
        ds.setUnderlineText(this.underline);
    }
}
