/*
 * Picks out the stored game schemes that have no fetched entity whose identifier equals the scheme
 * id. The object is the BiFunction used to zip the two lists.
 */
package game.scheme

import uk.co.brilevia.costa.costa.data.game.repository.model.GameSchemeEntity
import uk.co.renmerex.datamodule.contentful.model.ContentfulGameEntity

import io.reactivex.rxjava3.functions.BiFunction

object UnusedGameFilter :
    BiFunction<List<GameSchemeEntity>, List<ContentfulGameEntity>, List<GameSchemeEntity>> {

    /**
     * Delegates, so the same logic can also be called directly.
     */
    override fun a(
        gameSchemeData: List<GameSchemeEntity>,
        contentfulGameData: List<ContentfulGameEntity>
    ): List<GameSchemeEntity> {
        return filterUnusedGames(gameSchemeData, contentfulGameData)
    }

    fun filterUnusedGames(
        gameSchemeData: List<GameSchemeEntity>,
        contentfulGameData: List<ContentfulGameEntity>
    ): List<GameSchemeEntity> {
        val filterUnusedGames = mutableListOf<GameSchemeEntity>()
        // Keeps the scheme order and any duplicates. For example, scheme ids [1,2,3] against
        // identifiers [2] give [1,3], and an empty fetched list returns every scheme.
        gameSchemeData.forEach { gameSchemeEntity ->
            if (!contentfulGameData.any { contentfulGameEntity ->
                    contentfulGameEntity.identifier == gameSchemeEntity.id
                }) {
                filterUnusedGames.add(gameSchemeEntity)
            }
        }
        return filterUnusedGames
    }
}
