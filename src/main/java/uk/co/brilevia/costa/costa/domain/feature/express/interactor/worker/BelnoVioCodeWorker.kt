/*
 * Runs as a WorkManager job built through Factory, with its input made by createInputData.
 * createWork rebuilds the express code from that input, posts its id, and folds both the answer
 * and any error into a single Result. The stored code is deleted on the success and refused paths,
 * and kept on the retry path.
 */
package uk.co.brilevia.costa.costa.domain.feature.express.interactor.worker

import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import androidx.work.workDataOf
import belnovio.DeleteBelnoVioCode
import express.jwt.ExpressJwtApi
import io.reactivex.rxjava3.core.Single
import qrcode.ExpressQrCode
import uk.co.brilevia.costa.costa.data.express.api.exception.ExpressException
import workerfactory.ChildWorkerFactory

/**
 * Takes a scanned express code to the points service (BelnoVioCodeWorkEnqueuer queues it). The
 * points it gave end the work as a success ([POINTS_EARNED]); a code the service refuses ends it
 * as a failure carrying the service's error code ([ERROR_CODE]) and is forgotten; any other failure
 * (no answer) is retried.
 */
class BelnoVioCodeWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val expressJwtApi: ExpressJwtApi,
    private val deleteBelnoVioCode: DeleteBelnoVioCode
) : RxWorker(context, workerParams) {

    override fun createWork(): Single<Result> {
        // A missing QR_CODE throws here, before any request is made, so it never reaches
        // onErrorReturn.
        val code = ExpressQrCode(requireNotNull(inputData.getString(QR_CODE)))
        return expressJwtApi.postJwtRequest(code.id)
            .map<Result> { response ->
                deleteBelnoVioCode.execute(code)
                // If deleting throws, the error flows on to onErrorReturn. It then ends as a retry
                // unless it is an ExpressException other than HttpException.
                Result.success(workDataOf(POINTS_EARNED to response.pointsEarned))
            }
            .onErrorReturn { error ->
                if (error is ExpressException && error !is ExpressException.HttpException) {
                    deleteBelnoVioCode.execute(code)
                    Result.failure(workDataOf(ERROR_CODE to error.code))
                } else {
                    // An HttpException lands here with every non-ExpressException error, even
                    // though it is an ExpressException, so its code is kept for the retry.
                    Result.retry()
                }
            }
    }

    companion object {
        const val QR_CODE = "QR_CODE"
        const val POINTS_EARNED = "POINTS_EARNED"
        const val ERROR_CODE = "ERROR_CODE"

        /**
         * Stores only the code's id, which createWork wraps back into an ExpressQrCode; the two
         * must stay matched.
         */
        fun createInputData(code: ExpressQrCode): Data = workDataOf(QR_CODE to code.id)
    }

    class Factory(
        private val expressJwtApi: ExpressJwtApi,
        private val deleteBelnoVioCode: DeleteBelnoVioCode
    ) : ChildWorkerFactory {
        override fun createWorker(appContext: Context, params: WorkerParameters): ListenableWorker =
            BelnoVioCodeWorker(appContext, params, expressJwtApi, deleteBelnoVioCode)
    }
}
