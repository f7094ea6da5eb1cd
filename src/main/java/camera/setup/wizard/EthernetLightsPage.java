/*
 * Wizard page where the user confirms that the camera's Ethernet lights are on by ticking a
 * checkbox; the page is valid only while the box is ticked, EthernetCheckListener copies each
 * change into the wizard state, and each transition unticks the box.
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

public final class EthernetLightsPage extends WizardPageView {
    /**
     * Field initialisers run after super(context) returns and before the constructor body, so the
     * binding exists when the body adds its root.
     */
    public final CamBlinkingRedBinding binding = CamBlinkingRedBinding.inflate(getInflater());

    public EthernetLightsPage(Context context) {
        super(context);
        addBaseLayout();
        ViewGroup pageContentLayout = getPageContentLayout();
        ConstraintLayout constraintLayout = binding.root;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
        pageContentLayout.addView(constraintLayout);
        getWizAnim().lottie = R.raw.camera_case_equip_setup;
        // Its end marker is the same name that InternetLightsPage uses as its start marker.
        getWizAnim().lottieMarkers = new String[]{"start 02", "end loop 02 start loop 03"};
        getWizContext().title = "Ethernet lights on";
        getWizContext().state = 2;
        setSubtitle(R.string.connect_your_tracecam_ether);
        binding.confirmCheckBox.setOnCheckedChangeListener(new EthernetCheckListener(this));
    }

    @Override
    public final void transitionTo(Direction direction, WizardStep wizardStep) {
        super.transitionTo(direction, wizardStep);
        // CompoundButton fires its listener only on a real change, so a ticked box is cleared
        // through EthernetCheckListener, which sets state 2 and refreshes the step.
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
