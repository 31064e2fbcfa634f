/*
 * Prepares the assets of one game scheme as a WorkManager coroutine job. doWork reads the scheme
 * id from the input data and stops after too many attempts. It asks for a retry while offline,
 * then loads the scheme entity from the repository. Next it subscribes at once to an image
 * prefetch and three animation downloads (loading, lose, win), each on schedulersProvider.io2(),
 * and suspends until all of them end. Each animation step is skipped when the entity reports it
 * already prepared for the given lastUpdated value. The nested listener classes only log when a
 * download starts or fails, and Factory builds the worker with its dependencies.
 */
package uk.co.brilevia.costa.costa.features.game.assets.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.rx3.await
import app.network2.NetworkStatus
import game.scheme.GameAnimationDownloader
import game.scheme.GameAnimationDownloader.AnimationType.LoadingAnimationType
import game.scheme.GameAnimationDownloader.AnimationType.LoseAnimationType
import game.scheme.GameAnimationDownloader.AnimationType.WinAnimationType
import game.scheme.ImagePrefetcher
import app.game2.GameSchemeRepository
import logging.Logger
import app.schedulers.Schedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import uk.co.brilevia.costa.costa.data.game.repository.model.GameSchemeEntity
import workerfactory.ChildWorkerFactory
import io.reactivex.rxjava3.functions.Consumer

/**
 * applicationContext from CoroutineWorker is handed to the animation downloader, so each download
 * runs with the application context rather than a shorter-lived one.
 */
class PrepareGameSchemeDataWorker(
    appContext: Context,
    params: WorkerParameters,
    private val gameSchemeRepository: GameSchemeRepository,
    private val schedulersProvider: Schedulers,
    private val prepareGameAnimationUseCase: GameAnimationDownloader,
    private val prepareGameImagesUseCase: ImagePrefetcher,
    private val networkConnectivityManager: NetworkStatus
) : CoroutineWorker(appContext, params) {

    private fun prepareGameImages(gameSchemeEntity: GameSchemeEntity) =
        prepareGameImagesUseCase.prefetchImages(gameSchemeEntity)

    /**
     * Returns an already-completed Completable when the entity reports the loading animation
     * prepared for lastUpdated, so the downloader is never called. Otherwise it returns the
     * download chain with logging attached at subscription, completion and error. Nothing runs
     * until doWork subscribes through the merge.
     */
    private fun prepareLoadingAnimation(
        gameSchemeEntity: GameSchemeEntity,
        lastUpdated: String
    ) =
        when {
            // lastUpdated comes from the GAME_SCHEME_LOADING_LAST_UPDATED input key and is passed
            // unchanged to both this check and the downloader.
            gameSchemeEntity.isLoadingAnimationPrepared(lastUpdated) -> {
                Logger.instance.info("Game Scheme: Loading animation for ${gameSchemeEntity.id} already stored")
                Completable.complete()
            }
            else ->
                prepareGameAnimationUseCase.downloadGameAnimation(
                    context = applicationContext,
                    gameAnimationType = LoadingAnimationType,
                    gameSchemeEntity = gameSchemeEntity,
                    lastUpdated = lastUpdated
                )
                    .subscribeOn(schedulersProvider.io2())
                    .doOnSubscribe(LoadingAnimationStartListener(
                        gameSchemeEntity
                    ))
                    .doOnComplete { logLoadingAnimationDownloaded(gameSchemeEntity) }
                    .doOnError(LoadingAnimationErrorListener(gameSchemeEntity))
        }

    private fun logLoadingAnimationDownloaded(gameSchemeEntity: GameSchemeEntity) {
        Logger.instance.info("Game Scheme: Loading animation for ${gameSchemeEntity.id} downloaded successfully.")
    }

    /**
     * Same shape as prepareLoadingAnimation, but it uses LoseAnimationType, the lose-specific
     * readiness check and the lose listeners.
     */
    private fun prepareLoseAnimation(
        gameSchemeEntity: GameSchemeEntity,
        lastUpdated: String
    ) =
        when {
            gameSchemeEntity.isLoseAnimationPrepared(lastUpdated) -> {
                Logger.instance.info("Game Scheme: Lose animation for ${gameSchemeEntity.id} already stored")
                Completable.complete()
            }
            else ->
                prepareGameAnimationUseCase.downloadGameAnimation(
                    context = applicationContext,
                    gameAnimationType = LoseAnimationType,
                    gameSchemeEntity = gameSchemeEntity,
                    lastUpdated = lastUpdated
                )
                    .subscribeOn(schedulersProvider.io2())
                    .doOnSubscribe(LoseAnimationStartListener(
                        gameSchemeEntity
                    ))
                    .doOnComplete { logLoseAnimationDownloaded(gameSchemeEntity) }
                    .doOnError(LoseAnimationErrorListener(gameSchemeEntity))
        }

    private fun logLoseAnimationDownloaded(gameSchemeEntity: GameSchemeEntity) {
        Logger.instance.info("Game Scheme: Lose animation for ${gameSchemeEntity.id} downloaded successfully.")
    }

    /**
     * Same shape as prepareLoadingAnimation, but it uses WinAnimationType, the win-specific
     * readiness check and the win listeners.
     */
    private fun prepareWinAnimation(
        gameSchemeEntity: GameSchemeEntity,
        lastUpdated: String
    ) =
        when {
            gameSchemeEntity.isWinAnimationPrepared(lastUpdated) -> {
                Logger.instance.info("Game Scheme: Win animation for ${gameSchemeEntity.id} already stored")
                Completable.complete()
            }
            else ->
                prepareGameAnimationUseCase.downloadGameAnimation(
                    context = applicationContext,
                    gameAnimationType = WinAnimationType,
                    gameSchemeEntity = gameSchemeEntity,
                    lastUpdated = lastUpdated
                )
                    .subscribeOn(schedulersProvider.io2())
                    .doOnSubscribe(WinAnimationStartListener(
                        gameSchemeEntity
                    ))
                    .doOnComplete { logWinAnimationDownloaded(gameSchemeEntity) }
                    .doOnError(WinAnimationErrorListener(gameSchemeEntity))
        }

    private fun logWinAnimationDownloaded(gameSchemeEntity: GameSchemeEntity) {
        Logger.instance.info("Game Scheme: Win animation for ${gameSchemeEntity.id} downloaded successfully.")
    }

    /**
     * Checks run in a fixed order: the attempt limit, then connectivity, then the repository read,
     * then asset work. A run that fails early therefore never touches the network or the
     * repository.
     */
    override suspend fun doWork(): Result {
        // A missing id throws IllegalArgumentException outside any try block, so it leaves doWork
        // as an exception instead of a Result.
        val gameSchemeId =
            requireNotNull(inputData.getString("GAME_SCHEME_ID")) { "Required value was null." }

        // runAttemptCount is 0 on the first run and grows by one with each retry. Runs 0 to 9 may
        // proceed, and the eleventh run sees 10 and returns failure with no further scheduling.
        if (runAttemptCount >= 10) {
            Logger.instance.info("Game Scheme: $gameSchemeId asset preparation timed out after $runAttemptCount retries.")
            return Result.failure()
        }

        // Returning retry here also raises runAttemptCount, so runs made while offline use up the
        // same budget of ten.
        if (!networkConnectivityManager.isConnected()) {
            Logger.instance.info("Game Scheme: No connection to the Network. Retry scheduled for $gameSchemeId asset preparation")
            return Result.retry()
        }

        // firstOrError takes the first emitted entity and ends the subscription. If the stream
        // completes without emitting, or errors, the catch turns it into a permanent failure
        // rather than a retry.
        val gameSchemeEntity = try {
            gameSchemeRepository
                .observeGameScheme(gameSchemeId)
                .firstOrError()
                .subscribeOn(schedulersProvider.io2())
                .await()
        } catch (e: Exception) {
            Logger.instance.error(e, "Game Scheme: Unable to fetch $gameSchemeId data from repository")
            return Result.failure()
        }

        // The three lastUpdated requireNotNull calls sit inside this try, so a missing key becomes
        // a logged retry rather than an exception escaping doWork.
        try {
            val imagesCompletable = prepareGameImages(gameSchemeEntity)
                .subscribeOn(schedulersProvider.io2())
            val loadingCompletable = prepareLoadingAnimation(
                gameSchemeEntity,
                requireNotNull(inputData.getString("GAME_SCHEME_LOADING_LAST_UPDATED")) { "Required value was null." }
            )
                .subscribeOn(schedulersProvider.io2())
            val loseCompletable = prepareLoseAnimation(
                gameSchemeEntity,
                requireNotNull(inputData.getString("GAME_SCHEME_LOSE_LAST_UPDATED")) { "Required value was null." }
            )
                .subscribeOn(schedulersProvider.io2())
            val winCompletable = prepareWinAnimation(
                gameSchemeEntity,
                requireNotNull(inputData.getString("GAME_SCHEME_WIN_LAST_UPDATED")) { "Required value was null." }
            )
                .subscribeOn(schedulersProvider.io2())

            // mergeArrayDelayError subscribes to all four sources and waits for every one to
            // terminate before passing on an error. One failed animation therefore does not cancel
            // the others. If several fail, await throws the combined error, and await suspends the
            // coroutine instead of blocking a thread.
            Completable
                .mergeArrayDelayError(imagesCompletable, loadingCompletable, loseCompletable, winCompletable)
                .await()
        } catch (e: Exception) {
            // Any asset error leads to a retry. On the next run the entity is read again, and each
            // animation's readiness check decides afresh whether it is downloaded again.
            Logger.instance.error(e, "Game Scheme: $gameSchemeId asset preparation error, retry scheduled")
            return Result.retry()
        }

        // Reached only when all four Completables have completed, including those that completed
        // at once because the asset was already stored.
        Logger.instance.info("Game Scheme: $gameSchemeId asset preparation success")
        return Result.success()
    }

    /**
     * Holds one shared set of dependencies and builds a new worker on each createWorker call,
     * passing on the context and WorkerParameters it is given.
     */
    class Factory(
        private val gameSchemeRepository: GameSchemeRepository,
        private val schedulersProvider: Schedulers,
        private val prepareGameAnimationUseCase: GameAnimationDownloader,
        private val prepareGameImagesUseCase: ImagePrefetcher,
        private val networkConnectivityManager: NetworkStatus
    ) : ChildWorkerFactory {

        override fun createWorker(appContext: Context, params: WorkerParameters): ListenableWorker =
            PrepareGameSchemeDataWorker(
                appContext,
                params,
                gameSchemeRepository,
                schedulersProvider,
                prepareGameAnimationUseCase,
                prepareGameImagesUseCase,
                networkConnectivityManager
            )
    }

    /**
     * Used with doOnSubscribe, so it logs as soon as the download chain is subscribed, before any
     * download result. The Disposable is received but never used, so the listener cannot cancel
     * anything.
     */
    private class LoadingAnimationStartListener(
        private val gameSchemeEntity: GameSchemeEntity
    ) : Consumer<Disposable> {

        override fun accept(it: Disposable) {
            onDownloadStarted(it)
        }

        private fun onDownloadStarted(
            @Suppress("UNUSED_PARAMETER") disposable: Disposable
        ) {
            Logger.instance.info("Game Scheme: Downloading loading animation for ${gameSchemeEntity.id}")
        }
    }

    /**
     * Used with doOnError, it only logs. The throwable still flows on to the merge in doWork,
     * where it causes the retry.
     */
    private class LoadingAnimationErrorListener(
        private val gameSchemeEntity: GameSchemeEntity
    ) : Consumer<Throwable> {

        override fun accept(it: Throwable) {
            onDownloadFailed(it)
        }

        private fun onDownloadFailed(
            throwable: Throwable
        ) {
            Logger.instance.error(
                throwable,
                "Game Scheme: Loading animation for ${gameSchemeEntity.id} failed to download."
            )
        }
    }

    /**
     * Lose counterpart of LoadingAnimationStartListener; it logs when the lose download chain is
     * subscribed.
     */
    private class LoseAnimationStartListener(
        private val gameSchemeEntity: GameSchemeEntity
    ) : Consumer<Disposable> {

        override fun accept(it: Disposable) {
            onDownloadStarted(it)
        }

        private fun onDownloadStarted(
            @Suppress("UNUSED_PARAMETER") disposable: Disposable,
        ) {
            Logger.instance.info("Game Scheme: Downloading lose animation for ${gameSchemeEntity.id}")
        }
    }

    /**
     * Lose counterpart of LoadingAnimationErrorListener; it logs the failure and leaves the error
     * to propagate.
     */
    private class LoseAnimationErrorListener(
        private val gameSchemeEntity: GameSchemeEntity
    ) : Consumer<Throwable> {

        override fun accept(it: Throwable) {
            onDownloadFailed(it)
        }

        private fun onDownloadFailed(
            throwable: Throwable
        ) {
            Logger.instance.error(
                throwable,
                "Game Scheme: Lose animation for ${gameSchemeEntity.id} failed to download."
            )
        }
    }

    /**
     * Win counterpart of LoadingAnimationStartListener; it logs when the win download chain is
     * subscribed.
     */
    private class WinAnimationStartListener(
        private val gameSchemeEntity: GameSchemeEntity
    ) : Consumer<Disposable> {

        override fun accept(it: Disposable) {
            onDownloadStarted(it)
        }

        private fun onDownloadStarted(
            @Suppress("UNUSED_PARAMETER") disposable: Disposable,
        ) {
            Logger.instance.info("Game Scheme: Downloading win animation for ${gameSchemeEntity.id}")
        }
    }

    /**
     * Win counterpart of LoadingAnimationErrorListener; it logs the failure and leaves the error
     * to propagate to doWork.
     */
    private class WinAnimationErrorListener(
        private val gameSchemeEntity: GameSchemeEntity
    ) : Consumer<Throwable> {

        override fun accept(it: Throwable) {
            onDownloadFailed(it)
        }

        private fun onDownloadFailed(
            throwable: Throwable
        ) {
            Logger.instance.error(
                throwable,
                "Game Scheme: Win animation for ${gameSchemeEntity.id} failed to download."
            )
        }
    }

}
