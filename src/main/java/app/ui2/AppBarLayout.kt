/*
 * Adds scroll behaviour to a Material AppBarLayout. One helper reports collapse and re-expansion
 * from offset changes, one fades a view as the bar scrolls, and one runs an action after
 * layout-change animations end.
 */
package app.ui2

import android.animation.LayoutTransition
import android.view.View
import android.view.ViewGroup
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs
import logging.Logger

fun AppBarLayout.setOnCollapseExpandListener(
    onExpanded: (() -> Unit)? = null,
    onCollapsed: (() -> Unit)? = null,
) {
    addOnOffsetChangedListener(
        object : AppBarLayout.OnOffsetChangedListener {
            // Holds the absolute offset from the previous call, so the next call can tell whether
            // the bar is moving toward collapse or back out of it.
            private var lastVerticalOffset = 0
            private var isCollapsed = false

            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                val offset = abs(verticalOffset)
                // At offset 0 (fully expanded) both fields stay unchanged, so lastVerticalOffset
                // keeps the last non-zero value.
                if (offset == 0) return

                if (lastVerticalOffset < offset && offset == appBarLayout.totalScrollRange) {
                    isCollapsed = true
                    onCollapsed?.invoke()
                    Logger.instance.info("AppBarLayout collapsed")
                } else if (lastVerticalOffset > offset && isCollapsed) {
                    isCollapsed = false
                    onExpanded?.invoke()
                    Logger.instance.info("AppBarLayout expanded")
                }

                lastVerticalOffset = offset
            }
        },
    )
}

fun AppBarLayout.bindFadeOnScroll(
    view: View,
    fadeMultiplier: ScrollFadeMultiplier,
) {
    addOnOffsetChangedListener { appBarLayout, verticalOffset ->
        view.applyFadeAlpha(fadeMultiplier, appBarLayout, verticalOffset)
    }
}

private fun View.applyFadeAlpha(
    fadeMultiplier: ScrollFadeMultiplier,
    appBarLayout: AppBarLayout,
    verticalOffset: Int,
) {
    // With DASHBOARD (1.6) and a range of 200, offset -100 gives alpha 1 - 1.6 × 0.5 = 0.2. The
    // expression reaches 0 at offset 125.
    this.alpha = 1f - fadeMultiplier.value * abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange)
}

/**
 * Runs the action when one of the app bar's layout-change animations ends (a child shown or hidden
 * changes the bar's height and scroll range, so the dashboard asks for a new layout then).
 */
fun AppBarLayout.bindRequestLayout(action: () -> Unit) {
    // Requires the app bar to have a LayoutTransition, since a ViewGroup has none by default.
    layoutTransition.addTransitionListener(object : LayoutTransition.TransitionListener {
        override fun startTransition(transition: LayoutTransition, container: ViewGroup, view: View, transitionType: Int) = Unit

        override fun endTransition(transition: LayoutTransition, container: ViewGroup, view: View, transitionType: Int) {
            action()
        }
    })
}
