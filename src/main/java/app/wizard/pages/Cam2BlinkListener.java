/*
 * Keeps the owning Cam2BlinkPage's wizard state in step with a checkbox, writing 1 when ticked and
 * 2 when not, then hands the updated context to the wizard host if one is attached.
 */
package app.wizard.pages;

import android.widget.CompoundButton;

import app.ui.WizardHost;

import kotlin.jvm.internal.Intrinsics;

public final class Cam2BlinkListener implements CompoundButton.OnCheckedChangeListener {
    public final Cam2BlinkPage page;

    public Cam2BlinkListener(Cam2BlinkPage p) {
        this.page = p;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        Intrinsics.checkNotNullParameter(this.page, "this$0");
        this.page.getWizContext().state = isChecked ? 1 : 2;
        WizardHost wm = this.page.getWizardManager();
        if (wm != null) {
            wm.setStep(this.page.getWizContext());
        }
    }
}
