/*
 * Builds a wizard page with no content of its own: an empty layout fills the content area, while
 * the animation, title and subtitle carry the information. It keeps no binding, state or listener.
 */
package app.wizard.pages;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sytevel.traceteams.R;

import app.ui.WizardPageView;

import kotlin.jvm.internal.Intrinsics;

public final class CollectTracersPage extends WizardPageView {

    public CollectTracersPage(Context context) {
        super(context);
        this.addBaseLayout();
        ViewGroup viewGroup = this.getPageContentLayout();
        // Inflated with a null parent, so the view gets default layout params when it is added to
        // the content group.
        View view = this.getInflater().inflate(R.layout.wizpage_empty, null);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layout.wizpage_empty, null)");
        viewGroup.addView(view);
        this.getWizAnim().lottie = R.raw.stop_tracers_2l_uni;
        this.getWizAnim().lottieMarkers = new String[]{"02 start", "02 stop"};
        this.getWizContext().title = "Collect tracers back";
        this.setSubtitle(R.string.collect_tracers_back);
    }
}
