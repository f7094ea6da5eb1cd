/*
 * Asks the user to confirm logging out with a confirmation dialog whose texts come from the
 * fragment's resources. The confirm action goes to a LogoutHandler built for the same fragment.
 */
package app.dialogs;

import android.view.View;

import app.ui.ConfirmDialogFragment;
import com.sytevel.traceteams.R;

public final class LogoutClickListener implements View.OnClickListener {

    public final UserSettingsFragment fragment;

    @Override
    public final void onClick(View view) {
        final ConfirmDialogFragment dialogFragment = new ConfirmDialogFragment();
        final String string = fragment.getResources().getString(R.string.log_out_q);
        final String string2 = fragment.getResources().getString(R.string.are_you_sure_logout);
        final String string3 = fragment.getResources().getString(R.string.yes_logme_out);
        final String string4 = fragment.getResources().getString(R.string.cancel_lbl);
        dialogFragment.setup(string, string2, string3, string4);
        dialogFragment.show(fragment.getParentFragmentManager(), "logout_conf");
        // The handler is attached right after show is called, and it is built from the same
        // fragment that opened the dialog.
        dialogFragment.onConfirm = new LogoutHandler(fragment);
    }

    public LogoutClickListener(UserSettingsFragment fragment) {
        this.fragment = fragment;
    }

}
