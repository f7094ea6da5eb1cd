/*
 * Shows a delete-game confirmation screen with a cancel button, two checkboxes and a delete
 * button, all found by hand in onCreateView and kept in a DualCheckBinding. onViewCreated attaches
 * click listeners to both buttons and change listeners to both checkboxes, and each listener is
 * built with this fragment. updateDeleteEnabled turns the delete button on only when both boxes
 * are checked. binding is null until onCreateView has succeeded, so onViewCreated and
 * updateDeleteEnabled both depend on it having run first. The GameEditViewModel exposed by
 * getGameViewModel comes from the activity's view-model store.
 */
package com.sytevel.traceteams.modules.lannoria;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import com.sytevel.traceteams.R;

import app.binding.DualCheckBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import lannoria.ui.DeleteGameClickListener;
import lannoria.ui.NavigateUpClickListener;
import lannoria.ui.RefreshCheckedListener;
import lannoria.ui.ToggleCheckedListener;

import viewmodels.GameEditViewModel;

public final class GameDeleteConfirmFragment extends Fragment {
    public static final int DEFAULT_INDEX;
    /**
     * Set only by a successful onCreateView. firstButton is cancelBut and secondButton is
     * deleteBut.
     */
    public DualCheckBinding binding;
    public final ViewModelLazy gameViewModel;

    public GameDeleteConfirmFragment() {
        gameViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(GameEditViewModel.class),
                new GameDeleteViewModelStoreProvider(this),
                new GameDeleteViewModelFactoryProvider(this));
    }

    /**
     * Enables the delete button only when both confirmation boxes are checked.
     */
    public final void updateDeleteEnabled()
    {
        DualCheckBinding current = this.binding;

        DualCheckBinding checks = this.binding;

        // Example: first box checked and second unchecked gives false, so the delete button is
        // disabled; checking the second box as well gives true.
        boolean enabled = checks.firstCheckBox.isChecked() && checks.secondCheckBox.isChecked();

        current.secondButton.setEnabled(enabled);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final View view = inflater.inflate(R.layout.fragment_delete_game_confirm, group, false);
        // missingId always holds the id currently being looked up, so when a lookup fails the
        // exception below names that view.
        int missingId = R.id.cancelBut;

        Button firstButton = (Button) ViewBindings.findChildViewById(view, R.id.cancelBut);
        if (firstButton != null) {
            missingId = R.id.checkBoxOne;
            CheckBox firstCheckBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.checkBoxOne);
            if (firstCheckBox != null) {
                missingId = R.id.checkBoxTwo;
                CheckBox secondCheckBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.checkBoxTwo);
                if (secondCheckBox != null) {
                    // Example: if deleteBut is absent, the chain falls through with missingId
                    // equal to R.id.deleteBut, and the message ends with getResourceName of that
                    // id.
                    missingId = R.id.deleteBut;
                    Button secondButton = (Button) ViewBindings.findChildViewById(view, R.id.deleteBut);
                    if (secondButton != null) {
                        missingId = R.id.imageView36;
                        // imageView36 and textView53 are checked only for presence and are not
                        // kept in the binding.
                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.imageView36) != null) {
                            missingId = R.id.textView53;
                            if ((TextView) ViewBindings.findChildViewById(view, R.id.textView53) != null) {
                                // The layout root must be a ConstraintLayout, or this cast throws
                                // ClassCastException.
                                ConstraintLayout layout = (ConstraintLayout) view;
                                this.binding = new DualCheckBinding(layout, firstButton, firstCheckBox,
                                        secondCheckBox, secondButton);
                                return layout;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        DualCheckBinding current;
        Button button;

        current = this.binding;

        button = current.firstButton;
        // cancelBut gets a NavigateUpClickListener and deleteBut gets a DeleteGameClickListener,
        // each bound to this fragment.
        button.setOnClickListener(new NavigateUpClickListener(this));

        current = this.binding;
        button = current.secondButton;
        button.setOnClickListener(new DeleteGameClickListener(this));

        current = this.binding;
        // The two checkboxes get different listener classes, ToggleCheckedListener and
        // RefreshCheckedListener. This method does not set the delete button's starting enabled
        // state, so it keeps the state the layout gives it until updateDeleteEnabled runs.
        current.firstCheckBox.setOnCheckedChangeListener(new ToggleCheckedListener(this));

        current = this.binding;
        current.secondCheckBox.setOnCheckedChangeListener(new RefreshCheckedListener(this));
    }

    /**
     * The first call resolves GameEditViewModel through the GameDelete providers in the activity
     * store; later calls return the cached instance.
     */
    public final GameEditViewModel getGameViewModel() {
        return (GameEditViewModel) this.gameViewModel.getValue();
    }

    static {
        DEFAULT_INDEX = 0;
    }
}
