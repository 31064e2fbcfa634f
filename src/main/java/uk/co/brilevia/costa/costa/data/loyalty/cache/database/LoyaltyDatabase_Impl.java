/*
 * Room database holding the Game table at schema version 9 and no other table; Room's builder
 * creates it by reflection as the LoyaltyDatabase implementation, so LoyaltyDatabase's own fields
 * are built first. Its open helper checks the file's version, identity hash and schema, its DAO is
 * made once on demand and shared, and clearAllTables empties only Game.
 */
package uk.co.brilevia.costa.costa.data.loyalty.cache.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.LoyaltyCardEntityDao;
import loyalty.cache.GameCache;
import loyalty.cache.GameDaoImpl;
import uk.co.brilevia.costa.costa.data.common.cache.StringListTypeConverter;

/**
 * Written by hand in the form of Room 2.6.1's generated databases (Room's processor does not run in
 * this build): the Game table at the schema LoyaltyDatabaseMigrations creates for version 9 (the
 * composite key cardNumber + gameId), its DAO GameDaoImpl.
 */
@SuppressWarnings("unchecked")
public final class LoyaltyDatabase_Impl extends LoyaltyDatabase {
  /**
   * Stored in room_master_table when tables are created and checked on each open; a file holding a
   * different hash makes Room throw instead of reading it.
   */
  private static final String IDENTITY_HASH = "784b3377b7325d4c647a63314f52474b";

  private volatile GameCache gameCache;

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Every class in these lists needs an instance among the builder's addTypeConverter
    // converters, and every supplied converter must appear in some list, or Room's init throws
    // IllegalArgumentException; so the builder must add a StringListTypeConverter.
    _typeConvertersMap.put(GameCache.class, GameDaoImpl.getRequiredConverters());
    // The card table's beansSequence (its rows are dao.InMemoryLoyaltyDao's).
    _typeConvertersMap.put(LoyaltyCardEntityDao.class, Collections.<Class<?>>singletonList(StringListTypeConverter.class));
    return _typeConvertersMap;
  }

  @Override
  public GameCache getRedemptionDao() {
    if (gameCache != null) {
      return gameCache;
    } else {
      synchronized(this) {
        if (gameCache == null) {
          // Reached only by the thread that finds the field still null under the lock; volatile
          // then lets other threads read it without locking.
          gameCache = new GameDaoImpl(this);
        }
        return gameCache;
      }
    }
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Room's own begin and end, not the raw database's, so the invalidation tracker learns of
      // the delete when the outermost transaction ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Game`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpoint first, then VACUUM only when no outer transaction remains open, since SQLite
      // rejects VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers may name only Game; any other table name is rejected.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Game");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // A file below version 9 runs the builder's migrations and must then pass onValidateSchema, or
    // Room throws; with no migration path, only a builder allowing destructive fallback gets
    // dropAllTables and createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(9) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The key is (cardNumber, gameId), so one gameId may appear once per card: rows ("A", 5)
        // and ("B", 5) coexist, while a second ("A", 5) conflicts. GameEntity's Boolean properties
        // are INTEGER columns, as SQLite has no boolean type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Game` (`cardNumber` TEXT NOT NULL, `gameId` INTEGER NOT NULL, `gamePoints` INTEGER, `gameType` TEXT NOT NULL, `prizeType` TEXT NOT NULL, `description` TEXT, `winner` INTEGER NOT NULL, `expiryDate` INTEGER NOT NULL, `isForegroundNotification` INTEGER, `notificationId` INTEGER, PRIMARY KEY(`cardNumber`, `gameId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Destructive fallback loses every stored game; callbacks are told before createAllTables
        // rebuilds the table.
        _db.execSQL("DROP TABLE IF EXISTS `Game`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Set first so the database counts as open while the tracker creates its triggers and the
        // callbacks run.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS content-sync triggers after a validated migration or on a file
        // without room_master_table; Game has no FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsGame = new HashMap<String, TableInfo.Column>(10);
        // Positions 1 and 2 record each column's place in the composite key, matching PRIMARY
        // KEY(cardNumber, gameId).
        _columnsGame.put("cardNumber", new TableInfo.Column("cardNumber", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("gameId", new TableInfo.Column("gameId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("gamePoints", new TableInfo.Column("gamePoints", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("gameType", new TableInfo.Column("gameType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("prizeType", new TableInfo.Column("prizeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("winner", new TableInfo.Column("winner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("expiryDate", new TableInfo.Column("expiryDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The nullable columns match GameEntity's nullable properties: gamePoints, description,
        // isForegroundNotification and notificationId may be null.
        _columnsGame.put("isForegroundNotification", new TableInfo.Column("isForegroundNotification", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("notificationId", new TableInfo.Column("notificationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGame = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGame = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGame = new TableInfo("Game", _columnsGame, _foreignKeysGame, _indicesGame);
        final TableInfo _existingGame = TableInfo.read(_db, "Game");
        if (!_infoGame.equals(_existingGame)) {
          // Room puts this text into the exception it throws, naming the entity class and both
          // schemas.
          return new RoomOpenHelper.ValidationResult(false, "Game(uk.co.brilevia.costa.costa.data.loyalty.cache.model.GameEntity).\n"
                  + " Expected:\n" + _infoGame + "\n"
                  + " Found:\n" + _existingGame);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }
}
