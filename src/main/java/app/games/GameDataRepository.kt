package app.games

import app.di.prefs.UserSessionStore
import app.loyalty.mapping2.GameDataToEntityMapper
import app.loyalty.mapping2.GameEntityToDataMapper
import app.wallet.GameRepository
import loyalty.cache.GameCache
import tl.b_2
import tl.p_2
import tl.v_2
import uk.co.renmerex.coremodule.loyalty.model.GameData

class GameDataRepository(
    private val gameDao: GameCache,
    private val localStorage: UserSessionStore,
    private val gameDataToEntityMapper: GameEntityToDataMapper,
    private val gameDataToGameEntityMapper: GameDataToEntityMapper
) : GameRepository {

    // map entities to game data, then drop repeated emissions
    override fun getObserver(): p_2<List<GameData>> =
        gameDao.getObserver(localStorage.cardNumber)
            .d0 { gameDataToEntityMapper.mapList(it) }
            .t()

    override fun saveGame(gameData: GameData): b_2 =
        gameDao.saveGame(gameDataToGameEntityMapper.map(gameData))

    /**
     * Shares the mapping and repeat filtering of getObserver, with an empty list as the fallback.
     */
    override fun getGames(): v_2<List<GameData>> = getObserver().I(emptyList())

    override fun fetchGame(gameId: Int): b_2 = gameDao.deleteGame(gameId)

    override fun clearGames(): b_2 = gameDao.deleteExpired()

}
