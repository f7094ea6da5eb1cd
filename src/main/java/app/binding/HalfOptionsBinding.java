/*
 * Provides the date, time and half-length views either from views the caller already has or by
 * looking them up under an existing root with bind. bind looks up six ids in a fixed order and
 * stops at the first one missing. It then builds the binding with casts that depend on that order.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.sytevel.traceteams.R;

/**
 * Views of the date, time and half-length include (include_half_options): caseRow is the date row,
 * timeButton the time row.
 */
public final class HalfOptionsBinding {
  public final View root;
  public final TextView dateText;
  public final TextView timeText;
  public final RadioGroup halfRGroup;
  public final TextView halfGrpTitle;
  public final View caseRow;
  public final View timeButton;

  public HalfOptionsBinding(@NonNull View root, @NonNull TextView dateText, @NonNull TextView timeText,
      @NonNull RadioGroup halfRGroup, @NonNull TextView halfGrpTitle, @NonNull View caseRow,
      @NonNull View timeButton) {
    this.root = root;
    this.dateText = dateText;
    this.timeText = timeText;
    this.halfRGroup = halfRGroup;
    this.halfGrpTitle = halfGrpTitle;
    this.caseRow = caseRow;
    this.timeButton = timeButton;
  }

  /** Binds an included layout; throws naming the first required view that is missing. */
  public static HalfOptionsBinding bind(@NonNull View root) {
    // The positions in ids decide the casts below: indexes 0 and 1 are TextViews, 2 is the
    // RadioGroup, 3 is a TextView, and 4 and 5 are plain Views. Reordering this array without the
    // constructor call breaks the casts.
    int[] ids = {R.id.dateText, R.id.timeText, R.id.halfRGroup, R.id.halfGrpTitle, R.id.caseRow, R.id.timeButton};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // The search covers only views under root. For example, a missing halfGrpTitle (index 3)
      // throws after the first three lookups succeed and before caseRow is tried.
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
      }
    }
    // A view of the wrong class for its slot throws ClassCastException here, after all six lookups
    // have passed.
    return new HalfOptionsBinding(root, (TextView) views[0], (TextView) views[1], (RadioGroup) views[2],
        (TextView) views[3], views[4], views[5]);
  }
}
