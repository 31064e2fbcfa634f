/*
 * Downloads one of a game scheme's three animations into app-private storage and records it in the
 * game scheme repository. downloadGameAnimation chains three steps: the type's repository updater
 * is called with the scheme id and two nulls, then the file is replaced by the HTTP response body,
 * then the same updater is called with the file name and lastUpdated. AnimationType selects the
 * file suffix, the URL field and the updater. A failing step ends the chain with an error, and
 * later steps never run.
 */
package game.scheme

import android.content.Context
import app.defaults2.FileWriter as InputStreamFileWriter
import app.game2.GameSchemeRepository
import app.schedulers.Schedulers
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import io.reactivex.rxjava3.core.Completable
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request
import uk.co.brilevia.costa.costa.data.game.repository.model.GameSchemeEntity
import uk.co.renmerex.coremodule.common.exception.HttpException

class GameAnimationDownloader(
    private val gameSchemeRepository: GameSchemeRepository,
    private val okHttpClient: OkHttpClient,
    private val inputStreamFileWriter: InputStreamFileWriter,
    private val schedulersProvider: Schedulers
) {

    /**
     * The postfix is appended to the scheme id, so id "abc" with WinAnimationType gives the file
     * name "abc_win_animation.json".
     */
    sealed class AnimationType(val animationFileNamePostfix: String) {
        object LoadingAnimationType : AnimationType("_loading_animation.json")
        object WinAnimationType : AnimationType("_win_animation.json")
        object LoseAnimationType : AnimationType("_lose_animation.json")
    }

    /**
     * @return Non-empty completable. The rx chain inside of the completable can throw if the file
     * download/update failed (due to a network or permission problem)
     */
    internal fun downloadGameAnimation(
        context: Context,
        gameAnimationType: AnimationType,
        gameSchemeEntity: GameSchemeEntity,
        lastUpdated: String
    ): Completable {
        // The name depends only on scheme id and type, so every download of the same pair targets
        // the same file in filesDir.
        val animationFileName = gameSchemeEntity.id + gameAnimationType.animationFileNamePostfix

        // invoke runs as soon as downloadGameAnimation is called. The later steps are wrapped in
        // defer, so their work starts only after the previous Completable completes.
        return getRepositoryUpdater(
            gameAnimationType
        )
            .invoke(gameSchemeEntity.id, null, null) // delete old data first
            .andThen(Completable.defer {
                // Because of defer, the URL lookup and the deletion of any old file happen only
                // after the first repository call has completed, not while the chain is being
                // built.
                downloadAnimationToFile(
                    gameAnimationType,
                    gameSchemeEntity,
                    context,
                    animationFileName
                )
            })
            .andThen(Completable.defer {
                // The file name and lastUpdated are recorded only after the download succeeded. If
                // the download fails, this call is never made by the chain.
                updateRepositoryFile(
                    gameAnimationType,
                    gameSchemeEntity,
                    animationFileName,
                    lastUpdated
                )
            })
    }

    private fun downloadAnimationToFile(
        gameAnimationType: AnimationType,
        gameSchemeEntity: GameSchemeEntity,
        context: Context,
        animationFileName: String
    ): Completable {
        val animationUrl = getAnimationUrl(gameAnimationType, gameSchemeEntity)
        val storageDir = context.filesDir
        // Any file with the same name is removed before the new body is written.
        val animationFile = deleteExistingFile(FileResolver.resolve(storageDir, animationFileName))
        return downloadAnimation(animationUrl, animationFile)
    }

    private fun deleteExistingFile(file: File): File {
        if (file.exists()) {
            file.delete()
        }
        return file
    }

    private fun getAnimationUrl(
        gameAnimationType: AnimationType,
        gameSchemeEntity: GameSchemeEntity
    ): String {
        // The when is exhaustive over the sealed AnimationType, so a new subtype will not compile
        // until it is mapped here and in getRepositoryUpdater.
        return when (gameAnimationType) {
            AnimationType.LoadingAnimationType -> gameSchemeEntity.loadingAnimationUrl
            AnimationType.LoseAnimationType -> gameSchemeEntity.loseAnimationUrl
            AnimationType.WinAnimationType -> gameSchemeEntity.winAnimationUrl
        }
    }

    /**
     * The returned function takes scheme id, file name and last-updated value. The same mapping
     * serves both the first and the last step of downloadGameAnimation.
     */
    private fun getRepositoryUpdater(gameAnimationType: AnimationType): (String, String?, String?) -> Completable =
        when (gameAnimationType) {
            AnimationType.LoadingAnimationType -> gameSchemeRepository::updateGameSchemeLoadingFileData
            AnimationType.LoseAnimationType -> gameSchemeRepository::updateGameSchemeLoseFileData
            AnimationType.WinAnimationType -> gameSchemeRepository::updateGameSchemeWinFileData
        }

    /**
     * @return non-empty completable. The completable can throw inside if the repository update failed
     */
    private fun updateRepositoryFile(
        gameAnimationType: AnimationType,
        gameSchemeEntity: GameSchemeEntity,
        animationFileName: String,
        gameSchemeLastUpdated: String
    ): Completable = getRepositoryUpdater(gameAnimationType)
        .invoke(
            gameSchemeEntity.id,
            animationFileName,
            gameSchemeLastUpdated
        )

    object FileResolver {
        fun resolve(parent: File, fileName: String): File = File(parent, fileName)
    }

    /**
     * @return non-empty completable. The completable can throw inside if the file download/write failed
     * (due to a network or permission problem)
     */
    private fun downloadAnimation(animationUrl: String, animationFile: File): Completable {
        // FirebasePerfOkHttpClient.execute runs the call synchronously while recording it for
        // Firebase Performance Monitoring. subscribeOn moves this blocking work onto the io
        // scheduler.
        return Completable.fromCallable {
            val request = Request.Builder().url(animationUrl).build()
            val response = FirebasePerfOkHttpClient.execute(
                okHttpClient.newCall(request)
            )

            val body = response.body
            // A non-2xx status such as 404, or a missing body, throws HttpException with the
            // status code and message, and fromCallable turns it into an error.
            if (!response.isSuccessful || body == null) {
                throw HttpException(response.code, response.message)
            }

            inputStreamFileWriter.copyToFile(animationFile, body.byteStream())
        }
            .subscribeOn(schedulersProvider.io())
    }
}
