/*
 * One Room migration adding a nullable INTEGER column; SQLite fills existing rows with NULL, so no
 * data is copied.
 */
package app.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The commerce database's migration (app.di2.AppModule adds it). The tree names no earlier schema: version 3 to 4
 * adding the recent stores' nullable pre-order flag is a guess from the schema (RecentStoreEntity's nullable flags).
 */
object DatabaseMigrations {
    /**
     * Room runs it when an upgrade path passes from version 3 to 4.
     */
    val migration = object : Migration(3, 4) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE RecentStoreEntity ADD COLUMN isPreOrderCollect INTEGER")
        }
    }
}
