package app.weltevan;

import android.view.View;
import android.widget.ImageView;

import app.ble.CaseModel;
import app.lang.NoResult;
import app.runtime.RuntimeChecks;
import app.util.Consumer;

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
        RuntimeChecks.checkParameter(adapter, "this$0");
        RuntimeChecks.checkParameter(holder, "this$1");
        // boundPosition must be a valid index into items, or get throws.
        int i = holder.boundPosition;
        CaseModel caseModel = adapter.items.get(i);
        RuntimeChecks.checkExpression(caseModel, "items[position]");
        CaseModel caseModel2 = caseModel;
        int i2 = adapter.selectedPosition;
        adapter.selectedPosition = i;
        // A negative selectedPosition means nothing was selected, so there is no earlier row to
        // redraw.
        if (i2 >= 0) {
            adapter.notifyItemChanged(i2);
        }
        // Clicking the already selected row notifies the same position twice.
        adapter.notifyItemChanged(adapter.selectedPosition);
        Consumer<? super CaseModel, NoResult> consumer = adapter.onItemClick;
        if (consumer != null) {
            consumer.accept(caseModel2);
        }
        ImageView imageView = holder.checkedView;
        if (imageView != null) {
            // The check mark is shown at once, without waiting for the row to be rebound.
            imageView.setVisibility(0);
        }
    }
}
