/*
 * Shows a panel that a switch expands from zero to a fixed pixel height and collapses back, fading
 * its contents as it moves. The constructor inflates the layout and, on the first global layout
 * pass, computes expandedHeight once; every later height change reads that value, so expanding
 * before that pass targets 0. setOffersChecked takes the animated path: it disables the switch
 * until the height animation ends and sets both checkboxes to match. setAnimatedViewsVisible jumps
 * straight to the end height.
 */
package uk.co.brilevia.costa.costa.common.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.Transformation
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.RelativeLayout
import android.widget.ScrollView

import androidx.appcompat.widget.SwitchCompat

import app.resources6.ResourceIdsPrimary

import bindings.CollapsibleLayoutBinding

class CostaCollapsibleLayout : RelativeLayout {

    private val binding: CollapsibleLayoutBinding
    /**
     * Pixel height of the open panel; it stays 0 until the first global layout pass sets it.
     */
    var expandedHeight: Int = 0

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = CollapsibleLayoutBinding.bind(View.inflate(context, ResourceIdsPrimary.costaCollapsibleLayout, this))
        root.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Scales DENSITY by the screen density and adds 0.5 before truncating,
                        // which rounds to the nearest pixel: at density 2.0, 105 * 2.0 + 0.5 =
                        // 210.5, which gives 210.
                        expandedHeight = (context.resources.displayMetrics.let {
                            it.density * DENSITY + 0.5f
                        }).toInt()
                        // Unregistering here makes the calculation run only once.
                        root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
        )
    }

    /**
     * Runs the height change and the fade as one set. The button stays disabled from the start
     * until the height animation ends, so it can't start another run midway.
     */
    private fun animateExpansion(button: CompoundButton, checked: Boolean) {
        // From 0 to X or from X to 0
        val targetHeight = if (checked) expandedHeight else 0
        val startHeight = if (checked) 0 else expandedHeight
        val durationToOpen = 400.toLong()
        val durationToClose = 800.toLong()
        val alphaTarget = 0.7f
        button.isEnabled = false
        animatedViewsScrollView.clearAnimation()

        val animation: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // The last frame uses the exact target and the others interpolate linearly. For
                // example, opening to 210 at interpolatedTime 0.5 gives (210 - 0) * 0.5 + 0 = 105.
                animatedViewsScrollView.layoutParams.height =
                        if (interpolatedTime == 1f) targetHeight
                        else ((targetHeight - startHeight) * interpolatedTime + startHeight).toInt()
                        with(animatedViewsScrollView) {
                    requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        animation.interpolator = DecelerateInterpolator()
        animation.duration = durationToOpen
        animation.fillAfter = true

        val alphaAnimation: Animation
        if (checked) {
            alphaAnimation = AlphaAnimation(0f, 1f)
        } else {
            alphaAnimation = AlphaAnimation(alphaTarget, 0f)
        }
        alphaAnimation.fillAfter = true
        alphaAnimation.duration = durationToClose
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                button.isEnabled = true
            }
        })

        val set = AnimationSet(true)
        set.addAnimation(alphaAnimation)
        set.addAnimation(animation)
        animatedViewsScrollView.startAnimation(set)
    }

    fun setOffersChecked(checked: Boolean) {
        animateExpansion(offersSwitch, checked)
        // Both checkboxes follow the switch state in either direction.
        emailCheckBox.isChecked = checked
        mobileCheckBoxPush.isChecked = checked
    }

    /**
     * Sets the end height directly with no animation, and relies on expandedHeight already being
     * computed.
     */
    fun setAnimatedViewsVisible(visible: Boolean) {
        animatedViewsScrollView.layoutParams.height =
                if (visible) expandedHeight else 0
    }

    val root: RelativeLayout
        get() = binding.root
    val animatedViewsScrollView: ScrollView
        get() = binding.viewsToAnimateContainer
    val offersSwitch: SwitchCompat
        get() = binding.offersSwitch
    val emailCheckBox: CheckBox
        get() = binding.emailCheckBox
    val mobileCheckBoxPush: CheckBox
        get() = binding.mobileCheckBoxPush

    companion object {
        private const val DENSITY = 105
    }
}
