/*
 * Each constant fixes all six display values at compile time. The two walking-icon constants cover
 * collect and the two driving-icon constants cover BRAREVEL. In each pair only the available
 * constant uses the open colours and is clickable. All four share the same selected tick image.
 * Callers pick a constant; the enum holds no logic.
 */
package app.location

import app.resources4.ColorIds
import app.resources4.DialogImages

/**
 * A store's collect (or click and serve) status in the store list (app.storefinder.presentation.StoreStatusMapper):
 * the colours of its time and details, its icons and whether the row can be chosen.
 */
enum class StoreStatus(
    val timeColourRes: Int,
    val detailsColourRes: Int,
    val timeImage: Int,
    val travelTimeImage: Int,
    val greenTickMark: Int,
    val isClickable: Boolean
) {
    COLLECT_AVAILABLE(ColorIds.storeOpen, ColorIds.storeDetails, DialogImages.storeOpen, DialogImages.storeWalking, DialogImages.storeSelected, true),
    CLOSED_OR_NO_COLLECT(ColorIds.storeClosed, ColorIds.storeDetailsClosed, DialogImages.storeClosed, DialogImages.storeWalking, DialogImages.storeSelected, false),
    BRAREVEL_AVAILABLE(ColorIds.storeOpen, ColorIds.storeDetails, DialogImages.storeOpen, DialogImages.storeDriving, DialogImages.storeSelected, true),
    BRAREVEL_CLOSED(ColorIds.storeClosed, ColorIds.storeDetailsClosed, DialogImages.storeClosed, DialogImages.storeDriving, DialogImages.storeSelected, false),
}
