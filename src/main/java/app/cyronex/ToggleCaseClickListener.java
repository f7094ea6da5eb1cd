/*
 * Flips the selected flag of the row's case model in place and redraws the row's details. A row
 * with no model ignores the click.
 */
package app.cyronex;

import android.view.View;

import com.sytevel.traceteams.modules.cases.CaseEntryComponent;
import app.ble.CaseListItem;
import kotlin.jvm.internal.Intrinsics;

public final class ToggleCaseClickListener implements View.OnClickListener {
    public ToggleCaseClickListener(CaseEntryComponent component) {
      this.component = component;
    }

    @Override
    public final void onClick(View view) {
        CaseEntryComponent component = this.component;
        int defaultValue = CaseEntryComponent.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(component, "this$0");
        CaseListItem model = component.caseModel;
      if(model != null) {
        // The flag is changed before fillDetails runs, so the redraw sees the new value.
        model.selected = !model.selected;
        component.fillDetails(model, true);
      }
    }

    public final CaseEntryComponent component;
}
