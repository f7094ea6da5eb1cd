/*
 * Bundles references to the code sheet's views so a dialog can wire the keys and update the
 * display without repeated lookups. It is a plain holder whose final fields never change after
 * construction.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of dialog_code_input: the number pad, backspace, the entered code with its cursor, the
 * device picture, OK and the title.
 */
public final class CodeInputBinding {
  public final ConstraintLayout root;
  /**
   * One field per digit key, 0 to 9. Separate fields let each key get its own listener carrying
   * its digit, as DigitClickListener takes one.
   */
  public final Button buttonNum0;
  public final Button buttonNum1;
  public final Button buttonNum2;
  public final Button buttonNum3;
  public final Button buttonNum4;
  public final Button buttonNum5;
  public final Button buttonNum6;
  public final Button buttonNum7;
  public final Button buttonNum8;
  public final Button buttonNum9;
  /**
   * The backspace key is an ImageView rather than a Button, so it shows an icon, yet it takes a
   * click listener like any view.
   */
  public final ImageView buttonNumBack;
  /**
   * Typed as a plain View because it carries no text or image of its own.
   */
  public final View cursorView;
  public final ImageView deviceImg;
  /**
   * Text label for the entered code.
   */
  public final TextView digit1lbl;
  public final Button okButton;
  public final TextView titleLbl;

  /**
   * Takes every view in field order, all marked non-null, and stores each reference as given.
   */
  public CodeInputBinding(@NonNull ConstraintLayout root, @NonNull Button buttonNum0,
      @NonNull Button buttonNum1, @NonNull Button buttonNum2, @NonNull Button buttonNum3,
      @NonNull Button buttonNum4, @NonNull Button buttonNum5, @NonNull Button buttonNum6,
      @NonNull Button buttonNum7, @NonNull Button buttonNum8, @NonNull Button buttonNum9,
      @NonNull ImageView buttonNumBack, @NonNull View cursorView, @NonNull ImageView deviceImg,
      @NonNull TextView digit1lbl, @NonNull Button okButton, @NonNull TextView titleLbl) {
    this.root = root;
    this.buttonNum0 = buttonNum0;
    this.buttonNum1 = buttonNum1;
    this.buttonNum2 = buttonNum2;
    this.buttonNum3 = buttonNum3;
    this.buttonNum4 = buttonNum4;
    this.buttonNum5 = buttonNum5;
    this.buttonNum6 = buttonNum6;
    this.buttonNum7 = buttonNum7;
    this.buttonNum8 = buttonNum8;
    this.buttonNum9 = buttonNum9;
    this.buttonNumBack = buttonNumBack;
    this.cursorView = cursorView;
    this.deviceImg = deviceImg;
    this.digit1lbl = digit1lbl;
    this.okButton = okButton;
    this.titleLbl = titleLbl;
  }
}
