package uk.co.renmerex.coremodule.commerce.model

import app.resources4.DialogImages

import uk.co.renmerex.uimodule.widget.map.MapMarker

/**
 * The checks run in order, so a table order wins over brarevel or click-and-serve, and eat-in wins
 * over on-site pick-up.
 */
fun PlacedOrder.getServiceType(): String {
    return when {
        isTableOrder -> "order_to_table"
        isBrarevel || isClickAndServe2 -> "click_serve"
        isEatIn -> "eat_in"
        isCsd -> "on_site_pick_up"
        else -> "take_away"
    }
}

/**
 * Places a store marker at the order's store coordinates, using an empty title and no extra
 * payload.
 */
fun PlacedOrder.toMapMarker() = MapMarker("", store.storeLat, store.storeLon, DialogImages.storeMarker, null)
