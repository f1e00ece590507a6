/*
 * Turns a long press on the goal card into a confirmation dialog that warns against changing goals
 * often. Separate listener objects handle the dialog's Edit and Cancel buttons.
 */
package app.goals;

import app.ui.listeners.GoalDialogClickListener;
import app.onboarding.DialogDismissListener;
import androidx.appcompat.app.AlertDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class GoalLongClickListener implements View.OnLongClickListener {
    public final ProfileFragment profile;

    public GoalLongClickListener(ProfileFragment profile) {
        this.profile = profile;
    }

    @Override
    public final boolean onLongClick(View view) {
        Fragment host = this.profile;
        Context context = host.getContext();
        // With no attached context no dialog is built, but the press is still reported as handled.
        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Do you want to edit your goal?");
            builder.setMessage("Avoid frequently altering your Goal; it is advisable to commit to a single goal. Whether you currently perceive it as attainable or not is irrelevant.");
            builder.setPositiveButton("Edit", new GoalDialogClickListener(1, context, host));
            builder.setNegativeButton("Cancel", new DialogDismissListener(3));
            Dialog dialog = builder.create();
            Intrinsics.checkNotNullExpressionValue(dialog, "create(...)");
            dialog.show();
        }
        // Returning true consumes the long press, so the card's ordinary click listener, which
        // cycles through goals, does not also fire.
        return true;
    }
}
