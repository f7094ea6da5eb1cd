/*
 * Edits a roster player and that player's parents, reading the selected player from a
 * RosterViewModel taken from the hosting activity's ViewModelStore, so other screens of that
 * activity see the same instance. onCreateView inflates the layout, finds every required child
 * view and keeps them in binding. onViewCreated then fills the player fields, adds one
 * NameEmailEditComponent row per parent (or one blank row) to parentsLayout, and wires the
 * buttons. Removing a row records parents already saved on the player in removedParents and
 * renumbers the remaining captions. For minor players, picking a name suggestion runs
 * SwapConfirmCallback, which builds a confirmation dialog about the player's tracer. binding must
 * be set by onCreateView before addParentRow or onViewCreated run.
 */
package com.sytevel.traceteams.modules.roster;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewGroupKt;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;

import app.binding.RemoveClickListener;

import cyronex.SwitchClickListener;
import app.cyronex.WifiNetworkNavClickListener;
import app.cyronex.WifiSettingClickListener;

import com.sytevel.trace.lib.LitePlayerRecord;
import com.sytevel.trace.lib.UserRelation;
import com.sytevel.traceteams.R;
import com.sytevel.traceteams.shared.ui.NameEmailEditComponent;
import com.sytevel.traceteams.shared.ui.TracerSelectableComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import roster.web.ParentEditClickListener;
import roster.web.PlayerStateHandler;

import app.roster.RosterViewModel;

import app.weltevan.PlayerEntry;

import app.ui.BaseFragment;
import app.ui.ConfirmDialogFragment;
import app.ui.PlayerClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ParentEditFragment extends BaseFragment {
    public static final int $stable = 0;
    /**
     * Holds the views found in onCreateView and stays null until then; every use goes through a
     * not-null check, so touching it earlier throws.
     */
    public RemoveClickListener binding;
    /**
     * The store supplier returns the activity's ViewModelStore, so this RosterViewModel is shared
     * at activity scope and is created only on the first getViewModel call.
     */
    public final ViewModelLazy viewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RosterViewModel.class), new ViewModelStoreSupplier(this), new ViewModelFactorySupplier(this));
    /**
     * Relations the user removed that were in the selected player's relations at removal time;
     * rows that were never saved are not recorded here.
     */
    public final ArrayList<UserRelation> removedParents = new ArrayList<>();

    public final RosterViewModel getViewModel() {
        return (RosterViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Builds a parent row, prefills it when a relation is given, captions it with the next number
     * and appends it to parentsLayout. Does nothing when the fragment has no context; a null
     * relation gives an empty row whose data is null.
     */
    public final void addParentRow(final UserRelation userRelation) {
        Context context = getContext();
        if (context != null) {
            final NameEmailEditComponent nameEmailEditComponent = new NameEmailEditComponent(context);
            nameEmailEditComponent.setData(userRelation);
            if (userRelation != null) {
                // The name field gets first and last name joined by one space.
                nameEmailEditComponent.setNameValue(userRelation.getFirstName() + " " + userRelation.getLastName());
                String email = userRelation.getEmail();
                // A relation without an email makes this check throw before the row is added.
                Intrinsics.checkNotNullExpressionValue(email, "parent.email");
                nameEmailEditComponent.setEmailValue(email);
            }
            String string = getString(R.string.parentN);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.parentN)");
            Object[] objArr = new Object[1];
            RemoveClickListener removeClickListener = this.binding;
            Intrinsics.checkNotNull(removeClickListener);
            // The number is the count of all children already in parentsLayout plus one, read
            // before addView; with two rows present the new caption is formatted with 3.
            objArr[0] = Integer.valueOf(removeClickListener.parentsLayout.getChildCount() + 1);
            String format = String.format(string, Arrays.copyOf(objArr, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
            nameEmailEditComponent.setCaption(format);
            // The remove callback records the removal when needed, drops the row, then renumbers
            // the rows that remain.
            nameEmailEditComponent.setRemoveCallback(new Function0() {
                @Override
                public Object invoke() {
                    Object obj;
                    Object data = nameEmailEditComponent.getData();
                    // A blank row carries no UserRelation, so userRelation2 is null and nothing is
                    // recorded.
                    UserRelation userRelation2 = data instanceof UserRelation ? (UserRelation) data : null;
                    PlayerEntry selectedPlayer = ParentEditFragment.this.getViewModel().selectedPlayer.getValue();
                    // Only parents already saved on the player are remembered as removed
                    if (!(userRelation2 == null || selectedPlayer == null)) {
                        // Linear search of the saved relations using equals (Intrinsics.areEqual),
                        // so only a relation matching one already on the player counts as removed.
                        Iterator<UserRelation> it2 = selectedPlayer.relations.iterator();
                        while (true) {
                            obj = null;
                            if (!it2.hasNext()) {
                                break;
                            }
                            Object next = it2.next();
                            if (Intrinsics.areEqual((UserRelation) next, userRelation2)) {
                                obj = next;
                                break;
                            }
                        }
                        if (obj != null) {
                            ParentEditFragment.this.removedParents.add(userRelation2);
                        }
                    }
                    RemoveClickListener currentBinding = ParentEditFragment.this.binding;
                    Intrinsics.checkNotNull(currentBinding);
                    // The row is removed before renumbering so it is not counted in the new
                    // captions.
                    currentBinding.parentsLayout.removeView(nameEmailEditComponent);
                    RemoveClickListener currentBinding2 = ParentEditFragment.this.binding;
                    Intrinsics.checkNotNull(currentBinding2);
                    LinearLayout linearLayout = currentBinding2.parentsLayout;
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.parentsLayout");
                    // Renumbers from 1 in layout order; children that are not
                    // NameEmailEditComponent are skipped and do not advance i. With rows Parent 1,
                    // 2 and 3, removing 2 leaves captions 1 and 2.
                    Iterator it3 = ViewGroupKt.getChildren(linearLayout).iterator();
                    int i = 0;
                    while (true) {
                        Iterator childIterator = it3;
                        if (childIterator.hasNext()) {
                            View view = (View) childIterator.next();
                            if (!(view instanceof NameEmailEditComponent)) {
                                view = null;
                            }
                            NameEmailEditComponent nameEmailEditComponent2 = (NameEmailEditComponent) view;
                            if (nameEmailEditComponent2 != null) {
                                ParentEditFragment parentEditFragment = ParentEditFragment.this;
                                String string2 = parentEditFragment.getString(R.string.parentN);
                                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.parentN)");
                                Object[] objArr2 = new Object[1];
                                objArr2[0] = Integer.valueOf(i + 1);
                                String format2 = String.format(string2, Arrays.copyOf(objArr2, 1));
                                Intrinsics.checkNotNullExpressionValue(format2, "format(this, *args)");
                                nameEmailEditComponent2.setCaption(format2);
                                i++;
                            }
                        } else {
                            // Iteration ends once every child has been visited, returning Unit as
                            // Function0 requires.
                            return Unit.INSTANCE;
                        }
                    }
                }
            });
            RemoveClickListener removeClickListener2 = this.binding;
            Intrinsics.checkNotNull(removeClickListener2);
            // Added only after its caption is set, so the child count used above excludes this
            // row.
            removeClickListener2.parentsLayout.addView(nameEmailEditComponent);
        }
    }

    public final void navigateUp() {
        NavHostFragment.findNavController(this).navigateUp();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment hands the view back to its container itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_parent_edit, viewGroup, false);
        int i = R.id.addParentLbl;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.addParentLbl);
        if (textView != null) {
            i = R.id.cancelBut;
            Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.cancelBut);
            if (button != null) {
                i = R.id.closeBut;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.closeBut);
                if (imageView != null) {
                    i = R.id.editPlayerCaptionLbl;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.editPlayerCaptionLbl);
                    if (textView2 != null) {
                        i = R.id.jerseyNumberEdit;
                        EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.jerseyNumberEdit);
                        if (editText != null) {
                            i = R.id.linearLayout12;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.linearLayout12);
                            if (linearLayout != null) {
                                i = R.id.nameEmailEditComponent;
                                NameEmailEditComponent nameEmailEditComponent = (NameEmailEditComponent) ViewBindings.findChildViewById(inflate, R.id.nameEmailEditComponent);
                                if (nameEmailEditComponent != null) {
                                    i = R.id.parentsLayout;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.parentsLayout);
                                    if (linearLayout2 != null) {
                                        i = R.id.playerScrollView;
                                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(inflate, R.id.playerScrollView);
                                        if (scrollView != null) {
                                            i = R.id.saveBut;
                                            Button button2 = (Button) ViewBindings.findChildViewById(inflate, R.id.saveBut);
                                            if (button2 != null) {
                                                i = R.id.textView59;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.textView59);
                                                if (textView3 != null) {
                                                    i = R.id.tracerCap;
                                                    TracerSelectableComponent tracerSelectableComponent = (TracerSelectableComponent) ViewBindings.findChildViewById(inflate, R.id.tracerCap);
                                                    if (tracerSelectableComponent != null) {
                                                        // The layout's root is a ConstraintLayout and
                                                        // becomes the fragment's view.
                                                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                        this.binding = new RemoveClickListener(constraintLayout, textView, button, imageView, textView2, editText, nameEmailEditComponent, linearLayout2, scrollView, button2, tracerSelectableComponent);
                                                        return constraintLayout;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the required views is null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        RemoveClickListener removeClickListener = this.binding;
        Intrinsics.checkNotNull(removeClickListener);
        // Clears parentsLayout so the only rows are the ones addParentRow adds, keeping its
        // child-count numbering starting at 1.
        removeClickListener.parentsLayout.removeAllViews();
        RemoveClickListener removeClickListener2 = this.binding;
        Intrinsics.checkNotNull(removeClickListener2);
        // Default caption; replaced below with the player's name for a selected player who is not
        // a minor.
        removeClickListener2.editPlayerCaptionLbl.setText(R.string.add_player);
        PlayerEntry selectedPlayer = getViewModel().selectedPlayer.getValue();
        RemoveClickListener removeClickListener3 = this.binding;
        Intrinsics.checkNotNull(removeClickListener3);
        TracerSelectableComponent tracerSelectableComponent = removeClickListener3.tracerCap;
        LitePlayerRecord litePlayerRecord = selectedPlayer == null ? null : selectedPlayer.player;
        // -1 is passed when no player is selected.
        tracerSelectableComponent.setNumber(litePlayerRecord == null ? -1 : litePlayerRecord.getTraceNumber());
        // For an adult player the caption, name, email and jersey number are prefilled and one row
        // is added per saved relation.
        if (selectedPlayer != null && !selectedPlayer.isMinor()) {
            RemoveClickListener removeClickListener4 = this.binding;
            Intrinsics.checkNotNull(removeClickListener4);
            TextView textView = removeClickListener4.editPlayerCaptionLbl;
            String string = getString(R.string.edit_player);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.edit_player)");
            String format = String.format(string, Arrays.copyOf(new Object[]{selectedPlayer.getDisplayName()}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
            textView.setText(format);
            RemoveClickListener removeClickListener5 = this.binding;
            Intrinsics.checkNotNull(removeClickListener5);
            removeClickListener5.nameEmailEdit.setNameValue(selectedPlayer.getDisplayName());
            RemoveClickListener removeClickListener6 = this.binding;
            Intrinsics.checkNotNull(removeClickListener6);
            NameEmailEditComponent nameEmailEditComponent = removeClickListener6.nameEmailEdit;
            String email = selectedPlayer.player.getEmail();
            Intrinsics.checkNotNullExpressionValue(email, "player.player.email");
            nameEmailEditComponent.setEmailValue(email);
            RemoveClickListener removeClickListener7 = this.binding;
            Intrinsics.checkNotNull(removeClickListener7);
            removeClickListener7.numberInput.setText(selectedPlayer.player.getJerseyNumber());
            for (UserRelation userRelation : selectedPlayer.relations) {
                addParentRow(userRelation);
            }
        }
        // A single blank row is added when the relations list is empty, for minors and adults
        // alike. A minor with saved relations gets no prefilled rows, since the loop above runs
        // only for non-minors.
        if (selectedPlayer != null && selectedPlayer.relations != null && selectedPlayer.relations.isEmpty()) {
            addParentRow(null);
        }
        RemoveClickListener removeClickListener8 = this.binding;
        Intrinsics.checkNotNull(removeClickListener8);
        NameEmailEditComponent nameEmailEditComponent2 = removeClickListener8.nameEmailEdit;
        String string2 = getString(R.string.player);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.player)");
        nameEmailEditComponent2.setCaption(string2);
        // Only minors get name suggestions drawn from traceItems; nothing is set up when that list
        // is null.
        if (selectedPlayer != null && selectedPlayer.isMinor()) {
            RemoveClickListener removeClickListener9 = this.binding;
            Intrinsics.checkNotNull(removeClickListener9);
            NameEmailEditComponent nameEmailEditComponent3 = removeClickListener9.nameEmailEdit;
            List<PlayerEntry> list = getViewModel().traceItems.getValue();
            SwapConfirmCallback swapConfirmCallback = new SwapConfirmCallback();
            // Suggest existing players while the name is typed
            if (list != null) {
                // A threshold of 1 shows suggestions after the first typed character.
                nameEmailEditComponent3.binding.nameEdit.setThreshold(1);
                Context context = nameEmailEditComponent3.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                NameEmailEditComponent.PlayerSearchAdapter playersAdapter = new NameEmailEditComponent.PlayerSearchAdapter(context, list);
                nameEmailEditComponent3.binding.nameEdit.setAdapter(playersAdapter);
                nameEmailEditComponent3.binding.nameEdit.setOnItemClickListener(new PlayerClickListener(swapConfirmCallback));
            }
        }
        RemoveClickListener removeClickListener10 = this.binding;
        Intrinsics.checkNotNull(removeClickListener10);
        // The close, cancel and save buttons and the add-parent label each get a listener built
        // with this fragment; their actions live in those listener classes.
        removeClickListener10.closeBut.setOnClickListener(new WifiNetworkNavClickListener(this, 1));
        RemoveClickListener removeClickListener11 = this.binding;
        Intrinsics.checkNotNull(removeClickListener11);
        removeClickListener11.cancelBut.setOnClickListener(new WifiSettingClickListener(this, 1));
        RemoveClickListener removeClickListener12 = this.binding;
        Intrinsics.checkNotNull(removeClickListener12);
        removeClickListener12.saveBut.setOnClickListener(new SwitchClickListener(this, 1));
        RemoveClickListener removeClickListener13 = this.binding;
        Intrinsics.checkNotNull(removeClickListener13);
        removeClickListener13.addParentLbl.setOnClickListener(new ParentEditClickListener(this));
    }

    /**
     * Called when a player is picked from the suggestions; asks to confirm handing the
     * selected player's tracer over to the picked player.
     */
    public final class SwapConfirmCallback extends Lambda implements Function1 {
        /**
         * Arity 1 matches Function1: the callback takes the picked PlayerEntry.
         */
        public SwapConfirmCallback() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            PlayerEntry playerEntry = (PlayerEntry) obj;
            // A null argument throws here before any field is changed.
            Intrinsics.checkNotNullParameter(playerEntry, "it");
            ParentEditFragment.this.binding.nameEmailEdit.getNameValue();
            // The picked player's name replaces whatever was typed.
            ParentEditFragment.this.binding.nameEmailEdit.setNameValue(playerEntry.getDisplayName());
            ParentEditFragment parentEditFragment = ParentEditFragment.this;
            Integer num = null;
            // num is the selected player's trace number, or null when no player is selected.
            // Without num or a FragmentManager no dialog is shown and only the name changes.
            PlayerEntry selectedPlayer = parentEditFragment.getViewModel().selectedPlayer.getValue();
            LitePlayerRecord litePlayerRecord = selectedPlayer == null ? null : selectedPlayer.player;
            if (litePlayerRecord != null) {
                num = Integer.valueOf(litePlayerRecord.getTraceNumber());
            }
            FragmentManager fragmentManager = parentEditFragment.getFragmentManager();
            if (num != null && fragmentManager != null) {
                String string = parentEditFragment.getString(R.string.want_to_give_tracer);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.want_to_give_tracer)");
                // Default title names the picked player and num. The message template held in
                // string is replaced in every branch below before it is used.
                String format = String.format(string, Arrays.copyOf(new Object[]{playerEntry.getDisplayName(), num}, 2));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                // A negative num, such as -1, means the selected player holds no tracer: the title
                // and message then use the picked player's own trace number.
                if (num.intValue() < 0) {
                    String string2 = parentEditFragment.getString(R.string.want_to_remove_tracer);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.want_to_remove_tracer)");
                    format = String.format(string2, Arrays.copyOf(new Object[]{Integer.valueOf(playerEntry.player.getTraceNumber()), playerEntry.getDisplayName()}, 2));
                    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                    string = parentEditFragment.getString(R.string.tracer_will_become_unassigned);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.tracer_will_become_unassigned)");
                    string = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(playerEntry.player.getTraceNumber())}, 1));
                    Intrinsics.checkNotNullExpressionValue(string, "format(format, *args)");
                } else {
                    // Otherwise the holder of num is looked up. If it is an adult, the message
                    // names that holder and the picked player's number; e.g. holder "Ann" and
                    // picked number 12 give will_get_tracer formatted with "Ann" and 12.
                    PlayerEntry findByTraceNumber = parentEditFragment.getViewModel().findByTraceNumber(num);
                    if (findByTraceNumber != null && !findByTraceNumber.isMinor()) {
                        String string3 = parentEditFragment.getString(R.string.will_get_tracer);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.will_get_tracer)");
                        string = String.format(string3, Arrays.copyOf(new Object[]{findByTraceNumber.getDisplayName(), Integer.valueOf(playerEntry.player.getTraceNumber())}, 2));
                        Intrinsics.checkNotNullExpressionValue(string, "format(format, *args)");
                    } else if (playerEntry.player.getTraceNumber() > 0) {
                        String string4 = parentEditFragment.getString(R.string.tracer_will_become_unassigned);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.tracer_will_become_unassigned)");
                        string = String.format(string4, Arrays.copyOf(new Object[]{Integer.valueOf(playerEntry.player.getTraceNumber())}, 1));
                        Intrinsics.checkNotNullExpressionValue(string, "format(format, *args)");
                    } else {
                        string = "";
                    }
                }
                // The dialog uses the system yes and no labels. On confirm, PlayerStateHandler
                // receives the fragment, the picked entry and num; the dialog is shown under the
                // tag "confirm_swap".
                ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
                String string5 = parentEditFragment.getString(android.R.string.yes);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(android.R.string.yes)");
                String string6 = parentEditFragment.getString(android.R.string.no);
                Intrinsics.checkNotNullExpressionValue(string6, "getString(android.R.string.no)");
                confirmDialogFragment.setup(format, string, string5, string6);
                confirmDialogFragment.onConfirm = new PlayerStateHandler(parentEditFragment, playerEntry, num);
                confirmDialogFragment.show(fragmentManager, "confirm_swap");
            }
            return Unit.INSTANCE;
        }
    }
}
