package app.dialogs;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sytevel.traceteams.modules.main.MainScreenFragment;

/**
 * Only holds the main screen fragment; no listener methods are defined here.
 */
public final class BottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainScreenFragment fragment;

    public BottomNavListener(MainScreenFragment fragment) {
        this.fragment = fragment;
    }
}
