/*
 * Builds the navigation action from the place-cup confirmation screen to the place-order screen,
 * carrying a ContactlessOrder. Callers use ActionFactory.create, which wraps the order in a
 * private NavDirections. That object builds its argument bundle on each read and takes its action
 * id from ViewIds.
 */
package uk.co.brilevia.costa.costa.features.contactlessexpress.placecupconfirm

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import app.resources6.ViewIds
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.ContactlessOrder

class PlaceCupConfirmActions {
    companion object ActionFactory {
        fun create(contactlessOrder: ContactlessOrder): NavDirections = ActionPlaceCupConfirmFragmentToPlaceOrderFragment(contactlessOrder)
    }
    private data class ActionPlaceCupConfirmFragmentToPlaceOrderFragment(
        val contactlessOrder: ContactlessOrder
    ) : NavDirections {
        override val arguments: Bundle
        get() {
            // A new Bundle is created on every read of arguments, so no two reads share one
            // instance.
            val bundle = Bundle()
            when {
                // The check is on the declared class, not the order instance, so every order takes
                // the same branch. Parcelable is tried first, so a type implementing both is
                // stored with putParcelable. The receiving screen must read it back under the key
                // contactlessOrder.
                Parcelable::class.java.isAssignableFrom(ContactlessOrder::class.java) -> bundle.putParcelable("contactlessOrder", contactlessOrder as Parcelable)
                Serializable::class.java.isAssignableFrom(ContactlessOrder::class.java) -> bundle.putSerializable("contactlessOrder", contactlessOrder as Serializable)
                else -> throw UnsupportedOperationException(ContactlessOrder::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }
        override val actionId: Int = ViewIds.actionPlaceCupConfirmFragmentToPlaceOrderFragment
    }
}
