/*
 * Create-button handler for the duplicate game sheet: it dismisses the sheet and then tells its
 * result callback that the user chose to go ahead.
 */
package app.weltevan;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmClickListener implements View.OnClickListener {
    public final DupGameDialogFragment dialog;

    public ConfirmClickListener(DupGameDialogFragment dupGameDialogFragment) {
        this.dialog = dupGameDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DupGameDialogFragment dialog = this.dialog;
        int i = DupGameDialogFragment.defaultFlag;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Dismissing first means the sheet is already closing when the callback runs; with no
        // callback set, only the dismiss happens.
        dialog.dismiss();
        Function1<? super Boolean, Unit> consumer = dialog.onResult;
        if (consumer != null) {
            consumer.invoke(Boolean.TRUE);
        }
    }
}
