/*
 * Turns a nullable card type into its display name by loading that type's nameRes string through
 * the injected StringProvider.
 */
package app.basket.sideeffect

import javax.inject.Inject
import app.card.Card2.CardType
import app.mapping.Mapper
import app.resources2.StringProvider

class CardTypeNameMapper @Inject constructor(private val stringProvider: StringProvider) : Mapper<CardType?, String> {
    override fun map(value: CardType?) = when (value) {
        CardType.VISA -> stringProvider.getString(CardType.VISA.nameRes)
        CardType.VISA_DEBIT -> stringProvider.getString(CardType.VISA_DEBIT.nameRes)
        CardType.VISA_ELECTRON -> stringProvider.getString(CardType.VISA_ELECTRON.nameRes)
        CardType.MASTER_CARD -> stringProvider.getString(CardType.MASTER_CARD.nameRes)
        CardType.MASTER_CARD_DEBIT -> stringProvider.getString(CardType.MASTER_CARD_DEBIT.nameRes)
        CardType.MAESTRO -> stringProvider.getString(CardType.MAESTRO.nameRes)
        CardType.UNKNOWN -> stringProvider.getString(CardType.UNKNOWN.nameRes)
        else -> stringProvider.getString(CardType.UNKNOWN.nameRes)
    }
}
