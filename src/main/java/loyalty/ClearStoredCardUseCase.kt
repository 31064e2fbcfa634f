package loyalty

import app.di.prefs.UserSessionStore
import tl.b_2
import usecases.ForceRefreshCardUseCase
import app.wallet.LoyaltyCardRepository

class ClearStoredCardUseCase(private val localStorage: UserSessionStore, private val repository: LoyaltyCardRepository) : ForceRefreshCardUseCase {
    /**
     * With no stored card number, nothing is fetched and a completing result is returned.
     */
    override fun execute(): b_2 {
        val cardNumber = localStorage.cardNumber
        if (cardNumber.isNotEmpty()) {
            return repository.fetchCard(cardNumber)
        } else {
            return b_2.h()
        }
    }
}
