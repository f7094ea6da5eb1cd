/*
 * Keeps an InternetLightsPage's wizard state matched to its confirmation checkbox, then has the
 * wizard host, when present, re-apply the page's context.
 */
package camera.setup.wizard;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

import app.ui.WizardContext;
import app.ui.WizardHost;
import app.ui.WizardPageView;

import java.util.Objects;

public final class InternetCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final InternetLightsPage page;

    public InternetCheckListener(InternetLightsPage internetLightsPage) {
        this.page = internetLightsPage;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        WizardPageView wizardPageView = this.page;
        Intrinsics.checkNotNullParameter(wizardPageView, "this$0");
        WizardContext wizardContext = wizardPageView.getWizContext();
        // Ticked gives state 1 and unticked gives 2, the same 2 that InternetLightsPage sets at
        // construction, so clearing the box restores the initial state.
        int i = 1;
        if (!z) {
            i = 2;
        }
        // Throws NullPointerException before any state is written if the page returns no context.
        Objects.requireNonNull(wizardContext);
        wizardContext.state = i;
        WizardHost wizardManager = wizardPageView.getWizardManager();
        if (wizardManager != null) {
            wizardManager.setStep(wizardPageView.getWizContext());
        }
    }
}
