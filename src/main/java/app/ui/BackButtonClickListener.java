package app.ui;

import android.view.View;

import com.sytevel.traceteams.shared.ui.WizardManagerFragment;

/**
 * The wizard's Back button: shows the page before the current one; on the first page it leaves
 * the wizard.
 */
public final class BackButtonClickListener implements View.OnClickListener {
    public final WizardManagerFragment fragment;

    public BackButtonClickListener(WizardManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int index = fragment.currentIndex;
        if (index <= 0) {
            fragment.exitWizard(WizardManagerFragment.NO_ACTION);
            return;
        }
        fragment.leavePage(index, Direction.BACKWARD, index - 1);
        fragment.showPage(index - 1);
        fragment.updateProgressDots();
    }
}
