package roster.web;

import android.view.View;

import com.sytevel.trace.lib.LitePlayerRecord;
import com.sytevel.trace.lib.UserRelation;
import com.sytevel.traceteams.modules.roster.ParentEditFragment;
import com.sytevel.traceteams.shared.ui.NameEmailEditComponent;

import app.binding.RemoveClickListener;
import app.roster.RosterViewModel;
import app.weltevan.PlayerEntry;

import eg.Function1;

import fg.Intrinsics;
import fg.g_2;

import app.text.split.h_2;
import app.text.split.l_2;

import viewext.e0;
import s0.e0$a;
import viewext.g0;

import vf.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Bound reference to ParentEditFragment.continueUserValidation. The receiver held in j is cast
 * back to the fragment on every call.
 */
public final class UserValidationContinuation extends g_2 implements Function1<List<? extends LitePlayerRecord>, Unit> {
    public UserValidationContinuation(Object obj) {
        super(1, obj, ParentEditFragment.class, "continueUserValidation", "continueUserValidation(Ljava/util/List;)V");
    }

    @Override
    public final Unit invoke(List<? extends LitePlayerRecord> list) {
        Intrinsics.e(list, "p0");
        ParentEditFragment parentEditFragment = (ParentEditFragment) this.j;
        RemoveClickListener binding = parentEditFragment.binding;
        // Does nothing when the view binding or its main name/email editor is gone, so a late
        // result after the view is torn down is dropped.
        if ((binding != null ? binding.nameEmailEdit : null) != null) {
            boolean confirmShown = false;
            for (LitePlayerRecord litePlayerRecord : list) {
                // The record's name is compared against the editors as first name, a space, then
                // last name, passed through l_2.N.
                String fullName = l_2.N(litePlayerRecord.getFirstName() + " " + litePlayerRecord.getLastName()).toString();
                boolean matched = true;
                RemoveClickListener binding2 = parentEditFragment.binding;
                Intrinsics.checkNotNull(binding2);
                // Main editor case: same email but a different name. The view scrolls to the top,
                // asks the user to confirm that player, and skips the parent rows for this record.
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
                        continue;
                    }
                }
                RemoveClickListener binding6 = parentEditFragment.binding;
                Intrinsics.checkNotNull(binding6);
                // Otherwise each parent row is checked. The first row whose email matches and
                // whose name differs gets the confirm prompt, and the loop stops there.
                Iterator<View> children = ((e0$a) e0.a(binding6.parentsLayout)).iterator();
                while (true) {
                    g0 childIterator = (g0) children;
                    if (!childIterator.hasNext()) {
                        // Running out of rows without such a hit is the only way matched becomes
                        // false.
                        matched = false;
                        break;
                    }
                    View view = (View) childIterator.next();
                    if (view instanceof NameEmailEditComponent) {
                        NameEmailEditComponent nameEmailEditComponent = (NameEmailEditComponent) view;
                        if (Intrinsics.areEqual(nameEmailEditComponent.getEmailValue(), litePlayerRecord.getEmail()) && !Intrinsics.areEqual(nameEmailEditComponent.getNameValue(), fullName)) {
                            RemoveClickListener binding7 = parentEditFragment.binding;
                            Intrinsics.checkNotNull(binding7);
                            // getTop of a row is relative to parentsLayout, so the layout's own
                            // top is added to scroll to the row's position in the scroll view.
                            binding7.scrollView.smoothScrollTo(0, nameEmailEditComponent.getTop() + binding7.parentsLayout.getTop());
                            nameEmailEditComponent.showConfirmPlayer(litePlayerRecord);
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
            // Any prompt shown for any record stops the save. The user must answer the prompt
            // before this runs again, and nothing else is written or navigated.
            if (!confirmShown) {
                PlayerEntry player = parentEditFragment.getViewModel().selectedPlayer.d();
                ArrayList newRelations = new ArrayList();
                // Relations are collected only when a player is selected. Otherwise newRelations
                // stays empty.
                PlayerEntry currentPlayer = parentEditFragment.getViewModel().selectedPlayer.d();
                if (currentPlayer != null) {
                    RemoveClickListener binding8 = parentEditFragment.binding;
                    Intrinsics.checkNotNull(binding8);
                    if (binding8.parentsLayout != null) {
                        RemoveClickListener binding9 = parentEditFragment.binding;
                        Intrinsics.checkNotNull(binding9);
                        Iterator<View> children2 = ((e0$a) e0.a(binding9.parentsLayout)).iterator();
                        while (true) {
                            g0 childIterator2 = (g0) children2;
                            if (!childIterator2.hasNext()) {
                                break;
                            }
                            View view2 = (View) childIterator2.next();
                            if (view2 instanceof NameEmailEditComponent) {
                                NameEmailEditComponent nameEmailEditComponent2 = (NameEmailEditComponent) view2;
                                // Parent rows for which h_2.p holds on the email are skipped and
                                // contribute no relation.
                                if (!h_2.p(nameEmailEditComponent2.getEmailValue())) {
                                    String firstNameValue = nameEmailEditComponent2.getFirstNameValue();
                                    String lastNameValue = nameEmailEditComponent2.getLastNameValue();
                                    String emailValue = nameEmailEditComponent2.getEmailValue();
                                    UserRelation relation = new UserRelation(0L, 0L, firstNameValue, lastNameValue, emailValue);
                                    // a relation is new unless the player already has one with the same email and trimmed names
                                    boolean exists = false;
                                    Iterator<UserRelation> relationIterator = currentPlayer.relations.iterator();
                                    while (relationIterator.hasNext()) {
                                        UserRelation existing = relationIterator.next();
                                        if (Intrinsics.areEqual(existing.getEmail(), relation.getEmail())
                                                && Intrinsics.areEqual(l_2.N(existing.getFirstName()).toString(), relation.getFirstName())
                                                && Intrinsics.areEqual(l_2.N(existing.getLastName()).toString(), relation.getLastName())) {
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
                // Branch for no selected player, a minor, or a user id of zero or below. Here only
                // the collected relations reach the view model.
                if (player == null || player.isMinor() || player.user.getUserId() <= 0) {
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
                        String fullTraceNumber = player.user.getFullTraceNumber();
                        int traceNumber = player.user.getTraceNumber();
                        String userpic100 = player.user.getUserpic100();
                        RemoveClickListener binding13 = parentEditFragment.binding;
                        Intrinsics.checkNotNull(binding13);
                        new LitePlayerRecord(0, firstNameValue2, lastNameValue2, "", numberText2, fullTraceNumber, traceNumber, userpic100, binding13.nameEmailEdit.getEmailValue(), player.user.getTeamPlayerId(), player.user.getGamePlayerId());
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
                        new LitePlayerRecord(0, firstNameValue3, lastNameValue3, "", numberText3, "", -1, "", binding17.nameEmailEdit.getEmailValue(), 0, 0);
                    }
                    RosterViewModel viewModel = parentEditFragment.getViewModel();
                    Objects.requireNonNull(viewModel);
                    // The non-empty check keeps any relations already stored on the view model
                    // when no row produced a new one.
                    if (!newRelations.isEmpty()) {
                        viewModel.userRelations = newRelations;
                    }
                } else {
                    long userId = player.user.getUserId();
                    RemoveClickListener binding18 = parentEditFragment.binding;
                    Intrinsics.checkNotNull(binding18);
                    String firstNameValue4 = binding18.nameEmailEdit.getFirstNameValue();
                    RemoveClickListener binding19 = parentEditFragment.binding;
                    Intrinsics.checkNotNull(binding19);
                    String lastNameValue4 = binding19.nameEmailEdit.getLastNameValue();
                    RemoveClickListener binding20 = parentEditFragment.binding;
                    Intrinsics.checkNotNull(binding20);
                    String numberText4 = binding20.numberInput.getText().toString();
                    String fullTraceNumber2 = player.user.getFullTraceNumber();
                    int traceNumber2 = player.user.getTraceNumber();
                    String userpic1002 = player.user.getUserpic100();
                    RemoveClickListener binding21 = parentEditFragment.binding;
                    Intrinsics.checkNotNull(binding21);
                    new LitePlayerRecord(userId, firstNameValue4, lastNameValue4, "", numberText4, fullTraceNumber2, traceNumber2, userpic1002, binding21.nameEmailEdit.getEmailValue(), player.user.getTeamPlayerId(), player.user.getGamePlayerId());
                    RosterViewModel viewModel2 = parentEditFragment.getViewModel();
                    ArrayList<UserRelation> relationsToDelete = parentEditFragment.removedParents;
                    Objects.requireNonNull(viewModel2);
                    Intrinsics.e(relationsToDelete, "relationsToDelete");
                    newRelations.isEmpty();
                    relationsToDelete.isEmpty();
                    viewModel2.loadingState.k(Boolean.TRUE);
                }
                // Both branches navigate back, but only after no confirm prompt was shown.
                parentEditFragment.navigateUp();
            }
        }
        return Unit.INSTANCE;
    }
}
