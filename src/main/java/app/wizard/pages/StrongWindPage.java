/*
 * Builds the strong wind step from a scrolling layout with a check box, at full height, with an
 * animation held at the "01 start" marker and an empty subtitle. The step starts in state 2, and
 * the check box reports changes through WizardCheckListener. Five children are looked up in order
 * before anything else is set up, and the first missing one ends construction with a
 * NullPointerException that names it.
 */
package app.wizard.pages;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBindings;

import app.binding.ScrollCheckBoxBinding;
import app.ui.WizardPageView;

import com.sytevel.traceteams.R;

public final class StrongWindPage extends WizardPageView {
    public final ScrollCheckBoxBinding binding;

    public StrongWindPage(Context context) {
        super(context);
        View view = this.getInflater().inflate(R.layout.wizpage_strong_wind, null, false);
        // Id of the view reported when a required child is missing from the layout
        int missingId = R.id.imageView33;
        // Each lookup sets missingId first. Example: if imageView33 and imageView34 exist but
        // textView46 does not, the message names textView46, and the checks for textView47 and
        // windyCheckBox never run.
        if (ViewBindings.findChildViewById(view, R.id.imageView33) != null) {
            missingId = R.id.imageView34;
            if (ViewBindings.findChildViewById(view, R.id.imageView34) != null) {
                missingId = R.id.textView46;
                if (ViewBindings.findChildViewById(view, R.id.textView46) != null) {
                    missingId = R.id.textView47;
                    if (ViewBindings.findChildViewById(view, R.id.textView47) != null) {
                        missingId = R.id.windyCheckBox;
                        CheckBox box = ViewBindings.findChildViewById(view, R.id.windyCheckBox);
                        if (box != null) {
                            ScrollView root = (ScrollView) view;
                            // The binding keeps only the ScrollView root and the check box; the
                            // other four views are only checked to exist.
                            binding = new ScrollCheckBoxBinding(root, box);
                            // addBaseLayout runs only once every required view is found, so a broken
                            // layout fails before any page setup.
                            addBaseLayout();
                            setNeedFullHeight(true);
                            ViewGroup contentLayout = this.getPageContentLayout();
                            contentLayout.addView(root);
                            this.getWizAnim().lottie = R.raw.start_tracers_2l;
                            this.getWizAnim().lottieMarkers = new String[]{"01 start", "01 start"};
                            this.getWizContext().title = "Strong Wind";
                            this.getWizContext().state = 2;

                            box.setOnCheckedChangeListener(new WizardCheckListener(this));
                            this.setSubtitle(0);
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final ScrollCheckBoxBinding getBinding() {
        return binding;
    }
}
