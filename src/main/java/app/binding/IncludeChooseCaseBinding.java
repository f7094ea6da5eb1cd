/*
 * Holds the choose-a-case panel's root and its single button exactly as the caller passes them;
 * nothing is looked up or checked here.
 */
package app.binding;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The choose-a-case panel (include_case_choose). */
public final class IncludeChooseCaseBinding {
  public final ConstraintLayout root;
  public final Button caseIdChooseBut;

  public IncludeChooseCaseBinding(@NonNull ConstraintLayout root, @NonNull Button caseIdChooseBut) {
    this.root = root;
    this.caseIdChooseBut = caseIdChooseBut;
  }
}
