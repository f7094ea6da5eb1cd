/*
 * Click handler shared by two screens, with mode choosing the behaviour. In the login branch it
 * clears the error, trims the e-mail field and shows an empty or invalid address error. Otherwise,
 * unless a request is already showing progress, it shows the spinner, clears the info text and
 * passes the address to the view model, which resets linkResult, keeps the address and sends the
 * magic link.
 */
package app.weltevan;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.sytevel.traceteams.R;
import com.sytevel.traceteams.welcome.MagicLoginFragment;

import app.binding.MagicLoginBinding;
import login.MagicLoginViewModel;
import app.trace.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Mode 0 dismisses the camera preview dialog; any other mode validates the
 * entered e-mail address and requests a magic login link.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int mode;

    /**
     * Must be a CameraPreviewDialogFragment when mode is 0 and a MagicLoginFragment otherwise; a
     * mismatch throws ClassCastException on click.
     */
    public final Fragment fragment;

    public DialogClickListener(Fragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ((CameraPreviewDialogFragment) this.fragment).dismiss();
                break;
            default:
                MagicLoginFragment loginFragment = (MagicLoginFragment) this.fragment;
                int flag = MagicLoginFragment.defaultFlag;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                // binding must be non-null at click time; each checkNotNull throws otherwise.
                MagicLoginBinding magicLoginBinding = loginFragment.binding;
                Intrinsics.checkNotNull(magicLoginBinding);
                // Clearing first means a message from an earlier attempt does not stay after a
                // valid entry.
                magicLoginBinding.errorText.setText("");
                MagicLoginBinding magicLoginBinding2 = loginFragment.binding;
                Intrinsics.checkNotNull(magicLoginBinding2);
                String email = StringsKt.trim(magicLoginBinding2.emailField.getText().toString()).toString();
                boolean isValid = true;
                if (email.length() == 0) {
                    isValid = false;
                    MagicLoginBinding magicLoginBinding3 = loginFragment.binding;
                    Intrinsics.checkNotNull(magicLoginBinding3);
                    magicLoginBinding3.errorText.setText(R.string.error_email_empty);
                } else if (!AppUtils.helpers.isValidEmail(email)) {
                    isValid = false;
                    MagicLoginBinding magicLoginBinding4 = loginFragment.binding;
                    Intrinsics.checkNotNull(magicLoginBinding4);
                    magicLoginBinding4.errorText.setText(R.string.error_email_invalid);
                }
                if (isValid) {
                    MagicLoginBinding magicLoginBinding5 = loginFragment.binding;
                    Intrinsics.checkNotNull(magicLoginBinding5);
                    // While the progress indicator shows, further clicks send nothing, so one link
                    // request is made per visible spinner.
                    if (magicLoginBinding5.progress.getVisibility() != View.VISIBLE) {
                        MagicLoginBinding magicLoginBinding6 = loginFragment.binding;
                        Intrinsics.checkNotNull(magicLoginBinding6);
                        magicLoginBinding6.progress.setVisibility(View.VISIBLE);
                        MagicLoginBinding magicLoginBinding7 = loginFragment.binding;
                        Intrinsics.checkNotNull(magicLoginBinding7);
                        magicLoginBinding7.infoText.setText("");
                        MagicLoginBinding magicLoginBinding8 = loginFragment.binding;
                        Intrinsics.checkNotNull(magicLoginBinding8);
                        // The address is read and trimmed again, giving the same value checked
                        // above.
                        String email2 = StringsKt.trim(magicLoginBinding8.emailField.getText().toString()).toString();
                        MagicLoginViewModel magicLoginViewModel = (MagicLoginViewModel) loginFragment.viewModel.getValue();
                        Intrinsics.checkNotNullParameter(email2, "email");
                        // linkResult is reset before the request so a result from an earlier send
                        // is cleared first, and email is stored before sendMagicLink is called.
                        magicLoginViewModel.linkResult.setValue(null);
                        magicLoginViewModel.email = email2;
                        magicLoginViewModel.getAuth().sendMagicLink(email2);
                    }
                }
                break;
        }
    }
}
