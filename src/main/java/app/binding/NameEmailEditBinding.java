/*
 * Inflates a component holding a name field, an email EditText and several labels, appends it to a
 * caller's container and returns a binding over its views. inflate checks twelve IDs in a fixed
 * order and throws on the first absent one. After all checks pass, it hands nine of the found
 * views to the constructor, which stores each in a final field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.sytevel.traceteams.R;

public final class NameEmailEditBinding {
  public final TextView playerNoLabel;
  public final ConstraintLayout dupPlayerQLayout;
  public final TextView duplicateQuestionLabel;
  public final TextView duplicateYesLabel;
  public final EditText emailEdit;
  public final TextView errorLbl;
  public final TextView nameCaptionLabel;
  /**
   * nameEdit is an AutoCompleteTextView, so callers can attach a suggestions adapter to it, unlike
   * the plain EditText used for email.
   */
  public final AutoCompleteTextView nameEdit;
  public final TextView removeLbl;
  /**
   * Parameters are positional and six of them share the TextView type, so a swapped argument
   * compiles but binds the wrong label. Keep this order in step with the call at the end of
   * inflate.
   */
  public NameEmailEditBinding(@NonNull TextView playerNoLabel,
      @NonNull ConstraintLayout duplicateLayout, @NonNull TextView duplicateQuestionLabel,
      @NonNull TextView duplicateYesLabel, @NonNull EditText emailEdit,
      @NonNull TextView errorLabel, @NonNull TextView nameCaptionLabel,
      @NonNull AutoCompleteTextView nameEdit, @NonNull TextView removeLabel) {
    this.playerNoLabel = playerNoLabel;
    this.dupPlayerQLayout = duplicateLayout;
    this.duplicateQuestionLabel = duplicateQuestionLabel;
    this.duplicateYesLabel = duplicateYesLabel;
    this.emailEdit = emailEdit;
    this.errorLbl = errorLabel;
    this.nameCaptionLabel = nameCaptionLabel;
    this.nameEdit = nameEdit;
    this.removeLbl = removeLabel;
  }

  public static NameEmailEditBinding inflate(LayoutInflater inflater, ViewGroup container) {
    // Passing container supplies the parent used to resolve the root's layout params, while
    // attachToRoot false leaves attachment to the explicit addView below. container must be
    // non-null because addView is called on it.
    View rootView = inflater.inflate(R.layout.component_name_email_edit, container, false);
    // The root is appended as the last child of container, and this happens before any of the ID
    // checks below run.
    container.addView(rootView);
    TextView playerNoLabel;
    ConstraintLayout duplicateLayout;
    TextView duplicateQuestionLabel;
    TextView duplicateYesLabel;
    EditText emailEdit;
    TextView errorLabel;
    LinearLayout linearLayout10;
    LinearLayout linearLayout11;
    TextView nameCaptionLabel;
    AutoCompleteTextView nameEdit;
    TextView removeLabel;
    TextView textView35;
    // Each check searches beneath rootView, casts the hit and throws NullPointerException naming
    // the resource if it is absent. Checks run in this order, so with both emailEdit and nameEdit
    // missing, the message names emailEdit. A view of the wrong class fails the cast with
    // ClassCastException instead.
    if ((playerNoLabel=(TextView)ViewBindings.findChildViewById(rootView, R.id.dupPlayerNoLbl))==null)
      throw new NullPointerException("Missing required view with ID: "+rootView.getResources().getResourceName(R.id.dupPlayerNoLbl));
    if ((duplicateLayout=(ConstraintLayout)ViewBindings.findChildViewById(rootView, R.id.dupPlayerQLayout))==null)
      throw new NullPointerException("Missing required view with ID: "+rootView.getResources().getResourceName(R.id.dupPlayerQLayout));
    if ((duplicateQuestionLabel=(TextView)ViewBindings.findChildViewById(rootView, R.id.dupPlayerQLbl))==null)
      throw new NullPointerException("Missing required view with ID: "+rootView.getResources().getResourceName(R.id.dupPlayerQLbl));
    if ((duplicateYesLabel=(TextView)ViewBindings.findChildViewById(rootView, R.id.dupPlayerYesLbl))==null)
      throw new NullPointerException("Missing required view with ID: "+rootView.getResources().getResourceName(R.id.dupPlayerYesLbl));
    if ((emailEdit=(EditText)ViewBindings.findChildViewById(rootView, R.id.emailEdit))==null)
      throw new NullPointerException("Missing required view with ID: "+rootView.getResources().getResourceName(R.id.emailEdit));
    if ((errorLabel=(TextView)ViewBindings.findChildViewById(rootView, R.id.errorLbl))==null)
      throw new NullPointerException("Missing required view with ID: "+rootView.getResources().getResourceName(R.id.errorLbl));
    // linearLayout10, linearLayout11 and textView35 must be present and of these classes for
    // inflate to succeed. They are checked for presence and type only and are not passed to the
    // constructor.
    if ((linearLayout10=(LinearLayout)ViewBindings.findChildViewById(rootView, R.id.linearLayout10))==null)
      throw new NullPointerException("Missing required view with ID: "+rootView.getResources().getResourceName(R.id.linearLayout10));
    if ((linearLayout11=(LinearLayout)ViewBindings.findChildViewById(rootView, R.id.linearLayout11))==null)
      throw new NullPointerException("Missing required view with ID: "+rootView.getResources().getResourceName(R.id.linearLayout11));
    if ((nameCaptionLabel=(TextView)ViewBindings.findChildViewById(rootView, R.id.nameCaptionLbl))==null)
      throw new NullPointerException("Missing required view with ID: "+rootView.getResources().getResourceName(R.id.nameCaptionLbl));
    if ((nameEdit=(AutoCompleteTextView)ViewBindings.findChildViewById(rootView, R.id.nameEdit))==null)
      throw new NullPointerException("Missing required view with ID: "+rootView.getResources().getResourceName(R.id.nameEdit));
    if ((removeLabel=(TextView)ViewBindings.findChildViewById(rootView, R.id.removeLbl))==null)
      throw new NullPointerException("Missing required view with ID: "+rootView.getResources().getResourceName(R.id.removeLbl));
    if ((textView35=(TextView)ViewBindings.findChildViewById(rootView, R.id.textView35))==null)
      throw new NullPointerException("Missing required view with ID: "+rootView.getResources().getResourceName(R.id.textView35));
    // the inflated root is required to be a ConstraintLayout
    ConstraintLayout root = (ConstraintLayout)rootView;
    // Arguments follow the constructor's order exactly: duplicateLayout lands in dupPlayerQLayout,
    // errorLabel in errorLbl and removeLabel in removeLbl.
    return new NameEmailEditBinding(playerNoLabel, duplicateLayout, duplicateQuestionLabel, duplicateYesLabel, emailEdit, errorLabel,
      nameCaptionLabel, nameEdit,removeLabel);
  }
}
