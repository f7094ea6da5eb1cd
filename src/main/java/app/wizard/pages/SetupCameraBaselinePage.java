/*
 * Static wizard step with no input. It adds an empty content layout, plays the second tracer
 * animation between the "04 start" and "04 end" markers, and sets a baseline camera title and
 * subtitle.
 */
package app.wizard.pages;

import android.content.Context;
import android.view.ViewGroup;

import app.ui.WizardPageView;

import com.sytevel.traceteams.R;

public final class SetupCameraBaselinePage extends WizardPageView {
    public SetupCameraBaselinePage(Context context) {
        super(context);
        addBaseLayout();
        this.getPageContentLayout().addView(this.getInflater().inflate(R.layout.wizpage_empty, (ViewGroup)null));
        this.getWizAnim().lottie = R.raw.start_tracers_2l_bb;
        this.getWizAnim().lottieMarkers = new String[]{"04 start", "04 end"};
        this.getWizContext().title = "Setup Cam along baseline";
        this.setSubtitle(R.string.setup_camera_along_baseline);
    }
}
