package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.sytevel.traceteams.shared.ui.WizardManagerFragment;

/**
 * Ends a wizard animation played backwards: once the reversed segment has run, the animation is
 * set back to normal speed on the shown page's own segment, and the listener removes itself.
 */
public final class ReverseAnimationListener extends AnimatorListenerAdapter {
    public final WizardManagerFragment fragment;
    public final WizardAnimation animation;

    public ReverseAnimationListener(WizardManagerFragment fragment, WizardAnimation animation) {
        this.fragment = fragment;
        this.animation = animation;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (fragment._binding == null) {
            return;
        }
        LottieAnimationView view = fragment.getAnimationView();
        view.removeAnimatorListener(this);
        view.setSpeed(1.0F);
        view.setMinAndMaxFrame(animation.lottieMarkers[0], animation.lottieMarkers[1], true);
    }
}
