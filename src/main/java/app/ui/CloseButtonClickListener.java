package app.ui;

import android.view.View;

import com.sytevel.traceteams.shared.ui.WizardManagerFragment;

/**
 * The wizard's Close button: leaves the wizard from any page.
 */
public final class CloseButtonClickListener implements View.OnClickListener {
    public final WizardManagerFragment fragment;

    public CloseButtonClickListener(WizardManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.exitWizard(WizardManagerFragment.NO_ACTION);
    }
}
