/*
 * Maps each card type to its resources with exhaustive whens, so adding a CardType fails to
 * compile until both methods handle it.
 */
package paymentcard

import app.card.Card2
import app.card.Card2.CardType
import app.resources6.DrawableIds
import app.resources6.ResourceIdsSecondary
import uk.co.brilevia.costa.costa.R
import javax.inject.Inject

/** The name (string resource) and logo (drawable) of a payment card's network. */
class PaymentCardUtils @Inject constructor() {

    /**
     * Each type gets its own name, debit variants included.
     */
    fun getCardTypeStringRes(card: Card2): Int = when (card.cardType) {
        CardType.VISA -> R.string.payment_card_visa
        CardType.MASTER_CARD -> R.string.payment_card_mastercard
        CardType.VISA_ELECTRON -> R.string.payment_card_visa_electron
        CardType.MAESTRO -> R.string.payment_card_maestro
        CardType.VISA_DEBIT -> R.string.payment_card_visa_debit
        CardType.MASTER_CARD_DEBIT -> R.string.payment_card_mastercard_debit
        CardType.GPAY -> R.string.payment_card_gpay
        CardType.UNKNOWN -> ResourceIdsSecondary.unknownCardType
    }

    fun getCardDrawableRes(card: Card2): Int = when (card.cardType) {
        // Logos are shared by network: the three Visa types use one logo, and Mastercard, its
        // debit type and Maestro use the Mastercard logo.
        CardType.VISA, CardType.VISA_ELECTRON, CardType.VISA_DEBIT -> DrawableIds.icVisa
        CardType.MASTER_CARD, CardType.MASTER_CARD_DEBIT, CardType.MAESTRO -> DrawableIds.icMastercard
        CardType.GPAY -> DrawableIds.additionalHeaderIcon
        // An unknown type falls back to a generic card image.
        CardType.UNKNOWN -> R.drawable.ic_card_generic
    }
}
