/*
 * Dismisses the training confirmation dialog on click without calling its onContinue callback, so
 * closing never counts as continuing.
 */
package app.dialogs;

import android.view.View;

public final class TrainingCloseListener implements View.OnClickListener {

    public final TrainingConfirmDialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    public TrainingCloseListener(TrainingConfirmDialog dialog) {
        this.dialog = dialog;
    }

}
