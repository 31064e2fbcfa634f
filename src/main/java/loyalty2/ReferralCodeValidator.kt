package loyalty2

import api.LoyaltyApi
import reactive.Deferred
import uk.co.renmerex.coremodule.loyalty.model.ReferralCodeResult

class ReferralCodeValidator(
    private val loyaltyApi: LoyaltyApi
) {

    /**
     * The API call runs only when the Deferred is subscribed, not when this method is called.
     */
    fun validateCode(code: String): Deferred<ReferralCodeResult> {
        return Deferred.fromCallable { loyaltyApi.isPromoterCodeValid(code) }
    }
}
