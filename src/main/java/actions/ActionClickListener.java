package actions;

import android.view.View;

import app.ui.CodeInputDialog;

/**
 * OK of the code sheet (kind 1): the entered code becomes the sheet's result and the sheet
 * closes, which hands the result to its dismiss listener.
 */
public final class ActionClickListener implements View.OnClickListener {
    public ActionClickListener(CodeInputDialog dialog, int kind) {
      this.dialog = dialog;
      this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
      dialog.resultText = dialog.code;
      dialog.dismiss();
    }

    public final CodeInputDialog dialog;

    public final int kind;
}
