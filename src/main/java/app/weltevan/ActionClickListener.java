/*
 * Handles a click for one of two fragments, chosen by the mode given at construction. Mode 0
 * closes a VideoPlayerDialog. Any other mode checks the sign-up form of a SignUpFragment and, if
 * the check passes, starts the sign-up. Each branch casts the fragment field without checking, so
 * it must be of the type its mode expects. The sign-up path reads the trimmed inputs from the
 * fragment's binding, stores them in the fragment's email, firstName and lastName fields, and
 * passes them to the fragment's view model, whose auth object receives the signup call.
 */
package app.weltevan;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.sytevel.trace.lib.SoccerApi;
import com.sytevel.trace.lib.Sport;
import com.sytevel.traceteams.R;
import com.sytevel.traceteams.welcome.SignUpFragment;

import java.security.SecureRandom;
import java.util.Locale;

import app.binding.SignUpBinding;
import login.MagicLoginViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.trace.AppUtils;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 for the video dialog, and every other value for the sign-up
     * form. VideoPlayerDialog passes 0.
     */
    public final int mode;
    public final Fragment fragment;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // The cast throws ClassCastException if a mode-0 listener was built with any other
                // fragment type.
                VideoPlayerDialog dialog = (VideoPlayerDialog)fragment;
                int i = VideoPlayerDialog.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");

                dialog.dismiss();
                return;
            }
            default:
                SignUpFragment signUpFragment = (SignUpFragment)fragment;
                int stage = SignUpFragment.NO_ARG;
                Intrinsics.checkNotNullParameter(signUpFragment, "this$0");

                SignUpBinding binding = signUpFragment.binding;
                Intrinsics.checkNotNull(binding);
                // Clears any error left by an earlier click, so only the result of this check is
                // shown.
                binding.errorText.setText("");

                boolean valid = true;

                SignUpBinding binding2 = signUpFragment.binding;
                Intrinsics.checkNotNull(binding2);
                // Checks run in the order email, first name, last name, and each later field is
                // read only after the earlier one passes, so at most one error is shown. For
                // example, an empty email leaves firstName and lastName holding their values from
                // a previous click.
                signUpFragment.email = StringsKt.trim(binding2.emailInput.getText().toString()).toString();
                if (signUpFragment.email.length() == 0) {
                    valid = false;
                    SignUpBinding binding3 = signUpFragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    binding3.errorText.setText(R.string.error_email_empty);
                }
                else if (!AppUtils.helpers.isValidEmail(signUpFragment.email)) {
                    SignUpBinding binding3 = signUpFragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    binding3.errorText.setText(R.string.error_email_invalid);
                    valid = false;
                }
                else {
                    SignUpBinding binding3 = signUpFragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    signUpFragment.firstName = StringsKt.trim(binding3.firstNameInput.getText().toString()).toString();
                    // Names need at least two characters after trimming: "Al" passes, while "A" or
                    // "  A " fails with the first-name error.
                    if (signUpFragment.firstName.length() < 2) {
                        SignUpBinding binding4 = signUpFragment.binding;
                        Intrinsics.checkNotNull(binding4);
                        binding4.errorText.setText(R.string.error_first_name_empty);
                        valid = false;
                    }
                    else {
                        SignUpBinding binding4 = signUpFragment.binding;
                        Intrinsics.checkNotNull(binding4);
                        signUpFragment.lastName = StringsKt.trim(binding4.lastNameInput.getText().toString()).toString();
                        if (signUpFragment.lastName.length() < 2) {
                            valid = false;
                            SignUpBinding binding5 = signUpFragment.binding;
                            Intrinsics.checkNotNull(binding5);
                            binding5.errorText.setText(R.string.error_last_name_empty);
                        }
                    }
                }

                if (valid) {
                    SignUpBinding binding3 = signUpFragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    View progressBar = binding3.progressBar;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
                    // A visible progress bar marks a sign-up already in flight, so a second tap
                    // while it shows does nothing.
                    boolean isRunning = progressBar.getVisibility() == View.VISIBLE;
                    if (!isRunning) {
                        SignUpBinding binding4 = signUpFragment.binding;
                        Intrinsics.checkNotNull(binding4);

                        SignUpBinding binding5 = signUpFragment.binding;
                        Intrinsics.checkNotNull(binding5);
                        View progressBar1 = binding5.progressBar;
                        Intrinsics.checkNotNullExpressionValue(progressBar1, "binding.progressBar");
                        // The bar is shown before the request starts, and nothing in this listener
                        // hides it again.
                        progressBar1.setVisibility(View.VISIBLE);

                        MagicLoginViewModel magicLoginViewModel = (MagicLoginViewModel) signUpFragment.viewModel.getValue();
                        String email = signUpFragment.email;
                        // Placeholder password sent with the sign-up request
                        String password = "tracefake" + Long.toString(new SecureRandom().nextLong() & Long.MAX_VALUE);
                        String firstName = signUpFragment.firstName;
                        String lastName = signUpFragment.lastName;
                        Intrinsics.checkNotNullParameter(email, "email");
                        Intrinsics.checkNotNullParameter(password, "password");
                        Intrinsics.checkNotNullParameter(firstName, "firstName");
                        Intrinsics.checkNotNullParameter(lastName, "lastName");
                        // Clears the previous result before the new call, so observers of
                        // signUpResult see a reset value rather than one left from an earlier
                        // attempt.
                        magicLoginViewModel.signUpResult.setValue(null);
                        magicLoginViewModel.pendingEmail = email;
                        SoccerApi api = magicLoginViewModel.getApi();
                        Sport soccer = new Sport("soccer", "soccer");
                        // The country code comes from the device's default locale, such as "US"
                        // for en_US, and is an empty string when the locale has no country.
                        String country = Locale.getDefault().getCountry();
                        magicLoginViewModel.getAuth().signup(email, password, firstName, lastName, soccer, country);
                    }
                }
                return;
        }
    }

    public ActionClickListener(Fragment fragment, int n) {
        this.mode = n;
        this.fragment = fragment;
    }

}
