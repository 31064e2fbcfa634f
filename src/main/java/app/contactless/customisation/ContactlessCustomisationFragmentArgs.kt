/*
 * Rebuilds the customisation screen's navigation arguments from a Bundle, which must carry one
 * non-null SelectedDrink. fromBundle hands off to readArgs. readArgs sets the class loader, checks
 * the key, then casts the stored value. A missing key, a null value, or a SelectedDrink class that
 * is neither Parcelable nor Serializable each throws instead of falling back to a default.
 */
package app.contactless.customisation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.SelectedDrink

data class ContactlessCustomisationFragmentArgs(
    val selectedDrink: SelectedDrink
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContactlessCustomisationFragmentArgs =
            readArgs(bundle)

        private fun readArgs(bundle: Bundle): ContactlessCustomisationFragmentArgs {
            // The bundle needs this class loader before reading, so that it can unparcel the
            // SelectedDrink class.
            bundle.classLoader = ContactlessCustomisationFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("selectedDrink")) {
                throw IllegalArgumentException("Required argument \"selectedDrink\" is missing and does not have an android:defaultValue")
            }

            return ContactlessCustomisationFragmentArgs(
                when {
                    // The check runs on the SelectedDrink class itself, not on the stored value. A
                    // stored value of another type fails in the cast with ClassCastException.
                    Parcelable::class.java.isAssignableFrom(SelectedDrink::class.java) || Serializable::class.java
                        .isAssignableFrom(SelectedDrink::class.java) -> bundle.get("selectedDrink") as SelectedDrink?
                        ?: throw IllegalArgumentException("Argument \"selectedDrink\" is marked as non-null but was passed a null value.")
                    else -> throw UnsupportedOperationException(SelectedDrink::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            )
        }
    }
}
