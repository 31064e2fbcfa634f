/*
 * Offers a Kotlin DSL over NavOptions.Builder. anim writes animations straight into the wrapped
 * builder. The single-top, restore and pop-up settings are kept in fields, and only build pushes
 * them into the wrapped builder before calling its build.
 */
package navigation

import androidx.annotation.IdRes
import androidx.navigation.AnimBuilder
import androidx.navigation.PopUpToBuilder

public class NavOptionsBuilder {
    private val builder: NavOptions.Builder = NavOptions.Builder()

    private var launchSingleTop: Boolean = false
    private var restoreState: Boolean = false
    private var popUpToRoute: String? = null
    private var popUpToId: Int = -1
    private var inclusive: Boolean = false
    private var saveState: Boolean = false

    /**
     * AnimBuilder's own defaults fill any animation the block leaves unset.
     */
    public fun anim(animBuilder: AnimBuilder.() -> Unit) {
        val animations = AnimBuilder().apply(animBuilder)
        builder.setEnterAnim(animations.enter)
            .setExitAnim(animations.exit)
            .setPopEnterAnim(animations.popEnter)
            .setPopExitAnim(animations.popExit)
    }

    public fun build(): NavOptions = builder
        .setLaunchSingleTop(launchSingleTop)
        .setRestoreState(restoreState)
        .apply {
            val id = popUpToId
            val route = popUpToRoute
            // A route, when set, takes precedence. Otherwise the id is passed, which is -1 when no
            // popUpTo was made and matches the default in NavOptions.Builder.
            if (route != null) {
                popUpTo(route, inclusive, saveState)
            } else {
                popUpTo(id, inclusive, saveState)
            }
        }
        .build()

    public fun popUpTo(
        @IdRes destinationId: Int,
        popUpToBuilder: PopUpToBuilder.() -> Unit
    ) {
        setPopUpToId(destinationId)
        setPopUpToRoute(null)

        // inclusive and saveState come from the block, overriding the false that setPopUpToId just
        // set.
        val inclusiveBuilder = PopUpToBuilder().apply(popUpToBuilder)
        inclusive = inclusiveBuilder.inclusive
        saveState = inclusiveBuilder.saveState
    }

    public fun setLaunchSingleTop(isSingleTop: Boolean) {
        launchSingleTop = isSingleTop
    }

    /**
     * Also resets inclusive to false; saveState is left as it was.
     */
    public fun setPopUpToId(@IdRes destinationId: Int) {
        popUpToId = destinationId
        inclusive = false
    }

    // A null route leaves the current route unchanged
    private fun setPopUpToRoute(route: String?) {
        if (route != null) {
            // A blank route such as " " fails with IllegalArgumentException before any field
            // changes.
            require(!route.isBlank()) { "Cannot pop up to an empty route" }
            popUpToRoute = route
            inclusive = false
        }
    }
}
