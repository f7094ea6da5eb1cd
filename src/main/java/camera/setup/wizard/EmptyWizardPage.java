/*
 * Builds a wizard page with no controls of its own: it inflates an empty layout into the page
 * content area and sets the shared setup animation segment, the title and the subtitle that ask
 * the user to power the camera.
 */
package camera.setup.wizard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sytevel.traceteams.R;

import kotlin.jvm.internal.Intrinsics;

import app.ui.WizardPageView;

public final class EmptyWizardPage extends WizardPageView {

    public EmptyWizardPage(Context context) {
        super(context);
        addBaseLayout();
        ViewGroup pageContentLayout = getPageContentLayout();
        // With a null parent the root's XML layout parameters are dropped, and addView supplies
        // default ones.
        View view = getInflater().inflate(R.layout.wizpage_empty, (ViewGroup) null);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layout.wizpage_empty, null)");
        pageContentLayout.addView(view);
        getWizAnim().lottie = R.raw.camera_case_equip_setup;
        getWizAnim().lottieMarkers = new String[]{"start 01", "end loop 01"};
        getWizContext().title = "Plug cam into power";
        setSubtitle(R.string.plug_cam_into_power);
    }
}
