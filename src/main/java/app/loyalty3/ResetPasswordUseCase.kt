package app.loyalty3

import tl.v_2
import uk.co.brilevia.costa.costa.data.loyalty.api.model.ResetPasswordResponse
import app.api.LoyaltyApi

class ResetPasswordUseCase(private val loyaltyApi: LoyaltyApi) {

    private fun requestResetPassword(email: String): ResetPasswordResponse =
        loyaltyApi.resetPassword(email)

    /**
     * The API call is made inside the lambda handed to v_2.u, not directly at this call.
     */
    fun resetPassword(email: String): v_2<ResetPasswordResponse> = v_2.u {
        requestResetPassword(email)
    }
}
