/*
 * A click follows the navigation action from the welcome screen to the magic-link login screen,
 * using the nav controller of the welcome fragment.
 */
package listeners;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.sytevel.traceteams.R;
import com.sytevel.traceteams.welcome.WelcomeFragment;

/** The welcome screen's login button: opens the magic-link login screen. */
public final class LoginClickListener implements View.OnClickListener {
    public final WelcomeFragment fragment;

    public LoginClickListener(WelcomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Navigating by action id works only while the welcome destination is current. From any
        // other destination NavController throws IllegalArgumentException.
        NavHostFragment.findNavController(this.fragment).navigate(R.id.action_welcomeFragment_to_magicLoginFragment);
    }
}
