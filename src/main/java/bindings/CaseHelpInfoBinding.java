/*
 * Holds the root and three child views of the case help layout; the constructor only stores the
 * references it is given, so the caller must have found every view, none of them null.
 */
package bindings;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of fragment_case_help_info: close button, help title and help text.
 */
public final class CaseHelpInfoBinding {
  public final ConstraintLayout root;
  public final ImageView closeBut;
  public final TextView mainTextLbl;
  public final TextView titleLbl;

  public CaseHelpInfoBinding(@NonNull ConstraintLayout root, @NonNull ImageView closeBut,
      @NonNull TextView mainTextLbl, @NonNull TextView titleLbl) {
    this.root = root;
    this.closeBut = closeBut;
    this.mainTextLbl = mainTextLbl;
    this.titleLbl = titleLbl;
  }
}
