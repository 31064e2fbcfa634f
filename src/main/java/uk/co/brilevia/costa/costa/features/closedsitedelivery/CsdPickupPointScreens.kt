/*
 * Builds the navigation action that opens the pickup points screen by its view id.
 */
package uk.co.brilevia.costa.costa.features.closedsitedelivery

import navigation.FragmentAction
import navigation.FragmentActionWithId
import app.resources6.ViewIds

class CsdPickupPointScreens {
    companion object {
        fun createScreen(): FragmentAction = FragmentActionWithId(ViewIds.csdPickupPoints)
    }
}
