/*
 * Inflates one wizard page layout and binds its confirm check box and small animation view,
 * failing fast if either one is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.sytevel.traceteams.R;

public final class CamBlinkingRedBinding {
  public final ConstraintLayout root;
  public final CheckBox confirmCheckBox;
  public final LottieAnimationView animView;
  public CamBlinkingRedBinding(@NonNull ConstraintLayout root, @NonNull CheckBox confirmCheckBox, @NonNull LottieAnimationView animView) {
    this.root = root;
    this.confirmCheckBox = confirmCheckBox;
    this.animView = animView;
  }

  public static CamBlinkingRedBinding inflate(LayoutInflater inflater){
    // A null parent means the layout_ attributes on the XML root are not turned into layout
    // params, and the caller must attach the returned root itself.
    View root=inflater.inflate(R.layout.wizpage_cam_blinking_red,null,false);
    CheckBox confirmCheckBox;
    LottieAnimationView animView;
    // Each lookup searches beneath the root. A missing ID throws with its resource name, and a
    // view of another class fails the cast with ClassCastException.
    if((confirmCheckBox=(CheckBox)ViewBindings.findChildViewById(root, R.id.confirmCheckBox))==null){
      throw new NullPointerException("Missing required view with ID: "+root.getResources().getResourceName(R.id.confirmCheckBox));
    }
    if((animView=(LottieAnimationView)ViewBindings.findChildViewById(root, R.id.smallAnimView))==null){
      throw new NullPointerException("Missing required view with ID: "+root.getResources().getResourceName(R.id.smallAnimView));
    }
    // The cast requires the layout's root element to be a ConstraintLayout, and it runs only after
    // both lookups have succeeded.
    return new CamBlinkingRedBinding((ConstraintLayout)root, confirmCheckBox,animView);
  }
}
