/*
 * Builds the navigation direction for the fulfilment action as an action-only direction with no
 * arguments, ready to pass to a NavController.
 */
package uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.fulfilment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources6.ViewIds

class FulfilmentFactory {

    companion object {
        fun createRepository(): NavDirections {
            return ActionOnlyNavDirections(ViewIds.fulfilmentAction)
        }
    }

}
