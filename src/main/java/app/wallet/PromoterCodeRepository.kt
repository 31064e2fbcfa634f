package app.wallet

import app.di.prefs.UserSessionStore
import app.loyalty.LoyaltyApi
import io.reactivex.rxjava3.core.Single

class PromoterCodeRepository(
        private val localStorage: UserSessionStore,
        private val loyaltyApi: LoyaltyApi
) {
    /**
     * An empty stored code is treated like a missing one, so it triggers a fresh fetch that
     * overwrites it.
     */
    fun getPromoterCode2(): Single<String> {
        return Single.fromCallable {
            // Use the stored code if present, otherwise fetch it and store it
            localStorage.promoCode?.takeIf { it.isNotEmpty() } ?: loyaltyApi.getAccount().promoterCode.also {
                localStorage.promoCode = it
            }
        }
    }

}
