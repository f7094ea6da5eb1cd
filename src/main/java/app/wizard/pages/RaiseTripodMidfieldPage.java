/*
 * Static tripod step that, when validated, merges the view model's wizardFlags into the sync stage
 * with a bitwise OR, saves the camera location and returns true. Unlike FinishedPage it does
 * nothing on entry, so the stage changes only when the user moves on from this page.
 */
package app.wizard.pages;

import android.content.Context;
import android.view.ViewGroup;

import app.lannoria.LannoRiaViewModel;
import app.ui.WizardPageView;

import com.sytevel.traceteams.R;

import kotlin.jvm.internal.Intrinsics;

public final class RaiseTripodMidfieldPage extends WizardPageView {
    public LannoRiaViewModel lannoRiaViewModel;

    public RaiseTripodMidfieldPage(Context context) {
        super(context);
        addBaseLayout();
        this.getPageContentLayout().addView(this.getInflater().inflate(R.layout.wizpage_empty, (ViewGroup)null));
        this.getWizAnim().lottie = R.raw.start_tracers_2l;
        this.getWizAnim().lottieMarkers = new String[]{"10 start", "10 end"};
        this.getWizContext().title = "Raise tripod";
        this.setSubtitle(R.string.raise_tripod_midfield);
    }

    @Override
    public final boolean isValid() {
        // ORing never clears stage bits. Example: stage 0b0001 with flags 0b0110 gives 0b0111, and
        // a second call gives the same value.
        this.getLannoRiaViewModel().setSyncStage(this.getLannoRiaViewModel().getSyncStage() | this.getLannoRiaViewModel().wizardFlags);
        this.getLannoRiaViewModel().saveCameraLocation();
        return true;
    }

    /**
     * setLannoRiaViewModel must run before isValid, or this throws.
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
