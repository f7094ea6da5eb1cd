/*
 * A click pops the top entry off the navigation back stack of the sign-up fragment.
 */
package listeners;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.sytevel.traceteams.welcome.SignUpFragment;

/** The sign-up screen's close button: back to the previous screen. */
public final class CloseClickListener implements View.OnClickListener {
    public final SignUpFragment fragment;

    public CloseClickListener(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // popBackStack returns false when nothing is left to pop. The result is ignored, so the
        // click then does nothing.
        NavHostFragment.findNavController(this.fragment).popBackStack();
    }
}
