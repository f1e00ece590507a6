/*
 * Runnable whose kind decides what it does with a context and a message string. Kind 4 deletes the
 * rows of affirmation_table whose affirmations column equals the message. Every other kind shows
 * the message as a toast. Kinds 2, 5, 8, 9 and 11 use a long toast, and all others use a short
 * one.
 */
package app.ui.listeners;

import app.database.AppDatabaseHelper;

import android.content.Context;
import android.widget.Toast;

import valrovel.com.mindset_achieveyourgoals.achieved_goals.GoalListActivity;

public final class MessageRunnable implements Runnable {
    public final Context context;

    /**
     * Toast text for most kinds; for kind 4 it is the affirmation value to match.
     */
    public final String message;
    /**
     * Cases 0 to 13 are listed. Any other value falls to the default short toast.
     */
    public final int kind;

    public MessageRunnable(int kind, Context context, String message) {
        this.kind = kind;
        this.context = context;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                int defaultIndex = GoalListActivity.DEFAULT_INDEX;
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                break;
            case 1:
                int defaultIndex2 = GoalListActivity.DEFAULT_INDEX;
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                break;
            case 3:
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                break;
            case 4:
                // The message is bound as the ? argument, so it is matched as a value rather than
                // parsed as SQL. Every row with that exact text is removed.
                new AppDatabaseHelper(context).getReadableDatabase().delete("affirmation_table", "affirmations=?", new String[]{message});
                break;
            case 5:
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                break;
            case 6:
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                break;
            case 7:
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                break;
            case 8:
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                break;
            case 9:
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                break;
            case 10:
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                break;
            case 11:
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                break;
            case 12:
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                break;
            case 13:
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                break;

            default:
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
