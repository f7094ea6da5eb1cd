/*
 * Stores the sign-up screen's views as passed in. The constructor does no lookups, so each field
 * is whatever its argument was.
 */
package app.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Views of fragment_sign_up. The three inputs are kept under the names the sign-up submit reads
 * (emailEdit, firstNameEdit and lastNameEdit in the layout).
 */
public final class SignUpBinding {
  public final FrameLayout root;
  public final ImageView closeBut;
  /**
   * The three EditText parameters are not adjacent: emailInput, firstNameInput and lastNameInput
   * sit at positions 3, 5 and 7. A mix-up between them compiles without complaint.
   */
  public final EditText emailInput;
  public final TextView errorText;
  public final EditText firstNameInput;
  public final Button goButton;
  public final EditText lastNameInput;
  public final ProgressBar progressBar;

  public SignUpBinding(@NonNull FrameLayout root, @NonNull ImageView closeBut, @NonNull EditText emailInput,
      @NonNull TextView errorText, @NonNull EditText firstNameInput, @NonNull Button goButton,
      @NonNull EditText lastNameInput, @NonNull ProgressBar progressBar) {
    this.root = root;
    this.closeBut = closeBut;
    this.emailInput = emailInput;
    this.errorText = errorText;
    this.firstNameInput = firstNameInput;
    this.goButton = goButton;
    this.lastNameInput = lastNameInput;
    this.progressBar = progressBar;
  }
}
