/*
 * Opens a video preview for a case row by passing the URL fixed at construction to the component's
 * video preview callback. CaseEntryAdapter sets that callback on bind.
 */
package app.cyronex;

import android.view.View;

import com.sytevel.traceteams.modules.cases.CaseEntryComponent;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class VideoUrlClickListener implements View.OnClickListener {
    public VideoUrlClickListener(CaseEntryComponent component, String url) {
      this.component = component;
      this.url = url;
    }

    @Override
    public final void onClick(View view) {
      CaseEntryComponent component = this.component;
        String url = this.url;
      int defaultValue = CaseEntryComponent.DEFAULT_VALUE;
      Intrinsics.checkNotNullParameter(component, "this$0");
      Intrinsics.checkNotNullParameter(url, "$vurl");
      // The callback is read at click time; with none set, the click does nothing.
      Function1 function1 = component.getOnVideoPreviewCallback();
      if(function1 != null) {
        function1.invoke(url);
      }
    }

    public final CaseEntryComponent component;

    public final String url;
}
