/*
 * Holds the parent edit screen's views, including two app components, as given to its constructor.
 * It registers no listeners and does no lookups. After root the fields are in alphabetical order,
 * and the constructor takes them in that same order.
 */
package app.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sytevel.traceteams.shared.ui.NameEmailEditComponent;
import com.sytevel.traceteams.shared.ui.TracerSelectableComponent;

/**
 * Views of the fragment_parent_edit layout (ParentEditFragment builds it in onCreateView).
 */
public final class RemoveClickListener {
  public final ConstraintLayout root;
  public final TextView addParentLbl;
  public final Button cancelBut;
  public final ImageView closeBut;
  public final TextView editPlayerCaptionLbl;
  public final EditText numberInput;
  /**
   * nameEmailEdit and tracerCap are app components rather than platform widgets, so their behavior
   * comes from their own classes and not from this holder.
   */
  public final NameEmailEditComponent nameEmailEdit;
  public final LinearLayout parentsLayout;
  public final ScrollView scrollView;
  public final Button saveBut;
  public final TracerSelectableComponent tracerCap;

  /**
   * The eleven arguments repeat types: two TextViews (addParentLbl, editPlayerCaptionLbl) and two
   * Buttons (cancelBut, saveBut). A call that swaps cancelBut and saveBut compiles and wires the
   * wrong button.
   */
  public RemoveClickListener(@NonNull ConstraintLayout root, @NonNull TextView addParentLbl, @NonNull Button cancelBut,
      @NonNull ImageView closeBut, @NonNull TextView editPlayerCaptionLbl, @NonNull EditText numberInput,
      @NonNull NameEmailEditComponent nameEmailEdit, @NonNull LinearLayout parentsLayout, @NonNull ScrollView scrollView,
      @NonNull Button saveBut, @NonNull TracerSelectableComponent tracerCap) {
    this.root = root;
    this.addParentLbl = addParentLbl;
    this.cancelBut = cancelBut;
    this.closeBut = closeBut;
    this.editPlayerCaptionLbl = editPlayerCaptionLbl;
    this.numberInput = numberInput;
    this.nameEmailEdit = nameEmailEdit;
    this.parentsLayout = parentsLayout;
    this.scrollView = scrollView;
    this.saveBut = saveBut;
    this.tracerCap = tracerCap;
  }
}
