/*
 * Runs a scripted session against the app under Robolectric rather than testing it. run() sets the
 * screen qualifiers, resolves the launcher activity and seeds StandInCore from system properties.
 * It then starts the activity and executes the comma-separated steps from app.steps in order.
 * After each step that finds its target it drains the main looper and calls show(), which prints
 * the visible view tree of the activity and of the latest showing dialog. In native graphics mode
 * show() also saves PNGs numbered by step.
 */
package com.sytevel.traceteams.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Not a unit test (no *Test name): run by AppMain. */
@RunWith(RobolectricTestRunner.class)
public class AppSession {

    @Test
    public void run() throws Exception {
        // The qualifiers default to a 360x640 dp medium-density screen unless app.qualifiers is
        // given.
        RuntimeEnvironment.setQualifiers(System.getProperty("app.qualifiers", "w360dp-h640dp-mdpi"));
        File out = new File(System.getProperty("app.out", "target/app-run"));
        out.mkdirs();
        // resolve the launcher activity from the manifest, as a home screen would
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> ri = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        // Falls back to MainActivity when the manifest query finds no launcher entry; with several
        // entries, the first is used.
        String activityName = ri.isEmpty() ? "com.sytevel.traceteams.MainActivity" : ri.get(0).activityInfo.name;
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(activityName);
        // Seeding happens before the activity is built, so the launch already sees the seeded
        // user, teams and games.
        seedCore();
        Activity a = Robolectric.buildActivity(cls, launch).setup().get();
        idle();
        System.out.println("graphicsMode=" + org.robolectric.config.ConfigurationRegistry.get(GraphicsMode.Mode.class)
                + " os.arch=" + System.getProperty("os.arch"));
        // Screen 0 is the state right after launch, and steps are numbered from 1.
        show(a, out, 0, "launch " + activityName);
        String steps = System.getProperty("app.steps", "");
        int n = 0;
        // An empty app.steps splits into one empty string, which the isEmpty check skips, so only
        // the launch screen is shown.
        for (String step : steps.split(",")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            if (step.equals("back")) {
                a.onBackPressed();
            } else if (step.startsWith("sleep:")) {
                // A real sleep, unlike wait:, which only advances the main looper's clock.
                Thread.sleep(Long.parseLong(step.substring(6))); // real time, for work on other threads (Rx timers)
            } else if (step.startsWith("long:")) {
                // long: looks only in the activity window and only at visible views, unlike plain
                // id steps, which check the dialog too.
                View target = findShown(a.getWindow().getDecorView(), a.getResources().getIdentifier(step.substring(5), "id", a.getPackageName()));
                if (target == null) { System.out.println("!! no view with id " + step.substring(5) + " on screen"); continue; }
                target.performLongClick();
            } else if (step.startsWith("wait:")) {
                // Moves the paused main looper's clock forward and runs whatever becomes due; for
                // example, wait:500 runs work posted up to half a second ahead.
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(Long.parseLong(step.substring(5))));
            } else if (step.startsWith("text:")) {
                View target = findByText(a, step.substring(5));
                if (target == null) {
                    // else a link inside a text: "text:Link words" taps the link span showing them
                    if (!clickLink(a.getWindow().getDecorView(), step.substring(5))) { System.out.println("!! no view with text " + step.substring(5) + " on screen"); continue; }
                } else {
                    while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
                    target.performClick();
                }
            } else {
                // For "field=hello", name is field and hello is typed; the id must then belong to
                // a TextView for the cast below.
                String name = step.contains("=") ? step.substring(0, step.indexOf('=')) : step;
                int id = a.getResources().getIdentifier(name, "id", a.getPackageName());
                // Id 0 means the app package has no id with that name, so framework ids are tried
                // next.
                if (id == 0) id = a.getResources().getIdentifier(name, "id", "android"); // e.g. a dialog's button1
                View target = findInAllWindows(a, id);
                if (target == null) { System.out.println("!! no view with id " + name + " on screen"); continue; }
                if (step.contains("=")) ((TextView) target).setText(step.substring(step.indexOf('=') + 1));
                else target.performClick();
            }
            // A step whose target is not found continues before reaching this point, so it gets no
            // dump and does not advance n.
            idle();
            show(a, out, ++n, step);
        }
    }

    /** The view showing the text; "Label#2" is the second one showing Label. */
    private static View findByText(Activity a, String text) {
        // nth is a one-element array so the recursive findText can count down across calls.
        // "Save#2" gives 2 and the text Save; plain "Save" gives 1.
        int[] nth = {text.matches(".*#\\d+") ? Integer.parseInt(text.substring(text.lastIndexOf('#') + 1)) : 1};
        if (text.matches(".*#\\d+")) text = text.substring(0, text.lastIndexOf('#'));
        Dialog d = ShadowDialog.getLatestDialog();
        // The showing dialog is searched first, and nth carries over, so matches in the dialog
        // count toward the nth before the activity is searched.
        View v = d != null && d.isShowing() ? findText(d.getWindow().getDecorView(), text, nth) : null;
        return v != null ? v : findText(a.getWindow().getDecorView(), text, nth);
    }

    private static View findText(View v, String text, int[] nth) {
        // Invisible or gone subtrees are skipped whole, so hidden views never count as matches.
        if (v.getVisibility() != View.VISIBLE) return null;
        // Only exact text counts, the counter drops only on a match, and the view that brings it
        // to zero is returned.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && --nth[0] == 0) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findText(((ViewGroup) v).getChildAt(i), text, nth);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static boolean clickLink(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && ((TextView) v).getText() instanceof android.text.Spanned) {
            android.text.Spanned s = (android.text.Spanned) ((TextView) v).getText();
            for (android.text.style.ClickableSpan span : s.getSpans(0, s.length(), android.text.style.ClickableSpan.class)) {
                // The span's own text must equal the words exactly; the first matching span found
                // depth-first is clicked.
                if (text.contentEquals(s.subSequence(s.getSpanStart(span), s.getSpanEnd(span)))) { span.onClick(v); return true; }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickLink(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The first view with the id among those shown (hidden tabs keep views with the same ids). */
    private static View findShown(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findShown(((ViewGroup) v).getChildAt(i), id);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * What the web service would already know, from -Dapp.user (a logged-in user's e-mail), -Dapp.team (that
     * user's teams, the first one current), -Dapp.games (opponents: one game each, an hour apart from now), -Dapp.cases (the team's
     * camera cases), all put into the core stand-in before the start.
     */
    private static void seedCore() {
        String user = System.getProperty("app.user", "");
        if (user.isEmpty()) return;
        // The part of app.user before the @ becomes the first name and Coach the last name, so the
        // value must contain an @.
        standin.core.StandInCore.logIn(user, user.substring(0, user.indexOf('@')), "Coach");
        String team = System.getProperty("app.team", "");
        if (team.isEmpty()) return;
        String[] teams = team.split(",");
        // Teams after the first are added in reverse and the first one last. For app.team=A,B,C
        // the order of adds is C, B, A, leaving A current.
        for (int i = teams.length - 1; i > 0; i--) standin.core.StandInCore.addTeam(teams[i]);
        team = teams[0];
        long teamId = standin.core.StandInCore.addTeam(team).getTeamId();
        long start = System.currentTimeMillis() / 1000;
        for (String opponent : System.getProperty("app.games", "").split(",")) {
            if (opponent.isEmpty()) continue;
            // Each opponent's game starts one hour later than the previous one: the first at now
            // plus 3600 s, the second at now plus 7200 s.
            start += 3600;
            standin.core.StandInCore.addGame(teamId, team + " vs " + opponent, start,
                    standin.core.StandInCore.addOtherTeam(opponent));
        }
        for (String name : System.getProperty("app.cases", "").split(",")) {
            // All cases go to the current team.
            if (!name.isEmpty()) standin.core.StandInCore.addCase(name, teamId);
        }
    }

    /**
     * Runs the main-looper work that is due now, without moving the clock.
     */
    private static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    private static View findInAllWindows(Activity a, int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only the most recent dialog is checked, and only while it is showing.
        if (d != null && d.isShowing()) {
            View v = d.getWindow().getDecorView().findViewById(id);
            if (v != null) return v;
        }
        return a.getWindow().getDecorView().findViewById(id);
    }

    private static void show(Activity a, File out, int n, String what) throws Exception {
        System.out.println("=== screen " + n + " after: " + what + " ===");
        View decor = a.getWindow().getDecorView();
        dump(decor, "", a);
        // Files are named screen-00.png, screen-01.png and so on; a showing dialog gets its own
        // -dialog file with the same number.
        capture(decor, new File(out, String.format("screen-%02d.png", n)));
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            System.out.println("--- dialog window: " + d.getClass().getSimpleName() + " ---");
            dump(d.getWindow().getDecorView(), "", a);
            capture(d.getWindow().getDecorView(), new File(out, String.format("screen-%02d-dialog.png", n)));
        }
    }

    private static void dump(View v, String indent, Activity a) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder sb = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            // Ids without a resource entry name throw, which is caught so the line is printed
            // without the name.
            try { sb.append(" #").append(a.getResources().getResourceEntryName(v.getId())); } catch (Exception ignored) { }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(" \"").append(((TextView) v).getText()).append('"');
        // Position is relative to the parent view, and size is in pixels.
        sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ').append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v.isSelected()) sb.append(" selected");
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ", a);
        }
    }

    private static void capture(View v, File png) {
        // Outside native graphics mode nothing is drawn, and a view with zero width or height is
        // skipped because createBitmap rejects zero sizes.
        if (org.robolectric.config.ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) return;
        if (v.getWidth() == 0 || v.getHeight() == 0) return;
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream fo = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            b.compress(Bitmap.CompressFormat.PNG, 100, fo);
            System.out.println("(screenshot " + png + ")");
        } catch (Exception e) {
            // A failed write is printed and the session goes on.
            System.out.println("(screenshot failed: " + e + ")");
        }
    }
}
