package app.game2

import app.schedulers.Schedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import uk.co.brilevia.costa.costa.data.game.repository.model.GameSchemeEntity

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

    fun insertGameScheme(entity: GameSchemeEntity): Completable =
        gameSchemeDao.insertGameScheme(entity).subscribeOn(schedulers.io2())

    fun deleteGameScheme(id: String): Completable =
        gameSchemeDao.deleteGameScheme(id).subscribeOn(schedulers.io2())
}
