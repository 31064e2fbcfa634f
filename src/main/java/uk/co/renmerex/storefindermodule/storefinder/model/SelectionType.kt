/*
 * Names the store selection kinds, passed to the finder as serializable intent extras.
 */
package uk.co.renmerex.storefindermodule.storefinder.model

import androidx.annotation.Keep

@Keep
enum class SelectionType {
    COLLECT_ONLY,
    BRAREVEL_ONLY,
    CSD_ONLY,
    OTT_ONLY,
    ALL
}
