/*
 * Carries the error screen's error between destinations. fromBundle reads it back from the
 * arguments Bundle and refuses to build without it.
 */
package contactlesserror

import android.os.Bundle
import androidx.navigation.NavArgs
import uk.co.brilevia.costa.costa.features.contactlessexpress.ContactlessError

/** The error screen's argument, "contactlessError", as the flow's directions and ContactlessErrorFragment.createArgs put it. */
data class ContactlessErrorFragmentArgs(val contactlessError: ContactlessError) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContactlessErrorFragmentArgs {
            // The Bundle unparcels with this class loader, so setting it first lets the app's own
            // error class be found.
            bundle.classLoader = ContactlessErrorFragmentArgs::class.java.classLoader
            // requireNotNull throws IllegalArgumentException with the message below when the key
            // is absent or holds null.
            @Suppress("DEPRECATION")
            val error = requireNotNull(bundle.getParcelable<ContactlessError>("contactlessError")) {
                "Required argument \"contactlessError\" is missing"
            }
            return ContactlessErrorFragmentArgs(error)
        }
    }
}
