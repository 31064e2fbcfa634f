/*
 * Declares a clearable holder for loyalty CardData, with a nullable stream, an active flag and a
 * last-update value.
 */
package app.loyalty6

import app.store2.Clearable
import io.reactivex.rxjava3.core.Observable
import uk.co.renmerex.coremodule.loyalty.model.CardData

interface CardCache : Clearable {
    var cardData: CardData
    val cardDataStream: Observable<CardData?>
    val isActive: Boolean
    val lastUpdated: Long
}
