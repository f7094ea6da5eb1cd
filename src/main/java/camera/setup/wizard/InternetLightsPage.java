/*
 * Wizard page where the user confirms that the camera's internet icon is flashing by ticking a
 * checkbox; it reuses the blinking-red binding with different checkbox text, is valid only while
 * the box is ticked, and has InternetCheckListener copy each change into the wizard state.
 */
package camera.setup.wizard;

import android.content.Context;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sytevel.traceteams.R;

import kotlin.jvm.internal.Intrinsics;

import app.binding.CamBlinkingRedBinding;
import app.ui.Direction;
import app.ui.WizardPageView;
import app.ui.WizardStep;

public final class InternetLightsPage extends WizardPageView {
    public final CamBlinkingRedBinding binding = CamBlinkingRedBinding.inflate(getInflater());

    public InternetLightsPage(Context context) {
        super(context);
        addBaseLayout();
        ViewGroup pageContentLayout = getPageContentLayout();
        ConstraintLayout constraintLayout = binding.root;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
        pageContentLayout.addView(constraintLayout);
        getWizAnim().lottie = R.raw.camera_case_equip_setup;
        // Starts at the marker on which EthernetLightsPage's segment ends.
        getWizAnim().lottieMarkers = new String[]{"end loop 02 start loop 03", "end loop 03"};
        getWizContext().title = "Internet lights flashing";
        getWizContext().state = 2;
        setSubtitle(R.string.internet_icon_will_flash);
        binding.confirmCheckBox.setOnCheckedChangeListener(new InternetCheckListener(this));
        // Replaces the checkbox label that comes with the layout shared with the Ethernet step.
        binding.confirmCheckBox.setText(R.string.icon_flashing_green);
    }

    @Override
    public final void transitionTo(Direction direction, WizardStep wizardStep) {
        super.transitionTo(direction, wizardStep);
        // Unticking fires InternetCheckListener only if the box was ticked; the listener then sets
        // state 2 and refreshes the step.
        binding.confirmCheckBox.setChecked(false);
    }

    @Override
    public final boolean isValid() {
        return binding.confirmCheckBox.isChecked();
    }

    public final CamBlinkingRedBinding getBinding() {
        return binding;
    }
}
