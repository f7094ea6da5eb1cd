/*
 * Holds the note editor's root and its five child views: the cancel and OK icons, the delete
 * button, the text field and the title. The constructor only stores the references, so each must
 * already have been found and be non-null. The fields are final, so a binding belongs to one
 * inflated view tree.
 */
package bindings;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of fragment_coach_note_edit. */
public final class CoachNoteEditBinding {
  public final ConstraintLayout root;
  public final ImageView cancelImg;
  public final Button deleteBut;
  public final EditText editText;
  public final ImageView okImg;
  public final TextView titleLbl;

  public CoachNoteEditBinding(@NonNull ConstraintLayout root, @NonNull ImageView cancelImg, @NonNull Button deleteBut,
      @NonNull EditText editText, @NonNull ImageView okImg, @NonNull TextView titleLbl) {
    this.root = root;
    this.cancelImg = cancelImg;
    this.deleteBut = deleteBut;
    this.editText = editText;
    this.okImg = okImg;
    this.titleLbl = titleLbl;
  }
}
