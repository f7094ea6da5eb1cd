/*
 * Handles the OK button of a RecordingTypeDialog: it dismisses the dialog, then reports true to
 * its onConfirm callback when one is set.
 */
package app.dialogs;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class OkClickListener implements View.OnClickListener {
    public final RecordingTypeDialog dialog;

    public OkClickListener(RecordingTypeDialog recordingTypeDialog) {
        this.dialog = recordingTypeDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RecordingTypeDialog recordingTypeDialog = this.dialog;
        recordingTypeDialog.dismiss();
        Function1 onConfirm = recordingTypeDialog.onConfirm;
        if (onConfirm != null) {
            // In GameListFragment.onRecordingTypeChosen, true clears renderType and opens the new
            // game screen directly.
            onConfirm.invoke(Boolean.TRUE);
        }
    }
}
