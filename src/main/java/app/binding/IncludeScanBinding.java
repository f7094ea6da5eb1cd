/*
 * Holds the scan panel's root and its one button as given by the caller, with no lookups or checks
 * of its own.
 */
package app.binding;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The scan-for-a-case panel (include_case_scan). */
public final class IncludeScanBinding {
  public final ConstraintLayout root;
  public final Button caseIDScanBut;

  public IncludeScanBinding(@NonNull ConstraintLayout root, @NonNull Button caseIDScanBut) {
    this.root = root;
    this.caseIDScanBut = caseIDScanBut;
  }
}
