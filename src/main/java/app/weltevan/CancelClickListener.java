package app.weltevan;

import android.view.View;

import app.lang.NoResult;
import app.runtime.RuntimeChecks;
import app.util.Consumer;

public final class CancelClickListener implements View.OnClickListener {
    public final DupGameDialogFragment dialog;

    public CancelClickListener(DupGameDialogFragment dupGameDialogFragment) {
        this.dialog = dupGameDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DupGameDialogFragment dialog = this.dialog;
        int i = DupGameDialogFragment.defaultFlag;
        RuntimeChecks.checkParameter(dialog, "this$0");
        dialog.dismiss();
        // Cancel reports null, not false, so onResult must treat null as "closed without
        // choosing". Nothing is sent if no listener is set.
        Consumer<? super Boolean, NoResult> consumer = dialog.onResult;
        if (consumer != null) {
            consumer.accept(null);
        }
    }
}
