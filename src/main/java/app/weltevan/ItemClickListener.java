/*
 * Row click handler for the case list in NetCasesDialog: it makes the clicked row the single
 * selected one, redraws the old and new rows, reports the chosen item to the adapter's callback
 * and shows the row's check mark at once.
 */
package app.weltevan;

import android.view.View;
import android.widget.ImageView;

import app.ble.CaseListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final NetCasesDialog.CaseAdapter adapter;
    public final NetCasesDialog.CaseAdapter.CaseViewHolder holder;

    public ItemClickListener(NetCasesDialog.CaseAdapter caseAdapter, NetCasesDialog.CaseAdapter.CaseViewHolder caseViewHolder) {
        this.adapter = caseAdapter;
        this.holder = caseViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NetCasesDialog.CaseAdapter adapter = this.adapter;
        NetCasesDialog.CaseAdapter.CaseViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "this$1");
        int i = holder.boundPosition;
        // boundPosition must index adapter.items; a position outside the list makes get throw.
        CaseListItem caseModel = adapter.items.get(i);
        Intrinsics.checkNotNullExpressionValue(caseModel, "items[position]");
        CaseListItem caseModel2 = caseModel;
        int i2 = adapter.selectedPosition;
        adapter.selectedPosition = i;
        // A negative previous position means no row was selected, so only the new one is redrawn;
        // e.g. moving from row 2 to row 5 redraws both.
        if (i2 >= 0) {
            adapter.notifyItemChanged(i2);
        }
        adapter.notifyItemChanged(adapter.selectedPosition);
        Function1<? super CaseListItem, Unit> consumer = adapter.onItemClick;
        if (consumer != null) {
            consumer.invoke(caseModel2);
        }
        ImageView imageView = holder.checkedView;
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
        }
    }
}
