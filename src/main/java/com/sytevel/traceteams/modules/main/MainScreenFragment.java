/*
 * Hosts five child screens in one container and switches between them by hiding and showing,
 * driven by a bottom navigation bar. Two lazily created view models back it: SearchTeamViewModel
 * holds the current team and division, and CaseViewModel loads data for them. onCreate creates or
 * recovers the children and sets currentFragment. onCreateView builds the binding that
 * onViewCreated then wires to the navigation bar and team label. onPause and onResume pass onHide
 * and onShow to the visible child, and onResume also starts GPS updates when cached weather is
 * stale.
 */
package com.sytevel.traceteams.modules.main;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sytevel.trace.lib.Team;
import com.sytevel.traceteams.MainActivity;
import com.sytevel.traceteams.R;
import com.sytevel.traceteams.modules.cases.CaseListFragment;

import app.binding.NavigationBinding;
import app.ble.CaseViewModel;
import app.dialogs.BottomNavListener;
import app.dialogs.GameListFragment;
import app.dialogs.MainScreenObserver;
import app.dialogs.MainScreenObserverAlt;
import app.dialogs.TeamSelectedCallback;
import app.dialogs.TeamSelectorClickListener;
import app.dialogs.UserSettingsFragment;
import help.HelpFragment;
import roster.web.WebRosterFragment;
import app.trace.AnalyticsTracker;
import app.trace.LocationObserver;
import app.trace.LocationTracker;
import app.trace.SlackLogger;
import app.trace.TraceClient;
import app.trace.WeatherData;
import app.trace.WeatherStore;
import viewmodels.SearchTeamViewModel;
import app.ui.BaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import org.matomo.sdk.Tracker;

public final class MainScreenFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Created on the first getValue, through FirstStoreSupplier and FirstFactorySupplier.
     */
    public final ViewModelLazy sessionViewModel;

    /**
     * The visible child. It stays null until onCreate sets it, and showFragment, onPause and
     * onResume all dereference it.
     */
    public BaseFragment currentFragment;

    /**
     * Stays true for the life of this instance, so a recreated view does not force the games tab
     * back over the user's choice.
     */
    public boolean navigationInitialized;

    /**
     * Assigned in onCreateView; onViewCreated reads its navigationView, headerContainer and
     * textView.
     */
    public NavigationBinding binding;

    /**
     * Each of the five children is added once to R.id.fragmentContainer under a fixed tag (game,
     * userset, roster, cases, help) and afterwards is only hidden or shown.
     */
    public GameListFragment gameFragment;

    public UserSettingsFragment userSettingsFragment;

    public WebRosterFragment rosterFragment;

    public CaseListFragment casesFragment;

    public HelpFragment webHelpFragment;

    public final ViewModelLazy loaderViewModel;

    /**
     * Only the lazy holders are built here; the suppliers run when a getter first calls getValue.
     */
    public MainScreenFragment() {
        sessionViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchTeamViewModel.class), new FirstStoreSupplier(this), new FirstFactorySupplier(this));
        loaderViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CaseViewModel.class), new SecondStoreSupplier(this), new SecondFactorySupplier(this));
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // refresh is called before the current team and division ids are read and passed to
        // loadData.
        getSessionViewModel().refresh();
        getLoaderViewModel().loadData(getSessionViewModel().getCurrentTeam().getTeamId(), getSessionViewModel().getCurrentDivision().getDivisionId());
        LiveData<Team> selected = getSessionViewModel().currentTeam;
        // The fragment itself is the owner here, not its view, so TeamSelectedCallback keeps
        // receiving team changes across view recreation.
        selected.observe(this, new MainScreenObserver(new TeamSelectedCallback(this)));

        // After a recreation the child manager has brought the five children back under their
        // tags: take them up again instead of adding five more over them.
        FragmentManager children = getChildFragmentManager();
        // Checking only the game tag is enough to tell whether the children exist, because all
        // five are added in one transaction.
        if (savedInstanceState != null && children.findFragmentByTag("game") != null) {
            gameFragment = (GameListFragment) children.findFragmentByTag("game");
            userSettingsFragment = (UserSettingsFragment) children.findFragmentByTag("userset");
            rosterFragment = (WebRosterFragment) children.findFragmentByTag("roster");
            casesFragment = (CaseListFragment) children.findFragmentByTag("cases");
            webHelpFragment = (HelpFragment) children.findFragmentByTag("help");
            // Starts at game and ends on the last of the other four that is not hidden; for
            // example, with only roster visible, currentFragment becomes roster.
            currentFragment = gameFragment;
            for (BaseFragment child : new BaseFragment[] {userSettingsFragment, rosterFragment, casesFragment, webHelpFragment}) {
                if (!child.isHidden()) currentFragment = child;
            }
        } else {
        gameFragment = new GameListFragment();
        userSettingsFragment = new UserSettingsFragment();
        rosterFragment = new WebRosterFragment();
        casesFragment = new CaseListFragment();
        webHelpFragment = new HelpFragment();

        currentFragment = gameFragment;

        // Only gameFragment is left visible, which matches currentFragment. commit schedules the
        // transaction rather than running it at once.
        FragmentTransaction t = getChildFragmentManager().beginTransaction();
        t.add(R.id.fragmentContainer, this.userSettingsFragment, "userset");
        t.hide(this.userSettingsFragment);

        t.add(R.id.fragmentContainer, this.rosterFragment, "roster");
        t.hide(this.rosterFragment);

        t.add(R.id.fragmentContainer, gameFragment, "game");

        t.add(R.id.fragmentContainer, this.casesFragment, "cases");
        t.hide(this.casesFragment);

        t.add(R.id.fragmentContainer, this.webHelpFragment, "help");
        t.hide(this.webHelpFragment);

        t.commit();
        }

        // When getMainActivity returns null, the permission request is skipped.
        MainActivity activity = getMainActivity();
        if (activity != null) {
            activity.askPermissions();
        }

        // The user id is set before the start event, so that event carries it; without a tracker
        // the event still goes to sendEvent.
        AnalyticsTracker instance = AnalyticsTracker.instance;
        Tracker tracker = instance.matomoTracker;
        if (tracker != null) {
            String userId = String.valueOf(TraceClient.companion.getApi().currentUser().getUserId());
            // The tracker keeps the user id in its parameters and in preferences under
            // "tracker.userid".
            tracker.setUserId(userId);
        }
        instance.sendEvent("Application", "Started", null, null);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // view itself.
        View view = inflater.inflate(R.layout.fragment_main_screen, container, false);
        // i always holds the id being checked, so the exception names the first missing view; for
        // example, if headerContainer is absent, i is R.id.headerContainer when the checks fall
        // through.
        int i = R.id.bottomNav;
        BottomNavigationView bottomNav = (BottomNavigationView) ViewBindings.findChildViewById(view, R.id.bottomNav);
        if (bottomNav != null) {
            i = R.id.currentTeamLbl;
            TextView currentTeamLabel = (TextView) ViewBindings.findChildViewById(view, R.id.currentTeamLbl);
            if (currentTeamLabel != null) {
                i = R.id.fragmentContainer;
                FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fragmentContainer);
                if (fragmentContainer != null) {
                    i = R.id.headerContainer;
                    ConstraintLayout headerContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.headerContainer);
                    if (headerContainer != null) {
                        i = R.id.imageView8;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView8);
                        if (imageView != null) {
                            // The layout's root must be a FrameLayout for this cast.
                            FrameLayout root = (FrameLayout) view;
                            binding = new NavigationBinding(root, bottomNav, currentTeamLabel, headerContainer);
                            return root;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The old child gets onHide before the switch and the new one onShow after it. Both calls
     * happen at once, while commit only schedules the hide and show.
     */
    public final void showFragment(final BaseFragment next) {
        if (currentFragment == next) {
            return;
        }

        currentFragment.onHide();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.hide(currentFragment);
        transaction.show(next);
        transaction.commit();
        currentFragment = next;
        next.onShow();
    }

    /**
     * ViewModelLazy creates the instance on the first call and returns the cached one afterwards.
     */
    public final CaseViewModel getLoaderViewModel() {
        return (CaseViewModel) loaderViewModel.getValue();
    }

    public final SearchTeamViewModel getSessionViewModel() {
        return (SearchTeamViewModel) sessionViewModel.getValue();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // This mirrors onResume, so the visible child sees onHide and onShow in pairs.
        currentFragment.onHide();
    }

    @Override
    public final void onResume() {
        super.onResume();
        currentFragment.onShow();

        // Cached weather data is kept for up to 45 minutes
        WeatherData weather = WeatherStore.instance.latestWeather;
        long currentTime = System.currentTimeMillis();
        // 45 * 1000 * 60 is 2,700,000 ms. Weather stamped 50 minutes ago gives 3,000,000 ms, which
        // exceeds that and triggers a refresh.
        boolean needsRefresh = weather == null || ((currentTime - weather.timestamp) > 45 * 1000 * 60);
        if(needsRefresh) {
            LocationTracker t = LocationTracker.INSTANCE;
            // The last known value, possibly null, seeds the observer.
            Location location = t.locationSource.getValue();
            LocationObserver observer = new LocationObserver(location);
            // One waiting observer is enough: another would send one more weather request per fix.
            if (!t.locationSource.hasObservers()) t.locationSource.observeForever(observer);
            // isUpdating is set only after requestLocationUpdates succeeds, so after a
            // SecurityException the next resume tries again.
            if (!t.isUpdating) {
                try {
                    // This uses the gps provider, with at least 1000 ms between updates and a
                    // minimum distance of 0 metres.
                    t.locationManager.requestLocationUpdates("gps", 1000L, 0.0F, t.locationListener);
                    t.isUpdating = true;
                    SlackLogger.INSTANCE.enqueue("Start gathering GPS location updates", false);
                } catch (SecurityException e) {
                    SlackLogger.INSTANCE.enqueue("WARNING: GPS location requests are forbidden by user: " + e.getMessage(), false);
                }
            }
        }
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The listener is set before setSelectedItemId below, so that selection reaches
        // BottomNavListener. It is set on every view creation because each view is new.
        binding.navigationView.setOnNavigationItemSelectedListener(new BottomNavListener(this));

        if (!navigationInitialized) {
            binding.navigationView.setSelectedItemId(R.id.navigation_games);
            navigationInitialized = true;
        }

        binding.headerContainer.setOnClickListener(new TeamSelectorClickListener(this));
        LiveData<Team> selected = getSessionViewModel().currentTeam;
        // The owner is the view lifecycle because the callback writes into binding views;
        // observation stops when the view is destroyed. A team id of 0 shows the prompt instead of
        // a title.
        selected.observe(getViewLifecycleOwner(), new MainScreenObserverAlt(new Function1<Team, Unit>() {
            @Override
            public Unit invoke(final Team newTeam) {
                binding.textView.setText(newTeam.getTeamId() == 0L ? "No team! Tap to set" : newTeam.getTitle());
                return Unit.INSTANCE;
            }
        }));
    }
}
