/*
 * Shows a bottom sheet built from the dialog_recording_type layout, with two clickable layouts.
 * Creating the dialog inflates the layout and checks that every view it expects is present. It
 * then wraps the root and the two layouts in a binding and puts one click listener on each layout.
 * Both listeners receive this fragment, and onConfirm is the boolean callback the fragment exposes
 * to callers.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.DualLayoutBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sytevel.traceteams.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecordingTypeDialog extends BottomSheetDialogFragment {

    /**
     * Set only after onCreateDialog has found every required view, and null before that.
     */
    public DualLayoutBinding binding;
    /**
     * Boolean callback for callers to assign; this class only stores it.
     */
    public Function1<? super Boolean, Unit> onConfirm;

    @Override
    public final Dialog onCreateDialog(Bundle layout) {
        final Dialog dialog = super.onCreateDialog(layout);
        final View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_recording_type, null, false);
        // Every required view is looked up in turn; the first missing one is reported below.
        int missingId = R.id.createGameLayout;
        ConstraintLayout gameLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.createGameLayout);
        if (gameLayout != null) {
            missingId = R.id.createTrainingLayout;
            ConstraintLayout trainingLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.createTrainingLayout);
            if (trainingLayout != null) {
                missingId = R.id.imageView139;
                // The image and text views from here on are only checked for presence and are not
                // kept in the binding.
                if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView139) != null) {
                    missingId = R.id.imageView140;
                    if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView140) != null) {
                        missingId = R.id.imageView39;
                        if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView39) != null) {
                            missingId = R.id.imageView40;
                            if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView40) != null) {
                                missingId = R.id.textView160;
                                if ((TextView) ViewBindings.findChildViewById(inflate, R.id.textView160) != null) {
                                    missingId = R.id.textView161;
                                    if ((TextView) ViewBindings.findChildViewById(inflate, R.id.textView161) != null) {
                                        missingId = R.id.textView60;
                                        if ((TextView) ViewBindings.findChildViewById(inflate, R.id.textView60) != null) {
                                            missingId = R.id.textView61;
                                            if ((TextView) ViewBindings.findChildViewById(inflate, R.id.textView61) != null) {
                                                // The inflated root is cast to LinearLayout, so a
                                                // layout whose root is another type fails here with
                                                // a ClassCastException.
                                                LinearLayout root = (LinearLayout) inflate;
                                                binding = new DualLayoutBinding(root, gameLayout, trainingLayout);
                                                dialog.setContentView(root);
                                                // firstLayout and secondLayout are the binding's
                                                // names for the two layouts passed in just above.
                                                // One gets the OK listener and the other the cancel
                                                // listener.
                                                binding.firstLayout.setOnClickListener(new OkClickListener(this));
                                                binding.secondLayout.setOnClickListener(new CancelClickListener(this));
                                                return dialog;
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
        // Reached when any lookup returns null. For example, if createTrainingLayout is missing,
        // missingId still holds R.id.createTrainingLayout and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

}
