/*
 * Robolectric tests for the player editor that opens from the web roster tab. start() builds a
 * RosterTab whose setup callback adds one player with tracer 7 and one parent relation, plus a row
 * for tracer 12 with no name or email. open() taps that player's roster link and returns the nav
 * host's primary fragment. start() must run first because it sets the tab and the player fields.
 * Tests edit through the fragment's binding, save, and then read the results back from StandInCore
 * by team player id.
 */
package com.sytevel.traceteams.modules.roster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.sytevel.traceteams.GameScreens.idle;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import app.ui.ConfirmDialogFragment;
import com.sytevel.trace.lib.LitePlayerRecord;
import com.sytevel.trace.lib.UserRelation;
import com.sytevel.traceteams.R;
import com.sytevel.traceteams.shared.ui.NameEmailEditComponent;
import java.lang.reflect.Method;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import roster.web.RosterTab;
import roster.web.WebRosterFragment;
import standin.core.StandInCore;

@RunWith(RobolectricTestRunner.class)
public class ParentEditFragmentTest {
    private LitePlayerRecord ann;
    private LitePlayerRecord tracer12;
    private RosterTab tab;

    private RosterTab start() {
        tab = new RosterTab(team -> {
            ann = StandInCore.addPlayer(team, "Ann", "Lee", "ann@example.com", 7);
            StandInCore.addRelation(ann.getUserId(), "Pam", "Lee", "pam@example.com");
            tracer12 = StandInCore.addPlayer(team, "Tracer", "12", "", 12);
        });
        return tab;
    }

    /** The user taps the player in the roster page. */
    private ParentEditFragment open(LitePlayerRecord player) {
        // The link ends in the team player id, and the assertion checks that the tab handled the
        // tap.
        assertTrue(tab.tap("https://go.rosterhub.example/memberid/team/Lions/roster/player/" + player.getTeamPlayerId()));
        NavHostFragment host = (NavHostFragment) tab.activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // Once the link has navigated, the editor is the nav host's primary navigation fragment.
        return (ParentEditFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private int destination() {
        return Navigation.findNavController(tab.activity, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    private NameEmailEditComponent row(ParentEditFragment edit, int i) {
        // Parent rows are the children of parentsLayout, indexed from 0 in display order.
        return (NameEmailEditComponent) edit.binding.parentsLayout.getChildAt(i);
    }

    private void type(NameEmailEditComponent row, String name, String email) {
        row.setNameValue(name);
        row.setEmailValue(email);
    }

    private void save(ParentEditFragment edit) {
        edit.binding.saveBut.performClick();
        // idle() lets the main-looper work queued by the click finish before results are read.
        idle();
    }

    /**
     * Reads the roster from the core each time, so values reflect the latest save; returns null
     * when no row has that id.
     */
    private LitePlayerRecord stored(LitePlayerRecord player) {
        for (LitePlayerRecord p : StandInCore.roster(tab.team.getTeamId())) {
            if (p.getTeamPlayerId() == player.getTeamPlayerId()) return p;
        }
        return null;
    }

    @Test
    public void playerLinkOpensTheEditorPrefilledAndParentRowsAddRemoveAndRenumber() {
        start();
        ParentEditFragment edit = open(ann);
        assertEquals(R.id.parentEditFragment, destination());
        assertEquals("Edit Ann Lee", edit.binding.editPlayerCaptionLbl.getText().toString());
        assertEquals("Ann Lee", edit.binding.nameEmailEdit.getNameValue());
        assertEquals("ann@example.com", edit.binding.nameEmailEdit.getEmailValue());
        // The tracer badge shows the tracer number the player was added with.
        assertEquals("7", edit.binding.tracerCap.binding.textView.getText().toString());
        assertEquals("Pam Lee", row(edit, 0).getNameValue());

        edit.binding.addParentLbl.performClick();
        // Adding a row captions it by position, here the second row.
        assertEquals("Parent 2", row(edit, 1).getCaption());
        row(edit, 0).binding.removeLbl.performClick();
        assertEquals(1, edit.binding.parentsLayout.getChildCount());
        // Removing the first row renumbers the remaining one to Parent 1.
        assertEquals("Parent 1", row(edit, 0).getCaption());
        // The removed parent is kept in removedParents rather than simply dropped.
        assertEquals("Pam", edit.removedParents.get(0).getFirstName());

        edit.binding.closeBut.performClick();
        idle();
        assertEquals(R.id.mainScreenFragment, destination());
        WebRosterFragment roster = RosterTab.open(tab.activity, "roster");
        // Closing returns to the main screen, and the roster page is loaded again at the team
        // roster address with a query string.
        assertTrue(shadowOf(roster.binding.webView).getLastLoadedUrl().startsWith("https://go.rosterhub.example/memberid/team/Lions/roster?"));
    }

    @Test
    public void saveUpdatesThePlayerAndItsParentsInTheCoreAndGoesBack() {
        start();
        ParentEditFragment edit = open(ann);
        edit.binding.numberInput.setText("10");
        row(edit, 0).binding.removeLbl.performClick();
        edit.binding.addParentLbl.performClick();
        type(row(edit, 0), "Tom Lee", "tom@example.com");
        save(edit);

        assertEquals("10", stored(ann).getJerseyNumber());
        List<UserRelation> parents = StandInCore.relations(ann.getUserId());
        // The only parent was removed and a new one typed into row 0, so after save exactly that
        // new relation remains.
        assertEquals(1, parents.size());
        assertEquals("tom@example.com", parents.get(0).getEmail());
        assertEquals(R.id.mainScreenFragment, destination());
    }

    @Test
    public void saveRefusesABadEmailAndAsksWhenTheEmailIsAnotherUsers() {
        start();
        StandInCore.registerUser("bob@example.com", "pw", "Bob", "Ray");
        ParentEditFragment edit = open(ann);
        NameEmailEditComponent player = edit.binding.nameEmailEdit;
        type(player, "Ann Lee", "ann@");
        // An address with nothing after the @ fails the format check, and the failure shows in the
        // component's error label.
        save(edit);
        assertEquals(View.VISIBLE, player.binding.errorLbl.getVisibility());
        assertEquals(edit.getString(R.string.error_email_invalid), player.binding.errorLbl.getText().toString());

        type(player, "Ann Lee", "bob@example.com");
        // Another registered user's email is not saved directly; the editor asks whether that user
        // is meant and leaves the stored email unchanged.
        save(edit);
        assertEquals(View.VISIBLE, player.binding.dupPlayerQLayout.getVisibility());
        assertEquals("Are you trying to add Bob Ray?", player.binding.duplicateQuestionLabel.getText().toString());
        assertEquals("ann@example.com", stored(ann).getEmail());
        assertEquals(R.id.parentEditFragment, destination());

        // Answering yes and saving again takes over that user's name and email for the player.
        player.binding.duplicateYesLabel.performClick();
        save(edit);
        assertEquals("Bob", stored(ann).getFirstName());
        assertEquals("bob@example.com", stored(ann).getEmail());
    }

    @Test
    public void tracerRowSavesANewPlayerWithThatTracerAndItsParents() {
        start();
        ParentEditFragment edit = open(tracer12);
        // A tracer row without a player opens as Add player; saving fills that row with the new
        // player and keeps tracer 12.
        assertEquals("Add player", edit.binding.editPlayerCaptionLbl.getText().toString());
        assertEquals("12", edit.binding.tracerCap.binding.textView.getText().toString());
        type(edit.binding.nameEmailEdit, "Kim Park", "kim@example.com");
        type(row(edit, 0), "Joe Park", "joe@example.com");
        save(edit);

        LitePlayerRecord kim = stored(tracer12);
        assertEquals("Kim", kim.getFirstName());
        assertEquals(12, kim.getTraceNumber());
        assertEquals("joe@example.com", StandInCore.relations(kim.getUserId()).get(0).getEmail());
    }

    /** The user types into the name field and picks the first suggestion. */
    private void pick(AutoCompleteTextView name, String typed) throws InterruptedException {
        name.setText(typed);
        // Polls up to 300 rounds of 10 ms, about three seconds, until the adapter has suggestions.
        for (int i = 0; i < 300 && name.getAdapter().getCount() == 0; i++) {
            Thread.sleep(10);  // the suggestions are filtered on the widget's own thread
            idle();
        }
        // A new ListView with the same adapter serves as the parent passed to the item click, as
        // the popup's list would be on a device.
        ListView list = new ListView(tab.activity);
        list.setAdapter(name.getAdapter());
        name.getOnItemClickListener().onItemClick(list, list, 0, 0);
        idle();
    }

    private ConfirmDialogFragment answer(ParentEditFragment edit, int button) {
        // The confirm dialog is found by its tag in the parent fragment manager, not inside the
        // editor.
        ConfirmDialogFragment confirm = (ConfirmDialogFragment) edit.getParentFragmentManager().findFragmentByTag("confirm_swap");
        ((AlertDialog) confirm.getDialog()).getButton(button).performClick();
        idle();
        return confirm;
    }

    @Test
    public void givingTheTracerToAnExistingPlayerSwapsTheirNumbersOnceConfirmed() throws Exception {
        start();
        ParentEditFragment edit = open(tracer12);
        AutoCompleteTextView name = edit.binding.nameEmailEdit.binding.nameEdit;
        pick(name, "an");
        // Typing "an" suggests the existing player with tracer 7. Declining the swap clears the
        // name field, and the message names number 7, which that player would give up.
        ConfirmDialogFragment confirm = answer(edit, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Give Ann Lee tracer #12?", confirm.title);
        assertEquals("Tracer #7 will become unassigned", confirm.message);
        assertEquals("", name.getText().toString());

        pick(name, "an");
        // Confirming swaps the numbers: the existing player gets 12 and the tracer row gets 7, and
        // the app goes back to the main screen.
        answer(edit, DialogInterface.BUTTON_POSITIVE);
        assertEquals(12, stored(ann).getTraceNumber());
        assertEquals(7, stored(tracer12).getTraceNumber());
        assertEquals(R.id.mainScreenFragment, destination());
    }

    @Test
    public void filteringSuggestionsOffTheMainThreadLeavesTheShownListUntilPublished() throws Exception {
        start();
        ParentEditFragment edit = open(tracer12);
        NameEmailEditComponent.PlayerSearchAdapter adapter = (NameEmailEditComponent.PlayerSearchAdapter) edit.binding.nameEmailEdit.binding.nameEdit.getAdapter();
        Filter filter = adapter.getFilter();
        // the part a device runs on the filter's own thread (Robolectric runs the whole filter at once)
        Method performFiltering = Filter.class.getDeclaredMethod("performFiltering", CharSequence.class);
        performFiltering.setAccessible(true);
        Object results = performFiltering.invoke(filter, "an");
        // After filtering alone the adapter still shows nothing; only publishResults updates the
        // shown count, to the one match for "an".
        assertEquals(0, adapter.getCount());

        Method publishResults = Filter.class.getDeclaredMethod("publishResults", CharSequence.class, results.getClass());
        publishResults.setAccessible(true);
        publishResults.invoke(filter, "an", results);
        assertEquals(1, adapter.getCount());
    }
}
