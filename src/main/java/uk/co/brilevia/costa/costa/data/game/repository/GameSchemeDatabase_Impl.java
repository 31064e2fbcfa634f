/*
 * Room database for one GameScheme table at schema version 1. Room's builder creates this class by
 * reflection and asks it for an open helper, an invalidation tracker and the converters it
 * requires; the helper's delegate then creates, drops, validates or opens the table as the file's
 * state demands. The DAO is built on first request and shared, and clearAllTables empties the
 * table off the main thread.
 */
package uk.co.brilevia.costa.costa.data.game.repository;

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
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.game2.GameSchemeDao;
import app.game2.GameSchemeDaoImpl;

/**
 * Written by hand in the form of Room 2.6.1's generated databases (Room's processor does not run in
 * this build): the GameScheme table of GameSchemeEntity's columns (keyed by the scheme id; the
 * nullable properties are the nullable columns), its DAO Room's given GameSchemeDaoImpl.
 */
@SuppressWarnings("unchecked")
public final class GameSchemeDatabase_Impl extends GameSchemeDatabase {
  /**
   * Written into room_master_table when the table is created; on every later open Room throws if
   * the stored hash matches neither hash handed to RoomOpenHelper.
   */
  private static final String IDENTITY_HASH = "19feceb3af7beef6a6a0f7c994ad8fe4";

  /**
   * volatile, so the unlocked null check in getGameSchemeDao sees a DAO fully built by another
   * thread.
   */
  private volatile GameSchemeDao gameSchemeDao;

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto migrations: a version change needs migrations added to the builder or destructive
    // fallback.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room's init requires an instance of every class listed here among the builder's
    // addTypeConverter converters, and throws IllegalArgumentException for a listed class with
    // none and for a supplied converter no list names; the DAO key only appears in that message.
    _typeConvertersMap.put(GameSchemeDao.class, GameSchemeDaoImpl.getDependencies());
    return _typeConvertersMap;
  }

  @Override
  public GameSchemeDao getGameSchemeDao() {
    if (gameSchemeDao != null) {
      return gameSchemeDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so two threads racing past the first check still build a
        // single GameSchemeDaoImpl.
        if (gameSchemeDao == null) {
          gameSchemeDao = new GameSchemeDaoImpl(this);
        }
        return gameSchemeDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `GameScheme`");
      super.setTransactionSuccessful();
    } finally {
      // Rolls the delete back unless setTransactionSuccessful was reached; ending the outermost
      // transaction also lets the invalidation tracker tell GameScheme's observers.
      super.endTransaction();
      // A full checkpoint copies the write-ahead log into the main file; the cursor is closed at
      // once, as only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so while a caller's transaction is open only
      // the delete happens.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only tables named here can be observed; an observer on any other name is rejected with
    // IllegalArgumentException.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "GameScheme");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 1 is compared with the file's user_version: a match opens directly, a difference
    // runs the builder's migration path, or drop and recreate when destructive fallback allows it;
    // otherwise Room throws IllegalStateException.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Nullability must mirror the notNull flags in onValidateSchema: every URL column is NOT
        // NULL, the file names and LastUpdated values may be null, and id is the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GameScheme` (`id` TEXT NOT NULL, `winAnimationFileName` TEXT, `winAnimationUrl` TEXT NOT NULL, `winAnimationLastUpdated` TEXT, `loseAnimationFileName` TEXT, `loseAnimationUrl` TEXT NOT NULL, `loseAnimationLastUpdated` TEXT, `loadingAnimationFileName` TEXT, `loadingAnimationUrl` TEXT NOT NULL, `loadingAnimationLastUpdated` TEXT, `dashboardCardImageUrl` TEXT NOT NULL, `instructionsHeaderImageUrl` TEXT NOT NULL, `playLaterHeaderImageUrl` TEXT NOT NULL, `genericErrorHeaderImageUrl` TEXT NOT NULL, `expiredErrorHeaderImageUrl` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Part of destructive fallback: every scheme row is lost, each builder callback hears
        // onDestructiveMigration, and createAllTables then rebuilds the table.
        _db.execSQL("DROP TABLE IF EXISTS `GameScheme`");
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
        // Stored before the tracker installs its triggers and before callbacks run, so isOpen and
        // queries made from an onOpen callback find this database.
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
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Runs after migrations, on a newly created file that was not empty, and on a file lacking
        // room_master_table; a false result makes Room throw with the Expected and Found text
        // built below.
        final HashMap<String, TableInfo.Column> _columnsGameScheme = new HashMap<String, TableInfo.Column>(15);
        // Arguments: name, type, notNull, position in the primary key (0 when outside it), default
        // value and origin; only id holds position 1.
        _columnsGameScheme.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScheme.put("winAnimationFileName", new TableInfo.Column("winAnimationFileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScheme.put("winAnimationUrl", new TableInfo.Column("winAnimationUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScheme.put("winAnimationLastUpdated", new TableInfo.Column("winAnimationLastUpdated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScheme.put("loseAnimationFileName", new TableInfo.Column("loseAnimationFileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScheme.put("loseAnimationUrl", new TableInfo.Column("loseAnimationUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScheme.put("loseAnimationLastUpdated", new TableInfo.Column("loseAnimationLastUpdated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScheme.put("loadingAnimationFileName", new TableInfo.Column("loadingAnimationFileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScheme.put("loadingAnimationUrl", new TableInfo.Column("loadingAnimationUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScheme.put("loadingAnimationLastUpdated", new TableInfo.Column("loadingAnimationLastUpdated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScheme.put("dashboardCardImageUrl", new TableInfo.Column("dashboardCardImageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScheme.put("instructionsHeaderImageUrl", new TableInfo.Column("instructionsHeaderImageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScheme.put("playLaterHeaderImageUrl", new TableInfo.Column("playLaterHeaderImageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScheme.put("genericErrorHeaderImageUrl", new TableInfo.Column("genericErrorHeaderImageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScheme.put("expiredErrorHeaderImageUrl", new TableInfo.Column("expiredErrorHeaderImageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameScheme = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGameScheme = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGameScheme = new TableInfo("GameScheme", _columnsGameScheme, _foreignKeysGameScheme, _indicesGameScheme);
        final TableInfo _existingGameScheme = TableInfo.read(_db, "GameScheme");
        // Equality compares columns, foreign keys and indices, so one changed type, nullability or
        // key position fails it; a missing table reads back with no columns and fails too.
        if (!_infoGameScheme.equals(_existingGameScheme)) {
          return new RoomOpenHelper.ValidationResult(false, "GameScheme(uk.co.brilevia.costa.costa.data.game.repository.model.GameSchemeEntity).\n"
                  + " Expected:\n" + _infoGameScheme + "\n"
                  + " Found:\n" + _existingGameScheme);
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
