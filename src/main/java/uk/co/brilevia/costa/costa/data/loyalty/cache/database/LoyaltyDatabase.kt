package uk.co.brilevia.costa.costa.data.loyalty.cache.database

import androidx.room.RoomDatabase
import app.store2.Clearable
import belnovio.BelnoVioCodeRepository
import dao.InMemoryLoyaltyDao
import dao.LoyaltyCardEntityDao
import dao.TransactionEntityDao
import loyalty.cache.GameCache

/**
 * The loyalty Room database (app.di.loyalty.LoyaltyModule builds it). Only its games table is
 * here: the card and transaction rows are kept by a dao.InMemoryLoyaltyDao, the express codes by a
 * belnovio.BelnoVioCodeRepository, until their DAOs and entities are in the tree. Clearing it
 * empties every table.
 */
abstract class LoyaltyDatabase : RoomDatabase(), Clearable {
    private val rows = InMemoryLoyaltyDao()
    private val codes = BelnoVioCodeRepository()

    override fun clear() {
        clearAllTables()
        rows.clear()
        codes.clear()
    }

    /** The games' DAO (LoyaltyModule's provideOfferDao returns it as GameCache). */
    abstract fun getRedemptionDao(): GameCache

    /** The transactions' rows (LoyaltyModule's provideTransactionsCache). */
    fun getGameDao(): TransactionEntityDao = rows

    /** The card's row (LoyaltyModule's provideLoyaltyCardCache). */
    fun getEntryDao(): LoyaltyCardEntityDao = rows

    /** The express codes not yet settled (LoyaltyModule's provideCardDao). */
    fun getPageDao(): BelnoVioCodeRepository = codes
}
