/*
 * Keeps the tripod step's state in line with its check box: checked sets state 1, unchecked sets
 * state 2, and the step is pushed to the host if the page has one.
 */
package app.wizard.pages;

import android.widget.CompoundButton;

import app.ui.WizardHost;
import app.ui.WizardPageView;

public final class TripodCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    public final SetupTripodPage page;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        WizardPageView page = this.page;

        page.getWizContext().state = isChecked ? 1 : 2;
        WizardHost wizardManager = page.getWizardManager();
        if (wizardManager != null) {
            wizardManager.setStep(page.getWizContext());
        }
    }

    public TripodCheckListener(SetupTripodPage page) {
        this.page = page;
    }
}
