/*
 * Builds the login request and attaches device details only when a push token is supplied; with a
 * null fcmToken the OS, model and version fields are all null.
 */
package app.loyalty4

import app.loyalty3.RetrieveMobileAndAppDataUseCase
import javax.inject.Inject
import uk.co.brilevia.costa.costa.data.loyalty.api.model.AuthenticateRequest

class AuthenticateRequestFactory @Inject constructor(
    private val retrieveMobileAndAppDataUseCase: RetrieveMobileAndAppDataUseCase,
) {

    fun createAuthenticateRequest(username: String, password: String, fcmToken: String?): AuthenticateRequest {
        val mobileAndAppData = fcmToken?.let { retrieveMobileAndAppDataUseCase.createMobileAndAppData() }
        val osFormattedVersion = mobileAndAppData?.osVersion
        val mobileModel = mobileAndAppData?.mobileDevice
        val mobileOperatingSystem = mobileAndAppData?.operatingSystem
        val appFormattedVersion = mobileAndAppData?.appVersion
        // Arguments are positional: username, password, operating system, token, OS version,
        // model, then app version.
        return AuthenticateRequest(
            username,
            password,
            mobileOperatingSystem,
            fcmToken,
            osFormattedVersion,
            mobileModel,
            appFormattedVersion,
        )
    }
}
