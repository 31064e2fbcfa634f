package uk.co.brilevia.costa.costa.data.obnotia.db

import androidx.room.RoomDatabase
import app.ixdenex.PromotionDao
import app.ixdenex.VoucherDao
import app.store2.Clearable

/**
 * Clearing the offers store wipes this whole database through the inherited clearAllTables call rather than
 * per-table deletes.
 */
abstract class ObnoTiaDatabase : RoomDatabase(), Clearable {
    override fun clear() {
        clearAllTables()
    }

    /**
     * The name says metadata but the return type is VoucherDao; callers rely on the declared type.
     */
    abstract fun getPromotionMetadataDao(): VoucherDao

    abstract fun getPromotionDao(): PromotionDao
}
