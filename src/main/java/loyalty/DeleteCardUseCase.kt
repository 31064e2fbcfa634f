/*
 * Asks the repository to fetch the card for the stored number if it is stale; the number is read
 * when execute is called.
 */
package loyalty

import app.di.prefs.UserSessionStore
import io.reactivex.rxjava3.core.Completable
import usecases.RemoveCardUseCase
import app.wallet.LoyaltyCardRepository

class DeleteCardUseCase(private val localStorage: UserSessionStore, private val cardRepository: LoyaltyCardRepository) : RemoveCardUseCase {
    override fun execute(): Completable = cardRepository.fetchCardIfStale(localStorage.cardNumber)
}
