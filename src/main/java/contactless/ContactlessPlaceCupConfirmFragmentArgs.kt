/*
 * Carries the place-cup screen's order between destinations. fromBundle reads it back from the
 * arguments Bundle and refuses to build without it.
 */
package contactless

import android.os.Bundle
import androidx.navigation.NavArgs
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.ContactlessOrder

/** The place-cup screen's argument, "contactlessOrder", as the customisation's and menu's directions put it. */
data class ContactlessPlaceCupConfirmFragmentArgs(val contactlessOrder: ContactlessOrder) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContactlessPlaceCupConfirmFragmentArgs {
            // The Bundle unparcels with this class loader, so setting it first lets the app's own
            // order class be found.
            bundle.classLoader = ContactlessPlaceCupConfirmFragmentArgs::class.java.classLoader
            // requireNotNull throws IllegalArgumentException with the message below when the key
            // is absent or holds null.
            @Suppress("DEPRECATION")
            val order = requireNotNull(bundle.getParcelable<ContactlessOrder>("contactlessOrder")) {
                "Required argument \"contactlessOrder\" is missing"
            }
            return ContactlessPlaceCupConfirmFragmentArgs(order)
        }
    }
}
