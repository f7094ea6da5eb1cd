/*
 * Turns a bottom navigation tap into a child screen switch on the main screen. The tapped menu
 * item id is matched against five tab ids, and the matching child fragment held by the main screen
 * fragment is passed to its showFragment.
 */
package app.dialogs;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sytevel.traceteams.R;
import com.sytevel.traceteams.modules.main.MainScreenFragment;

/**
 * The main screen's bottom navigation: each tab shows its child screen of the main screen.
 */
public final class BottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainScreenFragment fragment;

    public BottomNavListener(MainScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.navigation_games) {
            fragment.showFragment(fragment.gameFragment);
        } else if (id == R.id.navigation_settings) {
            fragment.showFragment(fragment.userSettingsFragment);
        } else if (id == R.id.navigation_roster) {
            fragment.showFragment(fragment.rosterFragment);
        } else if (id == R.id.navigation_cases) {
            fragment.showFragment(fragment.casesFragment);
        } else if (id == R.id.navigation_help) {
            fragment.showFragment(fragment.webHelpFragment);
        } else {
            // An id outside the five tabs returns false, so BottomNavigationView does not mark
            // that item as selected.
            return false;
        }
        // Returning true for a handled tab makes BottomNavigationView show that item as selected.
        return true;
    }
}
