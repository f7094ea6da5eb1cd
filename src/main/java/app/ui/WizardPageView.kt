package app.ui

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec.AT_MOST
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.UNSPECIFIED
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup
import android.widget.FrameLayout
import app.binding.WizPageBaseBinding
import app.trace.AppUtils
import app.ui.Direction.BACKWARD

/**
 * [FrameLayout], which represents Wizard page
 */
open class WizardPageView
constructor(
    context: Context
) : FrameLayout(context), WizardStep {
    /**
     * Getter for title height
     * @return measured title height plus 16dp spacing, or 0 if the title is hidden
     */
    fun getTitleHeight() : Float {
        // A hidden title adds no height to the page.
        if (titleLbl.visibility == GONE) {
            return 0.0f
        }

        // Subtracts 48dp of horizontal margin from the screen width; AT_MOST lets the title wrap
        // onto several lines.
        val widthSpec = makeMeasureSpec((AppUtils.helpers.getScreenSize().x - dpToPx(48.0f)).toInt(), AT_MOST)
        val heightSpec = makeMeasureSpec(0, UNSPECIFIED)
        titleLbl.measure(widthSpec, heightSpec)
        return titleLbl.measuredHeight + dpToPx(16.0f)
    }

    // Zero or less means the height has not been computed yet.
    private var cachedHeight: Float = 0.0f

    /**
     * Property determines, does page need a full window height
     */
    var needFullHeight: Boolean = false

    /**
     * Accessible Property for the first child of pageContentLayout [ViewGroup]
     */
    protected val pageContentGroup
        get() = baseBinding.pageContentLayout.getChildAt(0)

    /**
     * Accessible Property for pageContentLayout [ViewGroup]
     */
    protected val pageContentLayout
        get() = baseBinding.pageContentLayout


    protected val titleLbl
        get() = baseBinding.titleLbl

    protected val inflater = LayoutInflater.from(context)

    /**
     * Accessible Property of Context for Wizard page
     */
    var wizContext = WizardContext()

    /**
     * Accessible Property of Navigator for Wizard page (animation markers)
     */
    var wizAnim = WizardAnimation()

    // Inflated without a parent and attached only by addBaseLayout. It relies on inflater being
    // initialized first, so the two declarations must keep this order.
    private val baseBinding = WizPageBaseBinding.inflate(inflater)

    /**
     * Public property of Animation duration for Wizard page animation transitions
     */
    val animDuration: Long = 400L

    /**
     * [WizardHost] bound to the page
     */
    private var host: WizardHost? = null

    override fun setWizardManager(host: WizardHost?) {
        this.host = host
    }

    override fun getWizardManager(): WizardHost? = host

    /**
     * Function sets subtitle for Wizard Page title label
     */
    fun setSubtitle(stringResId: Int) {
        // Resource id 0 hides the title instead of calling setText.
        if (stringResId == 0) {
            titleLbl.visibility = GONE
            return
        }

        titleLbl.setText(stringResId)
        titleLbl.visibility = View.VISIBLE
    }

    /**
     * Function sets subtitle for Wizard Page title label
     */
    fun setSubtitle(text: String) {
        if (text.isBlank()) {
            titleLbl.visibility = GONE
            return
        }

        titleLbl.text = text
        titleLbl.visibility = View.VISIBLE
    }

    /**
     * Function validates page container content
     *
     * @return boolean value. `true` - container content is valid and transition
     * to the next container is allowed. `false` otherwise
     */
    override fun isValid(): Boolean {
        return true
    }

    // Order of sources: live content height plus title, then the cached value, then the manager
    // scale for full-height pages, then a fresh measurement. The live-height branch does not
    // update cachedHeight.
    final override fun getProgress(): Float {

        val progress = pageContentGroup?.height
        if (progress != null && progress > 0) {
            return progress.toFloat() + getTitleHeight()
        }

        if (cachedHeight > 0.0f) {
            return cachedHeight
        }

        // cachedHeight is at most zero here, so this starts from the "unknown" value.
        var baseProgress: Float = cachedHeight
        if (needFullHeight) {
            // A null manager, a null scale or a scale of zero or less falls through to measuring.
            wizardManager?.scale?.let { baseProgress = it }
        }

        // No usable height from the manager: measure the content against the screen size
        if (baseProgress <= 0.0f) {
            var progress: Float = 0.0f
            pageContentGroup?.let { contentLayout ->
                val screenSize = AppUtils.helpers.getScreenSize()
                // Measured at the exact screen width and at most the screen height. Example: on a
                // 1080x1920 screen, content wrapping to 600px gives 600 plus the title height.
                contentLayout.measure(makeMeasureSpec(screenSize.x.toInt(), EXACTLY),
                    makeMeasureSpec(screenSize.y.toInt(), AT_MOST))
                progress = contentLayout.measuredHeight.toFloat()
            }
            baseProgress = progress + getTitleHeight()
        }

        // Stored so transitionTo can size the content layout from it.
        return baseProgress.also { cachedHeight = it }
    }

    final override fun getState() = this.wizContext
    final override fun getView() = this
    final override fun getNavigator() = this.wizAnim

    /**
     * Function, which triggers when wizard page animation will be stopped
     */
    open fun onEnterComplete() {
        translationY = 0.0f
    }

    /**
     * Function, which transition wizard page in a specific direction
     *
     * @param direction - direction, to where current page is transited
     * @param previous reference to previous page (can be `null`)
     */
    override fun transitionTo(direction: Direction, previous: WizardStep?) {
        // Must run before the full-height block, which reads the cachedHeight that getProgress may
        // fill.
        val currentProgress = getProgress()

        //Page transition
        if (needFullHeight) {
            pageContentLayout.layoutParams.let{
                // Content gets the page height minus the title area, so the title plus the content
                // add up to cachedHeight.
                it.height = (cachedHeight - getTitleHeight()).toInt()
                pageContentLayout.layoutParams = it
            }
        }

        val centerViewAnimation: Animator = pageContentGroup?.let {

            // BACKWARD enters from the left edge, otherwise from the right.
            val xMultiplier: Float = if (direction == BACKWARD) (-1.0f) else (+1.0f)
            val translation = xMultiplier * AppUtils.helpers.getScreenSize().x

            AnimatorSet().apply {
                play(ObjectAnimator.ofFloat(it, "translationX", translation, 0.0f)
                    .apply {
                        duration = animDuration
                    })
            }
        } ?: ValueAnimator.ofInt(100).apply {
            duration = 50
        }

        val baseAnimation = AnimatorSet()
        val animationBuilder = baseAnimation.play(centerViewAnimation).with(
            ObjectAnimator.ofFloat(this@WizardPageView, "alpha", 0.0f, 1.0f).apply {
                duration = animDuration
            }
        ).also {
            val fromProgress = if (previous != null) previous.getProgress() else 0.0f
            // Example: previous is 300 and current is 500, so the page moves from 200 to 0. If
            // previous is 500 and current is 300, it moves from 0 to 200.
            val start = if(fromProgress < currentProgress) currentProgress - fromProgress else 0.0f
            val end = if(fromProgress < currentProgress) 0.0f else fromProgress - currentProgress
            it.with(
                ObjectAnimator.ofFloat(this@WizardPageView, "translationY", start, end).apply {
                    duration = animDuration
                }
            )
        }

        // The center view is added to the manager container before its slide animator starts.
        attachCenterView()
        getCenterView()?.let {
            animationBuilder.with(
                createSlideAnimator(it, direction)
            )
        }

        with(baseAnimation) {
            addListener(object : AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                }

                // onEnterComplete clears the vertical offset left by the height animation.
                override fun onAnimationEnd(animation: Animator) {
                    onEnterComplete()
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })

            start()
        }

    }

    /**
     * Function, which transitions wizard page out in a specific direction and detaches it when done
     *
     * @param direction - direction, to where current page is transited
     * @param previous reference to previous page (can be `null`)
     */
    override fun transitionFrom(direction: Direction, previous: WizardStep?) {

        // Exit goes opposite to entry: BACKWARD leaves to the right, otherwise to the left.
        val dir = if (direction == BACKWARD) +1.0f else -1.0f
        val wm = wizardManager

        val centerViewAnimation: Animator = pageContentGroup?.let {
            AnimatorSet().apply {
                play(
                    ObjectAnimator.ofFloat(it, "translationX", dir * AppUtils.helpers.getScreenSize().x)
                        .apply {
                            duration = animDuration
                        }
                )
            }
        } ?: ValueAnimator.ofInt(100).apply {
            duration = 50
        }

        AnimatorSet().apply {
            play(centerViewAnimation).with(
                ObjectAnimator.ofFloat(this@WizardPageView, "alpha", 1.0f, 0.0f).apply {
                    duration = animDuration
                }
            ).also {
                val fromProgress = if (previous != null) previous.getProgress() else 0.0f
                val currentProgress = getProgress()
                // Mirrors entry. Previous 300 and current 500 gives 0 to 200; previous 500 and
                // current 300 gives 200 to 0.
                val start = if(fromProgress < currentProgress) 0.0f else fromProgress - currentProgress
                val end = if(fromProgress < currentProgress) currentProgress - fromProgress else 0.0f
                it.with(
                    ObjectAnimator.ofFloat(this@WizardPageView, "translationY", start, end).apply {
                        duration = animDuration
                    }
                );

                getCenterView()?.let { centerView ->
                    val dir = (if (direction == BACKWARD) +1.0f else -1.0f) * AppUtils.helpers.getScreenSize().x

                    it.with(
                        ObjectAnimator.ofFloat(centerView, "translationX", 0.0f, dir).apply {
                            duration = animDuration
                        }
                    ).also {
                        it.with(
                            ObjectAnimator.ofFloat(centerView, "alpha", 1.0f, 0.0f).apply {
                                // The center view fades out in half the page duration.
                                duration = animDuration/2
                            }
                        )
                    }
                }
            }
        }.apply {
            addListener(object : AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    translationY = 0.0f
                    //detach view from WM container if possible
                    try {
                        // Uses the manager captured when the transition began. Exceptions are
                        // swallowed so that removeFromParent still runs.
                        removeCenterView(wm)
                    } catch (e: Exception) {
                    }

                    removeFromParent()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
            start()
        }
    }

    /**
     * Function, which returns a central [View]. This can be `null`, if concrete implementation is not required
     */
    protected open fun getCenterView(): View? {
        return null
    }

    /**
     * If [View] wrapper needs to exists to hold some content - wrapper must be attached when animation start. This can be
     * performed via [WizardHost] instance and WizardHost.container property
     */
    protected open fun attachCenterView() {

        // Added to the manager container, not to this page. Nothing is added when the manager or
        // its container is null.
        getCenterView()?.let {
            wizardManager?.container?.addView(it)
        }
    }

    /**
     * Function detaches Center view from page and allow to manipulate with it
     */
    protected open fun removeCenterView(host: WizardHost?) {
        // The default ignores host; overrides can use it to detach through the manager.
        getCenterView()?.removeFromParent()
    }

    /**
     * Function returns an [Animator], that is used for [getCenterView] View to slide it to center position
     */
    protected open fun createSlideAnimator(centerView: View, direction: Direction): Animator {

        return AnimatorSet().apply {

            play(
                ObjectAnimator.ofFloat(
                    centerView, "translationX",
                    if (direction == BACKWARD) -AppUtils.helpers.getScreenSize().x else AppUtils.helpers.getScreenSize().x,
                    0.0f
                )
                    .apply {
                        duration = animDuration
                    }).with(
                    ObjectAnimator.ofFloat(centerView, "alpha", 0.0f, 1.0f).apply {
                        duration = animDuration
                    }
                )
        }
    }

    /**
     * Function adds a `baseLayout` view to parent
     */
    fun addBaseLayout() {
        addView(baseBinding.root)
    }
}
