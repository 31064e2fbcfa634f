package checkout.basket

import app.basket.BasketState

class SlotDateMatcher {

    /**
     * Null when the old selected slot is no longer offered.
     */
    fun findMatchingSlotDate(oldBasketState: BasketState, newBasketState: BasketState) = newBasketState.takeAwayTimeSlots
        .map { it.requiredFor }
        .firstOrNull { it == oldBasketState.selectedTimeSlot }
}
