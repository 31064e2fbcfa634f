/*
 * Stores vouchers and their per-voucher metadata rows in a Room database and reads them back as a
 * live stream. Writes use two insertion adapters and two reusable delete statements set up in the
 * constructor, and each write runs in its own transaction on a coroutine through
 * CoroutinesRoom.execute. observeVouchers reads every Voucher row, gathers their ids, fetches the
 * matching VoucherMetadata rows through __loadMetadata with IN queries of at most 999 keys, and
 * pairs each voucher with its metadata. The flow runs its query again whenever either table
 * changes. The string-list converter is fetched once, when first needed, and the same instance is
 * used for both binding and reading.
 */
package app.ixdenex;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.convert.DateTimeConverter;
import app.obnotia.VoucherStatus;

import java.time.Instant;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import uk.co.brilevia.costa.costa.data.common.cache.StringListTypeConverter;
import uk.co.brilevia.costa.costa.data.obnotia.db.VoucherEntity;
import uk.co.brilevia.costa.costa.data.obnotia.db.VoucherMetadataEntity;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Every method works against the single RoomDatabase given to the constructor, using the adapters
 * and statements the constructor builds.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VoucherDaoImpl implements VoucherDao {
  // Database that runs every statement, cursor and transaction in this class.
  private final RoomDatabase __db;

  // Voucher writes use INSERT OR REPLACE, so a row that conflicts with an existing one replaces
  // it.
  private final EntityInsertionAdapter<VoucherEntity> __insertionAdapterOfVoucherEntity;

  // Metadata writes use INSERT OR IGNORE, so a row that conflicts with an existing one is dropped
  // and the stored row, including its firstTimeStored value, stays as it was.
  private final EntityInsertionAdapter<VoucherMetadataEntity> __insertionAdapterOfVoucherMetadataEntity;

  // Shared statement that is acquired, bound and released on each deleteVoucher call so that one
  // compiled statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteVoucher;

  // Shared statement that deleteMetadataForVoucher acquires and releases on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMetadataForVoucher;

  // Stays null until the first getConverter call fills it from the database.
  private StringListTypeConverter __stringListTypeConverter;

  // Only builds the adapters and statements. No SQL runs until a DAO method is called.
  public VoucherDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVoucherEntity = new EntityInsertionAdapter<VoucherEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order here fixes the bind indices 1 to 20 used in bind below, so a column
        // added or moved must change both places.
        return "INSERT OR REPLACE INTO `Voucher` (`id`,`couponNumber`,`expiryDate`,`status`,`useQuantity`,`unlimitedUse`,`optedIn`,`description`,`contentfulId`,`name`,`iconCategory`,`category`,`shareable`,`shared`,`channels`,`subChannels`,`validInLocation`,`activeHours`,`activeDays`,`productCategory`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VoucherEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getCouponNumber() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCouponNumber());
        }
        // The expiry date is stored as text produced by the formatter, and a null result is stored
        // as NULL. observeVouchers reads it back with parseZonedDateTime.
        final String _tmp = DateTimeConverter.formatZonedDateTime(entity.getExpiryDate());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        // The status is stored as a name string, and observeVouchers turns it back into a
        // VoucherStatus with fromName.
        final String _tmp_1 = EnumNameMapper.INSTANCE.toName(entity.getStatus());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        statement.bindLong(5, entity.getUseQuantity());
        // Non-null booleans are stored as 1 or 0. Reads treat any non-zero value as true.
        final int _tmp_2 = entity.getUnlimitedUse() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
        final int _tmp_3 = entity.getOptedIn() ? 1 : 0;
        statement.bindLong(7, _tmp_3);
        if (entity.getDescription() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDescription());
        }
        if (entity.getContentfulId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getContentfulId());
        }
        if (entity.getName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getName());
        }
        if (entity.getIconCategory() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getIconCategory());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getCategory());
        }
        final int _tmp_4 = entity.getShareable() ? 1 : 0;
        statement.bindLong(13, _tmp_4);
        final int _tmp_5 = entity.getShared() ? 1 : 0;
        statement.bindLong(14, _tmp_5);
        // Each string list is stored as one text column through the converter, and
        // storedStringToAListOfString turns it back into a list when read.
        final String _tmp_6 = getConverter().listOfStringsToStoredString(entity.getChannels());
        if (_tmp_6 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_6);
        }
        final String _tmp_7 = getConverter().listOfStringsToStoredString(entity.getSubChannels());
        if (_tmp_7 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_7);
        }
        // validInLocation is a nullable Boolean, so it has three stored states: null becomes NULL,
        // true becomes 1 and false becomes 0.
        final Integer _tmp_8;
        if (entity.getValidInLocation() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = entity.getValidInLocation() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_8);
        }
        if (entity.getActiveHours() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getActiveHours());
        }
        if (entity.getActiveDays() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getActiveDays());
        }
        if (entity.getProductCategory() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getProductCategory());
        }
      }
    };
    this.__insertionAdapterOfVoucherMetadataEntity = new EntityInsertionAdapter<VoucherMetadataEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only two columns are written, and the voucherId is bound as a long.
        return "INSERT OR IGNORE INTO `VoucherMetadata` (`voucherId`,`firstTimeStored`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VoucherMetadataEntity entity) {
        statement.bindLong(1, entity.getVoucherId());
        // The timestamp is stored as epoch seconds, and an absent value is stored as NULL.
        final Long _tmp = DateTimeConverter.instantToEpochSeconds(entity.getFirstTimeStored());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteVoucher = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The single parameter is bound to the voucher id on each call.
        final String _query = "DELETE FROM Voucher WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMetadataForVoucher = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes the metadata rows whose voucherId equals the bound value.
        final String _query = "DELETE FROM VoucherMetadata WHERE voucherId = ?";
        return _query;
      }
    };
  }

  // Fills in the values of a map whose keys are voucher ids. A key with no matching
  // VoucherMetadata row keeps its null value, and an empty map returns at once without a query.
  private void __loadMetadata(@NonNull final LongSparseArray<VoucherMetadataEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are loaded in batches of 999.
    if (_map.size() > 999) {
      // For example, 2500 keys are split into batches of 999, 999 and 502. Each batch is at most
      // 999 keys, so the recursive call takes the single-query path below.
      LongSparseArray<VoucherMetadataEntity> _tmpInnerMap = new LongSparseArray<VoucherMetadataEntity>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // A null value marks the key as waiting to be loaded, which is the same form the caller
        // uses.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __loadMetadata(_tmpInnerMap);
          // Copies the loaded entries of this batch back into the caller's map before a new empty
          // batch is started.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<VoucherMetadataEntity>(999);
          _tmpIndex = 0;
        }
      }
      // Loads the last, partial batch, which holds the 502 keys in the example above.
      if (_tmpIndex > 0) {
        __loadMetadata(_tmpInnerMap);
        _map.putAll( _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `voucherId`,`firstTimeStored` FROM `VoucherMetadata` WHERE `voucherId` IN (");
    final int _inputSize = _map.size();
    // Writes one placeholder per key, so three keys give IN (?,?,?), and the bind loop below fills
    // them from index 1 in key order.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "voucherId");
      // If the result has no voucherId column, the method returns early and every value stays
      // null. The finally block still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These positions follow the column order of the SELECT built above.
      final int _cursorIndexOfVoucherId = 0;
      final int _cursorIndexOfFirstTimeStored = 1;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only keys that were asked for are filled, so a returned row whose id is not in the map
        // is skipped.
        if (_map.containsKey(_tmpKey)) {
          final int _tmpVoucherId;
          // The same column is read once as a long for the map key and once as an int for the
          // entity.
          _tmpVoucherId = _cursor.getInt(_cursorIndexOfVoucherId);
          final Instant _tmpFirstTimeStored;
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfFirstTimeStored)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfFirstTimeStored);
          }
          // A NULL column is passed to the converter as null.
          _tmpFirstTimeStored = DateTimeConverter.epochSecondsToInstant(_tmp);
          final VoucherMetadataEntity _item_1 = new VoucherMetadataEntity(_tmpVoucherId, _tmpFirstTimeStored);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Synchronized so that concurrent first calls from binding and from reading still get a single
  // instance. The database must have a StringListTypeConverter registered, as
  // getRequiredConverters states.
  private synchronized StringListTypeConverter getConverter() {
    if (this.__stringListTypeConverter == null) {
      this.__stringListTypeConverter = this.__db.getTypeConverter(StringListTypeConverter.class);
    }
    return this.__stringListTypeConverter;
  }

  // Lists the converter classes this DAO needs the database to supply.
  public static @NonNull List<Class<?>> getRequiredConverters() {
    return Arrays.<Class<?>>asList(StringListTypeConverter.class);
  }

  @Override
  public Object insertVouchersAndMetadata(final Map<VoucherEntity, VoucherMetadataEntity> vouchersAndMetadata,
      final List<Integer> voucherIdsToDelete,
      final Continuation<? super Unit> continuation) {
    // Runs the interface's default implementation inside one database transaction, so all of its
    // deletes and inserts are committed together or rolled back together.
    return RoomDatabaseKt.withTransaction(__db, (continuation1) -> {
      return VoucherDao.DefaultImpls.insertVouchersAndMetadata(VoucherDaoImpl.this, vouchersAndMetadata, voucherIdsToDelete, continuation1);
     },
    continuation);
  }

  @Override
  public Object insertMetadata(final List<VoucherMetadataEntity> metadata,
      final Continuation<? super Unit> continuation) {
    // The true argument marks the work as transactional, and the callable opens its own
    // transaction as well.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only if the insert does not throw. Otherwise
        // endTransaction rolls back the whole batch.
        __db.beginTransaction();
        try {
          __insertionAdapterOfVoucherMetadataEntity.insert(metadata);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteMetadataForVoucher(final int voucherId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the finally block after
        // endTransaction, so it goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMetadataForVoucher.acquire();
        _stmt.bindLong(1, voucherId);
        __db.beginTransaction();
        try {
          // If no row has this voucherId, nothing is deleted and no error is raised.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteMetadataForVoucher.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object insertVouchers(final List<VoucherEntity> vouchers,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is inserted in one transaction, so a failure partway through leaves no
          // voucher from this call stored.
          __insertionAdapterOfVoucherEntity.insert(vouchers);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteVoucher(final int voucherId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Only the Voucher row is deleted here. Its VoucherMetadata row is removed only by
        // deleteMetadataForVoucher.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVoucher.acquire();
        _stmt.bindLong(1, voucherId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteVoucher.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<VoucherAndMetadata>> observeVouchers() {
    // The query is acquired once per flow and reused on every re-run. It is released in finalize.
    final String _sql = "SELECT * FROM Voucher";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Changes to either of these tables make the flow run the callable again and emit a new list.
    return CoroutinesRoom.createFlow(__db,true, new String[] {"VoucherMetadata",
        "Voucher"}, new Callable<List<VoucherAndMetadata>>() {
      @Override
      @NonNull
      public List<VoucherAndMetadata> call() throws Exception {
        // Wrapping both reads in one transaction means the vouchers and their metadata come from
        // the same state of the database.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCouponNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "couponNumber");
            final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryDate");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfUseQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "useQuantity");
            final int _cursorIndexOfUnlimitedUse = CursorUtil.getColumnIndexOrThrow(_cursor, "unlimitedUse");
            final int _cursorIndexOfOptedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "optedIn");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfContentfulId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentfulId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIconCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "iconCategory");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfShareable = CursorUtil.getColumnIndexOrThrow(_cursor, "shareable");
            final int _cursorIndexOfShared = CursorUtil.getColumnIndexOrThrow(_cursor, "shared");
            final int _cursorIndexOfChannels = CursorUtil.getColumnIndexOrThrow(_cursor, "channels");
            final int _cursorIndexOfSubChannels = CursorUtil.getColumnIndexOrThrow(_cursor, "subChannels");
            final int _cursorIndexOfValidInLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "validInLocation");
            final int _cursorIndexOfActiveHours = CursorUtil.getColumnIndexOrThrow(_cursor, "activeHours");
            final int _cursorIndexOfActiveDays = CursorUtil.getColumnIndexOrThrow(_cursor, "activeDays");
            final int _cursorIndexOfProductCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "productCategory");
            // First pass over the cursor: each voucher id becomes a key with a null value, ready
            // for __loadMetadata.
            final LongSparseArray<VoucherMetadataEntity> _collectionMetadata = new LongSparseArray<VoucherMetadataEntity>();
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              _collectionMetadata.put(_tmpKey, null);
            }
            // Moves the cursor back to before the first row so that the second pass starts again
            // at row 0.
            _cursor.moveToPosition(-1);
            __loadMetadata(_collectionMetadata);
            // The row count is only used to size the list. There is one result item per Voucher
            // row.
            final List<VoucherAndMetadata> _result = new ArrayList<VoucherAndMetadata>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final VoucherEntity _tmpVoucher;
              // The voucher is null only when every column in the row is NULL. Any single non-null
              // column leads to building an entity.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCouponNumber) && _cursor.isNull(_cursorIndexOfExpiryDate) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfUseQuantity) && _cursor.isNull(_cursorIndexOfUnlimitedUse) && _cursor.isNull(_cursorIndexOfOptedIn) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfContentfulId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfIconCategory) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfShareable) && _cursor.isNull(_cursorIndexOfShared) && _cursor.isNull(_cursorIndexOfChannels) && _cursor.isNull(_cursorIndexOfSubChannels) && _cursor.isNull(_cursorIndexOfValidInLocation) && _cursor.isNull(_cursorIndexOfActiveHours) && _cursor.isNull(_cursorIndexOfActiveDays) && _cursor.isNull(_cursorIndexOfProductCategory)) {
                _tmpVoucher = null;
              } else {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpCouponNumber;
                if (_cursor.isNull(_cursorIndexOfCouponNumber)) {
                  _tmpCouponNumber = null;
                } else {
                  _tmpCouponNumber = _cursor.getString(_cursorIndexOfCouponNumber);
                }
                final ZonedDateTime _tmpExpiryDate;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfExpiryDate);
                }
                // The stored text is parsed back into a ZonedDateTime, and a NULL column passes
                // null to the parser.
                _tmpExpiryDate = DateTimeConverter.parseZonedDateTime(_tmp);
                final VoucherStatus _tmpStatus;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
                }
                // Turns the stored name back into a VoucherStatus, which is the reverse of toName
                // in the insertion adapter.
                _tmpStatus = EnumNameMapper.INSTANCE.fromName(_tmp_1);
                final int _tmpUseQuantity;
                _tmpUseQuantity = _cursor.getInt(_cursorIndexOfUseQuantity);
                final boolean _tmpUnlimitedUse;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfUnlimitedUse);
                _tmpUnlimitedUse = _tmp_2 != 0;
                final boolean _tmpOptedIn;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfOptedIn);
                _tmpOptedIn = _tmp_3 != 0;
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpContentfulId;
                if (_cursor.isNull(_cursorIndexOfContentfulId)) {
                  _tmpContentfulId = null;
                } else {
                  _tmpContentfulId = _cursor.getString(_cursorIndexOfContentfulId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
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
                final boolean _tmpShareable;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfShareable);
                _tmpShareable = _tmp_4 != 0;
                final boolean _tmpShared;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfShared);
                _tmpShared = _tmp_5 != 0;
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfChannels)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getString(_cursorIndexOfChannels);
                }
                // The stored text is turned back into a list through the same lazily fetched
                // converter that binding uses.
                final List<String> _tmpChannels = getConverter().storedStringToAListOfString(_tmp_6);
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfSubChannels)) {
                  _tmp_7 = null;
                } else {
                  _tmp_7 = _cursor.getString(_cursorIndexOfSubChannels);
                }
                final List<String> _tmpSubChannels = getConverter().storedStringToAListOfString(_tmp_7);
                final Boolean _tmpValidInLocation;
                final Integer _tmp_8;
                // A NULL column becomes a null Boolean, 0 becomes false, and any other value
                // becomes true.
                if (_cursor.isNull(_cursorIndexOfValidInLocation)) {
                  _tmp_8 = null;
                } else {
                  _tmp_8 = _cursor.getInt(_cursorIndexOfValidInLocation);
                }
                final Integer _tmp_9 = _tmp_8;
                if (_tmp_9 == null) {
                  _tmpValidInLocation = null;
                } else {
                  _tmpValidInLocation = _tmp_9 != 0;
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
                final String _tmpProductCategory;
                if (_cursor.isNull(_cursorIndexOfProductCategory)) {
                  _tmpProductCategory = null;
                } else {
                  _tmpProductCategory = _cursor.getString(_cursorIndexOfProductCategory);
                }
                _tmpVoucher = new VoucherEntity(_tmpId,_tmpCouponNumber,_tmpExpiryDate,_tmpStatus,_tmpUseQuantity,_tmpUnlimitedUse,_tmpOptedIn,_tmpDescription,_tmpContentfulId,_tmpName,_tmpIconCategory,_tmpCategory,_tmpShareable,_tmpShared,_tmpChannels,_tmpSubChannels,_tmpValidInLocation,_tmpActiveHours,_tmpActiveDays,_tmpProductCategory);
              }
              final VoucherMetadataEntity _tmpMetadata;
              final long _tmpKey_1;
              // Looks up the metadata by the row's id. The result is null when __loadMetadata
              // found no matching VoucherMetadata row.
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _tmpMetadata = _collectionMetadata.get(_tmpKey_1);
              final VoucherAndMetadata _item = new VoucherAndMetadata(_tmpVoucher,_tmpMetadata);
              _result.add(_item);
            }
            // Marks the transaction successful so that endTransaction commits rather than rolls
            // back. The cursor is then closed before the transaction ends.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // Releases the shared query once the callable is no longer referenced, because the query
        // is kept for every re-run of the flow.
        _statement.release();
      }
    });
  }
}
