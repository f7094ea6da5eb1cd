/*
 * Inflates the case-entry layout into a parent and looks up each required child by id once,
 * keeping the results in final fields so callers reach the views without repeated lookups. The
 * constructor fills every field through find. Building a binding therefore either yields all eight
 * child views or fails at the first missing id, naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.sytevel.traceteams.R;

/**
 * Views of component_case_entry, inflated into the CaseEntryComponent that shows it: the case
 * header (picture, id, state, upload bar) and its details rows.
 */
public final class CaseEntryBinding {
  public final ConstraintLayout root;
  public final ImageView caseBackImageView;
  public final TextView caseIdLbl;
  public final TextView titleLbl;
  public final TextView subtitleLbl;
  public final ProgressBar uploadProgress;
  public final TextView detailsBut;
  public final LinearLayout caseDetailsLayout;
  public final Button removeDeviceButton;

  private CaseEntryBinding(ConstraintLayout root) {
    this.root = root;
    // Lookups run in field order, so when several ids are missing the exception names the earliest
    // one. For example, caseBackImageView is reported before caseIdLbl.
    caseBackImageView = find(root, R.id.caseBackImageView);
    caseIdLbl = find(root, R.id.caseIdLbl);
    titleLbl = find(root, R.id.titleLbl);
    subtitleLbl = find(root, R.id.subtitleLbl);
    uploadProgress = find(root, R.id.uploadProgress);
    detailsBut = find(root, R.id.detailsBut);
    caseDetailsLayout = find(root, R.id.caseDetailsLayout);
    removeDeviceButton = find(root, R.id.removeDeviceButton);
  }

  /** Inflates the layout as the last child of parent. */
  @NonNull
  public static CaseEntryBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.component_case_entry, parent, true);
    // With attachToRoot true, inflate returns parent rather than the new layout, so the new root
    // is taken as parent's last child. Earlier children of parent stay as they were, and the cast
    // throws if that last child is not a ConstraintLayout.
    return new CaseEntryBinding((ConstraintLayout) parent.getChildAt(parent.getChildCount() - 1));
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T find(View root, int id) {
    // The cast is unchecked here. A child of a different class than its field expects surfaces as
    // a ClassCastException at the assignment in the constructor.
    T view = (T) ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return view;
  }
}
