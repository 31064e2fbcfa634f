/*
 * Reads the place-order screen's navigation arguments from a Bundle, requiring a non-null
 * contactlessOrder entry and failing fast otherwise.
 */
package app.contactless4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.ContactlessOrder

data class ContactlessPlaceOrderFragmentArgs(
    val contactlessOrder: ContactlessOrder
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContactlessPlaceOrderFragmentArgs {
            // The class loader is set so a Parcelable or Serializable order can be unmarshalled
            // from the bundle.
            bundle.classLoader = ContactlessPlaceOrderFragmentArgs::class.java.classLoader
            val __contactlessOrder : ContactlessOrder?
            if (bundle.containsKey("contactlessOrder")) {
                // This type check runs at call time; if ContactlessOrder were neither Parcelable
                // nor Serializable, reading would throw UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(ContactlessOrder::class.java) ||
                    Serializable::class.java.isAssignableFrom(ContactlessOrder::class.java)) {
                    __contactlessOrder = bundle.get("contactlessOrder") as ContactlessOrder?
                } else {
                    throw UnsupportedOperationException(ContactlessOrder::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key present with a null value is rejected just like a missing key, both
                // through IllegalArgumentException.
                if (__contactlessOrder == null) {
                    throw IllegalArgumentException("Argument \"contactlessOrder\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contactlessOrder\" is missing and does not have an android:defaultValue")
            }
            return ContactlessPlaceOrderFragmentArgs(__contactlessOrder)
        }
    }
}
