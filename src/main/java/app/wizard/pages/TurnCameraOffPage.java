/*
 * Shows an empty wizard page asking the user to turn the camera off, and when the user moves on it
 * records a completion bit in a LannoRiaViewModel's sync stage and saves the camera location. The
 * bit defaults to StopTracingBit and can be swapped with setCompleteBit; setLannoRiaModel must be
 * called before isValid runs.
 */
package app.wizard.pages;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sytevel.traceteams.R;

import app.lannoria.LannoRiaViewModel;
import app.lannoria.SyncBitFlag;
import app.ui.WizardPageView;

import kotlin.jvm.internal.Intrinsics;

public final class TurnCameraOffPage extends WizardPageView {
    public SyncBitFlag completeBit = SyncBitFlag.StopTracingBit;
    public LannoRiaViewModel lannoRiaModel;

    public TurnCameraOffPage(Context context) {
        super(context);
        addBaseLayout();
        ViewGroup pageContentLayout = getPageContentLayout();
        // Inflated without a parent, so it is added to the content layout below as a plain child.
        View inflate = getInflater().inflate(R.layout.wizpage_empty, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layout.wizpage_empty, null)");
        pageContentLayout.addView(inflate);
        getWizAnim().lottie = R.raw.stop_tracers_2l_uni;
        getWizAnim().lottieMarkers = new String[]{"01 start", "01 stop"};
        getWizContext().title = "Turn 2L cam OFF";
        setSubtitle(R.string.turn_your_cam_off);
    }

    @Override
    public final boolean isValid() {
        // The OR keeps bits set elsewhere: if the stage were 2 and bitValue 4, it would become 6,
        // and a second call would leave it at 6.
        getLannoRiaModel().setSyncStage(getLannoRiaModel().getSyncStage() | completeBit.bitValue);
        getLannoRiaModel().saveCameraLocation();
        return true;
    }

    public final SyncBitFlag getCompleteBit() {
        return completeBit;
    }

    /**
     * Throws if used before setLannoRiaModel has been called.
     */
    public final LannoRiaViewModel getLannoRiaModel() {
        LannoRiaViewModel lannoRiaModel = this.lannoRiaModel;
        if (lannoRiaModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lannoRiaModel");
            throw null;
        }
        return lannoRiaModel;
    }

    /**
     * Changes which flag isValid marks as done; a null flag throws at once.
     */
    public final void setCompleteBit(SyncBitFlag completeBit) {
        Intrinsics.checkNotNullParameter(completeBit, "<set-?>");
        this.completeBit = completeBit;
    }

    public final void setLannoRiaModel(LannoRiaViewModel lannoRiaModel) {
        Intrinsics.checkNotNullParameter(lannoRiaModel, "<set-?>");
        this.lannoRiaModel = lannoRiaModel;
    }
}
