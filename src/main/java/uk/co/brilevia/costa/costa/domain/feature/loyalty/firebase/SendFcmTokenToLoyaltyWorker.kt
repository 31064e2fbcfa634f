/*
 * Sends an FCM token to the loyalty use case as a WorkManager job. FcmTokenWorkEnqueuer stores the
 * token in the job's input Data through createInputData. When WorkManager builds the worker
 * through LoyaltyWorkerFactory, the constructor reads the token back under the same key, and
 * sendFcmToken hands it to SendUserMetaDataUseCase.
 */
package uk.co.brilevia.costa.costa.domain.feature.loyalty.firebase

import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import io.reactivex.rxjava3.core.Completable
import app.loyalty3.SendUserMetaDataUseCase
import app.schedulers.Schedulers
import uk.co.brilevia.costa.costa.domain.common.BaseSendFcmTokenWorker
import workerfactory.ChildWorkerFactory
import javax.inject.Inject

class SendFcmTokenToLoyaltyWorker(
        appContext: Context,
        params: WorkerParameters,
        schedulersProvider: Schedulers,
        private val sendUserMetaDataToLoyalty: SendUserMetaDataUseCase
) : BaseSendFcmTokenWorker(appContext, params, schedulersProvider) {

    /**
     * The token is read during construction, so work whose input lacks the key fails as soon as
     * the worker is created, before sendFcmToken can run.
     */
    private val fcmToken: String = params.inputData.getString(INPUT_FCM_TOKEN_KEY) ?: throw IllegalArgumentException(
            "fcm token is null, quitting worker! Have you passed this as inputData?"
    )

    override fun sendFcmToken(): Completable {
        return sendUserMetaDataToLoyalty.sendUserMetaData(fcmToken)
    }

    companion object {

        fun createInputData(fcmToken: String): Data {
            return Data.Builder().putString(
                    INPUT_FCM_TOKEN_KEY,
                    fcmToken
            ).build()
        }

        /**
         * createInputData and the constructor share this key; after a rename, queued work stored
         * under the old key would fail at construction.
         */
        private const val INPUT_FCM_TOKEN_KEY = "fcm_token_key"
    }


    class LoyaltyWorkerFactory @Inject constructor(
            private val sendUserMetaDataToLoyalty: SendUserMetaDataUseCase,
            private val schedulersProvider: Schedulers
    ) : ChildWorkerFactory {

        override fun createWorker(appContext: Context, params: WorkerParameters):
                ListenableWorker {
            return SendFcmTokenToLoyaltyWorker(appContext, params, schedulersProvider, sendUserMetaDataToLoyalty)
        }
    }
}
