/*
 * Repository over GameSchemeDao that subscribes every DAO call on the io2 scheduler. Whole schemes
 * are built from a content entry. Partial changes, such as new media URLs or one animation's file
 * data, go through updateStoredScheme, which reads the stored row, applies a copy and writes it
 * back under a lock on the DAO object. Each of those updates touches only its own fields, so they
 * can be mixed in any order.
 */
package app.game2

import app.schedulers.Schedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import uk.co.brilevia.costa.costa.data.game.repository.model.GameSchemeEntity
import uk.co.renmerex.datamodule.contentful.model.ContentfulGameEntity

/**
 * The stored game schemes (GameSchemeRepositoryFactory builds it over the DAO and the
 * schedulers); each read and write runs on the io scheduler.
 */
class GameSchemeRepository(
    private val gameSchemeDao: GameSchemeDao,
    private val schedulers: Schedulers
) {
    fun observeGameScheme(id: String): Observable<GameSchemeEntity> =
        gameSchemeDao.observeGameScheme(id).subscribeOn(schedulers.io2())

    fun getGameSchemes(): Single<List<GameSchemeEntity>> =
        gameSchemeDao.getGameSchemes().subscribeOn(schedulers.io2())

    fun doesGameSchemeExist(id: String): Single<Boolean> =
        gameSchemeDao.doesGameSchemeExist(id).subscribeOn(schedulers.io2())

    /**
     * Writes the entity as given. The content-entry overload below builds an entity and calls
     * this.
     */
    fun insertGameScheme(entity: GameSchemeEntity): Completable =
        gameSchemeDao.insertGameScheme(entity).subscribeOn(schedulers.io2())

    fun deleteGameScheme(id: String): Completable =
        gameSchemeDao.deleteGameScheme(id).subscribeOn(schedulers.io2())

    /**
     * Stores a scheme for a content entry not stored yet: its id and the phone media addresses of
     * its animations and images; no animation file is prepared yet (PrepareGameSchemeDataWorker
     * downloads them).
     */
    fun insertGameScheme(gameEntity: ContentfulGameEntity): Completable =
        insertGameScheme(
            GameSchemeEntity(
                id = gameEntity.identifier,
                winAnimationUrl = gameEntity.winAnimation.phoneMedia.url(),
                loseAnimationUrl = gameEntity.loseAnimation.phoneMedia.url(),
                loadingAnimationUrl = gameEntity.loadingAnimation.phoneMedia.url(),
                dashboardCardImageUrl = gameEntity.dashboardCardImage.phoneMedia.url(),
                instructionsHeaderImageUrl = gameEntity.instructionsBackgroundImage.phoneMedia.url(),
                playLaterHeaderImageUrl = gameEntity.playLaterPopUpImage.phoneMedia.url(),
                genericErrorHeaderImageUrl = gameEntity.errorBackgroundImage.phoneMedia.url(),
                expiredErrorHeaderImageUrl = gameEntity.expiredBackgroundImage.phoneMedia.url()
            )
        )

    /**
     * Points a stored scheme at the content entry's current media addresses, keeping the animation
     * files already prepared and when they were last updated.
     */
    fun updateAssetUrls2(gameEntity: ContentfulGameEntity): Completable =
        updateStoredScheme(gameEntity.identifier) {
            // copy keeps every field not named here, so fields such as the three file names and
            // their lastUpdated values stay as stored.
            it.copy(
                winAnimationUrl = gameEntity.winAnimation.phoneMedia.url(),
                loseAnimationUrl = gameEntity.loseAnimation.phoneMedia.url(),
                loadingAnimationUrl = gameEntity.loadingAnimation.phoneMedia.url(),
                dashboardCardImageUrl = gameEntity.dashboardCardImage.phoneMedia.url(),
                instructionsHeaderImageUrl = gameEntity.instructionsBackgroundImage.phoneMedia.url(),
                playLaterHeaderImageUrl = gameEntity.playLaterPopUpImage.phoneMedia.url(),
                genericErrorHeaderImageUrl = gameEntity.errorBackgroundImage.phoneMedia.url(),
                expiredErrorHeaderImageUrl = gameEntity.expiredBackgroundImage.phoneMedia.url()
            )
        }

    /** The loading animation's stored file and its content's last update (null, null: none prepared). */
    fun updateGameSchemeLoadingFileData(id: String, fileName: String?, lastUpdated: String?): Completable =
        updateStoredScheme(id) { it.copy(loadingAnimationFileName = fileName, loadingAnimationLastUpdated = lastUpdated) }

    /**
     * Same pattern for the lose animation. Passing null, null clears its file data.
     */
    fun updateGameSchemeLoseFileData(id: String, fileName: String?, lastUpdated: String?): Completable =
        updateStoredScheme(id) { it.copy(loseAnimationFileName = fileName, loseAnimationLastUpdated = lastUpdated) }

    /**
     * Same pattern for the win animation. Each of the three file-data updates touches only its own
     * pair of fields.
     */
    fun updateGameSchemeWinFileData(id: String, fileName: String?, lastUpdated: String?): Completable =
        updateStoredScheme(id) { it.copy(winAnimationFileName = fileName, winAnimationLastUpdated = lastUpdated) }

    // The DAO writes whole rows (INSERT OR REPLACE): the stored row is read, changed and written back, one update at a
    // time, as the worker prepares the three animations side by side and none of their file names may be lost.
    private fun updateStoredScheme(id: String, change: (GameSchemeEntity) -> GameSchemeEntity): Completable =
        Completable.fromAction {
            // The lock is on the DAO instance, so updates through repositories sharing this DAO
            // run one after another. The plain insert and delete above do not take this lock.
            synchronized(gameSchemeDao) {
                // For example, suppose the win and lose files finish together. Without the lock,
                // both would read a row without file names, and the later write would erase the
                // other's name. blockingAwait keeps the lock until the write is done, so the next
                // update reads the new row. These blocking calls run on the io2 thread chosen by
                // subscribeOn.
                gameSchemeDao.insertGameScheme(change(gameSchemeDao.observeGameScheme(id).blockingFirst())).blockingAwait()
            }
        }.subscribeOn(schedulers.io2())
}
