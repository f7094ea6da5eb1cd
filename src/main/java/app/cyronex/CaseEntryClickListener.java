package app.cyronex;

import android.view.View;

import com.sytevel.traceteams.modules.cases.CaseEntryComponent;

import app.ble.CaseHelpData;
import kotlin.jvm.functions.Function1;

/**
 * Opens the help of a warning row: hands the row's help data to the entry's help callback. A row
 * without help data, or an entry without a callback, does nothing.
 */
public final class CaseEntryClickListener implements View.OnClickListener {
    public CaseEntryClickListener(CaseHelpData helpData, CaseEntryComponent component) {
      this.helpData = helpData;
      this.component = component;
    }

    @Override
    public final void onClick(View view) {
      Function1 helpCallback = component.getOnHelpCallback();
      if (helpData != null && helpCallback != null) {
        helpCallback.invoke(helpData);
      }
    }

    public final CaseHelpData helpData;

    public final CaseEntryComponent component;
}
