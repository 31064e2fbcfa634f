package checkout.basket

import javax.inject.Inject
import app.basket.BasketState

class SlotDateMatcher @Inject constructor() {

    /**
     * Null when the old selected slot is no longer offered.
     */
    fun findMatchingSlotDate(oldBasketState: BasketState, newBasketState: BasketState) = newBasketState.takeAwayTimeSlots
        .map { it.requiredFor }
        .firstOrNull { it == oldBasketState.selectedTimeSlot }

    /** The slot the basket keeps when its cart changes store (CartStateChangedSideEffect). */
    fun extract(oldState: BasketState, newState: BasketState) = findMatchingSlotDate(oldState, newState)
}
