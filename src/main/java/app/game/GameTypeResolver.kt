/*
 * Reads a game type's scheme id from the selected store's mapping, giving null when the type is
 * unmapped.
 */
package app.game

import app.store.StoreProvider

class GameTypeResolver(private val configManager: StoreProvider) {

    fun getSchemeId(gameType: String): String? {
        return configManager.selectedStore().gamesInContentful.value[gameType]
    }
}
