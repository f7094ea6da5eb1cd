/*
 * Listens to the tracers check box of a TurnTracersOnPage and, on each change, sets that page's
 * step state to 1 when checked or 2 when unchecked, then hands the updated step to the wizard
 * host.
 */
package app.wizard.pages;

import android.widget.CompoundButton;

import app.ui.WizardHost;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the wizard context's next state of TurnTracersOnPage in step with its checkbox.
 */
public final class TracersCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final TurnTracersOnPage page;

    public TracersCheckListener(TurnTracersOnPage turnTracersOnPage) {
        this.page = turnTracersOnPage;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        TurnTracersOnPage turnTracersOnPage = this.page;
        Intrinsics.checkNotNullParameter(turnTracersOnPage, "this$0");
        turnTracersOnPage.getWizContext().state = checked ? 1 : 2;
        WizardHost wizardManager = turnTracersOnPage.getWizardManager();
        // With no host yet, the state still changes but is not pushed anywhere.
        if (wizardManager != null) {
            wizardManager.setStep(turnTracersOnPage.getWizContext());
        }
    }
}
