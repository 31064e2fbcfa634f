/*
 * Stores and reads promotions and their per-promotion metadata in two Room tables: Promotion,
 * matched on id, and PromotionMetadata, matched on promoId. Each write goes through an insertion
 * adapter or a shared delete statement and runs in its own transaction on Room's coroutine path.
 * The combined insert instead runs the interface's default body inside one transaction. Reads come
 * back as a Flow that re-runs when either table changes. Each run loads promotions first, then
 * fetches the matching metadata with batched IN queries, so every result pairs a promotion with
 * its metadata or null.
 */
package app.ixdenex;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.time.Instant;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import app.convert.DateTimeConverter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import uk.co.brilevia.costa.costa.data.common.cache.StringListTypeConverter;
import uk.co.brilevia.costa.costa.data.obnotia.db.PromotionEntity;
import uk.co.brilevia.costa.costa.data.obnotia.db.PromotionMetadataEntity;

/**
 * Room DAO over a single RoomDatabase; the adapters and shared statements built in the constructor
 * are reused for every call.
 */
public final class PromotionDao2 implements PromotionDao {
  /**
   * Database that every statement, transaction and query here runs against, and the source of the
   * list type converter.
   */
  private final RoomDatabase __db;

  /**
   * Binds all 15 Promotion columns; OR REPLACE means a promotion whose id already exists is
   * overwritten in full rather than rejected.
   */
  private final EntityInsertionAdapter<PromotionEntity> __insertionAdapterOfPromotionEntity;

  /**
   * OR IGNORE keeps the first metadata row for a promoId, so a later insert for the same promotion
   * leaves the earlier firstTimeStored unchanged.
   */
  private final EntityInsertionAdapter<PromotionMetadataEntity> __insertionAdapterOfPromotionMetadataEntity;

  /**
   * Pooled statement: each use must acquire it, bind the id, execute and release it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletePromotion;

  private final SharedSQLiteStatement __preparedStmtOfDeletePromotionMetadata;

  /**
   * Filled on first use by __getStringListTypeConverter; read it only through that method so it is
   * never seen as null.
   */
  private StringListTypeConverter __stringListTypeConverter;

  public PromotionDao2(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPromotionEntity = new EntityInsertionAdapter<PromotionEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Promotion` (`id`,`name`,`description`,`optedIn`,`interactive`,`contentfulId`,`iconCategory`,`category`,`startDate`,`endDate`,`channels`,`subChannels`,`validInLocation`,`activeHours`,`activeDays`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PromotionEntity entity) {
        // Parameter indexes follow the column order of the INSERT text above, so adding a column
        // means changing both together.
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        // Booleans are stored as integers, 1 for true and 0 for false; the read path treats any
        // nonzero value as true.
        final int _tmp = entity.getOptedIn() ? 1 : 0;
        statement.bindLong(4, _tmp);
        final int _tmp_1 = entity.getInteractive() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        if (entity.getContentfulId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getContentfulId());
        }
        if (entity.getIconCategory() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getIconCategory());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCategory());
        }
        final DateTimeConverter _tmpDateTimeConverter = DateTimeConverter.INSTANCE;
        // Dates are stored as the text formatZonedDateTime produces; a null result leaves the
        // column NULL.
        final String _tmp_2 = DateTimeConverter.formatZonedDateTime(entity.getStartDate());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_2);
        }
        final String _tmp_3 = DateTimeConverter.formatZonedDateTime(entity.getEndDate());
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_3);
        }
        // Each channel list is flattened to a single stored string by the converter and split back
        // by storedStringToAListOfString on read.
        final String _tmp_4 = __getStringListTypeConverter().listOfStringsToStoredString(entity.getChannels());
        if (_tmp_4 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_4);
        }
        final String _tmp_5 = __getStringListTypeConverter().listOfStringsToStoredString(entity.getSubChannels());
        if (_tmp_5 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_5);
        }
        // validInLocation is a nullable Boolean, so it needs three states: null binds NULL, true
        // binds 1, false binds 0.
        final Integer _tmp_6;
        if (entity.getValidInLocation() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = entity.getValidInLocation() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_6);
        }
        if (entity.getActiveHours() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getActiveHours());
        }
        if (entity.getActiveDays() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getActiveDays());
        }
      }
    };
    this.__insertionAdapterOfPromotionMetadataEntity = new EntityInsertionAdapter<PromotionMetadataEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `PromotionMetadata` (`promoId`,`firstTimeStored`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PromotionMetadataEntity entity) {
        statement.bindLong(1, entity.getPromoId());
        final DateTimeConverter _tmpDateTimeConverter = DateTimeConverter.INSTANCE;
        // firstTimeStored is stored as an integer count of epoch seconds, not as text like the
        // promotion dates.
        final Long _tmp = DateTimeConverter.instantToEpochSeconds(entity.getFirstTimeStored());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeletePromotion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes rows whose id matches the bound value; no match deletes nothing and is not an
        // error.
        final String _query = "DELETE FROM Promotion WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePromotionMetadata = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only the metadata row; the Promotion row with that id stays, so removing both
        // needs both delete calls.
        final String _query = "DELETE FROM PromotionMetadata WHERE promoId = ?";
        return _query;
      }
    };
  }

  /**
   * Suspend call on Room's write path. The whole list goes in one transaction, so an exception
   * part way skips setTransactionSuccessful, and endTransaction then rolls back every row of the
   * list.
   */
  @Override
  public Object insertPromotions(final List<PromotionEntity> promotions,
      final Continuation<? super Unit> _cont) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful must come after the insert and before endTransaction; otherwise
        // endTransaction discards the writes.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPromotionEntity.insert(promotions);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, _cont);
  }

  /**
   * Same transaction pattern as insertPromotions; with OR IGNORE, entries whose promoId already
   * has a row are skipped without error.
   */
  @Override
  public Object insertPromotionMetadata(final List<PromotionMetadataEntity> metadata,
      final Continuation<? super Unit> _cont) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPromotionMetadataEntity.insert(metadata);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, _cont);
  }

  /**
   * Hands this DAO to the interface's default body inside withTransaction. Every DAO call that
   * body makes joins one transaction and commits or rolls back together.
   */
  @Override
  public Object insertPromotionsAndMetadata(final Map<PromotionEntity, PromotionMetadataEntity> items,
      final List<Integer> promosToRemove, final Continuation<? super Unit> _cont) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> PromotionDao.DefaultImpls.insertPromotionsAndMetadata(PromotionDao2.this, items, promosToRemove, __cont), _cont);
  }

  /**
   * Suspend delete on the write path, in its own transaction; returns Unit whether or not a row
   * matched.
   */
  @Override
  public Object deleteMetadata(final int promoId, final Continuation<? super Unit> _cont) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction starts. It is released in
        // finally after endTransaction, so it returns to the pool even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePromotionMetadata.acquire();
        _stmt.bindLong(1, promoId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeletePromotionMetadata.release(_stmt);
        }
      }
    }, _cont);
  }

  /**
   * Mirrors deleteMetadata against the Promotion table, with its own pooled statement.
   */
  @Override
  public Object deletePromotion(final int promoId, final Continuation<? super Unit> _cont) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePromotion.acquire();
        _stmt.bindLong(1, promoId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeletePromotion.release(_stmt);
        }
      }
    }, _cont);
  }

  /**
   * Returns a cold Flow that runs the Callable on collection and again whenever Promotion or
   * PromotionMetadata is invalidated. The body opens its own transaction, so the promotion query
   * and the metadata lookup read the same state.
   */
  @Override
  public Flow<List<PromotionAndMetadata>> getAllPromotionsWithMetadata() {
    final String _sql = "SELECT * FROM Promotion";
    // Acquired once and shared by every emission of the flow; it is released only when the
    // Callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"PromotionMetadata",
        "Promotion"}, new Callable<List<PromotionAndMetadata>>() {
      @Override
      public List<PromotionAndMetadata> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Column positions are resolved by name once per run and throw if the table lacks a
            // column, rather than reading the wrong one.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfOptedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "optedIn");
            final int _cursorIndexOfInteractive = CursorUtil.getColumnIndexOrThrow(_cursor, "interactive");
            final int _cursorIndexOfContentfulId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentfulId");
            final int _cursorIndexOfIconCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "iconCategory");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
            final int _cursorIndexOfChannels = CursorUtil.getColumnIndexOrThrow(_cursor, "channels");
            final int _cursorIndexOfSubChannels = CursorUtil.getColumnIndexOrThrow(_cursor, "subChannels");
            final int _cursorIndexOfValidInLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "validInLocation");
            final int _cursorIndexOfActiveHours = CursorUtil.getColumnIndexOrThrow(_cursor, "activeHours");
            final int _cursorIndexOfActiveDays = CursorUtil.getColumnIndexOrThrow(_cursor, "activeDays");
            // First pass puts every promotion id in as a key with a null value, so one batched
            // lookup can fill in all the metadata.
            final LongSparseArray<PromotionMetadataEntity> _collectionMetadata = new LongSparseArray<PromotionMetadataEntity>();
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              _collectionMetadata.put(_tmpKey, null);
            }
            // Rewinds to before the first row. Without it the second loop's moveToNext would
            // return false at once and the result would be empty.
            _cursor.moveToPosition(-1);
            __loadMetadata(_collectionMetadata);
            // Sized to the row count, since each cursor row yields exactly one
            // PromotionAndMetadata.
            final List<PromotionAndMetadata> _result = new ArrayList<PromotionAndMetadata>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final PromotionEntity _tmpPromotion;
              // Builds a promotion unless every column in the row is NULL; that case puts a null
              // promotion in the pair.
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfOptedIn) && _cursor.isNull(_cursorIndexOfInteractive) && _cursor.isNull(_cursorIndexOfContentfulId) && _cursor.isNull(_cursorIndexOfIconCategory) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfEndDate) && _cursor.isNull(_cursorIndexOfChannels) && _cursor.isNull(_cursorIndexOfSubChannels) && _cursor.isNull(_cursorIndexOfValidInLocation) && _cursor.isNull(_cursorIndexOfActiveHours) && _cursor.isNull(_cursorIndexOfActiveDays))) {
                final int _tmpId;
                // The id is read as an int here, but the metadata map is keyed by the long read
                // from the same column.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final boolean _tmpOptedIn;
                final int _tmp;
                // optedIn and interactive are read with getInt and no NULL check; any nonzero
                // value becomes true.
                _tmp = _cursor.getInt(_cursorIndexOfOptedIn);
                _tmpOptedIn = _tmp != 0;
                final boolean _tmpInteractive;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfInteractive);
                _tmpInteractive = _tmp_1 != 0;
                final String _tmpContentfulId;
                if (_cursor.isNull(_cursorIndexOfContentfulId)) {
                  _tmpContentfulId = null;
                } else {
                  _tmpContentfulId = _cursor.getString(_cursorIndexOfContentfulId);
                }
                final String _tmpIconCategory;
                if (_cursor.isNull(_cursorIndexOfIconCategory)) {
                  _tmpIconCategory = null;
                } else {
                  _tmpIconCategory = _cursor.getString(_cursorIndexOfIconCategory);
                }
                final String _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                  _tmpCategory = null;
                } else {
                  _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                }
                final DateTimeConverter _tmpDateTimeConverter = DateTimeConverter.INSTANCE;
                final ZonedDateTime _tmpStartDate;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfStartDate)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getString(_cursorIndexOfStartDate);
                }
                // parseZonedDateTime receives null for a NULL column and decides what date, if
                // any, that becomes.
                _tmpStartDate = DateTimeConverter.parseZonedDateTime(_tmp_2);
                final ZonedDateTime _tmpEndDate;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfEndDate)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getString(_cursorIndexOfEndDate);
                }
                _tmpEndDate = DateTimeConverter.parseZonedDateTime(_tmp_3);
                final List<String> _tmpChannels;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfChannels)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getString(_cursorIndexOfChannels);
                }
                // Channel strings go back through the same converter instance used when binding,
                // which restores the stored list.
                _tmpChannels = __getStringListTypeConverter().storedStringToAListOfString(_tmp_4);
                final List<String> _tmpSubChannels;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfSubChannels)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getString(_cursorIndexOfSubChannels);
                }
                _tmpSubChannels = __getStringListTypeConverter().storedStringToAListOfString(_tmp_5);
                final Boolean _tmpValidInLocation;
                final Integer _tmp_6;
                // Reverses the three-state write: NULL becomes null, 0 becomes false and any other
                // integer becomes true.
                if (_cursor.isNull(_cursorIndexOfValidInLocation)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getInt(_cursorIndexOfValidInLocation);
                }
                if (_tmp_6 == null) {
                  _tmpValidInLocation = null;
                } else {
                  _tmpValidInLocation = _tmp_6 != 0;
                }
                final String _tmpActiveHours;
                if (_cursor.isNull(_cursorIndexOfActiveHours)) {
                  _tmpActiveHours = null;
                } else {
                  _tmpActiveHours = _cursor.getString(_cursorIndexOfActiveHours);
                }
                final String _tmpActiveDays;
                if (_cursor.isNull(_cursorIndexOfActiveDays)) {
                  _tmpActiveDays = null;
                } else {
                  _tmpActiveDays = _cursor.getString(_cursorIndexOfActiveDays);
                }
                _tmpPromotion = new PromotionEntity(_tmpId, _tmpName, _tmpDescription, _tmpOptedIn, _tmpInteractive, _tmpContentfulId, _tmpIconCategory, _tmpCategory, _tmpStartDate, _tmpEndDate, _tmpChannels, _tmpSubChannels, _tmpValidInLocation, _tmpActiveHours, _tmpActiveDays);
              }  else  {
                _tmpPromotion = null;
              }
              final PromotionMetadataEntity _tmpMetadata;
              final long _tmpKey_1;
              // Uses the same id key as the first pass. Promotions with no PromotionMetadata row
              // keep the null placeholder, so their pair carries null metadata.
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _tmpMetadata = _collectionMetadata.get(_tmpKey_1);
              final PromotionAndMetadata _item = new PromotionAndMetadata(_tmpPromotion, _tmpMetadata);
              _result.add(_item);
            }
            // Marks the read transaction successful so endTransaction ends it normally rather than
            // as a failure.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the shared query back to Room's pool once the Callable is garbage collected,
      // since each emission reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Fills _map in place. Each key is a promotion id and gets its PromotionMetadataEntity, or keeps
   * null when no row exists. Callers read results from the map, not from a return value.
   */
  private void __loadMetadata(final LongSparseArray<PromotionMetadataEntity> _map) {
    // Returns early on an empty map because an IN clause with no placeholders would not be valid
    // SQL.
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are loaded in batches of 999 keys
    if (_map.size() > 999) {
      LongSparseArray<PromotionMetadataEntity> _tmpInnerMap = new LongSparseArray<PromotionMetadataEntity>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      int _tmpIndex_1 = 0;
      while (_tmpIndex_1 < _limit) {
        _tmpInnerMap.put(_map.keyAt(_tmpIndex_1), null);
        _tmpIndex_1++;
        _tmpIndex++;
        // A full batch is queried and merged, then a fresh map starts the next batch; _tmpIndex
        // counts keys in the current batch, _tmpIndex_1 across all keys.
        if (_tmpIndex == 999) {
          __loadMetadata(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<PromotionMetadataEntity>(999);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial batch, such as the 502 leftover keys in the 2500-key example.
      if (_tmpIndex > 0) {
        __loadMetadata(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `promoId`,`firstTimeStored` FROM `PromotionMetadata` WHERE `promoId` IN (");
    final int _inputSize = _map.size();
    // appendPlaceholders writes one comma-separated question mark per key, so the bound argument
    // count equals the key count.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in map order starting at parameter index 1; SQLite parameters are 1-based.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Runs without a transaction of its own; getAllPromotionsWithMetadata already holds one, so
    // this read shares its view.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "promoId");
      // If the promoId column were missing, the map is left untouched and every value stays null.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions follow the column order of the SELECT text built above, so changing that
      // text means changing these too.
      final int _cursorIndexOfPromoId = 0;
      final int _cursorIndexOfFirstTimeStored = 1;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only rows whose promoId is a requested key are stored; with an IN query over the same
        // keys this check holds for every returned row.
        if (_map.containsKey(_tmpKey)) {
          final PromotionMetadataEntity _item_1;
          final int _tmpPromoId;
          _tmpPromoId = _cursor.getInt(_cursorIndexOfPromoId);
          final Instant _tmpFirstTimeStored;
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfFirstTimeStored)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfFirstTimeStored);
          }
          final DateTimeConverter _tmpDateTimeConverter = DateTimeConverter.INSTANCE;
          // Epoch seconds become an Instant; a NULL column passes null to epochSecondsToInstant.
          _tmpFirstTimeStored = DateTimeConverter.epochSecondsToInstant(_tmp);
          _item_1 = new PromotionMetadataEntity(_tmpPromoId, _tmpFirstTimeStored);
          // Overwrites the null placeholder for this key; if several rows shared a promoId, the
          // last one read would win.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * The first call fetches the converter instance registered with the database and caches it. It
   * is synchronized so concurrent binding and reading threads share one instance.
   */
  private synchronized StringListTypeConverter __getStringListTypeConverter() {
    if (__stringListTypeConverter == null) {
      __stringListTypeConverter = __db.getTypeConverter(StringListTypeConverter.class);
    }
    return __stringListTypeConverter;
  }

  /**
   * Lists the converter classes the database must supply for this DAO. Only
   * StringListTypeConverter is needed, because DateTimeConverter is used through static methods.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(StringListTypeConverter.class);
  }
}
