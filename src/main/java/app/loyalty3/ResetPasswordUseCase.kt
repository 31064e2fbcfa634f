package app.loyalty3

import io.reactivex.rxjava3.core.Single
import uk.co.brilevia.costa.costa.data.loyalty.api.model.ResetPasswordResponse
import app.loyalty.LoyaltyApi
import javax.inject.Inject

class ResetPasswordUseCase @Inject constructor(private val loyaltyApi: LoyaltyApi) {

    private fun requestResetPassword(email: String): ResetPasswordResponse =
        loyaltyApi.resetPassword(email)

    /**
     * The API call is made inside the lambda handed to Single.fromCallable, not directly at this call.
     */
    fun resetPassword(email: String): Single<ResetPasswordResponse> = Single.fromCallable {
        requestResetPassword(email)
    }
}
