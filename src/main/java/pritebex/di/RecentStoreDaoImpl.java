/*
 * Implements RecentStoreDao on a Room database that stores recent stores in the RecentStoreEntity
 * table. Each read acquires a RoomSQLiteQuery, binds any argument, and wraps a Callable. That
 * Callable runs the query, maps rows column by column into RecentStoreEntity objects and closes
 * the cursor; the RxJava type each method returns decides how an empty result reaches subscribers.
 * Writes go through one EntityInsertionAdapter inside a transaction. Calling a method only
 * prepares the statement: the query or insert runs when the returned source is subscribed, and
 * again on each subscription.
 */
package pritebex.di;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import recentstore.RecentStoreDao;
import uk.co.brilevia.costa.costa.data.commerce.repository.pritebex.RecentStoreEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentStoreDaoImpl implements RecentStoreDao {
  // Used both to run queries and to open transactions, and handed to the insertion adapter so its
  // statement compiles against this database.
  private final RoomDatabase database;

  // Built once in the constructor and reused by every insert. It compiles the SQL from createQuery
  // and calls bind for each entity.
  private final EntityInsertionAdapter<RecentStoreEntity> insertionAdapter;

  public RecentStoreDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<RecentStoreEntity>(database) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes a row that clashes on a unique or primary key and writes the
        // new one instead of failing. The column order here fixes the 1-based indexes used in
        // bind.
        return "INSERT OR REPLACE INTO `RecentStoreEntity` (`storeId`,`latitude`,`longitude`,`storeName`,`isBrarevel`,`isPreOrderCollect`,`timestamp`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RecentStoreEntity entity) {
        // A null storeId is stored as SQL NULL rather than passed to bindString. storeName follows
        // the same rule at index 4.
        if (entity.getStoreId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getStoreId());
        }
        // latitude and longitude are primitive doubles, so they are always bound as values and
        // never as NULL.
        statement.bindDouble(2, entity.getLatitude());
        statement.bindDouble(3, entity.getLongitude());
        if (entity.getStoreName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStoreName());
        }
        // Booleans are stored as INTEGER: true binds 1, false binds 0, and null binds NULL. For
        // example, isBrarevel = true stores 1.
        final Integer _tmp;
        if (entity.isBrarevel() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isBrarevel() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        final Integer _tmp2;
        if (entity.isPreOrderCollect() == null) {
          _tmp2 = null;
        } else {
          _tmp2 = entity.isPreOrderCollect() ? 1 : 0;
        }
        if (_tmp2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp2);
        }
        // The read queries order by timestamp, so this value decides which row findLatest and
        // observeLatest return.
        statement.bindLong(7, entity.getTimestamp());
      }
    };
  }

  @Override
  public Maybe<RecentStoreEntity> findByStoreId(final String storeId) {
    // The argument is bound once, here, and reused on every subscription to the returned Maybe, so
    // looking up another storeId needs a new call.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM RecentStoreEntity WHERE storeId = ? LIMIT 1", 1);
    // A null storeId binds NULL. In SQL, storeId = NULL is never true, so the query matches no row
    // and the Maybe completes empty.
    if (storeId == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, storeId);
    }
    // Maybe.fromCallable completes without a value when the Callable returns null, which is how a
    // missing store reaches subscribers.
    return Maybe.fromCallable(new Callable<RecentStoreEntity>() {

      @Override
      public RecentStoreEntity call() throws Exception {
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
          // Column indexes are looked up by name once per query, before any row is read.
          // getColumnIndexOrThrow throws if a column is missing, and that exception becomes the
          // Maybe's error.
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
          final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(cursor, "storeName");
          final int _cursorIndexOfBrarevel = CursorUtil.getColumnIndexOrThrow(cursor, "isBrarevel");
          final int _cursorIndexOfPreOrderCollect = CursorUtil.getColumnIndexOrThrow(cursor, "isPreOrderCollect");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
          final RecentStoreEntity _result;
          // moveToFirst returns false on an empty result, which takes the null branch below.
          if (cursor.moveToFirst()) {
            final String _tmpStoreId;
            if (cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = cursor.getString(_cursorIndexOfStoreId);
            }
            final double _tmpLatitude;
            _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpStoreName;
            if (cursor.isNull(_cursorIndexOfStoreName)) {
              _tmpStoreName = null;
            } else {
              _tmpStoreName = cursor.getString(_cursorIndexOfStoreName);
            }
            final Boolean _tmpBrarevel;
            final Integer _tmp;
            // Boolean columns read back through Integer: NULL stays null, 0 becomes false, and any
            // other value becomes true. For example, a stored 1 or 2 both read as true.
            if (cursor.isNull(_cursorIndexOfBrarevel)) {
              _tmp = null;
            } else {
              _tmp = cursor.getInt(_cursorIndexOfBrarevel);
            }
            if (_tmp == null) {
              _tmpBrarevel = null;
            } else {
              _tmpBrarevel = _tmp != 0;
            }
            final Boolean _tmpPreOrderCollect;
            final Integer _tmp2;
            if (cursor.isNull(_cursorIndexOfPreOrderCollect)) {
              _tmp2 = null;
            } else {
              _tmp2 = cursor.getInt(_cursorIndexOfPreOrderCollect);
            }
            if (_tmp2 == null) {
              _tmpPreOrderCollect = null;
            } else {
              _tmpPreOrderCollect = _tmp2 != 0;
            }
            final long _tmpTimestamp;
            _tmpTimestamp = cursor.getLong(_cursorIndexOfTimestamp);
            // The constructor arguments follow the same column order as the INSERT.
            _result = new RecentStoreEntity(_tmpStoreId,_tmpLatitude,_tmpLongitude,_tmpStoreName,_tmpBrarevel,_tmpPreOrderCollect,_tmpTimestamp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so it is released even when a column lookup or read
          // throws.
          cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when this Callable is garbage collected, so it stays
        // bound for every subscription until then.
        statement.release();
      }
    });
  }

  @Override
  public Single<List<RecentStoreEntity>> getAll() {
    // Takes no arguments and orders rows newest first by timestamp. For timestamps 100, 250 and
    // 180, the list order is 250, 180, 100.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM RecentStoreEntity ORDER BY timestamp DESC", 0);
    // RxRoom.createSingle runs the Callable per subscription. The list it returns is never null,
    // so an empty table yields an empty list.
    return RxRoom.createSingle(new Callable<List<RecentStoreEntity>>() {

      @Override
      public List<RecentStoreEntity> call() throws Exception {
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
          final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(cursor, "storeName");
          final int _cursorIndexOfBrarevel = CursorUtil.getColumnIndexOrThrow(cursor, "isBrarevel");
          final int _cursorIndexOfPreOrderCollect = CursorUtil.getColumnIndexOrThrow(cursor, "isPreOrderCollect");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
          // The list is sized from getCount, so three rows give an initial capacity of three.
          final List<RecentStoreEntity> _result = new ArrayList<RecentStoreEntity>(cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once, and zero
          // rows skip the loop.
          while (cursor.moveToNext()) {
            final RecentStoreEntity _item;
            final String _tmpStoreId;
            if (cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = cursor.getString(_cursorIndexOfStoreId);
            }
            final double _tmpLatitude;
            _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpStoreName;
            if (cursor.isNull(_cursorIndexOfStoreName)) {
              _tmpStoreName = null;
            } else {
              _tmpStoreName = cursor.getString(_cursorIndexOfStoreName);
            }
            final Boolean _tmpBrarevel;
            final Integer _tmp;
            if (cursor.isNull(_cursorIndexOfBrarevel)) {
              _tmp = null;
            } else {
              _tmp = cursor.getInt(_cursorIndexOfBrarevel);
            }
            if (_tmp == null) {
              _tmpBrarevel = null;
            } else {
              // The same Integer-to-Boolean rule as the single-row reads: NULL stays null, and
              // nonzero becomes true.
              _tmpBrarevel = _tmp != 0;
            }
            final Boolean _tmpPreOrderCollect;
            final Integer _tmp2;
            if (cursor.isNull(_cursorIndexOfPreOrderCollect)) {
              _tmp2 = null;
            } else {
              _tmp2 = cursor.getInt(_cursorIndexOfPreOrderCollect);
            }
            if (_tmp2 == null) {
              _tmpPreOrderCollect = null;
            } else {
              _tmpPreOrderCollect = _tmp2 != 0;
            }
            final long _tmpTimestamp;
            _tmpTimestamp = cursor.getLong(_cursorIndexOfTimestamp);
            _item = new RecentStoreEntity(_tmpStoreId,_tmpLatitude,_tmpLongitude,_tmpStoreName,_tmpBrarevel,_tmpPreOrderCollect,_tmpTimestamp);
            // Rows keep the cursor's order, so the newest-first ordering from the query carries
            // into the list.
            _result.add(_item);
          }
          return _result;
        } finally {
          cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when this Callable is garbage collected.
        statement.release();
      }
    });
  }

  @Override
  public Maybe<RecentStoreEntity> findLatest() {
    // DESC ordering with LIMIT 1 keeps the row with the largest timestamp. For timestamps 100, 250
    // and 180, it returns the row with 250.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM RecentStoreEntity ORDER BY timestamp DESC LIMIT 1", 0);
    // An empty table leaves the Callable returning null, so the Maybe completes without a value.
    return Maybe.fromCallable(new Callable<RecentStoreEntity>() {

      @Override
      public RecentStoreEntity call() throws Exception {
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
          final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(cursor, "storeName");
          final int _cursorIndexOfBrarevel = CursorUtil.getColumnIndexOrThrow(cursor, "isBrarevel");
          final int _cursorIndexOfPreOrderCollect = CursorUtil.getColumnIndexOrThrow(cursor, "isPreOrderCollect");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
          final RecentStoreEntity _result;
          // moveToFirst is false only when the table is empty.
          if (cursor.moveToFirst()) {
            final String _tmpStoreId;
            if (cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = cursor.getString(_cursorIndexOfStoreId);
            }
            final double _tmpLatitude;
            _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpStoreName;
            if (cursor.isNull(_cursorIndexOfStoreName)) {
              _tmpStoreName = null;
            } else {
              _tmpStoreName = cursor.getString(_cursorIndexOfStoreName);
            }
            final Boolean _tmpBrarevel;
            final Integer _tmp;
            if (cursor.isNull(_cursorIndexOfBrarevel)) {
              _tmp = null;
            } else {
              _tmp = cursor.getInt(_cursorIndexOfBrarevel);
            }
            if (_tmp == null) {
              _tmpBrarevel = null;
            } else {
              // A stored 0 reads as false, and any other number reads as true.
              _tmpBrarevel = _tmp != 0;
            }
            final Boolean _tmpPreOrderCollect;
            final Integer _tmp2;
            if (cursor.isNull(_cursorIndexOfPreOrderCollect)) {
              _tmp2 = null;
            } else {
              _tmp2 = cursor.getInt(_cursorIndexOfPreOrderCollect);
            }
            if (_tmp2 == null) {
              _tmpPreOrderCollect = null;
            } else {
              _tmpPreOrderCollect = _tmp2 != 0;
            }
            final long _tmpTimestamp;
            _tmpTimestamp = cursor.getLong(_cursorIndexOfTimestamp);
            _result = new RecentStoreEntity(_tmpStoreId,_tmpLatitude,_tmpLongitude,_tmpStoreName,_tmpBrarevel,_tmpPreOrderCollect,_tmpTimestamp);
          } else {
            // Returning null here makes the Maybe complete empty rather than emit.
            _result = null;
          }
          return _result;
        } finally {
          cursor.close();
        }
      }

      @Override
      protected void finalize() {
        statement.release();
      }
    });
  }

  @Override
  public Completable insert(final RecentStoreEntity entity) {
    // Completable.fromCallable ignores the returned null and completes. An exception from insert
    // becomes the Completable's error.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // database.endTransaction() sits in finally, so it runs whether or not the insert throws;
        // setTransactionSuccessful is reached only when the insert succeeds.
        database.beginTransaction();
        try {
          insertionAdapter.insert(entity);
          // endTransaction commits only if this has been called; otherwise the insert is rolled
          // back.
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public io.reactivex.rxjava3.core.Observable<RecentStoreEntity> observeLatest() {
    // Has its own statement, separate from findLatest, bound to the same query.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM RecentStoreEntity ORDER BY timestamp DESC LIMIT 1", 0);
    // RxRoom re-runs the Callable whenever the listed RecentStoreEntity table is invalidated, so
    // each insert through this DAO leads to a fresh read of the newest row. false means the
    // Callable does not run inside a transaction.
    return RxRoom.createObservable(database, false, new String[] {"RecentStoreEntity"}, new Callable<RecentStoreEntity>() {

      @Override
      public RecentStoreEntity call() throws Exception {
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
          final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(cursor, "storeName");
          final int _cursorIndexOfBrarevel = CursorUtil.getColumnIndexOrThrow(cursor, "isBrarevel");
          final int _cursorIndexOfPreOrderCollect = CursorUtil.getColumnIndexOrThrow(cursor, "isPreOrderCollect");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
          final RecentStoreEntity _result;
          // Each emission re-reads the table, so a newer timestamp written since the last read is
          // picked up here.
          if (cursor.moveToFirst()) {
            final String _tmpStoreId;
            if (cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = cursor.getString(_cursorIndexOfStoreId);
            }
            final double _tmpLatitude;
            _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpStoreName;
            if (cursor.isNull(_cursorIndexOfStoreName)) {
              _tmpStoreName = null;
            } else {
              _tmpStoreName = cursor.getString(_cursorIndexOfStoreName);
            }
            final Boolean _tmpBrarevel;
            final Integer _tmp;
            if (cursor.isNull(_cursorIndexOfBrarevel)) {
              _tmp = null;
            } else {
              _tmp = cursor.getInt(_cursorIndexOfBrarevel);
            }
            if (_tmp == null) {
              _tmpBrarevel = null;
            } else {
              // NULL stays null, 0 reads as false, and any other value reads as true.
              _tmpBrarevel = _tmp != 0;
            }
            final Boolean _tmpPreOrderCollect;
            final Integer _tmp2;
            if (cursor.isNull(_cursorIndexOfPreOrderCollect)) {
              _tmp2 = null;
            } else {
              _tmp2 = cursor.getInt(_cursorIndexOfPreOrderCollect);
            }
            if (_tmp2 == null) {
              _tmpPreOrderCollect = null;
            } else {
              _tmpPreOrderCollect = _tmp2 != 0;
            }
            final long _tmpTimestamp;
            _tmpTimestamp = cursor.getLong(_cursorIndexOfTimestamp);
            // The values are passed in the same order as the INSERT columns.
            _result = new RecentStoreEntity(_tmpStoreId,_tmpLatitude,_tmpLongitude,_tmpStoreName,_tmpBrarevel,_tmpPreOrderCollect,_tmpTimestamp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after every run, including runs that throw.
          cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released when this Callable is garbage collected, not when an observer
        // disposes.
        statement.release();
      }
    });
  }

  // The empty list declares no other tables.
  public static List<Class<?>> getExpectedTables() {
    return Collections.emptyList();
  }
}
