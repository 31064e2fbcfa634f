/*
 * Folds basket actions into a new immutable BasketState for a coredux store. A when block picks
 * one branch per action, and most branches copy the current state with a few fields replaced,
 * skipping the copy when the incoming value equals the stored one. Branches that change the
 * basket, the payment card or the error reset checkoutState to null, while the checkout actions
 * set it to a specific CheckoutState step. Loading is a counter raised and lowered by
 * LoadingAction and kept from going below zero. After the branch, any stored error is cleared
 * unless the action was itself an error action.
 */
package app.basket

import app.basket.BasketState.CheckoutState
import app.card.Card2
import app.basket.model.BasketLineItem
import app.basket.model.LineItemBase
import logging.Logger
import com.freeletics.coredux.Reducer
import uk.co.brilevia.costa.costa.domain.feature.commerce.model.CartState
import uk.co.brilevia.costa.costa.features.basket.SelectableCardItem

object BasketReducer : Reducer<BasketState, BasketAction> {
    override fun invoke(currentState: BasketState, action: BasketAction): BasketState {
        // Starting from the current state means branches that skip an update, and unmatched
        // actions, return the same instance, apart from the error clearing at the end.
        var newState = currentState

        when (action) {
            is BasketAction.BasketStateChanged -> {
                // The incoming basket replaces the state, but store, loading count, lock, card
                // items and time slot are copied from the current state, so a new basket snapshot
                // does not reset them; any checkout step in progress is dropped.
                newState = action.basketState.copy(
                    orderStore = currentState.orderStore,
                    loadingCount = currentState.loadingCount,
                    lock = currentState.lock,
                    selectablePaymentCardItems = currentState.selectablePaymentCardItems,
                    selectedTimeSlot = currentState.selectedTimeSlot,
                    checkoutState = null,
                )
            }

            is BasketAction.CartStateDiscountChanged -> {
                // Only a created cart carries pricing, so any other CartState leaves the state
                // unchanged.
                if (action.cartState is CartState.CartCreated) {
                    val cart = action.cartState.cart
                    val pointsRedemption = cart.pointsRedemption
                    val beansLoyaltyAttributes = cart.beansLoyaltyAttributes
                    // cart.totalPrice is stored as total, cart.discountAmount as discount and
                    // cart.subTotal as subTotal.
                    val discountedAmount = cart.totalPrice
                    val discountAmount = cart.discountAmount
                    val totalAmount = cart.subTotal
                    // Coupons are split on a case-insensitive status check: "USED" or "used" goes
                    // to usedRewards and every other status to unusedRewards, so each coupon lands
                    // in exactly one list.
                    val availableCoupons = cart.coupons.filter { it.couponStatus.lowercase() != "used" }
                    val usedRewards = cart.coupons.filter { it.couponStatus.lowercase() == "used" }

                    newState = currentState.copy(
                        pointsRedemption = pointsRedemption,
                        beansLoyaltyAttributes = beansLoyaltyAttributes,
                        subTotal = totalAmount,
                        discount = discountAmount,
                        total = discountedAmount,
                        usedRewards = usedRewards,
                        unusedRewards = availableCoupons,
                    )
                }
            }

            is BasketAction.SelectedStoreChanged -> {
                if (currentState.orderStore != action.orderStore) {
                    newState = currentState.copy(orderStore = action.orderStore)
                }
            }

            is BasketAction.BasketLineItemChanged -> {
                val items = currentState.basketItems
                // Items are matched by itemId and the list keeps its order and length; entries
                // that are not BasketLineItem get a null id, so they stay as they are unless the
                // incoming item's id is null too.
                val itemsUpdate = items.map { lineItem: LineItemBase ->
                    val itemId = (lineItem as? BasketLineItem)?.itemId
                    if (itemId == action.basketLineItem.itemId) action.basketLineItem else lineItem
                }

                newState = currentState.copy(basketItems = itemsUpdate, checkoutState = null)
            }

            is BasketAction.PaymentCardsStateChanged -> {
                if (currentState.selectedCards != action.cards) {
                    // The current selection survives only if it is still among the new cards;
                    // otherwise firstAvailableCard picks a default card, or failing that any card,
                    // with null so that no card is excluded. An empty set leaves nothing selected.
                    var selectedCard = currentState.selectedCard.takeIf {
                        action.cards.firstOrNull { card -> card == currentState.selectedCard } != null
                    }
                    if (selectedCard == null) {
                        selectedCard = firstAvailableCard(action.cards, null)
                    }
                    // The old items are replaced entirely by items built from the new cards, with
                    // only the chosen card flagged.
                    val selectablePaymentCardItems = action.cards.map {
                        SelectableCardItem(isSelected = it == selectedCard, card = it)
                    }
                    newState = currentState.copy(
                        selectablePaymentCardItems = selectablePaymentCardItems.toSet(),
                        checkoutState = null,
                    )
                }
            }

            is BasketAction.SelectedPaymentCardChanged -> {
                // A null card forces a reselection that excludes the current card: with A
                // (selected, default) and B, a null action selects B, and with A alone nothing is
                // selected. A non-null card equal to the current one changes nothing.
                if (action.card == null || currentState.selectedCard != action.card) {
                    val selectedCard = action.card ?: firstAvailableCard(currentState.selectedCards, currentState.selectedCard)
                    // Only existing items are re-flagged, so a card absent from
                    // selectablePaymentCardItems leaves every item unselected.
                    val selectablePaymentCardItems = currentState.selectablePaymentCardItems.map {
                        it.copy(isSelected = it.card == selectedCard)
                    }.toSet()

                    newState = currentState.copy(
                        selectablePaymentCardItems = selectablePaymentCardItems,
                        checkoutState = null,
                    )
                }
            }

            is BasketAction.AddedPaymentCard -> {
                // Existing items are deselected before the new card is appended as selected, so
                // the added card becomes the only selected item.
                val selectablePaymentCardItems = currentState.selectablePaymentCardItems.map {
                    it.copy(isSelected = false)
                }
                val newSet = (selectablePaymentCardItems + SelectableCardItem(isSelected = true, card = action.card)).toSet()
                newState = currentState.copy(selectablePaymentCardItems = newSet, checkoutState = null)
            }

            is BasketAction.UpdateCheckoutBottomSheetState -> {
                newState = currentState.copy(checkoutBottomSheetState = action.checkoutBottomSheetState)
            }

            is BasketAction.ShowConfirmStore -> {
                newState = currentState.copy(checkoutState = CheckoutState.ConfirmStoreSelection(action.showConfirmation))
            }

            is BasketAction.ShowUnusedRewardsDialog -> {
                newState = currentState.copy(showUnusedRewardsDialog = action.shouldShowUnusedRewardsDialog)
            }

            is BasketAction.ShowMissedTimeSlotDialog -> {
                newState = currentState.copy(showMissedTimeSlotDialog = true)
            }

            is BasketAction.DeviceDataCollectionHtmlFetched -> {
                newState = currentState.copy(checkoutState = CheckoutState.DeviceDataCollection(action.html))
            }

            is BasketAction.SecurePaymentChallengeUrlCreated -> {
                newState = currentState.copy(checkoutState = CheckoutState.SecurePaymentAuthentication(action.url))
            }

            is BasketAction.OrderPlaced -> {
                // When the missed time slot dialog is to be shown, the selected time slot is
                // cleared in the same step that records the placed order.
                newState = currentState.copy(
                    selectedTimeSlot = if (action.shouldShowMissedTimeslotDialog) null else currentState.selectedTimeSlot,
                    checkoutState = CheckoutState.OrderPlaced(action.placedOrder, action.shouldShowMissedTimeslotDialog),
                )
            }

            is BasketAction.ChangeLock -> {
                if (currentState.lock != action.lock) {
                    newState = currentState.copy(
                        lock = action.lock,
                    )
                }
            }

            is BasketAction.LoadingAction -> {
                // Each loading start adds 1 and each finish subtracts 1, so overlapping loads are
                // counted: two starts and one finish leave 1. A negative count is logged and reset
                // to 0.
                var loadingCount = loadingCount(currentState, action)
                if (loadingCount < 0) {
                    Logger.e(IllegalStateException("loadingCount must not be below 0! Check sideEffects for inconsistent loading!"))
                    loadingCount = 0
                }
                newState = currentState.copy(loadingCount = loadingCount)
            }

            is BasketAction.BasketErrorAction -> {
                // An error equal to the stored one is ignored, so checkoutState is kept in that
                // case.
                if (currentState.error != action.basketError) {
                    newState = currentState.copy(error = action.basketError, checkoutState = null)
                }
            }

            is BasketAction.ChangeTakeAwayTimeSlot -> {
                val selectedTimeSlot = currentState.selectedTimeSlot
                if (selectedTimeSlot != action.selectedTimeSlot) {
                    newState = currentState.copy(selectedTimeSlot = action.selectedTimeSlot)
                }
            }

            else -> Unit
        }

        // Any action other than an error action clears a previous error
        if (action !is BasketAction.BasketErrorAction) {
            // Checking first avoids a copy when there is no error.
            if (newState.error != null) {
                newState = newState.copy(error = null)
            }
        }

        return newState
    }

    private fun loadingCount(state: BasketState, action: BasketAction.LoadingAction) = state.loadingCount + (if (action.isLoading) 1 else -1)

    // Prefers a default card other than the given one, otherwise any other card
    private fun firstAvailableCard(paymentCards: Set<Card2>, selectedCard: Card2?): Card2? {
        // Returns null for an empty set, or when the excluded card is the only one.
        return paymentCards.firstOrNull { it != selectedCard && it.isDefault }
            ?: paymentCards.firstOrNull { it != selectedCard }
    }
}
