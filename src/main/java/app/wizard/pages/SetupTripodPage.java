/*
 * Builds the tripod setup step from a layout with a check box and keeps the step's state at 2
 * until the box is checked. After that, TripodCheckListener sets state 1 or 2 from the check and
 * pushes it to the host. The constructor checks the required children one at a time and throws if
 * any is missing.
 */
package app.wizard.pages;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.binding.CheckBoxLayoutBinding;
import app.ui.WizardPageView;

import com.sytevel.traceteams.R;

public final class SetupTripodPage extends WizardPageView {
    public final CheckBoxLayoutBinding binding;

    public SetupTripodPage(Context context) {
        super(context);
        View view = this.getInflater().inflate(R.layout.wizpage_setup_tripod_midfield, null, false);
        // Id of the view reported when a required child is missing from the layout
        int missingId = R.id.imageView27;
        // missingId moves forward before each lookup, so the exception names the first missing
        // view. Example: if imageView27 is found but textView5 is absent, the exception names
        // textView5.
        if (ViewBindings.findChildViewById(view, R.id.imageView27) != null) {
            missingId = R.id.textView5;
            if (ViewBindings.findChildViewById(view, R.id.textView5) != null) {
                missingId = R.id.tripodCheckBox;
                CheckBox box = ViewBindings.findChildViewById(view, R.id.tripodCheckBox);
                if (box != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    // Only the root and the check box go into the binding; the other two views are
                    // only checked to exist.
                    binding = new CheckBoxLayoutBinding(root, box);
                    addBaseLayout();
                    ViewGroup contentLayout = this.getPageContentLayout();
                    contentLayout.addView(root);
                    this.getWizAnim().lottie = R.raw.start_tracers_2l;
                    this.getWizAnim().lottieMarkers = new String[]{"06 start", "06 end"};
                    this.getWizContext().title = "Setup tripod";
                    this.getWizContext().state = 2;
                    this.setSubtitle(R.string.setup_tripod_midfield);

                    box.setOnCheckedChangeListener(new TripodCheckListener(this));
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final CheckBoxLayoutBinding getBinding() {
        return binding;
    }
}
