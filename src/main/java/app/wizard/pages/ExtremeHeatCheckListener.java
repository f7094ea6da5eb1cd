/*
 * Mirrors ExtremeHeatPage's checkbox into the page's wizard state, 1 when ticked and 2 when not.
 * It then passes the context to the wizard host if one is set; a null page fails the check with an
 * exception.
 */
package app.wizard.pages;

import android.widget.CompoundButton;

import app.ui.WizardHost;

import kotlin.jvm.internal.Intrinsics;

public final class ExtremeHeatCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ExtremeHeatPage page;

    public ExtremeHeatCheckListener(ExtremeHeatPage p) {
        this.page = p;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        Intrinsics.checkNotNullParameter(page, "this$0");
        this.page.getWizContext().state = isChecked ? 1 : 2;
        WizardHost wm = this.page.getWizardManager();
        if (wm != null) {
            wm.setStep(this.page.getWizContext());
        }
    }
}
