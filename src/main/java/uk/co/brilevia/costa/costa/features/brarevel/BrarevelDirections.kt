/*
 * Builds NavDirections without arguments. ActionOnlyNavDirections carries only the action id, with
 * an empty argument bundle.
 */
package uk.co.brilevia.costa.costa.features.brarevel

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources6.ViewIds

/** Click and serve's own action in brarevel_navigation: from the car's details on to the menu. */
object BrarevelDirections {
    fun shoppingBagAction(): NavDirections = ActionOnlyNavDirections(ViewIds.actionBrarevelToOrders)
}
