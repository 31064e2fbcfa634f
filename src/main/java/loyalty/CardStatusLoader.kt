/*
 * Wraps the loyalty API's card status lookup in an Observable that calls the API once per
 * subscription, not when observeCardStatus is called.
 */
package loyalty

import app.loyalty.LoyaltyApi
import io.reactivex.rxjava3.core.Observable
import uk.co.brilevia.costa.costa.domain.feature.loyalty.model.CardStatus

class CardStatusLoader(private val loyaltyApi: LoyaltyApi) {
    fun observeCardStatus(cardNumber: String): Observable<CardStatus> =
            Observable.fromCallable { fetchCardStatus(cardNumber) }

    private fun fetchCardStatus(cardNumber: String): CardStatus = loyaltyApi.getCardStatus(cardNumber)
}
