/*
 * Refetches the loyalty card whose number is held in the session store; with an empty stored
 * number it completes at once without calling the repository.
 */
package loyalty

import app.di.prefs.UserSessionStore
import io.reactivex.rxjava3.core.Completable
import usecases.ForceRefreshCardUseCase
import app.wallet.LoyaltyCardRepository

class ClearStoredCardUseCase(private val localStorage: UserSessionStore, private val repository: LoyaltyCardRepository) : ForceRefreshCardUseCase {
    override fun execute(): Completable {
        val cardNumber = localStorage.cardNumber
        if (cardNumber.isNotEmpty()) {
            return repository.fetchCard(cardNumber)
        } else {
            return Completable.complete()
        }
    }
}
