/*
 * Deletes stored game schemes that no longer match any game entity fetched from the remote source.
 * Stored schemes and fetched entities are zipped through UnusedGameFilter. Each leftover scheme
 * then has its files deleted before its repository record, and all deletions run merged. Any error
 * is swallowed, so execute returns normally even when nothing was removed.
 */
package game.scheme

import android.content.Context

import kotlinx.coroutines.rx3.await
import app.game2.GameSchemeRepository
import app.schedulers.Schedulers

import kotlinx.coroutines.runBlocking

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import timber.log.Timber

import uk.co.brilevia.costa.costa.data.game.repository.model.GameSchemeEntity

class RemoveUnusedGameAssetsUseCase(
    private val getContentfulGameEntityDataUseCase: ContentfulGameEntityUseCase,
    private val gameSchemeRepository: GameSchemeRepository,
    private val deleteGameAnimationFilesUseCase: GameSchemeFileDeleter,
    private val schedulersProvider: Schedulers
) {

    suspend fun execute(context: Context) {
        // zipWith waits for both sources. If either fails, or any merged deletion fails (which
        // disposes the rest), onErrorComplete ends the chain quietly. An empty unused list merges
        // to an immediate completion.
        val removeUnused = gameSchemeRepository.getGameSchemes()
            .zipWith(
                Single.fromCallable { runBlocking { getContentfulGameEntityDataUseCase.fetchGameEntities() } },
                UnusedGameFilter
            )
            .flatMapCompletable { unusedGameData ->
                unusedGameData.map { deleteGameFiles(it, context) }
                    .let { Completable.merge(it) }
            }
            .onErrorComplete()
            .subscribeOn(schedulersProvider.io2())
            .observeOn(schedulersProvider.mainThread2())
        // Suspends until the whole chain completes, which includes the switch to the main-thread
        // scheduler.
        removeUnused.await()
    }

    private fun deleteGameFiles(gameSchemeEntity: GameSchemeEntity, context: Context): Completable {
        // defer means the repository delete is not even called until file deletion completes, so a
        // scheme record is removed only after its files are gone.
        return deleteGameAnimationFilesUseCase.deleteGameSchemeFiles(gameSchemeEntity, context)
            .andThen(Completable.defer { gameSchemeRepository.deleteGameScheme(gameSchemeEntity.id) })
            .doOnSubscribe { Timber.d("Game Scheme: Deleting inactive game data for ${gameSchemeEntity.id}") }
            .doOnComplete { Timber.d("Game Scheme: Success deleting inactive game data for ${gameSchemeEntity.id}") }
            .doOnError {
                // The error is only logged here and still propagates to the merge.
                Timber.e(
                    it,
                    "Game Scheme: Failed to delete inactive gama data for ${gameSchemeEntity.id}"
                )
            }
    }
}
