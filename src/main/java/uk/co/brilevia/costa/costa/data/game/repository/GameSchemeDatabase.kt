/*
 * Room database that gives access to game scheme data through its DAO.
 */
package uk.co.brilevia.costa.costa.data.game.repository

import androidx.room.RoomDatabase
import app.game2.GameSchemeDao

abstract class GameSchemeDatabase : RoomDatabase() {
    abstract val gameSchemeDao: GameSchemeDao
}
