package app.gameedit;

import android.view.View;

import com.sytevel.traceteams.shared.ui.WizardManagerFragment;

/**
 * Next buttons; kind 1 is the wizard's: it moves on when the current page is valid.
 */
public final class NextButtonClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public NextButtonClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1) {
            ((WizardManagerFragment) target).goNext();
        }
    }
}
