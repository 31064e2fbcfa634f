/*
 * Dagger module that provides the PermissionRequester as a WalletLoyaltyCard built from the card
 * number in the user session store.
 */
package app.offers

import app.di.prefs.UserSessionStore
import dagger.Module
import dagger.Provides
import permissions.PermissionRequester
import wallet.loyalty.WalletLoyaltyCard

@Module
class LocalOffersStorageProvider {
    @Provides
    fun provideOffersStorage(
        localStorage: UserSessionStore
    ): PermissionRequester = WalletLoyaltyCard.create(
        cardNumber = localStorage.cardNumber,
    )
}
