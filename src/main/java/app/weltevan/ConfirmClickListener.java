package app.weltevan;

import android.view.View;

import app.lang.NoResult;
import app.runtime.RuntimeChecks;
import app.util.Consumer;

public final class ConfirmClickListener implements View.OnClickListener {
    public final DupGameDialogFragment dialog;

    public ConfirmClickListener(DupGameDialogFragment dupGameDialogFragment) {
        this.dialog = dupGameDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DupGameDialogFragment dialog = this.dialog;
        int i = DupGameDialogFragment.defaultFlag;
        RuntimeChecks.checkParameter(dialog, "this$0");
        dialog.dismiss();
        // Confirm always reports Boolean.TRUE. The dialog is dismissed before the listener runs,
        // so the listener cannot rely on the dialog still showing.
        Consumer<? super Boolean, NoResult> consumer = dialog.onResult;
        if (consumer != null) {
            consumer.accept(Boolean.TRUE);
        }
    }
}
