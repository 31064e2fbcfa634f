/*
 * Room-backed store of StoreGroupEntity rows, each pairing a storeId with a group. saveStoreGroups
 * inserts a batch, getStoreGroup reads one row by storeId, and clearStoreGroups deletes them all.
 * Writes run inside a database transaction that commits only once setTransactionSuccessful is
 * reached, so a failing batch leaves no partial rows. The insertion adapter and the delete
 * statement are built once in the constructor and shared by later calls.
 */
package app.storegroup;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import uk.co.brilevia.costa.costa.data.commerce.repository.store.cache.db.StoreGroupEntity;

public final class StoreGroupDaoImpl implements StoreGroupCache {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<StoreGroupEntity> insertionAdapter;

  private final SharedSQLiteStatement deleteAdapter;

  public StoreGroupDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<StoreGroupEntity>(database) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that clashes on a unique key replaces the existing one
        // instead of aborting the insert.
        return "INSERT OR REPLACE INTO `StoreGroupEntity` (`storeId`,`group`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, StoreGroupEntity entity) {
        // Index 1 is storeId and index 2 is group, matching the column order in the INSERT. Null
        // fields are bound as SQL NULL because bindString can't take null.
        if (entity.getStoreId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getStoreId());
        }
        if (entity.getGroup() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getGroup());
        }
      }
    };
    this.deleteAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // The DELETE has no WHERE clause, so running it empties the whole table.
        String query = "DELETE FROM StoreGroupEntity";
        return query;
      }
    };
  }

  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }

  @Override
  public void clearStoreGroups() {
    // Room throws if this blocking call is made while a suspending transaction is open.
    database.assertNotSuspendingTransaction();
    SupportSQLiteStatement stmt = deleteAdapter.acquire();
    database.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      // The transaction ends before the statement is released. The finally block hands the
      // statement back for reuse even when the delete throws.
      database.endTransaction();
      deleteAdapter.release(stmt);
    }
  }

  @Override
  public StoreGroupEntity getStoreGroup(String storeId) {
    final String sql = "SELECT * FROM StoreGroupEntity WHERE storeId == ?";
    // Takes a pooled query object sized for one bind argument; it is released in the finally block
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
    // A null storeId is bound as NULL. Since storeId == NULL is never true in SQL, that lookup
    // finds no row and the method returns null.
    if (storeId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, storeId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
      final StoreGroupEntity _result;
      // Only the first row is read, so extra matching rows are ignored. An empty cursor gives null
      // instead of an exception.
      if (_cursor.moveToFirst()) {
        final String _tmpStoreId;
        if (_cursor.isNull(_cursorIndexOfStoreId)) {
          _tmpStoreId = null;
        } else {
          _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
        }
        final String _tmpGroup;
        if (_cursor.isNull(_cursorIndexOfGroup)) {
          _tmpGroup = null;
        } else {
          _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
        }
        _result = new StoreGroupEntity(_tmpStoreId,_tmpGroup);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path, including when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void saveStoreGroups(List<StoreGroupEntity> storeGroups) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so either every entity is written or none
      // is. An empty list commits with no change.
      insertionAdapter.insert(storeGroups);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
