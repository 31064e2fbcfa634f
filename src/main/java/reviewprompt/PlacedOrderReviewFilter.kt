/*
 * Decides whether a just-placed order may lead to a review prompt. The referrer must equal
 * "just_placed_order", the status must be neither CANCELED nor UNKNOWN, and none of the four flags
 * checked by hasNoBlockingStatus may be true.
 */
package reviewprompt

import uk.co.renmerex.coremodule.commerce.model.PlacedOrder

class PlacedOrderReviewFilter {

    private val placedOrderReviewStatuses = listOf(
        PlacedOrder.OrderStatus.CANCELED,
        PlacedOrder.OrderStatus.UNKNOWN
    )

    private fun hasNoBlockingStatus(placedOrder: PlacedOrder) =
        !placedOrder.isBrarevel &&
            !placedOrder.isClickAndServe2 &&
            !placedOrder.isCsd &&
            !placedOrder.isTableOrder

    fun isEligibleForReview(referrer: String, placedOrder: PlacedOrder) =
        referrer == "just_placed_order" &&
            !placedOrderReviewStatuses.contains(placedOrder.status) &&
            hasNoBlockingStatus(placedOrder)
}
