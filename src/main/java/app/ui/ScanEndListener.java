/*
 * Handles the end of an animation tied to one fragment and one scan result: it hides the
 * fragment's overlay image and removes the result's original code from the fragment's
 * pendingCodes. The other callbacks only check their argument for null.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

import app.binding.ScannerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ScanEndListener implements Animator.AnimatorListener {
  public final QrScannerFragment fragment;
  public final ScanResult result;

  public ScanEndListener(QrScannerFragment qrScannerFragment, ScanResult scanResult) {
    this.fragment = qrScannerFragment;
    this.result = scanResult;
  }
  @Override // android.animation.Animator.AnimatorListener
  public final void onAnimationCancel(Animator animator) {
    Intrinsics.checkNotNullParameter(animator, "animator");
  }

  @Override // android.animation.Animator.AnimatorListener
  public final void onAnimationEnd(Animator animator) {
    Intrinsics.checkNotNullParameter(animator, "animator");
    // The binding is read when the animation ends, so checkNotNull throws if the fragment's
    // binding is null by then.
    ScannerBinding binding = this.fragment.binding;
    Intrinsics.checkNotNull(binding);
    View thirdImage = binding.thirdImage;
    if (thirdImage != null) {
      thirdImage.setVisibility(View.GONE);
    }
    QrScannerFragment fragment = this.fragment;
    // Removes by the original string, the same value as the result's code field rather than its
    // displayCode or rawCode.
    fragment.pendingCodes.remove(this.result.code);
  }

  @Override // android.animation.Animator.AnimatorListener
  public final void onAnimationRepeat(Animator animator) {
    Intrinsics.checkNotNullParameter(animator, "animator");
  }

  @Override // android.animation.Animator.AnimatorListener
  public final void onAnimationStart(Animator animator) {
    Intrinsics.checkNotNullParameter(animator, "animator");
  }
}
