package app.offers

import app.di.prefs.UserSessionStore
import permissions.PermissionRequester
import wallet.loyalty.WalletLoyaltyCard

class LocalOffersStorageProvider {
    /**
     * The card number is read once, when the card is built, so later changes in the session store
     * are not picked up by that instance.
     */
    fun provideOffersStorage(
        localStorage: UserSessionStore
    ): PermissionRequester = WalletLoyaltyCard.fromCardNumber(
        cardNumber = localStorage.getCardNumber(),
    )
}
