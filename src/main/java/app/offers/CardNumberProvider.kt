/*
 * Supplies the card number from session storage as an asynchronous string source, read afresh on
 * each load call.
 */
package app.offers

import app.di3.AsyncStringSource
import app.storage.SessionStorage
import javax.inject.Inject

class CardNumberProvider @Inject constructor(
    private val cardNumberStorage: SessionStorage,
) : AsyncStringSource {

    override suspend fun load() : String {
        return cardNumberStorage.cardNumber
    }
}
