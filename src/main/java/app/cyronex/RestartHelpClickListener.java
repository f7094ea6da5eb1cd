/*
 * Help link on a case row. It builds a CaseHelpData from the restart help text and its title, then
 * hands it to the component's help callback. The adapter routes that callback through
 * CaseHelpCallback to its onActionCallback.
 */
package app.cyronex;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import com.sytevel.traceteams.R;
import com.sytevel.traceteams.modules.cases.CaseEntryComponent;
import app.ble.CaseHelpData;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RestartHelpClickListener implements View.OnClickListener {
    public RestartHelpClickListener(CaseEntryComponent component) {
      this.component = component;
    }

    @Override
    public final void onClick(View view) {
        CaseEntryComponent component = this.component;
      int defaultValue = CaseEntryComponent.DEFAULT_VALUE;
      Intrinsics.checkNotNullParameter(component, "this$0");
      Function1 function1 = component.getOnHelpCallback();
      // The text and title are only built when a help callback is set; otherwise the click does
      // nothing.
      if(function1 != null) {
        // The string resource is parsed as HTML, so its markup becomes styled spans in helpText.
        Spanned helpText = Html.fromHtml(component.getResources().getString(R.string.restart_device_help));
        Intrinsics.checkNotNullExpressionValue(helpText,
            "fromHtml(resources.getSt…ing.restart_device_help))");

        // The title is loaded from R.string.restart_device; the third argument is the text
        // reported if that lookup gives null.
        String title = CaseEntryStrings.getStringResource(component, R.string.restart_device, "resources.getString(R.string.restart_device)");
        function1.invoke(new CaseHelpData(helpText, title));
      }
    }

     public final CaseEntryComponent component;
}
