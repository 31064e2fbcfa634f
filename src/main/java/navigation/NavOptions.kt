/*
 * Holds the options for one navigation: single-top launch, state restore, where to pop the back
 * stack up to, and four animation resource ids. The pop target is either a destination id or a
 * route. A route becomes an id by hashing the result of RouteUtils.createRoute, and the route
 * itself is kept in a private field that equals and hashCode also compare. Builder collects the
 * values through chained setters, and build picks the constructor by whether a route was set.
 */
package navigation

import androidx.annotation.AnimRes
import androidx.annotation.IdRes
import routing.RouteUtils

/**
 * 导航选项，指定导航到特定屏幕时的选项.
 */
public class NavOptions(
    /**
     * @return whether this navigation action should not allow multiple copies of the same destination
     * to be at the top of the back stack
     */
    public val singleTop: Boolean,
    /**
     * @return whether this navigation action should restore any state previously saved by
     * [Builder.popUpTo] via its `saveState` parameter. `false` by default.
     *
     * @see Builder.popUpTo
     */
    public val restoreState: Boolean,
    public val popUpToId: Int,
    public val popUpToInclusive: Boolean,
    public val popUpToSaveState: Boolean,
    @param:AnimRes @field:AnimRes @get:AnimRes public val enterAnim: Int,
    @param:AnimRes @field:AnimRes @get:AnimRes public val exitAnim: Int,
    @param:AnimRes @field:AnimRes @get:AnimRes public val popEnterAnim: Int,
    @param:AnimRes @field:AnimRes @get:AnimRes public val popExitAnim: Int
) {
    /**
     * Only the route constructor sets this; the id constructor leaves it null. So two options with
     * the same popUpToId still differ if only one of them came from a route.
     */
    private var popUpToRoute: String? = null

    /**
     * NavOptions 的构造函数。请改用 [Builder] 创建此类的实例。
     */
    public constructor(
        singleTop: Boolean,
        restoreState: Boolean,
        popUpToRoute: String?,
        popUpToInclusive: Boolean,
        popUpToSaveState: Boolean,
        @AnimRes enterAnim: Int,
        @AnimRes exitAnim: Int,
        @AnimRes popEnterAnim: Int,
        @AnimRes popExitAnim: Int
    ) : this(
        singleTop, restoreState, RouteUtils.createRoute(popUpToRoute).hashCode(),
        popUpToInclusive, popUpToSaveState, enterAnim,
        exitAnim,
        popEnterAnim,
        popExitAnim
    ) {
        // This runs after the primary constructor has stored the hashed id, so both the id and the
        // route are kept.
        this.popUpToRoute = popUpToRoute
    }

    /**
     * Compares every constructor value plus the private route. NavOptions is final, so the class
     * check only rejects other types.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this@NavOptions.javaClass != other.javaClass) return false

        other as NavOptions

        if (singleTop != other.singleTop) return false
        if (restoreState != other.restoreState) return false
        if (popUpToId != other.popUpToId) return false
        if (popUpToRoute != other.popUpToRoute) return false
        if (popUpToInclusive != other.popUpToInclusive) return false
        if (popUpToSaveState != other.popUpToSaveState) return false
        if (enterAnim != other.enterAnim) return false
        if (exitAnim != other.exitAnim) return false
        if (popEnterAnim != other.popEnterAnim) return false
        if (popExitAnim != other.popExitAnim) return false

        return true
    }

    /**
     * Combines the same fields as equals, in the same order, with the usual 31 multiplier, so
     * equal options give equal hashes. Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = if (singleTop) 1 else 0
        result = 31 * result + if (restoreState) 1 else 0
        result = 31 * result + popUpToId
        // A null route adds 0, the same as for options built from an id.
        result = 31 * result + (popUpToRoute?.hashCode() ?: 0)
        result = 31 * result + if (popUpToInclusive) 1 else 0
        result = 31 * result + if (popUpToSaveState) 1 else 0
        result = 31 * result + enterAnim
        result = 31 * result + exitAnim
        result = 31 * result + popEnterAnim
        result = 31 * result + popExitAnim
        return result
    }
    /**
     * Builder class for constructing [NavOptions] instances.
     */
    public class Builder {
        /**
         * The defaults are no flags set, popUpToId -1 and every animation -1, and build passes
         * these through unchanged.
         */
        private var singleTop = false
        private var restoreState = false
        private var popUpToId: Int = -1
        private var popUpToRoute: String? = null
        private var popUpToInclusive = false
        private var popUpToSaveState = false

        @AnimRes
        private var enterAnim = -1

        @AnimRes
        private var exitAnim = -1

        @AnimRes
        private var popEnterAnim = -1

        @AnimRes
        private var popExitAnim = -1

        /**
         * With a route set, build uses the route constructor and ignores popUpToId. Otherwise it
         * passes popUpToId as is, which is -1 if popUpTo was never called.
         */
        public fun build(): NavOptions {
            val route = popUpToRoute
            return if (route != null) {
                NavOptions(
                    singleTop, restoreState, route,
                    popUpToInclusive, popUpToSaveState, enterAnim,
                    exitAnim,
                    popEnterAnim,
                    popExitAnim
                )
            } else {
                NavOptions(
                    singleTop, restoreState, popUpToId,
                    popUpToInclusive, popUpToSaveState, enterAnim,
                    exitAnim,
                    popEnterAnim,
                    popExitAnim
                )
            }
        }

        public fun setEnterAnim(@AnimRes enterAnim: Int): Builder {
            this.enterAnim = enterAnim
            return this
        }

        public fun setExitAnim(@AnimRes exitAnim: Int): Builder {
            this.exitAnim = exitAnim
            return this
        }

        public fun setLaunchSingleTop(singleTop: Boolean): Builder {
            this.singleTop = singleTop
            return this
        }

        public fun setPopEnterAnim(@AnimRes popEnterAnim: Int): Builder {
            this.popEnterAnim = popEnterAnim
            return this
        }

        public fun setPopExitAnim(@AnimRes popExitAnim: Int): Builder {
            this.popExitAnim = popExitAnim
            return this
        }

        /**
         * Each popUpTo overload clears the other target, so the last call decides. For example,
         * popUpTo(5, true) after popUpTo("home", false) leaves the route null, the id 5 and
         * inclusive true.
         */
        public fun popUpTo(
            @IdRes destinationId: Int,
            inclusive: Boolean,
            saveState: Boolean = false
        ): Builder {
            popUpToId = destinationId
            popUpToRoute = null
            popUpToInclusive = inclusive
            popUpToSaveState = saveState
            return this
        }

        public fun popUpTo(
            route: String,
            inclusive: Boolean,
            saveState: Boolean = false
        ): Builder {
            popUpToRoute = route
            popUpToId = -1
            popUpToInclusive = inclusive
            popUpToSaveState = saveState
            return this
        }

        /**
         * Like every setter here, this returns this so calls can be chained before build.
         */
        public fun setRestoreState(restoreState: Boolean): Builder {
            this.restoreState = restoreState
            return this
        }
    }
}
