/*
 * On click, dismisses the training dialog first and then runs its onContinue callback if one is
 * set. With no callback, the click only closes the dialog.
 */
package app.dialogs;

import android.view.View;

public final class TrainingContinueListener implements View.OnClickListener {

    public final TrainingConfirmDialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        if (dialog.onContinue != null) {
            dialog.onContinue.invoke();
        }
    }

    public TrainingContinueListener(TrainingConfirmDialog dialog) {
        this.dialog = dialog;
    }

}
