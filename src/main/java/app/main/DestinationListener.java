/*
 * Runs on every destination change of the controller it is registered with. It redirects past the
 * welcome screen when the API reports a logged-in user.
 */
package app.main;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.trace.TraceClient;

import com.sytevel.traceteams.MainActivity;
import com.sytevel.traceteams.R;

/**
 * The login gate: a logged-in user who reaches the welcome screen goes on to the main screen.
 */
public final class DestinationListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;
    public final NavController controller;

    public DestinationListener(MainActivity activity, NavController controller) {
        this.activity = activity;
        this.controller = controller;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        // Both checks are needed: other destinations pass untouched, and a logged-out user stays
        // on welcome. The redirect goes through the controller passed to this callback, not the
        // stored field.
        if (destination.getId() == R.id.welcomeFragment && TraceClient.companion.getApi().loggedIn()) {
            controller.navigate(R.id.action_global_mainScreenFragment);
        }
    }
}
