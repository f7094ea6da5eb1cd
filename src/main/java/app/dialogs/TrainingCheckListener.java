/*
 * Enables the dialog's continue button while its checkbox is checked and disables it when
 * unchecked, so the two always match after each change.
 */
package app.dialogs;

import android.widget.CompoundButton;

public final class TrainingCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final TrainingConfirmDialog dialog;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        dialog.binding.button.setEnabled(checked);
    }

    public TrainingCheckListener(TrainingConfirmDialog dialog) {
        this.dialog = dialog;
    }

}
