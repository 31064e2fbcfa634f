/*
 * Starts the Lottie animation when playing is true and cancels it otherwise.
 */
package app.animation

import com.airbnb.lottie.LottieAnimationView

fun LottieAnimationView.setAnimationPlaying(playing: Boolean) = if (playing) {
    playAnimation()
} else {
    cancelAnimation()
}
