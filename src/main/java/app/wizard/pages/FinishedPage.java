/*
 * Builds the closing step of the setup wizard with a full-height layout and an animation held at
 * its "10 end" marker. The view model must be injected through setLannoRiaViewModel before the
 * page is entered, since both transitionTo and isValid read it.
 */
package app.wizard.pages;

import android.content.Context;
import android.view.ViewGroup;

import app.lannoria.LannoRiaViewModel;
import app.ui.Direction;
import app.ui.WizardPageView;
import app.ui.WizardStep;

import com.sytevel.traceteams.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Last wizard page. Entering it and validating it both OR the model's wizardFlags into the stored
 * stage and save the camera location.
 */
public final class FinishedPage extends WizardPageView {
    public LannoRiaViewModel lannoRiaViewModel;

    public FinishedPage(Context context) {
        super(context);
        addBaseLayout();
        setNeedFullHeight(true);
        this.getPageContentLayout().addView(this.getInflater().inflate(R.layout.wizpage_finished, (ViewGroup)null));
        this.getWizAnim().lottie = R.raw.start_tracers_2l;
        this.getWizAnim().lottieMarkers = new String[]{"10 end", "10 end"};
        this.getWizContext().title = "Finished!";
        // Starts in state 1 because there is no input to wait for, and isValid always returns
        // true.
        this.getWizContext().state = 1;
        this.getWizContext().nextLabel = "Finished";
        this.setSubtitle(R.string.you_are_all_set);
    }

    @Override
    public final boolean isValid() {
        // OR is idempotent, so running this on entry and again on validation gives the same stage:
        // 0b0011 with flags 0b0100 becomes 0b0111 both times.
        this.getLannoRiaViewModel().setSyncStage(this.getLannoRiaViewModel().getSyncStage() | this.getLannoRiaViewModel().wizardFlags);
        this.getLannoRiaViewModel().saveCameraLocation();
        return true;
    }

    @Override
    public final void transitionTo(Direction direction, WizardStep prev) {
        // The superclass transition runs before the stage is updated and the location is saved.
        super.transitionTo(direction, prev);
        this.getLannoRiaViewModel().setSyncStage(this.getLannoRiaViewModel().getSyncStage() | this.getLannoRiaViewModel().wizardFlags);
        this.getLannoRiaViewModel().saveCameraLocation();
    }

    /**
     * setLannoRiaViewModel must run before this page is entered or validated, or this throws.
     */
    public final LannoRiaViewModel getLannoRiaViewModel() {
        LannoRiaViewModel model = this.lannoRiaViewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lannoRiaViewModel");
            throw null;
        } else {
            return model;
        }
    }

    public final void setLannoRiaViewModel(LannoRiaViewModel model) {
        this.lannoRiaViewModel = model;
    }
}
