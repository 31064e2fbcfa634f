/*
 * Chooses the payment stage for a basket. A locked or loading basket gives LOADING. A basket that
 * can go ahead without a new card is split into a points step, FREE_WITH_VOUCHER or a normal
 * place-order step, and any other basket gets ADD_PAYMENT_CARD. In the card test, && binds before
 * the ||s, so a null selected card still passes when any listed card is not GPAY.
 */
package checkout2

import javax.inject.Inject
import app.basket.BasketState
import app.basket.eatIn as firstFulfilmentAddress
import app.basket.isRedeeming as isRedeemingOrder
import app.card.Card2
import app.mapping.Mapper

class PaymentStepMapper @Inject constructor() : Mapper<BasketState, PaymentStep> {
    override fun map(value: BasketState): PaymentStep =
        when {
            value.lock != null || value.isLoading -> PaymentStep.LOADING
            // A card is only asked for when none is usable, the order isn't free and a redemption isn't redeeming
            value.selectedCard?.isExpired != true &&
                value.selectedCards.any { it.cardType != Card2.CardType.GPAY } ||
                value.isFreeOrder() || value.pointsRedemption?.isRedeeming == true ->
                when {
                    // This is checked before isFreeOrder, so a basket that is both redeeming and
                    // free gets a points step, not FREE_WITH_VOUCHER.
                    value.isRedeemingOrder() ->
                        when {
                            // A null first fulfilment address counts as not selected and falls
                            // through to take-away.
                            value.firstFulfilmentAddress()?.isSelected == true ->
                                PaymentStep.PLACE_ORDER_POINTS_EAT_IN
                            else -> PaymentStep.PLACE_ORDER_POINTS_TAKE_AWAY
                        }
                    value.isFreeOrder() -> PaymentStep.FREE_WITH_VOUCHER
                    else ->
                        when {
                            value.firstFulfilmentAddress()?.isSelected == true -> PaymentStep.PLACE_ORDER_EAT_IN
                            else -> PaymentStep.PLACE_ORDER_TAKE_AWAY
                        }
                }
            else -> PaymentStep.ADD_PAYMENT_CARD
        }
}
