/*
 * Builds NavOptions by running the DSL block on a fresh NavOptionsBuilder.
 */
package navigation

public inline fun navOptions(optionsBuilder: NavOptionsBuilder.() -> Unit): NavOptions {
    return NavOptionsBuilder().apply(optionsBuilder).build()
}
