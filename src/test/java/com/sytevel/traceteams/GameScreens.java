package com.sytevel.traceteams;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.sytevel.trace.lib.LiteGameRecord;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import viewmodels.GameEditViewModel;

/** Test steps on the game screens, as a user takes them from the app's start. */
public final class GameScreens {
    private GameScreens() {
    }

    public static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }

    /** Lets ms of real time pass for the app's coroutine pauses (kotlinx delay), idling meanwhile. */
    public static void settle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            // the looper's clock moves on too (coroutine delays wait on it: kotlinx.coroutines.main.delay)
            idleFor(20);
            Thread.sleep(20);
        }
        idle();
    }

    /** Lets real time pass (at most 3 s) until the screen is the destination, for the app's coroutine pauses. */
    public static void waitFor(MainActivity activity, int destinationId) throws InterruptedException {
        for (int i = 0; i < 150 && destination(activity) != destinationId; i++) {
            settle(20);
        }
    }

    /** Lets real time pass (at most 15 s) until done, for the app's own threads; tells whether it is. */
    public static boolean waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
        idle();
        return done.getAsBoolean();
    }

    /** The view with the id in the showing dialog, else on the screen. */
    public static <T extends View> T view(MainActivity activity, int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.findViewById(id) != null) {
            return dialog.findViewById(id);
        }
        return activity.findViewById(id);
    }

    public static void tap(MainActivity activity, int id) {
        view(activity, id).performClick();
        idle();
    }

    public static String text(MainActivity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    public static int destination(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    public static Fragment shownFragment(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Row i of the games list (row 0 is the New button). */
    public static View gameRow(MainActivity activity, int i) {
        RecyclerView list = activity.findViewById(R.id.gamesList);
        return list.getChildAt(i);
    }

    /** The first view under root showing the text, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view under root showing the text (or its nearest clickable parent, as a finger would). */
    public static void tapText(View root, String text) {
        View target = withText(root, text);
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
        idle();
    }

    /** The games the core holds for the user's teams, read through the app's own game list. */
    public static LiteGameRecord storedGame(MainActivity activity, long gameId) {
        for (LiteGameRecord game : new ViewModelProvider(activity).get(GameEditViewModel.class).repository.allGamesList()) {
            if (game.getGameId() == gameId) {
                return game;
            }
        }
        return null;
    }
}
