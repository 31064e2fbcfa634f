/*
 * Implements ObnoTiaDatabase on Room with four tables: Voucher, VoucherMetadata, Promotion and
 * PromotionMetadata. While building the database, Room calls createOpenHelper and
 * createInvalidationTracker. The open helper's delegate creates, drops, validates and opens the
 * schema at version 6, and onOpen gives the live connection to the base class and starts change
 * tracking. Each of the two DAO getters lazily builds one DAO bound to this database object.
 * clearAllTables empties all four tables in one transaction and then compacts the file. No
 * auto-migrations are registered.
 */
package uk.co.brilevia.costa.costa.data.obnotia.db;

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

import app.ixdenex.PromotionDao;
import app.ixdenex.PromotionDao2;
import app.ixdenex.VoucherDao;
import app.ixdenex.VoucherDaoImpl;

@SuppressWarnings("unchecked")
public final class ObnoTiaDatabase_Impl extends ObnoTiaDatabase {
  /**
   * Cached VoucherDao returned by getPromotionMetadataDao, null until the first call; volatile so
   * a thread reading it outside the lock in that getter sees a fully built instance.
   */
  private volatile VoucherDao promotionDao;

  /**
   * Cached PromotionDao returned by getPromotionDao, null until the first call; volatile for the
   * same unlocked read.
   */
  private volatile PromotionDao voucherDao;

  /**
   * No auto-migrations are declared, so the spec map is not read and an empty list is returned.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList(new Migration[0]);
  }

  /**
   * Empty because no auto-migration needs a spec class, so there is nothing for a builder to
   * supply here.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports, so Room can match
   * them against converters supplied when the database is built.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(VoucherDao.class, VoucherDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PromotionDao.class, PromotionDao2.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Returns one PromotionDao per database object, building a PromotionDao2 on the first call. The
   * first null check skips the lock once the field is set. The second check, inside the lock,
   * stops two threads that both saw null from each creating an instance.
   */
  @Override
  public PromotionDao getPromotionDao() {
    if (voucherDao != null) {
      return voucherDao;
    } else {
      synchronized(this) {
        if(voucherDao == null) {
          voucherDao = new PromotionDao2(this);
        }
        return voucherDao;
      }
    }
  }

  /**
   * Same double-checked lazy creation as getPromotionDao, here building a VoucherDaoImpl and
   * storing it in promotionDao.
   */
  @Override
  public VoucherDao getPromotionMetadataDao() {
    if (promotionDao != null) {
      return promotionDao;
    } else {
      synchronized(this) {
        if(promotionDao == null) {
          promotionDao = new VoucherDaoImpl(this);
        }
        return promotionDao;
      }
    }
  }

  /**
   * Deletes every row from all four tables as one transaction, then checkpoints the log and
   * compacts the file.
   */
  @Override
  public void clearAllTables() {
    // Room throws here when called on the main thread, because the deletes, checkpoint and VACUUM
    // block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Grouping the deletes means a failure partway through leaves all four tables as they were:
      // if setTransactionSuccessful was never reached, endTransaction rolls everything back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Voucher`");
      _db.execSQL("DELETE FROM `VoucherMetadata`");
      _db.execSQL("DELETE FROM `Promotion`");
      _db.execSQL("DELETE FROM `PromotionMetadata`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs whether or not the deletes committed. The FULL checkpoint copies the write-ahead log
      // into the main database file, and the cursor is closed at once because only the side effect
      // matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so if the caller still has an outer
      // transaction open, the file is left uncompacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Builds the tracker that tells observers when any of the four listed tables changes; there are
   * no shadow tables or views to map, so both maps are empty.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Voucher","VoucherMetadata","Promotion","PromotionMetadata");
  }

  /**
   * Wraps the schema callbacks below in a RoomOpenHelper, then asks the factory from the Room
   * configuration for an open helper on the named database file.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // 6 is the schema version; RoomOpenHelper compares it with the version stored in the file to
    // decide whether to create, migrate or simply open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The NOT NULL markers here must agree with the notNull flags checked in onValidateSchema,
        // or validation fails on open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Voucher` (`id` INTEGER NOT NULL, `couponNumber` TEXT NOT NULL, `expiryDate` TEXT, `status` TEXT NOT NULL, `useQuantity` INTEGER NOT NULL, `unlimitedUse` INTEGER NOT NULL, `optedIn` INTEGER NOT NULL, `description` TEXT, `contentfulId` TEXT, `name` TEXT NOT NULL, `iconCategory` TEXT, `category` TEXT, `shareable` INTEGER NOT NULL, `shared` INTEGER NOT NULL, `channels` TEXT NOT NULL, `subChannels` TEXT NOT NULL, `validInLocation` INTEGER, `activeHours` TEXT, `activeDays` TEXT, `productCategory` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VoucherMetadata` (`voucherId` INTEGER NOT NULL, `firstTimeStored` INTEGER NOT NULL, PRIMARY KEY(`voucherId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Promotion` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `optedIn` INTEGER NOT NULL, `interactive` INTEGER NOT NULL, `contentfulId` TEXT, `iconCategory` TEXT, `category` TEXT, `startDate` TEXT, `endDate` TEXT, `channels` TEXT NOT NULL, `subChannels` TEXT NOT NULL, `validInLocation` INTEGER, `activeHours` TEXT, `activeDays` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PromotionMetadata` (`promoId` INTEGER NOT NULL, `firstTimeStored` INTEGER NOT NULL, PRIMARY KEY(`promoId`))");
        // The master table keeps one row under key 42, whose hash matches the first hash string
        // passed to RoomOpenHelper below; on later opens the helper compares them to detect a
        // schema that differs from this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dce4c0461ce0892d21ece41d359e4257')");
      }

      // Drops the four tables for a destructive migration, then tells each registered callback
      // that data was discarded.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Voucher`");
        _db.execSQL("DROP TABLE IF EXISTS `VoucherMetadata`");
        _db.execSQL("DROP TABLE IF EXISTS `Promotion`");
        _db.execSQL("DROP TABLE IF EXISTS `PromotionMetadata`");
        // mCallbacks is null when no callbacks were registered, in which case the loop is skipped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once for a brand-new database file, forwarding to each registered callback in list
      // order.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Stores the connection in the base class before initialising the tracker and the callbacks,
      // so callbacks that go through the database find it already set.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // Installs what the invalidation tracker needs on this connection before any callback can
        // query or write.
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
        // Removes any full-text-search sync triggers once migrations have run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks the tables one at a time against their expected shape. It returns failure at the
      // first mismatch, naming the table, its entity class, and both the expected and found
      // descriptions, so later tables are not checked.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsVoucher = new HashMap<String, TableInfo.Column>(20);
        // Column arguments are name, type, notNull, primary key position and default value. id has
        // position 1, making it the only key column, while 0 marks columns outside the key. For
        // example, expiryDate is TEXT with notNull false, matching its nullable declaration in
        // createAllTables.
        _columnsVoucher.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("couponNumber", new TableInfo.Column("couponNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("expiryDate", new TableInfo.Column("expiryDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("useQuantity", new TableInfo.Column("useQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("unlimitedUse", new TableInfo.Column("unlimitedUse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("optedIn", new TableInfo.Column("optedIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("contentfulId", new TableInfo.Column("contentfulId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("iconCategory", new TableInfo.Column("iconCategory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("shareable", new TableInfo.Column("shareable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("shared", new TableInfo.Column("shared", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("channels", new TableInfo.Column("channels", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("subChannels", new TableInfo.Column("subChannels", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("validInLocation", new TableInfo.Column("validInLocation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("activeHours", new TableInfo.Column("activeHours", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("activeDays", new TableInfo.Column("activeDays", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("productCategory", new TableInfo.Column("productCategory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, so an existing table that has any fails the
        // equality check.
        final HashSet<TableInfo.ForeignKey> _foreignKeysVoucher = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVoucher = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVoucher = new TableInfo("Voucher", _columnsVoucher, _foreignKeysVoucher, _indicesVoucher);
        // Reads the table's live schema from SQLite. If the table is missing, the result has no
        // columns and cannot equal the expected info.
        final TableInfo _existingVoucher = TableInfo.read(_db, "Voucher");
        if (!_infoVoucher.equals(_existingVoucher)) {
          return new RoomOpenHelper.ValidationResult(false, "Voucher(uk.co.brilevia.costa.costa.data.obnotia.db.VoucherEntity).\n"
                  + " Expected:\n" + _infoVoucher + "\n"
                  + " Found:\n" + _existingVoucher);
        }
        // Same check for VoucherMetadata, whose single key column is voucherId.
        final HashMap<String, TableInfo.Column> _columnsVoucherMetadata = new HashMap<String, TableInfo.Column>(2);
        _columnsVoucherMetadata.put("voucherId", new TableInfo.Column("voucherId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucherMetadata.put("firstTimeStored", new TableInfo.Column("firstTimeStored", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVoucherMetadata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVoucherMetadata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVoucherMetadata = new TableInfo("VoucherMetadata", _columnsVoucherMetadata, _foreignKeysVoucherMetadata, _indicesVoucherMetadata);
        final TableInfo _existingVoucherMetadata = TableInfo.read(_db, "VoucherMetadata");
        if (!_infoVoucherMetadata.equals(_existingVoucherMetadata)) {
          return new RoomOpenHelper.ValidationResult(false, "VoucherMetadata(uk.co.brilevia.costa.costa.data.obnotia.db.VoucherMetadataEntity).\n"
                  + " Expected:\n" + _infoVoucherMetadata + "\n"
                  + " Found:\n" + _existingVoucherMetadata);
        }
        // Promotion has 15 columns; it shares most names with Voucher but has interactive,
        // startDate and endDate, and lacks the coupon, use and sharing fields.
        final HashMap<String, TableInfo.Column> _columnsPromotion = new HashMap<String, TableInfo.Column>(15);
        _columnsPromotion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotion.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotion.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotion.put("optedIn", new TableInfo.Column("optedIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotion.put("interactive", new TableInfo.Column("interactive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotion.put("contentfulId", new TableInfo.Column("contentfulId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotion.put("iconCategory", new TableInfo.Column("iconCategory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotion.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotion.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotion.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotion.put("channels", new TableInfo.Column("channels", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotion.put("subChannels", new TableInfo.Column("subChannels", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotion.put("validInLocation", new TableInfo.Column("validInLocation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotion.put("activeHours", new TableInfo.Column("activeHours", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotion.put("activeDays", new TableInfo.Column("activeDays", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPromotion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPromotion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPromotion = new TableInfo("Promotion", _columnsPromotion, _foreignKeysPromotion, _indicesPromotion);
        final TableInfo _existingPromotion = TableInfo.read(_db, "Promotion");
        if (!_infoPromotion.equals(_existingPromotion)) {
          return new RoomOpenHelper.ValidationResult(false, "Promotion(uk.co.brilevia.costa.costa.data.obnotia.db.PromotionEntity).\n"
                  + " Expected:\n" + _infoPromotion + "\n"
                  + " Found:\n" + _existingPromotion);
        }
        // Same two-column pattern as VoucherMetadata, keyed by promoId.
        final HashMap<String, TableInfo.Column> _columnsPromotionMetadata = new HashMap<String, TableInfo.Column>(2);
        _columnsPromotionMetadata.put("promoId", new TableInfo.Column("promoId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionMetadata.put("firstTimeStored", new TableInfo.Column("firstTimeStored", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPromotionMetadata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPromotionMetadata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPromotionMetadata = new TableInfo("PromotionMetadata", _columnsPromotionMetadata, _foreignKeysPromotionMetadata, _indicesPromotionMetadata);
        final TableInfo _existingPromotionMetadata = TableInfo.read(_db, "PromotionMetadata");
        if (!_infoPromotionMetadata.equals(_existingPromotionMetadata)) {
          return new RoomOpenHelper.ValidationResult(false, "PromotionMetadata(uk.co.brilevia.costa.costa.data.obnotia.db.PromotionMetadataEntity).\n"
                  + " Expected:\n" + _infoPromotionMetadata + "\n"
                  + " Found:\n" + _existingPromotionMetadata);
        }
        // Reached only when all four tables match, letting the open continue.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "dce4c0461ce0892d21ece41d359e4257", "bdc222670bdf99f22497d8a4867d722f");
    // Combines the database name and the callback above into the configuration the factory needs
    // to build the helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }
}
