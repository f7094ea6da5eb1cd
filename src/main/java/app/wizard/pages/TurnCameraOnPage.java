/*
 * Shows an empty wizard page titled to turn the camera on, with a start animation and subtitle; it
 * keeps no state and does not override isValid, so moving on follows the base page's rule.
 */
package app.wizard.pages;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sytevel.traceteams.R;

import app.ui.WizardPageView;

import kotlin.jvm.internal.Intrinsics;

public final class TurnCameraOnPage extends WizardPageView {
    public TurnCameraOnPage(Context context) {
        super(context);
        addBaseLayout();
        ViewGroup pageContentLayout = getPageContentLayout();
        View inflate = getInflater().inflate(R.layout.wizpage_empty, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layout.wizpage_empty, null)");
        pageContentLayout.addView(inflate);
        getWizAnim().lottie = R.raw.start_tracers_2l;
        getWizAnim().lottieMarkers = new String[]{"07 start", "07 end"};
        getWizContext().title = "Turn 2L cam ON";
        setSubtitle(R.string.long_press_power_button);
    }
}
