/*
 * Keeps the advanced panel's root and its three EditTexts exactly as passed in.
 */
package app.binding;

import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The advanced case panel (include_case_advanced): the three ids typed in by hand. */
public final class IncludeAdvancedBinding {
  public final ConstraintLayout root;
  public final EditText camCaseIDEdit;
  public final EditText cameraIDEdit;
  public final EditText caseIDEdit;

  /**
   * All three inputs share the EditText type, so argument order alone ties each field to its view;
   * a swapped call compiles.
   */
  public IncludeAdvancedBinding(@NonNull ConstraintLayout root, @NonNull EditText camCaseIDEdit,
      @NonNull EditText cameraIDEdit, @NonNull EditText caseIDEdit) {
    this.root = root;
    this.camCaseIDEdit = camCaseIDEdit;
    this.cameraIDEdit = cameraIDEdit;
    this.caseIDEdit = caseIDEdit;
  }
}
