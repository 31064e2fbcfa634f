package loyalty

import app.di.prefs.UserSessionStore
import tl.b_2
import usecases.RemoveCardUseCase
import app.wallet.LoyaltyCardRepository

class DeleteCardUseCase(private val localStorage: UserSessionStore, private val cardRepository: LoyaltyCardRepository) : RemoveCardUseCase {
    /**
     * Passes the stored card number on unchecked, even when it is empty.
     */
    override fun execute(): b_2 = cardRepository.fetchCardIfStale(localStorage.cardNumber)
}
