/*
 * Handles results for EditVisionBoard by kind. Kind 0 receives a saved-image directory and records
 * the final image path in the board's finalUri. Kind 1 and any other kind post an
 * EditVisionBoardToastRunnable with the message and then finish the board.
 */
package app.onboarding;

import valrovel.com.mindset_achieveyourgoals.EditVisionBoard;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class EditVisionBoardResultHandler implements Function1 {
    public final int kind;
    public final EditVisionBoard board;

    @Override
    public final Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        EditVisionBoard board = this.board;
        int kind = this.kind;
        String it = (String) object;
        switch (kind) {
            case 0: {
                int DEFAULT_FLAG = EditVisionBoard.DEFAULT_FLAG;
                if (it != null) {
                    // Example: directory /d with fileTimestamp 42 gives /d/42.jpg; on null,
                    // finalUri keeps its previous value.
                    board.finalUri = it + "/" + board.fileTimestamp + ".jpg";
                    Timber.Forest.d("Image Path", "Image saved at:" + " " + it);
                } else {
                    Timber.Forest.e("Image Path", "Failed to save image.");
                }
                return unit;
            }
            case 1: {
                int DEFAULT_FLAG = EditVisionBoard.DEFAULT_FLAG;
                // Only kind 0 accepts null; here a null message throws before anything is posted.
                Intrinsics.checkNotNullParameter(it, "it");
                board.runOnUiThread(new EditVisionBoardToastRunnable(board, it, 0));
                // finish is called on the invoking thread right after the toast runnable is
                // posted.
                board.finish();
                return unit;
            }
        }
        int DEFAULT_FLAG = EditVisionBoard.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(it, "it");
        board.runOnUiThread(new EditVisionBoardToastRunnable(board, it, 1));
        board.finish();
        return unit;
    }

    public EditVisionBoardResultHandler(EditVisionBoard board, int kind) {
        this.kind = kind;
        this.board = board;
    }
}
