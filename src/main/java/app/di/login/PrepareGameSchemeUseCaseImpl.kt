/*
 * Loads game scheme entities, stores each in the game scheme repository and schedules one
 * background worker per entity to prepare its assets. prepare collects every emitted entity on the
 * IO context and passes each to scheduleWork in order. scheduleWork first writes the repository
 * row, then enqueues unique work named after the entity identifier. The identifier and the three
 * animation update stamps go in as worker input. Any exception stops the collection, and it is
 * only logged.
 */
package app.di.login

import androidx.work.Data
import app.game2.GameSchemeRepository
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.coroutines.CoroutineContextProvider
import game.scheme.GetContentfulGameEntityDataUseCase
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import logging.Logger
import uk.co.brilevia.costa.costa.features.game.assets.work.PrepareGameSchemeDataWorker
import uk.co.renmerex.datamodule.contentful.model.ContentfulGameEntity
import app.transformation.PrepareGameSchemeData

class PrepareGameSchemeUseCaseImpl(
  private val workManager: WorkManager,
  private val getContentfulGameEntityDataUseCase: GetContentfulGameEntityDataUseCase,
  private val coroutineContextProvider: CoroutineContextProvider,
  private val gameSchemeRepository: GameSchemeRepository,
) : PrepareGameSchemeData {

  override suspend fun prepare() {
    try {
      withContext(coroutineContextProvider.io()) {
        getContentfulGameEntityDataUseCase.execute()
          .asFlow()
          .collect { scheduleWork(it) }
      }
    } catch (e: Exception) {
      // The exception is swallowed, so a caller of prepare cannot tell how many entities were
      // scheduled before the failure.
      Logger.error(e)
    }
  }

  private suspend fun scheduleWork(gameEntity: ContentfulGameEntity) {

    // If the repository does not contain an entry, insert ContentfulGameEntity, otherwise update it
    val gameSchemeExists =
      gameSchemeRepository.doesGameSchemeExist(gameEntity.identifier).await()

    // A new identifier gets a full insert; an identifier already present gets updateAssetUrls2
    // instead.
    if (!gameSchemeExists) gameSchemeRepository.insertGameScheme(gameEntity).await()
    else gameSchemeRepository.updateAssetUrls2(gameEntity).await()

    // Create a work request for preparing the game scheme assets
    val gameSchemeWorkTag = "game_scheme_work_${gameEntity.identifier}"

    // The tag and the unique work name are the same string, so identifier abc gives
    // game_scheme_work_abc for both. APPEND_OR_REPLACE queues this request after pending work of
    // that name, or starts a new chain if that work failed or was cancelled.
    val gameSchemeWorkRequest = OneTimeWorkRequest.Builder(PrepareGameSchemeDataWorker::class.java)
      .addTag(gameSchemeWorkTag)
      .setInputData(
        Data.Builder()
          .putString("GAME_SCHEME_ID", gameEntity.identifier)
          .putString(
            "GAME_SCHEME_WIN_LAST_UPDATED",
            gameEntity.winAnimation.phoneMedia.updatedAt()
          )
          .putString(
            "GAME_SCHEME_LOSE_LAST_UPDATED",
            gameEntity.loseAnimation.phoneMedia.updatedAt()
          )
          .putString(
            "GAME_SCHEME_LOADING_LAST_UPDATED",
            gameEntity.loadingAnimation.phoneMedia.updatedAt()
          )
          .build()
      ).build()

    // Enqueue the worker where it will wait to be triggered or run
    workManager.enqueueUniqueWork(
      gameSchemeWorkTag,
      ExistingWorkPolicy.APPEND_OR_REPLACE,
      gameSchemeWorkRequest
    )
    // Logged once the request is handed to WorkManager, not when the worker actually runs.
    Logger.info("Game scheme asset preparation scheduled for ${gameEntity.identifier}")

  }
}
