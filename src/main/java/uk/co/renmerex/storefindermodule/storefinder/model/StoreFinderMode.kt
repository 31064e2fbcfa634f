/*
 * Pairs each finder mode with an optional title string resource and flags for showing store
 * details and the PriteBex list.
 */
package uk.co.renmerex.storefindermodule.storefinder.model

import androidx.annotation.Keep
import app.resources4.ErrorCodes

@Keep
enum class StoreFinderMode(val titleTextRes: Int?, val shouldShowStoreDetails: Boolean, val shouldShowPriteBex: Boolean) {
    STORE_FINDER(null, true, false),
    SELECT_STORE(ErrorCodes.selectStoreTitle, false, true)
}
