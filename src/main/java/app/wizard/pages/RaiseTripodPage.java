/*
 * Tripod step whose content is a single text view from JustTextBinding. The binding is inflated
 * before addBaseLayout and then added to the page content, showing the tripod or fence clip
 * instruction.
 */
package app.wizard.pages;

import android.content.Context;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.JustTextBinding;
import app.ui.WizardPageView;

import com.sytevel.traceteams.R;

public final class RaiseTripodPage extends WizardPageView {
    public final JustTextBinding binding;

    public RaiseTripodPage(Context context) {
        super(context);
        // The binding is kept in a final field, so getBinding returns the same inflated views that
        // are added below.
        binding = JustTextBinding.inflate(this.getInflater());
        addBaseLayout();
        ViewGroup contentLayout = this.getPageContentLayout();
        ConstraintLayout root = binding.root;
        contentLayout.addView(root);
        this.getWizAnim().lottie = R.raw.start_tracers_2l_bb;
        this.getWizAnim().lottieMarkers = new String[]{"08 start ", "08 stop"};
        this.getWizContext().title = "Raise tripod";
        this.setSubtitle(R.string.raise_tripod_8tf);
        binding.textView.setText(R.string.using_your_tripod_or_fence_clip);
    }

    public final JustTextBinding getBinding() {
        return binding;
    }
}
