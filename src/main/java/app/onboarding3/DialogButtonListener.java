package app.onboarding3;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

/**
 * Custom {@link DialogInterface.OnClickListener} that invokes an optional
 * callback and dismisses the dialog.
 * <p>
 * The behavior depends on the provided {@code buttonIndex}:
 * <ul>
 *     <li>{@code 0} → Dismisses the dialog only if it is not {@code null}.</li>
 *     <li>any other value → Dismisses the dialog directly.</li>
 * </ul>
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {

    /**
     * Selects the variant of the listener (0 or any other value).
     */
    public final int buttonIndex;

    /**
     * Optional callback invoked on click.
     * If {@code null}, no callback will be invoked.
     */
    public final Function0 callback;

    /**
     * Creates a new {@link DialogButtonListener}.
     *
     * @param callback    Callback to be invoked on click, may be null.
     * @param buttonIndex Variant of the listener.
     */
    public DialogButtonListener(Function0 callback, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.callback = callback;
    }

    /**
     * Handles dialog button click events.
     * <p>
     * Calls {@link a_2#b()} if a callback is set and dismisses the dialog.
     *
     * @param dialog   The dialog that received the interaction.
     * @param actionId The button that was clicked (e.g., {@link DialogInterface#BUTTON_POSITIVE}).
     */
    @Override
    public final void onClick(DialogInterface dialog, int actionId) {
        switch (this.buttonIndex) {
            // Variant 0 tolerates a null dialog; the callback still runs before the null check.
            case 0:
                Function0 permissionCallback = this.callback;
                if (permissionCallback != null) {
                    // The callback runs before the dismiss, so it sees the dialog still showing.
                    permissionCallback.invoke();
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;

            default:
                Function0 permissionCallback2 = this.callback;
                if (permissionCallback2 != null) {
                    permissionCallback2.invoke();
                }
                // Here the dialog is dismissed without a null check, so a null dialog throws after
                // the callback has already run.
                dialog.dismiss();
        }
    }

}
