/*
 * Bundles already-found views of the BLE case list screen into one object. The constructor only
 * stores the references it is given and does no lookups of its own, so whoever builds it decides
 * where each view comes from. The six case components are separate fields rather than an array, so
 * code that walks them has to name each one.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sytevel.traceteams.modules.cases.ui.BleCaseComponent;

/**
 * Views of fragment_blecases_list: six slots for the cases found, the Bluetooth image they fly
 * out of, cancel and scan-again.
 */
public final class FragmentBleCasesListBinding {
  public final ConstraintLayout root;
  /**
   * The slots are numbered by field suffix, from the unsuffixed first one to bleCaseComponent6,
   * and the constructor takes them in that same order.
   */
  public final BleCaseComponent bleCaseComponent;
  public final BleCaseComponent bleCaseComponent2;
  public final BleCaseComponent bleCaseComponent3;
  public final BleCaseComponent bleCaseComponent4;
  public final BleCaseComponent bleCaseComponent5;
  public final BleCaseComponent bleCaseComponent6;
  public final ImageView bleImage;
  public final TextView cancelBut;
  public final Button scanAgainBut;

  public FragmentBleCasesListBinding(@NonNull ConstraintLayout root,
      @NonNull BleCaseComponent bleCaseComponent, @NonNull BleCaseComponent bleCaseComponent2,
      @NonNull BleCaseComponent bleCaseComponent3, @NonNull BleCaseComponent bleCaseComponent4,
      @NonNull BleCaseComponent bleCaseComponent5, @NonNull BleCaseComponent bleCaseComponent6,
      @NonNull ImageView bleImage, @NonNull TextView cancelBut, @NonNull Button scanAgainBut) {
    this.root = root;
    this.bleCaseComponent = bleCaseComponent;
    this.bleCaseComponent2 = bleCaseComponent2;
    this.bleCaseComponent3 = bleCaseComponent3;
    this.bleCaseComponent4 = bleCaseComponent4;
    this.bleCaseComponent5 = bleCaseComponent5;
    this.bleCaseComponent6 = bleCaseComponent6;
    this.bleImage = bleImage;
    this.cancelBut = cancelBut;
    this.scanAgainBut = scanAgainBut;
  }
}
