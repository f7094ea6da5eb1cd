package app.weltevan;

import app.ble.CaseListItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine a row tap of NetCasesDialog launches: the picked case goes to the dialog's
 * onCaseSelected, then the dialog closes. It never suspends; the continuation the dialog passes is
 * not used.
 */
public final class SelectCaseCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final NetCasesDialog dialog;
    public final CaseListItem item;

    public SelectCaseCoroutine(NetCasesDialog dialog, CaseListItem item, Continuation<? super Unit> continuation) {
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        Function1<? super CaseListItem, Unit> onCaseSelected = dialog.onCaseSelected;
        if (onCaseSelected != null) {
            onCaseSelected.invoke(item);
        }
        dialog.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
