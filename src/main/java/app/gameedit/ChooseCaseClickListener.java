package app.gameedit;

import android.view.View;

import java.util.ArrayList;

import app.ble.CaseListItem;
import app.ble.CaseViewModel;
import app.weltevan.NetCasesDialog;

/**
 * The choose-case button (the team has several cases): a sheet listing the team's cases; the pick
 * goes through CaseSelectedHandler. kind is the variant the editor passes and is not read.
 */
public final class ChooseCaseClickListener implements View.OnClickListener {
    public final GameMetaEditorFragment fragment;
    public final int kind;

    public ChooseCaseClickListener(GameMetaEditorFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        NetCasesDialog dialog = new NetCasesDialog();
        ArrayList<CaseListItem> cases = ((CaseViewModel) fragment.viewModel.getValue()).cases.getValue();
        if (cases != null) {
            dialog.cases.addAll(cases);
        }
        dialog.onCaseSelected = new CaseSelectedHandler(fragment);
        dialog.show(fragment.getParentFragmentManager(), "net_cases");
    }
}
