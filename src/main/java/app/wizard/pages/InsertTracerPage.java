/*
 * Static wizard step with no input. It adds an empty content layout, plays the tracer animation
 * between the "04 start" and "04 end" markers, and sets a title and subtitle about inserting the
 * tracer.
 */
package app.wizard.pages;

import android.content.Context;
import android.view.ViewGroup;

import app.ui.WizardPageView;

import com.sytevel.traceteams.R;

public final class InsertTracerPage extends WizardPageView {
    public InsertTracerPage(Context context) {
        super(context);
        addBaseLayout();
        this.getPageContentLayout().addView(this.getInflater().inflate(R.layout.wizpage_empty, (ViewGroup)null));
        this.getWizAnim().lottie = R.raw.start_tracers_2l;
        this.getWizAnim().lottieMarkers = new String[]{"04 start", "04 end"};
        this.getWizContext().title = "Insert Tracer in calf";
        this.setSubtitle(R.string.insert_in_sleeve_behind_calf_lbl);
    }
}
