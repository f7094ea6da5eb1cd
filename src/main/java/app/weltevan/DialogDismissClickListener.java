/*
 * Click handler that closes the NetCasesDialog it was built with, doing nothing else; the dialog
 * reference is checked for null before dismiss is called.
 */
package app.weltevan;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final NetCasesDialog dialog;

    public DialogDismissClickListener(NetCasesDialog netCasesDialog) {
        this.dialog = netCasesDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NetCasesDialog dialog = this.dialog;
        int i = NetCasesDialog.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }
}
