package uk.co.brilevia.costa.costa.data.loyalty.cache.database

import androidx.room.RoomDatabase
import app.store2.Clearable
import loyalty.cache.GameCache

/**
 * The loyalty Room database (app.di.loyalty.LoyaltyModule builds it). Only its games table is
 * here: the card and transaction rows are kept by dao.InMemoryLoyaltyDao until their DAOs and
 * entities are in the tree. Clearing it empties every table.
 */
abstract class LoyaltyDatabase : RoomDatabase(), Clearable {
    override fun clear() {
        clearAllTables()
    }

    /** The games' DAO (LoyaltyModule's provideOfferDao returns it as GameCache). */
    abstract fun getRedemptionDao(): GameCache
}
