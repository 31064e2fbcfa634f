/*
 * Turns a store summary into a map marker keyed by storeNo8Digit, with its icon taken from the
 * store type, or into an order store.
 */
package app.map.extensions

import app.storefinder2.StoreSummary
import uk.co.renmerex.coremodule.model.OrderStore
import uk.co.renmerex.uimodule.widget.map.MapMarker

fun StoreSummary.toMapMarker() = MapMarker(
    storeId = storeNo8Digit,
    latitude = latitude,
    longitude = longitude,
    iconRes = storeType.iconRes,
    iconUrl = storeType.iconUrl
)

/**
 * Arguments are positional, so their order must match the OrderStore constructor.
 */
fun StoreSummary.toOrderStore() = OrderStore(
    storeNo8Digit,
    storeName,
    latitude,
    longitude,
    isBrarevel,
    isPreOrderCollect
)
