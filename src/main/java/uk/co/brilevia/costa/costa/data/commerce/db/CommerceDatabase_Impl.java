/*
 * A Room database for two tables, StoreGroupEntity and RecentStoreEntity. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops and validates those tables and passes lifecycle
 * events to registered callbacks. The identity hash written to room_master_table lets Room check
 * the stored schema on later opens. The DAOs are built lazily with double-checked locking on
 * volatile fields. clearAllTables empties both tables in one transaction, then checkpoints and
 * vacuums.
 */
package uk.co.brilevia.costa.costa.data.commerce.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import pritebex.di.RecentStoreDaoImpl;
import recentstore.RecentStoreDao;

import app.storegroup.StoreGroupCache;
import app.storegroup.StoreGroupDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CommerceDatabase_Impl extends CommerceDatabase {
    /**
     * Holds the StoreGroupCache built by getShopDao.
     */
    private volatile StoreGroupCache recentStoreDao;

    /**
     * Holds the RecentStoreDao built by getRecentStoreDao.
     */
    private volatile RecentStoreDao storeGroupDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 4 is the schema version. The first hash after the delegate is the identity hash also
        // written into room_master_table below; the second is the legacy hash.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // The group column is quoted in backticks because GROUP is an SQL keyword.
                db.execSQL("CREATE TABLE IF NOT EXISTS `StoreGroupEntity` (`storeId` TEXT NOT NULL, `group` TEXT NOT NULL, PRIMARY KEY(`storeId`))");
                // isBrarevel and isPreOrderCollect lack NOT NULL, so they may hold null;
                // validation below expects exactly this.
                db.execSQL("CREATE TABLE IF NOT EXISTS `RecentStoreEntity` (`storeId` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `storeName` TEXT NOT NULL, `isBrarevel` INTEGER, `isPreOrderCollect` INTEGER, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`storeId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id keeps room_master_table to a single row, and INSERT OR REPLACE
                // overwrites it on each create.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'be00f52d715bc9f38ab972b8883e6583')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `StoreGroupEntity`");
                db.execSQL("DROP TABLE IF EXISTS `RecentStoreEntity`");
                // Callbacks hear of the destructive migration only after both tables are dropped.
                if (CommerceDatabase_Impl.this.mCallbacks != null) {
                    int size = CommerceDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        CommerceDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (CommerceDatabase_Impl.this.mCallbacks != null) {
                    int size = CommerceDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        CommerceDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database is stored and invalidation tracking is started before user
                // callbacks run, so those callbacks work against a ready database.
                CommerceDatabase_Impl.this.mDatabase = db;
                CommerceDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (CommerceDatabase_Impl.this.mCallbacks != null) {
                    int size = CommerceDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        CommerceDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes full-text-search sync triggers before any migration runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Column arguments are name, type, not-null, primary key position (1 for storeId,
                // 0 otherwise), default value and origin.
                HashMap hashMap = new HashMap(2);
                hashMap.put("storeId", new TableInfo.Column("storeId", "TEXT", true, 1, null, 1));
                hashMap.put("group", new TableInfo.Column("group", "TEXT", true, 0, null, 1));
                TableInfo storeGroupExpected = new TableInfo("StoreGroupEntity", hashMap, new HashSet(0), new HashSet(0));
                TableInfo storeGroupExisting = TableInfo.read(db, "StoreGroupEntity");
                // Validation stops at the first table that differs, so a bad StoreGroupEntity is
                // reported without RecentStoreEntity being checked.
                if (!storeGroupExpected.equals(storeGroupExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, "StoreGroupEntity(uk.co.brilevia.costa.costa.data.commerce.repository.store.cache.db.StoreGroupEntity).\n Expected:\n" + storeGroupExpected + "\n Found:\n" + storeGroupExisting);
                }
                HashMap hashMap2 = new HashMap(7);
                hashMap2.put("storeId", new TableInfo.Column("storeId", "TEXT", true, 1, null, 1));
                hashMap2.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
                hashMap2.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
                hashMap2.put("storeName", new TableInfo.Column("storeName", "TEXT", true, 0, null, 1));
                // Marked nullable to match the CREATE statement; any drift between the two makes
                // validation fail.
                hashMap2.put("isBrarevel", new TableInfo.Column("isBrarevel", "INTEGER", false, 0, null, 1));
                hashMap2.put("isPreOrderCollect", new TableInfo.Column("isPreOrderCollect", "INTEGER", false, 0, null, 1));
                hashMap2.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                TableInfo recentStoreExpected = new TableInfo("RecentStoreEntity", hashMap2, new HashSet(0), new HashSet(0));
                TableInfo recentStoreExisting = TableInfo.read(db, "RecentStoreEntity");
                if (recentStoreExpected.equals(recentStoreExisting)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "RecentStoreEntity(uk.co.brilevia.costa.costa.data.commerce.repository.pritebex.RecentStoreEntity).\n Expected:\n" + recentStoreExpected + "\n Found:\n" + recentStoreExisting);
            }
        }, "be00f52d715bc9f38ab972b8883e6583", "a3ad43674b515da7f00f4572f4feb850");
        // The configured factory builds the helper with RoomOpenHelper as its callback, so the
        // delegate above runs on create, open and migration.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(openHelper);
        return configuration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are given; both tables are observed for changes.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "StoreGroupEntity", "RecentStoreEntity");
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Both deletes share one transaction, so a failure leaves both tables unchanged.
            db.execSQL("DELETE FROM `StoreGroupEntity`");
            db.execSQL("DELETE FROM `RecentStoreEntity`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint runs. VACUUM runs only when no
            // outer transaction is still open, because SQLite refuses VACUUM inside a transaction.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public RecentStoreDao getRecentStoreDao() {
        // The unlocked check is a fast path. The locked second check stops two threads from each
        // creating an instance, and the volatile field lets other threads see the finished DAO.
        if (this.storeGroupDao != null) {
            return this.storeGroupDao;
        }
        synchronized (this) {
            if (this.storeGroupDao == null) {
                this.storeGroupDao = new RecentStoreDaoImpl(this);
            }
        }
        return this.storeGroupDao;
    }

    @Override
    public StoreGroupCache getShopDao() {
        // Uses the same double-checked pattern as getRecentStoreDao.
        if (this.recentStoreDao != null) {
            return this.recentStoreDao;
        }
        synchronized (this) {
            if (this.recentStoreDao == null) {
                this.recentStoreDao = new StoreGroupDaoImpl(this);
            }
        }
        return this.recentStoreDao;
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO type to the class list returned by its implementation's static method.
        HashMap hashMap = new HashMap();
        hashMap.put(StoreGroupCache.class, StoreGroupDaoImpl.getDependencies());
        hashMap.put(RecentStoreDao.class, RecentStoreDaoImpl.getExpectedTables());
        return hashMap;
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // There are no auto-migrations, so the spec map is ignored.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Returns a new empty set because no auto-migration specs are required.
        return new HashSet();
    }
}
