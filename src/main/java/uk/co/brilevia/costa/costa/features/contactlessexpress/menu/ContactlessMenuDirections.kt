/*
 * Builds the navigation actions that leave the contactless menu screen, one for each of three
 * destinations. Callers get a NavDirections from a companion factory, and each action holds one
 * argument. When the navigation library reads an action's arguments, that value is packed into a
 * fresh Bundle under a fixed key. The key strings must match what the destination screens read
 * back. The action classes are private, so the factories are the only way to create these actions.
 */
package uk.co.brilevia.costa.costa.features.contactlessexpress.menu

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import app.resources6.ViewIds
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.ContactlessOrder
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.SelectedDrink
import uk.co.brilevia.costa.costa.features.contactlessexpress.ContactlessError

/**
 * The private constructor means the class is never instantiated; it only holds the companion
 * factories.
 */
class ContactlessMenuDirections private constructor() {
    /**
     * As a data class, two of these actions with equal drinks compare equal.
     */
    private data class ActionContactlessMenuFragmentToContactlessCustomisationFragment(
        val selectedDrink: SelectedDrink
    ) : NavDirections {
        override val actionId = ViewIds.contactlessMenuToCustomisation

        /**
         * This is recomputed on every read, so a new Bundle is built each time. The check is on
         * the declared class, so a type that implements both interfaces goes in as Parcelable. A
         * type that implements neither fails with UnsupportedOperationException when the action is
         * used, not at compile time.
         */
        override val arguments: Bundle
            @Suppress("UNCHECKED_CAST")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(SelectedDrink::class.java)) {
                    result.putParcelable("selectedDrink", selectedDrink as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SelectedDrink::class.java)) {
                    result.putSerializable("selectedDrink", selectedDrink as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        SelectedDrink::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    /**
     * The packing rule is the same as for the customisation action, under the contactlessError
     * key.
     */
    private data class ActionContactlessMenuFragmentToContactlessErrorFragment(
        val contactlessError: ContactlessError
    ) : NavDirections {
        override val actionId = ViewIds.contactlessMenuToError

        override val arguments: Bundle
            @Suppress("UNCHECKED_CAST")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ContactlessError::class.java)) {
                    result.putParcelable("contactlessError", contactlessError as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ContactlessError::class.java)) {
                    result.putSerializable("contactlessError", contactlessError as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        ContactlessError::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    /**
     * The packing rule is the same as for the customisation action, under the contactlessOrder
     * key.
     */
    private data class ActionContactlessMenuFragmentToPlaceCupConfirmFragment(
        val contactlessOrder: ContactlessOrder
    ) : NavDirections {
        override val actionId = ViewIds.contactlessMenuToPlaceCupConfirm

        override val arguments: Bundle
            @Suppress("UNCHECKED_CAST")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ContactlessOrder::class.java)) {
                    result.putParcelable("contactlessOrder", contactlessOrder as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ContactlessOrder::class.java)
                ) {
                    result.putSerializable("contactlessOrder", contactlessOrder as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        ContactlessOrder::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    /**
     * Each factory returns the NavDirections interface, which keeps the concrete action types
     * private.
     */
    companion object {
        fun actionToCustomisation(selectedDrink: SelectedDrink): NavDirections =
            ActionContactlessMenuFragmentToContactlessCustomisationFragment(selectedDrink)

        fun actionToError(contactlessError: ContactlessError): NavDirections =
            ActionContactlessMenuFragmentToContactlessErrorFragment(contactlessError)

        fun actionToPlaceCupConfirm(contactlessOrder: ContactlessOrder): NavDirections =
            ActionContactlessMenuFragmentToPlaceCupConfirmFragment(contactlessOrder)
    }
}
