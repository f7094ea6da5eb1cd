/*
 * Close-button handler for the duplicate game sheet: it dismisses the sheet and reports
 * cancellation to its result callback.
 */
package app.weltevan;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CancelClickListener implements View.OnClickListener {
    public final DupGameDialogFragment dialog;

    public CancelClickListener(DupGameDialogFragment dupGameDialogFragment) {
        this.dialog = dupGameDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DupGameDialogFragment dialog = this.dialog;
        int i = DupGameDialogFragment.defaultFlag;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
        Function1<? super Boolean, Unit> consumer = dialog.onResult;
        if (consumer != null) {
            // Cancel passes null where confirm passes true, so the callback can tell the two
            // apart; with no callback set, nothing is reported.
            consumer.invoke(null);
        }
    }
}
