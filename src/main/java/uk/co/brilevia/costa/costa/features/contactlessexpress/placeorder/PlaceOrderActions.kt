/*
 * Builds the navigation action from the place-order screen to the contactless error screen,
 * carrying a ContactlessError. ActionFactory.create wraps the error in a private NavDirections
 * whose argument bundle is built on each read.
 */
package uk.co.brilevia.costa.costa.features.contactlessexpress.placeorder

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import app.resources6.ViewIds
import uk.co.brilevia.costa.costa.features.contactlessexpress.ContactlessError

class PlaceOrderActions {
    companion object ActionFactory {
        fun create(contactlessError: ContactlessError): NavDirections = ActionPlaceOrderFragmentToContactlessErrorFragment(contactlessError)
    }
    private data class ActionPlaceOrderFragmentToContactlessErrorFragment(
        val contactlessError: ContactlessError
    ) : NavDirections {
        override val arguments: Bundle
        get() {
            val bundle = Bundle()
            when {
                // The branch is chosen from the declared ContactlessError class, so it is the same
                // for every error. Parcelable wins over Serializable when both apply, and the
                // value is stored under the key contactlessError. A type that is neither makes
                // every read of arguments throw UnsupportedOperationException.
                Parcelable::class.java.isAssignableFrom(ContactlessError::class.java) -> bundle.putParcelable("contactlessError", contactlessError as Parcelable)
                Serializable::class.java.isAssignableFrom(ContactlessError::class.java) -> bundle.putSerializable("contactlessError", contactlessError as Serializable)
                else -> throw UnsupportedOperationException(ContactlessError::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }
        override val actionId: Int = ViewIds.actionPlaceOrderFragmentToContactlessErrorFragment
    }
}
