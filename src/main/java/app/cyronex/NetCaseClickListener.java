/*
 * Remove action of a case row. It passes the row's case to the component's remove callback, which
 * CaseEntryAdapter copies from its onRemoveCallback field when it binds the row.
 */
package app.cyronex;

import android.view.View;

import com.sytevel.traceteams.modules.cases.CaseEntryComponent;
import app.ble.CaseListItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NetCaseClickListener implements View.OnClickListener {
    public NetCaseClickListener(CaseEntryComponent caseEntryComponent,
                         CaseListItem netcase) {
      this.component = caseEntryComponent;
      this.netCase = netcase;
    }

    @Override
    public final void onClick(View view) {
        CaseEntryComponent component = this.component;
        CaseListItem netCase = this.netCase;

      int defaultValue = CaseEntryComponent.DEFAULT_VALUE;

      Intrinsics.checkNotNullParameter(component, "this$0");

      Intrinsics.checkNotNullParameter(netCase, "$netcase");

      // The callback is read at click time; when none is set, the click does nothing.
      Function1 removeCallback = component.getOnRemoveCallback();
      if(removeCallback != null) {
        removeCallback.invoke(netCase);
      }
    }

     public final CaseEntryComponent component;

     public final CaseListItem netCase;
}
