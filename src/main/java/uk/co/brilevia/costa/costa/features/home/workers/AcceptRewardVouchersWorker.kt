/*
 * Runs as a WorkManager job that accepts shared reward vouchers. It reads SHARE_CODE and
 * IS_FROM_REGISTRATION from its input data and runs AcceptRewardVoucherUseCase on the provider's
 * IO context. Any throwable, including a missing share code, goes through the error mapper into
 * title and message resource ids in the failure output data, so this code never asks for a retry.
 * Factory builds the worker with its injected dependencies.
 */
package uk.co.brilevia.costa.costa.features.home.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.coroutines.CoroutineContextProvider as DefaultCoroutineContextProvider
import app.coroutines.CoroutineContextProvider
import app.offers2.ThrowableToErrorMapper
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import app.offers.usecase.AcceptRewardVoucherUseCase
import workerfactory.ChildWorkerFactory

class AcceptRewardVouchersWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val acceptRewardVoucherUseCase: AcceptRewardVoucherUseCase,
    private val coroutineContextProvider: DefaultCoroutineContextProvider,
    private val shareRewardsErrorPopupMapper: ThrowableToErrorMapper
) : CoroutineWorker(context, workerParams) {

    /**
     * Both the try and the catch branch assign this before it is returned after the coroutineScope
     * block.
     */
    private lateinit var result: Result

    override suspend fun doWork(): Result {
        return withContext(coroutineContextProvider.ioContext) {
            coroutineScope {
                try {
                    // A missing SHARE_CODE makes requireNotNull throw IllegalArgumentException,
                    // which the catch below turns into a failure result.
                    val shareCode = requireNotNull(inputData.getString("SHARE_CODE"))
                    val isFromRegistration = inputData.getBoolean("IS_FROM_REGISTRATION", false)
                    acceptRewardVoucherUseCase.execute(
                        AcceptRewardVoucherUseCase.AcceptVouchersArgs(
                            isFromRegistration,
                            shareCode
                        )
                    )
                    result = Result.success()
                } catch (t: Throwable) {
                    val error = shareRewardsErrorPopupMapper.map(t)
                    result = buildFailureResult(error.title, error.description)
                }
            }
            result
        }
    }

    /**
     * Callers read the error back from the output data under the WORKER_ERROR_MESSAGE_TITLE and
     * WORKER_ERROR_MESSAGE int keys.
     */
    private fun buildFailureResult(errorTitle: Int, errorMessage: Int): Result {
        val outputData =
            Data.Builder().putInt("WORKER_ERROR_MESSAGE_TITLE", errorTitle)
                .putInt("WORKER_ERROR_MESSAGE", errorMessage).build()
        return Result.failure(outputData)

    }

    companion object {
        const val MAX_ATTEMPTS = 8
    }

    class Factory(
        private val acceptRewardVoucherUseCase: AcceptRewardVoucherUseCase,
        private val coroutineContextProvider: CoroutineContextProvider,
        private val shareRewardsErrorPopupMapper: ThrowableToErrorMapper
    ) : ChildWorkerFactory {
        /**
         * Each call builds a new worker that shares this factory's use case, context provider and
         * mapper instances.
         */
        override fun createWorker(appContext: Context, params: WorkerParameters): ListenableWorker =
            AcceptRewardVouchersWorker(
                appContext,
                params,
                acceptRewardVoucherUseCase,
                coroutineContextProvider,
                shareRewardsErrorPopupMapper
            )
    }
}
