package app.ui;

import android.view.View;

/**
 * The backspace key of the code sheet: drops the last digit, if any.
 */
public final class BackspaceClickListener implements View.OnClickListener {
    public BackspaceClickListener(CodeInputDialog dialog) {
      this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
      if (!dialog.code.isEmpty()) {
        dialog.code = dialog.code.substring(0, dialog.code.length() - 1);
      }
      dialog.updateCodeDisplay();
    }

    public final CodeInputDialog dialog;
}
