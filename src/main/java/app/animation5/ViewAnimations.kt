/*
 * Extensions that run ViewPropertyAnimator animations on a View: slide down by its own height,
 * slide back to zero offset, and apply an instant scale driven by a progress value.
 */
package app.animation5

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

fun View.slideOutDown(duration: Long) {
    animate()
        .translationY(height.toFloat())
        .setInterpolator(DecelerateInterpolator())
        .setDuration(duration)
        .start()
}

fun View.scaleWithProgress(progress: Float) {
    val scale = run {
        // Scale falls ten times as fast as progress grows and is clamped to the range 0 to 1. For
        // example, progress 0.05 gives 0.5, progress 0.1 or more gives 0, and negative progress
        // gives 1.
        val scaleValue = 1 - (progress) * 10
        when {
            scaleValue < 0 -> 0f
            scaleValue > 1 -> 1f
            else -> scaleValue
        }
    }
    animate()
        .scaleX(scale)
        .scaleY(scale)
        .setDuration(0)
        .start()
}

fun View.slideInWithListener(
    duration: Long,
    updateListener: ValueAnimator.AnimatorUpdateListener
) {
    animate()
        .translationY(0f)
        .setInterpolator(DecelerateInterpolator())
        .setDuration(duration)
        .setUpdateListener(updateListener)
        .start()
}
