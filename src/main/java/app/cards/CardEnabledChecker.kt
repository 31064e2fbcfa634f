package app.cards

import android.net.Uri

/**
 * Tells whether a card's route is a web link (http or https), the kind that opens in a custom tab
 * and whose page may be warmed up.
 */
object CardEnabledChecker {
    fun isEnabled(url: String): Boolean =
        Uri.parse(url).scheme?.lowercase() in setOf("http", "https")
}
