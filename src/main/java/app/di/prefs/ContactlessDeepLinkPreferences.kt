/*
 * Records in injected SharedPreferences whether the contactless deep link was used; this class
 * only writes the flag.
 */
package app.di.prefs

import android.content.SharedPreferences
import javax.inject.Inject

class ContactlessDeepLinkPreferences @Inject constructor(
    private val sharedPreferences: SharedPreferences,
) : ContactlessDeepLinkStore {

    override fun setDeepLinkUsed(value: Boolean) {
        // apply() updates the in-memory values at once and writes to disk asynchronously.
        sharedPreferences.edit()
            .putBoolean(CONTACTLESS_DEEP_LINK_USED, value)
            .apply()
    }

    companion object {
        private const val CONTACTLESS_DEEP_LINK_USED = "CONTACTLESS_DEEP_LINK_USED"
    }
}
