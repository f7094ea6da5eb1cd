/*
 * Shows a bottom sheet built from the dialog_training_confirm layout that asks the user to tick a
 * checkbox before continuing. Creating the dialog checks every expected view and binds the
 * checkbox, the close image and the continue button. It then wires three listeners: close
 * dismisses, continue dismisses and then runs onContinue, and the checkbox decides whether
 * continue is enabled.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.CheckImageBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sytevel.traceteams.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TrainingConfirmDialog extends BottomSheetDialogFragment {

    /**
     * Filled in by onCreateDialog. The listeners read binding.button through it, so it must be set
     * before any of them fires.
     */
    public CheckImageBinding binding;
    /**
     * Optional callback run after the dialog is dismissed through continue; if it is null,
     * continue only closes the dialog.
     */
    public Function0<Unit> onContinue;

    @Override
    public final Dialog onCreateDialog(Bundle layout) {
        final Dialog dialog = super.onCreateDialog(layout);
        final View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_training_confirm, null, false);
        // Every required view is looked up in turn; the first missing one is reported below.
        int missingId = R.id.checkBox;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(inflate, R.id.checkBox);
        if (checkBox != null) {
            missingId = R.id.closeBut;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(inflate, R.id.closeBut);
            if (closeButton != null) {
                missingId = R.id.continueBut;
                Button continueButton = (Button) ViewBindings.findChildViewById(inflate, R.id.continueBut);
                if (continueButton != null) {
                    missingId = R.id.imageView42;
                    // The remaining views are looked up only to confirm they exist and are not
                    // stored.
                    if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView42) != null) {
                        missingId = R.id.textView62;
                        if ((TextView) ViewBindings.findChildViewById(inflate, R.id.textView62) != null) {
                            missingId = R.id.textView63;
                            if ((TextView) ViewBindings.findChildViewById(inflate, R.id.textView63) != null) {
                                missingId = R.id.view12;
                                if (ViewBindings.findChildViewById(inflate, R.id.view12) != null) {
                                    // The root must be a ConstraintLayout, or this cast fails.
                                    ConstraintLayout root = (ConstraintLayout) inflate;
                                    binding = new CheckImageBinding(root, checkBox, closeButton, continueButton);
                                    dialog.setContentView(root);
                                    binding.imageView.setOnClickListener(new TrainingCloseListener(this));
                                    binding.button.setOnClickListener(new TrainingContinueListener(this));
                                    // Continue starts disabled, and only a change of the checkbox
                                    // to checked enables it. A box already checked in the layout
                                    // therefore leaves continue disabled until it is toggled.
                                    binding.button.setEnabled(false);
                                    binding.checkBox.setOnCheckedChangeListener(new TrainingCheckListener(this));
                                    return dialog;
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a missing continueBut leaves missingId at R.id.continueBut, and the
        // exception message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

}
