/*
 * Sends device, app and FCM token metadata to the loyalty API for the stored email. It sends only
 * when a token is given, the user is logged in, the last-sent record calls for new metadata and
 * the email is non-empty. Completable.defer delays every check until subscription. A successful
 * send is recorded as the latest metadata. Each skip path logs and completes without error.
 */
package app.loyalty3

import android.annotation.SuppressLint
import app.di.core.LastSentMetaDataUseCase
import app.di.prefs.UserSessionStore
import app.storage.AuthTokenRepository
import io.reactivex.rxjava3.core.Completable
import timber.log.Timber
import javax.inject.Inject
import uk.co.brilevia.costa.costa.data.loyalty.api.model.UserMetaData
import app.loyalty.LoyaltyApi

class SendUserMetaDataUseCase @Inject constructor(
    private val loyaltyApi: LoyaltyApi,
    private val authTokenRepository: AuthTokenRepository,
    private val localStorage: UserSessionStore,
    private val lastSentMetaDataUseCase: LastSentMetaDataUseCase,
    private val retrieveMobileAndAppDataUseCase: RetrieveMobileAndAppDataUseCase,
) {

    /**
     * Each subscription reads the login state, email and last-sent record again, not when this
     * method is called.
     */
    @SuppressLint("BinaryOperationInTimber")
    fun sendUserMetaData(fcmToken: String?): Completable = Completable.defer {
        sendIfNeeded(fcmToken)
    }

    private fun sendIfNeeded(fcmToken: String?): Completable {
        // Without an FCM token there is no registrationId to put in the metadata. It logs, returns
        // Completable.complete() and makes no request.
        if (fcmToken == null) {
            Timber.e("Not sending UserMetaData to Comarch. FCM token is null.")
            return Completable.complete()
        }

        // Logged in means the stored token exists and its value is neither null nor empty.
        val isLoggedIn = !authTokenRepository.getToken()?.value.isNullOrEmpty()
        val userMetaData = buildUserMetaData(
            fcmToken,
            retrieveMobileAndAppDataUseCase.createMobileAndAppData(),
        )
        // The check is made against the metadata just built from the current device data and
        // token.
        val shouldSendMetadata = lastSentMetaDataUseCase.checkIfShouldSendNewMetadata(userMetaData)

        val userEmailAddress = localStorage.email

        // All three conditions must hold, and the email must be non-empty because it addresses the
        // patch. Otherwise the full state, including the email, is logged and Completable.complete() is returned.
        return if (isLoggedIn && shouldSendMetadata && userEmailAddress.isNotEmpty()) {
            // Recording happens only in doOnComplete. A failed request leaves the last-sent record
            // unchanged and passes the error to the subscriber.
            loyaltyApi.setUserMetaData(userEmailAddress, userMetaData)
                .doOnComplete {
                    recordSentMetaData(userMetaData)
                }
        } else {
            Timber.d(
                "Not sending UserMetaData to Comarch. " +
                        "isLoggedIn = $isLoggedIn, userEmailAddress = $userEmailAddress, " +
                        "userMetaData = $userMetaData, shouldSendMetadata = $shouldSendMetadata",
            )
            Completable.complete()
        }
    }

    /**
     * Storing this metadata lets later checkIfShouldSendNewMetadata calls compare against it.
     */
    private fun recordSentMetaData(userMetaData: UserMetaData) {
        lastSentMetaDataUseCase.registerLastMetadataSent(userMetaData)
        Timber.d("UserMetadata sent to Comarch")
    }

    /**
     * mobileDevice is copied into the device field, and the other fields keep their names.
     */
    private fun buildUserMetaData(
        fcmToken: String,
        mobileAndAppData: MobileAndAppData
    ): UserMetaData {
        return UserMetaData(
            operatingSystem = mobileAndAppData.operatingSystem,
            fcmToken = fcmToken,
            osVersion = mobileAndAppData.osVersion,
            device = mobileAndAppData.mobileDevice,
            appVersion = mobileAndAppData.appVersion
        )
    }
}
