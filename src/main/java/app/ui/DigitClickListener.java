package app.ui;

import android.view.View;

/**
 * A number key of the code sheet: adds its digit to the code.
 */
public final class DigitClickListener implements View.OnClickListener {
    public DigitClickListener(CodeInputDialog dialog, String digit) {
      this.dialog = dialog;
      this.digit = digit;
    }

    @Override
    public final void onClick(View view) {
      dialog.code = dialog.code + digit;
      dialog.updateCodeDisplay();
    }

    public final CodeInputDialog dialog;

    public final String digit;
}
