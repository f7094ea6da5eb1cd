/*
 * Shows an empty wizard page asking the user to turn tracers off, with its next label set to
 * Finish, and when the user moves on it ORs its completion bit into a LannoRiaViewModel's sync
 * stage and saves the camera location. completeBit defaults to StopTracingBit and can be replaced,
 * and setLannoRiaModel must be called before isValid runs.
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

public final class TurnTracersOffPage extends WizardPageView {
    public SyncBitFlag completeBit = SyncBitFlag.StopTracingBit;
    public LannoRiaViewModel lannoRiaModel;

    public TurnTracersOffPage(Context context) {
        super(context);
        addBaseLayout();
        ViewGroup pageContentLayout = getPageContentLayout();
        View inflate = getInflater().inflate(R.layout.wizpage_empty, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layout.wizpage_empty, null)");
        pageContentLayout.addView(inflate);
        getWizAnim().lottie = R.raw.stop_tracers_2l_uni;
        getWizAnim().lottieMarkers = new String[]{"03 start", "03 stop"};
        getWizContext().title = "Turn tracers OFF";
        getWizContext().nextLabel = "Finish";
        setSubtitle(R.string.turn_tracers_off);
    }

    @Override
    public final boolean isValid() {
        // The OR leaves other stage bits untouched and makes a repeat harmless: if the stage were
        // 1 and bitValue 4, it would become 5 and stay 5.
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
     * Changes which flag isValid sets; a null flag throws at once.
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
