/*
 * Handles the cancel button of a RecordingTypeDialog: it dismisses the dialog, then reports false
 * to the dialog's onConfirm callback when one is set.
 */
package app.dialogs;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class CancelClickListener implements View.OnClickListener {
    public final RecordingTypeDialog dialog;

    public CancelClickListener(RecordingTypeDialog recordingTypeDialog) {
        this.dialog = recordingTypeDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RecordingTypeDialog recordingTypeDialog = this.dialog;
        recordingTypeDialog.dismiss();
        Function1 onConfirm = recordingTypeDialog.onConfirm;
        if (onConfirm != null) {
            // In GameListFragment.onRecordingTypeChosen, false means panoramic recording.
            onConfirm.invoke(Boolean.FALSE);
        }
    }
}
