/*
 * Supplies a value for EditVisionBoard on demand. Kind 0 refreshes the board and returns Unit,
 * while any other kind inflates and returns a new VisionBoardBinding from the board's layout
 * inflater, so the result type depends on the kind.
 */
package app.onboarding;

import app.databinding.VisionBoardBinding;
import valrovel.com.mindset_achieveyourgoals.EditVisionBoard;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EditVisionBoardSupplier implements Function0 {
    public final int kind;
    public final EditVisionBoard board;

    @Override
    public final Object invoke() {
        EditVisionBoard board = this.board;
        switch (this.kind) {
            case 0: {
                int DEFAULT_FLAG = EditVisionBoard.DEFAULT_FLAG;
                board.refreshBoard();
                return Unit.INSTANCE;
            }
        }
        int DEFAULT_FLAG = EditVisionBoard.DEFAULT_FLAG;
        return VisionBoardBinding.inflate(board.getLayoutInflater());
    }

    public EditVisionBoardSupplier(EditVisionBoard board, int kind) {
        this.kind = kind;
        this.board = board;
    }
}
