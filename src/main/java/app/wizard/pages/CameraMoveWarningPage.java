/*
 * Builds a full-height wizard page that shows one fixed caution text in an inflated text binding.
 * Unlike the checkbox pages, it sets no state and registers no listener. It only fills in the
 * animation, title, subtitle, text and a custom nextLabel.
 */
package app.wizard.pages;

import android.content.Context;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sytevel.traceteams.R;

import app.binding.JustTextBinding;
import app.ui.WizardPageView;

import kotlin.jvm.internal.Intrinsics;

public final class CameraMoveWarningPage extends WizardPageView {
    public final JustTextBinding binding;

    public CameraMoveWarningPage(Context context) {
        super(context);
        JustTextBinding inflate = JustTextBinding.inflate(this.getInflater());
        this.binding = inflate;
        this.addBaseLayout();
        this.setNeedFullHeight(true);
        ViewGroup pageContentLayout = this.getPageContentLayout();
        ConstraintLayout root = inflate.root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        pageContentLayout.addView(root);
        this.getWizAnim().lottie = R.raw.start_tracers_2l;
        this.getWizAnim().lottieMarkers = new String[]{"01 start", "01 start"};
        this.getWizContext().title = "Camera move warning";
        // The nextLabel string is resolved from resources once, here, so it reflects the resources
        // in effect when the page is created.
        this.getWizContext().nextLabel = this.getResources().getString(R.string.i_understand_lbl);
        this.setSubtitle(R.string.caution);
        inflate.textView.setText(R.string.do_not_move_camera);
    }

    public final JustTextBinding getBinding() {
        return binding;
    }
}
