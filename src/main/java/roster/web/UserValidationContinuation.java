/*
 * Runs the second step of saving a player on ParentEditFragment once a list of existing player
 * records comes back. Each record is checked first against the main name/email editor and then
 * against the parent rows: a record whose email matches an editor but whose full name differs
 * scrolls to that editor and asks it to confirm the player. Only when no record raises a
 * confirmation does it collect the parent relations the player lacks, create or update the player
 * through the roster view model, and navigate up. All state comes from the fragment's binding, its
 * view model and its removedParents list.
 */
package roster.web;

import android.view.View;

import com.sytevel.trace.lib.LitePlayerRecord;
import com.sytevel.trace.lib.UserRelation;
import com.sytevel.traceteams.modules.roster.ParentEditFragment;
import com.sytevel.traceteams.shared.ui.NameEmailEditComponent;

import app.binding.RemoveClickListener;
import app.roster.RosterViewModel;
import app.weltevan.PlayerEntry;

import androidx.core.view.ViewGroupKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Bound reference to ParentEditFragment.continueUserValidation. The bound receiver is cast
 * back to the fragment on every call.
 */
public final class UserValidationContinuation extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 with obj as the bound receiver; obj must be a ParentEditFragment, because invoke
     * casts it back on every call.
     */
    public UserValidationContinuation(Object obj) {
        super(1, obj, ParentEditFragment.class, "continueUserValidation", "continueUserValidation(Ljava/util/List;)V", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        // Untyped entry reached through Function1; the unchecked cast makes a non-List argument
        // fail with ClassCastException.
        return invoke((List<? extends LitePlayerRecord>) p0);
    }

    public final Unit invoke(List<? extends LitePlayerRecord> list) {
        // A null list throws. An empty list raises no confirmation and therefore goes straight to
        // saving.
        Intrinsics.checkNotNullParameter(list, "p0");
        ParentEditFragment parentEditFragment = (ParentEditFragment) this.receiver;
        RemoveClickListener binding = parentEditFragment.binding;
        // With no binding or no main editor the view is gone, so nothing is checked, saved or
        // navigated.
        if ((binding != null ? binding.nameEmailEdit : null) != null) {
            boolean confirmShown = false;
            for (LitePlayerRecord litePlayerRecord : list) {
                // The record's name is compared against the editors as first name, a space, then
                // last name, trimmed.
                String fullName = StringsKt.trim(litePlayerRecord.getFirstName() + " " + litePlayerRecord.getLastName()).toString();
                // Stays true only if the parent-row scan below breaks on a match; running out of
                // rows sets it false.
                boolean matched = true;
                RemoveClickListener binding2 = parentEditFragment.binding;
                Intrinsics.checkNotNull(binding2);
                // Example: first name X and last name Y give fullName "X Y". A main editor with
                // the same email but the name "X Z" gets the confirmation, and the parent rows are
                // not checked for this record.
                if (Intrinsics.areEqual(binding2.nameEmailEdit.getEmailValue(), litePlayerRecord.getEmail())) {
                    RemoveClickListener binding3 = parentEditFragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    if (!Intrinsics.areEqual(binding3.nameEmailEdit.getNameValue(), fullName)) {
                        RemoveClickListener binding4 = parentEditFragment.binding;
                        Intrinsics.checkNotNull(binding4);
                        binding4.scrollView.smoothScrollTo(0, 0);
                        RemoveClickListener binding5 = parentEditFragment.binding;
                        Intrinsics.checkNotNull(binding5);
                        binding5.nameEmailEdit.showConfirmPlayer(litePlayerRecord);
                        confirmShown = true;
                        // Each record raises at most one confirmation, because this skips the
                        // parent-row scan.
                        continue;
                    }
                }
                RemoveClickListener binding6 = parentEditFragment.binding;
                Intrinsics.checkNotNull(binding6);
                // Scans the parent rows in layout order and passes over any child that is not a
                // NameEmailEditComponent.
                Iterator<View> children = ViewGroupKt.getChildren(binding6.parentsLayout).iterator();
                while (true) {
                    Iterator childIterator = children;
                    if (!childIterator.hasNext()) {
                        matched = false;
                        break;
                    }
                    View view = (View) childIterator.next();
                    if (view instanceof NameEmailEditComponent) {
                        NameEmailEditComponent nameEmailEditComponent = (NameEmailEditComponent) view;
                        if (Intrinsics.areEqual(nameEmailEditComponent.getEmailValue(), litePlayerRecord.getEmail()) && !Intrinsics.areEqual(nameEmailEditComponent.getNameValue(), fullName)) {
                            RemoveClickListener binding7 = parentEditFragment.binding;
                            Intrinsics.checkNotNull(binding7);
                            // Example: a row 300 px down inside parentsLayout, which itself starts
                            // 500 px down, scrolls to y 800.
                            binding7.scrollView.smoothScrollTo(0, nameEmailEditComponent.getTop() + binding7.parentsLayout.getTop());
                            nameEmailEditComponent.showConfirmPlayer(litePlayerRecord);
                            // Only the first matching row gets the confirmation for this record.
                            break;
                        }
                    }
                }
                if (!matched) {
                    continue;
                } else {
                    confirmShown = true;
                }
            }
            // Any confirmation stops the save here: nothing is written and navigateUp is not
            // called.
            if (!confirmShown) {
                // player and currentPlayer both read selectedPlayer's current value. Relations are
                // gathered only when it is non-null, so with no selected player newRelations stays
                // empty.
                PlayerEntry player = parentEditFragment.getViewModel().selectedPlayer.getValue();
                ArrayList newRelations = new ArrayList();
                PlayerEntry currentPlayer = parentEditFragment.getViewModel().selectedPlayer.getValue();
                if (currentPlayer != null) {
                    RemoveClickListener binding8 = parentEditFragment.binding;
                    Intrinsics.checkNotNull(binding8);
                    if (binding8.parentsLayout != null) {
                        RemoveClickListener binding9 = parentEditFragment.binding;
                        Intrinsics.checkNotNull(binding9);
                        Iterator<View> children2 = ViewGroupKt.getChildren(binding9.parentsLayout).iterator();
                        while (true) {
                            Iterator childIterator2 = children2;
                            if (!childIterator2.hasNext()) {
                                break;
                            }
                            View view2 = (View) childIterator2.next();
                            if (view2 instanceof NameEmailEditComponent) {
                                NameEmailEditComponent nameEmailEditComponent2 = (NameEmailEditComponent) view2;
                                // Parent rows whose email is blank are skipped and
                                // contribute no relation.
                                if (!StringsKt.isBlank(nameEmailEditComponent2.getEmailValue())) {
                                    String firstNameValue = nameEmailEditComponent2.getFirstNameValue();
                                    String lastNameValue = nameEmailEditComponent2.getLastNameValue();
                                    String emailValue = nameEmailEditComponent2.getEmailValue();
                                    // Every relation built here has both leading ids set to 0;
                                    // only the names and email come from the row.
                                    UserRelation relation = new UserRelation(0L, 0L, firstNameValue, lastNameValue, emailValue);
                                    // a relation is new unless the player already has one with the same email and trimmed names
                                    boolean exists = false;
                                    Iterator<UserRelation> relationIterator = currentPlayer.relations.iterator();
                                    while (relationIterator.hasNext()) {
                                        UserRelation existing = relationIterator.next();
                                        // Only the existing relation's names are trimmed; the
                                        // row's names are compared exactly as the editor returns
                                        // them. Example: an existing " X" / "Y" with the same
                                        // email matches a row giving "X" / "Y", so no duplicate is
                                        // added.
                                        if (Intrinsics.areEqual(existing.getEmail(), relation.getEmail())
                                                && Intrinsics.areEqual(StringsKt.trim(existing.getFirstName()).toString(), relation.getFirstName())
                                                && Intrinsics.areEqual(StringsKt.trim(existing.getLastName()).toString(), relation.getLastName())) {
                                            exists = true;
                                            break;
                                        }
                                    }
                                    if (!exists) {
                                        newRelations.add(relation);
                                    }
                                }
                            }
                        }
                    }
                }
                // Branch for no selected player, a minor, or a user id of zero or below. The player is
                // created; the view model keeps the relations until the core answers with its user.
                if (player == null || player.isMinor() || player.player.getUserId() <= 0) {
                    LitePlayerRecord record;
                    // A selected player who is a minor or has no positive user id keeps its trace
                    // fields and team/game player ids, but the record still goes out with user id
                    // 0.
                    if (player != null) {
                        RemoveClickListener binding10 = parentEditFragment.binding;
                        Intrinsics.checkNotNull(binding10);
                        String firstNameValue2 = binding10.nameEmailEdit.getFirstNameValue();
                        RemoveClickListener binding11 = parentEditFragment.binding;
                        Intrinsics.checkNotNull(binding11);
                        String lastNameValue2 = binding11.nameEmailEdit.getLastNameValue();
                        RemoveClickListener binding12 = parentEditFragment.binding;
                        Intrinsics.checkNotNull(binding12);
                        String numberText2 = binding12.numberInput.getText().toString();
                        String fullTraceNumber = player.player.getFullTraceNumber();
                        int traceNumber = player.player.getTraceNumber();
                        String userpic100 = player.player.getUserpic100();
                        RemoveClickListener binding13 = parentEditFragment.binding;
                        Intrinsics.checkNotNull(binding13);
                        record = new LitePlayerRecord(0, firstNameValue2, lastNameValue2, "", numberText2, fullTraceNumber, traceNumber, userpic100, binding13.nameEmailEdit.getEmailValue(), player.player.getTeamPlayerId(), player.player.getGamePlayerId());
                    } else {
                        RemoveClickListener binding14 = parentEditFragment.binding;
                        Intrinsics.checkNotNull(binding14);
                        String firstNameValue3 = binding14.nameEmailEdit.getFirstNameValue();
                        RemoveClickListener binding15 = parentEditFragment.binding;
                        Intrinsics.checkNotNull(binding15);
                        String lastNameValue3 = binding15.nameEmailEdit.getLastNameValue();
                        RemoveClickListener binding16 = parentEditFragment.binding;
                        Intrinsics.checkNotNull(binding16);
                        String numberText3 = binding16.numberInput.getText().toString();
                        RemoveClickListener binding17 = parentEditFragment.binding;
                        Intrinsics.checkNotNull(binding17);
                        record = new LitePlayerRecord(0, firstNameValue3, lastNameValue3, "", numberText3, "", -1, "", binding17.nameEmailEdit.getEmailValue(), 0, 0);
                    }
                    RosterViewModel viewModel = parentEditFragment.getViewModel();
                    Objects.requireNonNull(viewModel);
                    // An empty list leaves any earlier userRelations in place instead of
                    // overwriting it.
                    if (!newRelations.isEmpty()) {
                        viewModel.userRelations = newRelations;
                    }
                    viewModel.roster.createPlayer(record);
                } else {
                    // Update branch: a selected player who is not a minor and has a positive user
                    // id keeps that id in the record, and relations are created against it.
                    long userId = player.player.getUserId();
                    RemoveClickListener binding18 = parentEditFragment.binding;
                    Intrinsics.checkNotNull(binding18);
                    String firstNameValue4 = binding18.nameEmailEdit.getFirstNameValue();
                    RemoveClickListener binding19 = parentEditFragment.binding;
                    Intrinsics.checkNotNull(binding19);
                    String lastNameValue4 = binding19.nameEmailEdit.getLastNameValue();
                    RemoveClickListener binding20 = parentEditFragment.binding;
                    Intrinsics.checkNotNull(binding20);
                    String numberText4 = binding20.numberInput.getText().toString();
                    String fullTraceNumber2 = player.player.getFullTraceNumber();
                    int traceNumber2 = player.player.getTraceNumber();
                    String userpic1002 = player.player.getUserpic100();
                    RemoveClickListener binding21 = parentEditFragment.binding;
                    Intrinsics.checkNotNull(binding21);
                    LitePlayerRecord record = new LitePlayerRecord(userId, firstNameValue4, lastNameValue4, "", numberText4, fullTraceNumber2, traceNumber2, userpic1002, binding21.nameEmailEdit.getEmailValue(), player.player.getTeamPlayerId(), player.player.getGamePlayerId());
                    RosterViewModel viewModel2 = parentEditFragment.getViewModel();
                    // removedParents is passed as the delete list; it is read here and not
                    // cleared.
                    ArrayList<UserRelation> relationsToDelete = parentEditFragment.removedParents;
                    Objects.requireNonNull(viewModel2);
                    Intrinsics.checkNotNullParameter(relationsToDelete, "relationsToDelete");
                    // Calls go update, then create, then delete. An empty list skips its call, and
                    // loadingState turns true after the calls are issued.
                    viewModel2.roster.updatePlayer(record);
                    if (!newRelations.isEmpty()) viewModel2.roster.createRelations(userId, newRelations);
                    if (!relationsToDelete.isEmpty()) viewModel2.roster.deleteRelations(relationsToDelete);
                    viewModel2.loadingState.setValue(Boolean.TRUE);
                }
                // Both save branches end here by navigating up.
                parentEditFragment.navigateUp();
            }
        }
        return Unit.INSTANCE;
    }
}
