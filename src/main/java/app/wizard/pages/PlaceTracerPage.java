/*
 * Static wizard step with no input. It adds an empty content layout, plays the second tracer
 * animation between the "03 start" and "03 end" markers, and sets a back-pocket title and
 * subtitle.
 */
package app.wizard.pages;

import android.content.Context;
import android.view.ViewGroup;

import app.ui.WizardPageView;

import com.sytevel.traceteams.R;

public final class PlaceTracerPage extends WizardPageView {
    public PlaceTracerPage(Context context) {
        super(context);
        addBaseLayout();
        this.getPageContentLayout().addView(this.getInflater().inflate(R.layout.wizpage_empty, (ViewGroup)null));
        this.getWizAnim().lottie = R.raw.start_tracers_2l_bb;
        this.getWizAnim().lottieMarkers = new String[]{"03 start", "03 end"};
        this.getWizContext().title = "Place Tracer in back pocket";
        this.setSubtitle(R.string.place_tracer_in_backpocket);
    }
}
