package loyalty2

import app.loyalty.LoyaltyApi
import io.reactivex.rxjava3.core.Single
import uk.co.renmerex.coremodule.loyalty.model.ReferralCodeResult
import javax.inject.Inject

class ReferralCodeValidator @Inject constructor(
    private val loyaltyApi: LoyaltyApi
) {

    /**
     * The API call runs only when the Single is subscribed, not when this method is called.
     */
    fun validateCode(code: String): Single<ReferralCodeResult> {
        return Single.fromCallable { loyaltyApi.checkPromoterCode(code) }
    }
}
