/*
 * Defines Room migrations for the loyalty database, stepping the schema from version 2 up to 9,
 * and exposes each one through a getter on the object so the database builder can register it.
 * Room can chain them one step at a time. Each step logs its start and its success, and an
 * exception from execSQL skips the success log. The Card table is reshaped three times by copy,
 * drop and rename. The Game table is created and later dropped and recreated twice, so its rows
 * are lost each time.
 */
package app.loyalty.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

object LoyaltyDatabaseMigrations {
    fun getMigration2To3(): Migration = MIGRATION_2_3
    fun getMigration3To4(): Migration = MIGRATION_3_4
    fun getMigration4To5(): Migration = MIGRATION_4_5
    fun getMigration5To6(): Migration = MIGRATION_5_6
    fun getMigration6To7(): Migration = MIGRATION_6_7
    fun getMigration7To8(): Migration = MIGRATION_7_8
    fun getMigration8To9(): Migration = MIGRATION_8_9
}

/**
 * Adds the BelnoVioCode table with a composite key of card number and QR code; IF NOT EXISTS means
 * an existing table is left untouched.
 */
private val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.instance.apply {
            log("Migrating LoyaltyDatabase from v2 to v3")
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `BelnoVioCode` (`cardNumber` TEXT NOT NULL, `qrCode` TEXT NOT NULL, `status` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`cardNumber`, `qrCode`))"
            )
            log("Migration successfully completed")
        }
    }
}

private val MIGRATION_3_4 = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.instance.apply {
            log("Migrating LoyaltyDatabase from v3 to v4")
            // The Card table is rebuilt through a temporary copy.
            val cardTempName = "Card_temp"
            // The temporary table holds only id and pointsBalance, so any other Card columns are
            // discarded in this step.
            database.execSQL(
                "CREATE TABLE $cardTempName (`id` TEXT NOT NULL, `pointsBalance` INTEGER NOT NULL, PRIMARY KEY(`id`))"
            )
            // Rows are copied before the old table is dropped; reversing these two steps would
            // lose every card.
            database.execSQL("INSERT INTO $cardTempName (`id`, `pointsBalance`) SELECT `id`, `pointsBalance` FROM `Card`")
            database.execSQL("DROP TABLE `Card`")
            // The rename gives the rebuilt table the name the rest of the schema expects.
            database.execSQL("ALTER TABLE $cardTempName RENAME TO `Card`")
            log("Migration successfully completed")
        }
    }
}

private val MIGRATION_4_5 = object : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.instance.apply {
            log("Migrating LoyaltyDatabase from v4 to v5")
            // Creates the Game table keyed by card number and game id, with every column non-null.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `Game` (`cardNumber` TEXT NOT NULL, `gameId` TEXT NOT NULL, `gamePoints` INTEGER NOT NULL, `gameType` TEXT NOT NULL, `expiryDate` INTEGER NOT NULL, `isForegroundNotification` INTEGER NOT NULL, `notificationId` INTEGER NOT NULL, PRIMARY KEY(`cardNumber`, `gameId`))"
            )
            log("Migration successfully completed")
        }
    }
}

private val MIGRATION_5_6 = object : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.instance.apply {
            log("Migrating LoyaltyDatabase from v5 to v6")
            // Dropping first discards every stored game, since no rows are copied into the new
            // layout, which makes gameId an INTEGER and points and notification fields nullable.
            database.execSQL("DROP TABLE `Game`")
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `Game` (`cardNumber` TEXT NOT NULL, `gameId` INTEGER NOT NULL, `gamePoints` INTEGER, `gameType` TEXT NOT NULL, `prizeType` TEXT NOT NULL, `description` TEXT, `winner` INTEGER NOT NULL, `expiryDate` INTEGER NOT NULL, `isForegroundNotification` INTEGER, `notificationId` INTEGER, PRIMARY KEY(`cardNumber`, `gameId`))"
            )
            log("Migration successfully completed")
        }
    }
}

private val MIGRATION_6_7 = object : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.instance.apply {
            log("Migrating LoyaltyDatabase from v6 to v7")
            val cardTempName = "Card_temp"
            // beansSequence has a default so rows copied without it still meet NOT NULL.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS $cardTempName (`id` TEXT NOT NULL, `loyaltyPoints` INTEGER NOT NULL, `beansSequence` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))"
            )
            // pointsBalance is copied into the renamed column loyaltyPoints; for example a card
            // with pointsBalance 120 ends with loyaltyPoints 120.
            database.execSQL("INSERT INTO $cardTempName (`id`, `loyaltyPoints`) SELECT `id`, `pointsBalance` FROM `Card`")
            database.execSQL("DROP TABLE `Card`")
            database.execSQL("ALTER TABLE $cardTempName RENAME TO `Card`")
            log("Migration successfully completed")
        }
    }
}

private val MIGRATION_7_8 = object : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.instance.apply {
            log("Migrating LoyaltyDatabase from v7 to v8")
            val cardTempName = "Card_temp"
            // The new Card keeps only id and beansSequence, so loyaltyPoints is discarded.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS $cardTempName (`id` TEXT NOT NULL, `beansSequence` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))"
            )
            database.execSQL("INSERT INTO $cardTempName (`id`, `beansSequence`) SELECT `id`, `beansSequence` FROM `Card`")
            database.execSQL("DROP TABLE `Card`")
            database.execSQL("ALTER TABLE $cardTempName RENAME TO `Card`")
            log("Migration successfully completed")
        }
    }
}

private val MIGRATION_8_9 = object : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.instance.apply {
            log("Migrating LoyaltyDatabase from v8 to v9")
            // Game is recreated with the same layout as in the 5 to 6 step, so the only effect is
            // to empty it of stored games.
            database.execSQL("DROP TABLE `Game`")
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `Game` (`cardNumber` TEXT NOT NULL, `gameId` INTEGER NOT NULL, `gamePoints` INTEGER, `gameType` TEXT NOT NULL, `prizeType` TEXT NOT NULL, `description` TEXT, `winner` INTEGER NOT NULL, `expiryDate` INTEGER NOT NULL, `isForegroundNotification` INTEGER, `notificationId` INTEGER, PRIMARY KEY(`cardNumber`, `gameId`))"
            )
            log("Migration successfully completed")
        }
    }
}
