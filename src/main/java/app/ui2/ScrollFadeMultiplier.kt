/*
 * Fade speeds for bindFadeOnScroll: alpha reaches 0 at 62.5% (DASHBOARD) or 80% (POINTS) of the
 * scroll range.
 */
package app.ui2

enum class ScrollFadeMultiplier(val value: Float) {
    DASHBOARD(1.6f),
    POINTS(1.25f)
}
