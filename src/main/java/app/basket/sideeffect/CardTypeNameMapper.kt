package app.basket.sideeffect

import app.card.Card.CardType
import app.mapping.Mapper
import app.resources2.StringProvider

class CardTypeNameMapper(private val stringProvider: StringProvider) : Mapper<CardType, String> {
    /**
     * A null value or any type without its own branch falls back to the UNKNOWN name, so the
     * mapper never returns null.
     */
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
