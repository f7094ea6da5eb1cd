package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Yes/no question. setup gives the texts before show; onConfirm gets TRUE for yes, FALSE for no
 * and null when the dialog is cancelled (back or a tap outside).
 */
public final class ConfirmDialogFragment extends DialogFragment {
    public String title = "";
    public String message = "";
    public String yesLabel = "";
    /** An empty label leaves the dialog with the yes button only. */
    public String noLabel = "";
    public Function1<? super Boolean, Unit> onConfirm;

    public final void setup(String title, String message, String yesLabel, String noLabel) {
        this.title = title;
        this.message = message;
        this.yesLabel = yesLabel;
        this.noLabel = noLabel;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(yesLabel, (dialog, which) -> answer(Boolean.TRUE));
        if (noLabel.length() > 0) {
            builder.setNegativeButton(noLabel, (dialog, which) -> answer(Boolean.FALSE));
        }
        return builder.create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        answer(null);
    }

    private void answer(Boolean result) {
        Function1<? super Boolean, Unit> listener = onConfirm;
        if (listener != null) {
            listener.invoke(result);
        }
    }
}
