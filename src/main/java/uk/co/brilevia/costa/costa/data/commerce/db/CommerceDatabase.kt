/*
 * Room database giving store-group and recent-store DAOs; clear() empties every table, so a
 * Clearable reset removes all stored rows.
 */
package uk.co.brilevia.costa.costa.data.commerce.db

import androidx.room.RoomDatabase
import app.store2.Clearable
import app.storegroup.StoreGroupCache
import recentstore.RecentStoreDao

abstract class CommerceDatabase : RoomDatabase(), Clearable {

    abstract fun getShopDao(): StoreGroupCache

    abstract fun getRecentStoreDao(): RecentStoreDao

    override fun clear() {
        clearAllTables()
    }
}
