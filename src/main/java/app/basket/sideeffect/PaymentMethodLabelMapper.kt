/*
 * Gives a payment method label for an order action: card orders take theirs from the card type
 * mapper, other known order kinds get fixed text, and anything else gets "Unknown".
 */
package app.basket.sideeffect

import javax.inject.Inject
import app.basket.BasketAction
import app.mapping.Mapper

class PaymentMethodLabelMapper @Inject constructor(
    private val cardTypeToEventPaymentMethodMapper: CardTypeNameMapper
) : Mapper<BasketAction.HasOrderStore, String> {

    override fun map(value: BasketAction.HasOrderStore): String {
        // A card order with no selected card passes null to that mapper.
        return when (value) {
            is BasketAction.PlaceCardPaymentOrder ->
                cardTypeToEventPaymentMethodMapper.map(value.selectedPaymentCard?.cardType)
            is BasketAction.PlaceGPayOrder -> "Wallet Payment"
            is BasketAction.PlaceRedemptionOrder -> "Points"
            is BasketAction.PlaceFreeWithVoucherOrder -> "Voucher"
            else -> "Unknown"
        }
    }
}
