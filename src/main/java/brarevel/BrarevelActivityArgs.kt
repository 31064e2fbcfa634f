/*
 * Rebuilds the activity's navigation arguments from a Bundle, reading the single required boolean
 * flag.
 */
package brarevel

import android.os.Bundle
import androidx.navigation.NavArgs

public data class BrarevelActivityArgs(
    public val shouldRecreateCart: Boolean
) : NavArgs {

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): BrarevelActivityArgs {
            bundle.classLoader = BrarevelActivityArgs::class.java.classLoader
            val __shouldRecreateCart : Boolean
            if (bundle.containsKey("shouldRecreateCart")) {
                __shouldRecreateCart = bundle.getBoolean("shouldRecreateCart")
            } else {
                // No default exists for this flag, so a Bundle without the key is rejected instead
                // of yielding false.
                throw IllegalArgumentException("Required argument \"shouldRecreateCart\" is missing and does not have an android:defaultValue")
            }
            return BrarevelActivityArgs(__shouldRecreateCart)
        }
    }
}
