package app.ui

import android.animation.ValueAnimator
import com.sytevel.traceteams.shared.ui.CentricCirclesView

/**
 * Class represents a [ValueAnimator.AnimatorUpdateListener] implementation, for a [CentricCirclesView].
 *
 * @see [ValueAnimator.AnimatorUpdateListener]
 * @see [CentricCirclesView]
 */
class CentricCirclesUpdateListener(private val view: CentricCirclesView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must emit Float values; an Int animator throws ClassCastException here.
        // invalidate makes the view redraw with the new shift.
        view.deltaShift = animation.animatedValue as Float
        view.invalidate()
    }
}
