/*
 * Hides the fragment's BLE image once an animation ends; the start, cancel and repeat callbacks
 * only check their argument. Android's Animator also calls onAnimationEnd after a cancel, so a
 * cancelled animation still hides the image.
 */
package app.cyronex;

import android.animation.Animator;
import android.view.View;

import app.binding.FragmentBleCasesListBinding;
import com.sytevel.traceteams.modules.cases.BLECasesListFragment;
import kotlin.jvm.internal.Intrinsics;

public final class BleImageHideListener implements
        Animator.AnimatorListener {
    public BleImageHideListener(BLECasesListFragment bLECasesListFragment) {
      this.fragment = bLECasesListFragment;
    }
    @Override
    public final void onAnimationStart(Animator animator) {
      Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
      Intrinsics.checkNotNullParameter(animator, "animation");
        FragmentBleCasesListBinding binding = this.fragment.binding;
        // Throws if the fragment's binding is null when the animation ends.
        Intrinsics.checkNotNull(binding);

      View bleImage = binding.bleImage;
      Intrinsics.checkNotNullExpressionValue(bleImage,
          "binding.bleImage");
      // GONE rather than INVISIBLE also frees the image's space in the layout.
      bleImage.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
      Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
      Intrinsics.checkNotNullParameter(animator, "animation");
    }

    public final BLECasesListFragment fragment;
}
