package app.onboarding3;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * A lightweight implementation of {@link TextWatcher} that delegates
 * text change callbacks to externally supplied functions or lambdas.
 * <p>
 * This allows flexible and concise handling of text changes without
 * needing to create full {@link TextWatcher} implementations each time.
 * <p>
 * Usage:
 * <pre>
 *     editText.addTextChangedListener(new TextChangeListener(
 *         (s, start, count, after) -> { ... },
 *         (s, start, before, count) -> { ... },
 *         s -> { ... }
 *     ));
 * </pre>
 *
 * <b>Parameters:</b>
 * <ul>
 *     <li>{@code beforeTextChanged} → Called before text is changed</li>
 *     <li>{@code onTextChanged} → Called when text is being changed</li>
 *     <li>{@code afterTextChanged} → Called after text has changed</li>
 * </ul>
 */
public final class TextChangeListener implements TextWatcher {

    /** Listener for pre-change events. */
    public final Function4 beforeListener;

    /** Listener for change events. */
    public final Function4 onChangedListener;

    /** Listener for post-change events (receives {@link Editable}). */
    public final Function1 afterListener;

    /**
     * Creates a new TextChangeListener with optional delegate functions
     * for various text change events.
     *
     * @param beforeListener   Callback for {@code beforeTextChanged}, may be null.
     * @param onChangedListener Callback for {@code onTextChanged}, may be null.
     * @param afterListener     Callback for {@code afterTextChanged}, may be null.
     */
    public TextChangeListener(
            Function4 beforeListener,
            Function4 onChangedListener,
            Function1 afterListener) {
        this.beforeListener = beforeListener;
        this.onChangedListener = onChangedListener;
        this.afterListener = afterListener;
    }

    /**
     * Called before the text is changed.
     * <p>
     * Delegates to {@link #beforeListener} if provided.
     *
     * @param s      The text before change.
     * @param start  The start index of the text to be replaced.
     * @param count  The number of characters to be replaced.
     * @param after  The number of new characters to be inserted.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Function4 listener = this.beforeListener;
        if (listener != null) {
            // Each callback receives the framework arguments unchanged and in the same order; a
            // null delegate skips the event.
            listener.invoke(s, start, count, after);
        }
    }

    /**
     * Called while the text is being changed.
     * <p>
     * Delegates to {@link #onChangedListener} if provided.
     *
     * @param s      The text after change.
     * @param start  The start index of the changed text.
     * @param before The previous length of the text.
     * @param count  The new length of the text.
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        Function4 listener = this.onChangedListener;
        if (listener != null) {
            // The text must not be changed from inside this callback; only afterTextChanged may
            // edit it.
            listener.invoke(s, start, before, count);
        }
    }

    /**
     * Called after the text has been changed.
     * <p>
     * Delegates to {@link #afterListener} if provided.
     *
     * @param s The editable representing the updated text.
     */
    @Override
    public final void afterTextChanged(Editable s) {
        // Edits made to the Editable in this callback fire the watcher again, so the delegate must
        // guard against endless loops.
        Function1 listener = this.afterListener;
        if (listener != null) {
            listener.invoke(s);
        }
    }

}
