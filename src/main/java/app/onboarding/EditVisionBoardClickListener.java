/*
 * Handles clicks on the EditVisionBoard screen. Kinds 0 and 1 both just call refreshBoard. Any
 * other kind saves the edited board by launching a ProductsContinuation in the manifest view
 * model's scope with the current and final image paths, the vision text, and two
 * EditVisionBoardResultHandler callbacks of kinds 1 and 2.
 */
package app.onboarding;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import app.billing.ManifestViewModel;
import app.billing.ProductsContinuation;
import valrovel.com.mindset_achieveyourgoals.EditVisionBoard;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class EditVisionBoardClickListener implements View.OnClickListener {
    public final int kind;
    public final EditVisionBoard board;

    @Override
    public final void onClick(View view) {
        EditVisionBoard board = this.board;
        switch (this.kind) {
            case 0: {
                int DEFAULT_FLAG = EditVisionBoard.DEFAULT_FLAG;
                board.refreshBoard();
                return;
            }
            case 1: {
                int DEFAULT_FLAG = EditVisionBoard.DEFAULT_FLAG;
                board.refreshBoard();
                return;
            }
        }
        // Throws only when neither URI is set. With only selectedImageUri set this check passes,
        // but the currentUri check below still throws, after the toast has been shown.
        if (board.selectedImageUri == null && board.currentUri == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentUri");
            throw null;
        }
        // The toast text comes from a string resource of the board and is shown before the save is
        // launched.
        Toast.makeText(board, board.getString(2131952256), 0).show();
        String visionText = board.getBinding().visionInput.getText().toString();
        ManifestViewModel manifestViewModel = board.manifestViewModel;
        if (manifestViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("manifestViewModel");
            throw null;
        }
        String currentUri = board.currentUri;
        if (currentUri == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentUri");
            throw null;
        }
        // If finalUri was never set, for example because EditVisionBoardResultHandler kind 0
        // received a null path, this throws.
        String finalUri = board.finalUri;
        if (finalUri == null) {
            Intrinsics.throwUninitializedPropertyAccessException("finalUri");
            throw null;
        }
        // Both handler kinds post a toast and finish the board, so either outcome closes the
        // screen.
        EditVisionBoardResultHandler editVisionBoardResultHandler = new EditVisionBoardResultHandler(board, 1);
        EditVisionBoardResultHandler editVisionBoardResultHandler2 = new EditVisionBoardResultHandler(board, 2);
        Intrinsics.checkNotNullParameter(visionText, "visionText");
        BuildersKt.launch(ViewModelKt.getViewModelScope(manifestViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProductsContinuation(manifestViewModel, currentUri, finalUri, visionText, editVisionBoardResultHandler, editVisionBoardResultHandler2, null));
    }

    public EditVisionBoardClickListener(EditVisionBoard board, int kind) {
        this.kind = kind;
        this.board = board;
    }
}
