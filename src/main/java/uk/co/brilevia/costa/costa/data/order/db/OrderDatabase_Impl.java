/*
 * Room database for one Orders table at schema version 1, built by reflection as OrderDatabase's
 * implementation. The open helper decides between creating, migrating, validating and opening the
 * file; the invalidation tracker watches Orders so its observers hear of writes; getOrderDao
 * builds a single RoomOrderDao lazily; and clearAllTables deletes every order off the main thread.
 */
package uk.co.brilevia.costa.costa.data.order.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.order.db.OrderCache;
import app.order.db.RoomOrderDao;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of OrderDatabase, written by hand (the tree holds none; Room's processor
 * is not run): one table, `Orders`, one row per OrderEntity keyed by orderId, with the columns and
 * converters of the given DAO, app.order.db.RoomOrderDao. Schema version 1.
 */
public final class OrderDatabase_Impl extends OrderDatabase {
    /**
     * Written to room_master_table on creation; on open, a stored hash equal to neither argument
     * given to RoomOpenHelper makes Room throw.
     */
    private static final String IDENTITY_HASH = "fbd138793dfdb9d49decba064d55941c";

    /**
     * volatile, letting getOrderDao read it without the lock once set.
     */
    private volatile OrderCache orderDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The file's user_version is compared with 1; a higher or lower stored version needs a
        // migration path from the builder or destructive fallback, else Room throws
        // IllegalStateException.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Each column must match onValidateSchema's type and notNull flag: orderId is the
                // integer key, so a second row with the same orderId conflicts, and the nullable
                // columns, such as creationTime, pointsEarned and tableNumber, are those without
                // NOT NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Orders` (`orderId` INTEGER NOT NULL, `orderNumber` TEXT NOT NULL, `creationTime` INTEGER, `status` TEXT NOT NULL, `store` TEXT NOT NULL, `cartItems` TEXT NOT NULL, `totalPrice` TEXT NOT NULL, `subTotal` TEXT NOT NULL, `pointsRedeemedDiscountAmount` TEXT NOT NULL, `pointsEarned` INTEGER, `pointsRedeemed` INTEGER, `isEatIn` INTEGER NOT NULL, `isBrarevel` INTEGER NOT NULL, `discountAmount` TEXT NOT NULL, `beansEarned` INTEGER, `potentialBeansEarned` INTEGER, `requiredFor` INTEGER, `checkInStatus` TEXT NOT NULL, `isClickAndServe2` INTEGER NOT NULL, `isCsd` INTEGER NOT NULL, `subLocationId` INTEGER, `tableNumber` TEXT, PRIMARY KEY(`orderId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE under one fixed id keeps a single identity row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Destructive fallback removes every stored order before callbacks hear
                // onDestructiveMigration and the table is rebuilt.
                db.execSQL("DROP TABLE IF EXISTS `Orders`");
                if (OrderDatabase_Impl.this.mCallbacks != null) {
                    for (int i = 0; i < OrderDatabase_Impl.this.mCallbacks.size(); i++) {
                        OrderDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // Runs after the table and identity row exist on a newly created file.
                if (OrderDatabase_Impl.this.mCallbacks != null) {
                    for (int i = 0; i < OrderDatabase_Impl.this.mCallbacks.size(); i++) {
                        OrderDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Assigned before the tracker is set up and callbacks run, so isOpen holds while
                // they execute.
                OrderDatabase_Impl.this.mDatabase = db;
                OrderDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (OrderDatabase_Impl.this.mCallbacks != null) {
                    for (int i = 0; i < OrderDatabase_Impl.this.mCallbacks.size(); i++) {
                        OrderDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // One entry per column of the CREATE statement; a column present in only one of
                // the two fails validation.
                HashMap<String, TableInfo.Column> columns = new HashMap<>(22);
                // Arguments: name, type, notNull, position in the primary key (0 when outside it)
                // and default value; orderId alone is the key.
                columns.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 1, null, 1));
                columns.put("orderNumber", new TableInfo.Column("orderNumber", "TEXT", true, 0, null, 1));
                columns.put("creationTime", new TableInfo.Column("creationTime", "INTEGER", false, 0, null, 1));
                columns.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
                columns.put("store", new TableInfo.Column("store", "TEXT", true, 0, null, 1));
                columns.put("cartItems", new TableInfo.Column("cartItems", "TEXT", true, 0, null, 1));
                columns.put("totalPrice", new TableInfo.Column("totalPrice", "TEXT", true, 0, null, 1));
                columns.put("subTotal", new TableInfo.Column("subTotal", "TEXT", true, 0, null, 1));
                columns.put("pointsRedeemedDiscountAmount", new TableInfo.Column("pointsRedeemedDiscountAmount", "TEXT", true, 0, null, 1));
                columns.put("pointsEarned", new TableInfo.Column("pointsEarned", "INTEGER", false, 0, null, 1));
                columns.put("pointsRedeemed", new TableInfo.Column("pointsRedeemed", "INTEGER", false, 0, null, 1));
                columns.put("isEatIn", new TableInfo.Column("isEatIn", "INTEGER", true, 0, null, 1));
                columns.put("isBrarevel", new TableInfo.Column("isBrarevel", "INTEGER", true, 0, null, 1));
                columns.put("discountAmount", new TableInfo.Column("discountAmount", "TEXT", true, 0, null, 1));
                columns.put("beansEarned", new TableInfo.Column("beansEarned", "INTEGER", false, 0, null, 1));
                columns.put("potentialBeansEarned", new TableInfo.Column("potentialBeansEarned", "INTEGER", false, 0, null, 1));
                columns.put("requiredFor", new TableInfo.Column("requiredFor", "INTEGER", false, 0, null, 1));
                columns.put("checkInStatus", new TableInfo.Column("checkInStatus", "TEXT", true, 0, null, 1));
                columns.put("isClickAndServe2", new TableInfo.Column("isClickAndServe2", "INTEGER", true, 0, null, 1));
                columns.put("isCsd", new TableInfo.Column("isCsd", "INTEGER", true, 0, null, 1));
                columns.put("subLocationId", new TableInfo.Column("subLocationId", "INTEGER", false, 0, null, 1));
                columns.put("tableNumber", new TableInfo.Column("tableNumber", "TEXT", false, 0, null, 1));
                // No foreign keys and no indices are expected, so an index a migration added to
                // the file would fail the comparison.
                TableInfo expected = new TableInfo("Orders", columns, new HashSet<>(0), new HashSet<>(0));
                TableInfo existing = TableInfo.read(db, "Orders");
                if (expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // On false, Room throws with this text, naming the entity and both schemas, so a
                // mismatch after a migration stops the open.
                return new RoomOpenHelper.ValidationResult(false, "Orders(uk.co.brilevia.costa.costa.data.order.cache.model.OrderEntity).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        // A null name gives an in-memory database, which Room's in-memory builder relies on.
        builder.name(configuration.name);
        builder.callback(openHelper);
        return configuration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views; an observer registered for any table other than Orders is
        // rejected with IllegalArgumentException.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "Orders");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `Orders`");
            super.setTransactionSuccessful();
        } finally {
            // Without setTransactionSuccessful the delete is rolled back; ending the outermost
            // transaction also notifies Orders' observers.
            super.endTransaction();
            // Full checkpoint of the write-ahead log; the cursor is closed straight away since
            // only the side effect matters.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite forbids VACUUM within a transaction, so compaction happens only when no
            // caller's transaction is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public OrderCache getOrderDao() {
        if (this.orderDao != null) {
            return this.orderDao;
        }
        synchronized (this) {
            // Second check under the lock, so two threads that both saw null still build one
            // RoomOrderDao shared by all callers.
            if (this.orderDao == null) {
                this.orderDao = new RoomOrderDao(this);
            }
        }
        return this.orderDao;
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
        // Room's init needs an instance of every class this list names among the builder's
        // addTypeConverter converters, and rejects any supplied converter no list names, throwing
        // IllegalArgumentException either way.
        converters.put(OrderCache.class, RoomOrderDao.getRequiredConverters());
        return converters;
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No auto migrations, so version changes rely on migrations added to the builder.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }
}
