/*
 * Shows the stored message as a toast on EditVisionBoard when run; kind 0 and every other kind
 * behave the same. EditVisionBoardResultHandler posts it through runOnUiThread, so the toast is
 * shown on the UI thread.
 */
package app.onboarding;

import android.widget.Toast;

import valrovel.com.mindset_achieveyourgoals.EditVisionBoard;

public final class EditVisionBoardToastRunnable implements Runnable {
    public final int kind;
    public final EditVisionBoard board;
    public final String message;

    @Override
    public final void run() {
        String message = this.message;
        EditVisionBoard board = this.board;
        switch (this.kind) {
            case 0: {
                int DEFAULT_FLAG = EditVisionBoard.DEFAULT_FLAG;
                Toast.makeText(board, message, 0).show();
                return;
            }
        }
        int DEFAULT_FLAG = EditVisionBoard.DEFAULT_FLAG;
        Toast.makeText(board, message, 0).show();
    }

    public EditVisionBoardToastRunnable(EditVisionBoard board, String string, int kind) {
        this.kind = kind;
        this.board = board;
        this.message = string;
    }
}
