package app.loyalty6

import app.store2.Clearable
import tl.Observable2
import uk.co.renmerex.coremodule.loyalty.model.CardData

interface CardCache : Clearable {
    var cardData: CardData
    /**
     * Stream elements may be null, while cardData itself is non-null.
     */
    val cardDataStream: Observable2<CardData?>
    val isActive: Boolean
    val lastUpdated: Long
}
