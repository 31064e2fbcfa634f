/*
 * Work-manager worker whose only own step is to hand the FCM token send to the
 * SendFcmTokenToCommerce use case. The context, parameters and schedulers pass straight to
 * BaseSendFcmTokenWorker. The nested Factory holds the dependencies that WorkerParameters cannot
 * carry, so the worker can be built through a ChildWorkerFactory.
 */
package uk.co.brilevia.costa.costa.domain.feature.commerce.firebase

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.di.providers.SendFcmTokenToCommerce
import io.reactivex.rxjava3.core.Completable
import app.schedulers.Schedulers
import uk.co.brilevia.costa.costa.domain.common.BaseSendFcmTokenWorker
import workerfactory.ChildWorkerFactory

class SendFcmTokenToCommerceWorker(
    appContext: Context,
    params: WorkerParameters,
    schedulersProvider: Schedulers,
    private val sendFcmTokenToCommerce: SendFcmTokenToCommerce
): BaseSendFcmTokenWorker(
    appContext,
    params,
    schedulersProvider
) {

    override fun sendFcmToken(): Completable = sendFcmTokenToCommerce.execute()

    class Factory(
        private val sendFcmTokenToCommerce: SendFcmTokenToCommerce,
        private val schedulersProvider: Schedulers
    ): ChildWorkerFactory {
        // Each call builds a fresh worker that shares this factory's use case and schedulers.
        override fun createWorker(appContext: Context, params: WorkerParameters)
                : ListenableWorker = SendFcmTokenToCommerceWorker(
            appContext,
            params,
            schedulersProvider,
            sendFcmTokenToCommerce
        )
    }
}
