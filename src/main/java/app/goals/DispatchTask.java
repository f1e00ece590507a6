package app.goals;

import app.database.AppDatabaseHelper;
import app.manifest.VisionFrag;
import app.onboarding.VisionCard;

import android.content.Context;
import android.widget.Toast;

/*
 * Runnable that performs one of two small tasks on its two values, selected by kind: 0 deletes a
 * vision card's rows, 2 shows a toast on the practice vision page. (The merged library kinds stay
 * in pending/.)
 */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The meaning and type of first and second depend wholly on kind; each branch casts them, so a
     * mismatched pair fails with ClassCastException when run.
     */
    public DispatchTask(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    // Rows are matched by image id, so every row sharing that vision_image_uri is
                    // removed, not just one card.
                    new AppDatabaseHelper((Context) first).getReadableDatabase()
                            .delete("vision_board_table", "vision_image_uri=?", new String[]{((VisionCard) second).visionImageId});
                    return;
                }
            case 2:
                Toast.makeText(((VisionFrag) first).requireContext(), (String) second, 0).show();
                return;
        }
    }
}
