/*
 * Holds the magic-login screen's views as passed to the constructor, with no lookups of its own.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of fragment_magic_login. */
public final class MagicLoginBinding {
  public final ConstraintLayout root;
  public final ImageView closeBut;
  public final EditText emailField;
  public final TextView errorText;
  public final TextView infoText;
  /**
   * progress is typed as plain View, so it can be shown or hidden directly, but anything specific
   * to a progress widget needs a cast.
   */
  public final View progress;
  public final Button sendBut;

  /**
   * errorText and infoText are adjacent TextView parameters; swapping them at a call site compiles
   * and shows messages in the wrong place.
   */
  public MagicLoginBinding(@NonNull ConstraintLayout root, @NonNull ImageView closeBut, @NonNull EditText emailField,
      @NonNull TextView errorText, @NonNull TextView infoText, @NonNull View progress, @NonNull Button sendBut) {
    this.root = root;
    this.closeBut = closeBut;
    this.emailField = emailField;
    this.errorText = errorText;
    this.infoText = infoText;
    this.progress = progress;
    this.sendBut = sendBut;
  }
}
