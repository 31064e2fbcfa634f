/*
 * Room DAO contract for the stored game schemes, with RxJava types for every read and write.
 */
package app.game2

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import uk.co.brilevia.costa.costa.data.game.repository.model.GameSchemeEntity

/**
 * The stored game schemes (table GameScheme), as Room's given GameSchemeDaoImpl implements them.
 */
interface GameSchemeDao {
    fun deleteGameScheme(gameSchemeId: String): Completable
    fun insertGameScheme(entity: GameSchemeEntity): Completable
    fun getGameSchemes(): Single<List<GameSchemeEntity>>
    /**
     * GameSchemeRepository takes this stream's first value as the current row before rewriting it.
     */
    fun observeGameScheme(id: String): Observable<GameSchemeEntity>
    fun doesGameSchemeExist(id: String): Single<Boolean>
}
