/*
 * Keeps the wizard host's views as passed to its constructor. No lookups are done here, so each
 * field is only as valid as its argument.
 */
package app.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the views of the wizard host (fragment_wizard_manager) that WizardManagerFragment uses.
 */
public final class WizardManagerBinding {
  public final FrameLayout root;
  /**
   * The only view type here from outside the platform is the Lottie animation view; the rest are
   * platform widgets.
   */
  public final LottieAnimationView animationView;
  public final ImageView backButton;
  public final ImageView closeBut;
  public final FrameLayout contentLayout;
  public final ImageView faqButton;
  public final Button nextButton;
  public final FrameLayout pageMainContentLayout;
  public final LinearLayout progressLayout;

  /**
   * Several arguments share types: three ImageViews (backButton, closeBut, faqButton) and three
   * FrameLayouts (root, contentLayout, pageMainContentLayout). Order alone separates them, and a
   * swap compiles silently.
   */
  public WizardManagerBinding(@NonNull FrameLayout root, @NonNull LottieAnimationView animationView,
      @NonNull ImageView backButton, @NonNull ImageView closeBut, @NonNull FrameLayout contentLayout,
      @NonNull ImageView faqButton, @NonNull Button nextButton, @NonNull FrameLayout pageMainContentLayout,
      @NonNull LinearLayout progressLayout) {
    this.root = root;
    this.animationView = animationView;
    this.backButton = backButton;
    this.closeBut = closeBut;
    this.contentLayout = contentLayout;
    this.faqButton = faqButton;
    this.nextButton = nextButton;
    this.pageMainContentLayout = pageMainContentLayout;
    this.progressLayout = progressLayout;
  }
}
