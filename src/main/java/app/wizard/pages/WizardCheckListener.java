/*
 * Keeps StrongWindPage's wizard context in step with a checkbox. The host update is skipped when
 * the page has no wizard manager, and the same context object that was written is the one passed
 * on.
 */
package app.wizard.pages;

import android.widget.CompoundButton;

import app.ui.WizardContext;
import app.ui.WizardHost;

/**
 * Writes 1 (checked) or 2 (unchecked) into StrongWindPage's next state, then pushes the step.
 */
public final class WizardCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final StrongWindPage page;

    public WizardCheckListener(StrongWindPage p) {
        this.page = p;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        WizardContext wizContext = this.page.getWizContext();
        wizContext.state = isChecked ? 1 : 2;
        WizardHost wm = this.page.getWizardManager();
        if (wm != null) {
            wm.setStep(this.page.getWizContext());
        }
    }
}
