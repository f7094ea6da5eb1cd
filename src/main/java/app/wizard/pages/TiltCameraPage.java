/*
 * Shows a text-only wizard page asking the user to tilt the camera, and when the user moves on it
 * records progress in a LannoRiaViewModel and saves the camera location.
 */
package app.wizard.pages;

import android.content.Context;

import com.sytevel.traceteams.R;

import app.ui.WizardPageView;

import app.binding.JustTextBinding;
import app.lannoria.LannoRiaViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class TiltCameraPage extends WizardPageView {
    /**
     * Built as a field initializer, which runs after the super call but before the constructor
     * body, so binding.root exists when it is added below.
     */
    public final JustTextBinding binding = JustTextBinding.inflate(getInflater());
    public LannoRiaViewModel lannoRiaViewModel;

    public TiltCameraPage(Context context) {
        super(context);
        addBaseLayout();
        getPageContentLayout().addView(binding.root);
        getWizAnim().lottie = R.raw.start_tracers_2l_bb;
        getWizAnim().lottieMarkers = new String[]{"09 start ", "09 end"};
        getWizContext().title = "Tilt your camera";
        setSubtitle(R.string.if_you_cant_go_higher);
        binding.textView.setText(R.string.tilt_the_camera_upward);
    }

    /**
     * ORs wizardFlags into the sync stage, so bits already set stay set and a repeated call
     * changes nothing, then saves the location; it always returns true.
     */
    @Override
    public final boolean isValid() {
        // Mark the tilt step as done in the sync stage bits
        getLannoRiaViewModel().setSyncStage(getLannoRiaViewModel().getSyncStage() | getLannoRiaViewModel().wizardFlags);
        getLannoRiaViewModel().saveCameraLocation();
        return true;
    }

    public final JustTextBinding getBinding() {
        return binding;
    }

    /**
     * Throws if used before setLannoRiaViewModel has been called.
     */
    public final LannoRiaViewModel getLannoRiaViewModel() {
        LannoRiaViewModel lannoRiaViewModel = this.lannoRiaViewModel;
        if (lannoRiaViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lannoRiaViewModel");
            throw null;
        }
        return lannoRiaViewModel;
    }

    /**
     * Must be called before isValid runs; a null argument throws at once.
     */
    public final void setLannoRiaViewModel(LannoRiaViewModel lannoRiaViewModel) {
        Intrinsics.checkNotNullParameter(lannoRiaViewModel, "<set-?>");
        this.lannoRiaViewModel = lannoRiaViewModel;
    }
}
