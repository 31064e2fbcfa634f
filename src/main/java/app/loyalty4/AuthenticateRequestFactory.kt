package app.loyalty4

import app.loyalty3.RetrieveMobileAndAppDataUseCase
import uk.co.brilevia.costa.costa.data.loyalty.api.model.AuthenticateRequest

class AuthenticateRequestFactory(
    private val retrieveMobileAndAppDataUseCase: RetrieveMobileAndAppDataUseCase,
) {

    fun createAuthenticateRequest(username: String, password: String, fcmToken: String?): AuthenticateRequest {
        // Device and app details are sent only with an FCM token; without one all those fields are
        // null.
        val mobileAndAppData = fcmToken?.let { retrieveMobileAndAppDataUseCase.createMobileAndAppData() }
        val osFormattedVersion = mobileAndAppData?.osFormattedVersion
        val mobileModel = mobileAndAppData?.mobileModel
        val mobileOperatingSystem = mobileAndAppData?.mobileOperatingSystem
        val appFormattedVersion = mobileAndAppData?.appFormattedVersion
        return AuthenticateRequest(
            username,
            password,
            mobileModel,
            fcmToken,
            osFormattedVersion,
            mobileOperatingSystem,
            appFormattedVersion,
        )
    }
}
