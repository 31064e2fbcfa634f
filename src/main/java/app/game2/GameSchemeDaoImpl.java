/*
 * Stores and reads GameScheme rows through Room and exposes each operation as an RxJava type.
 * Writes go through two helpers built once in the constructor: an insert-or-replace adapter that
 * binds fifteen entity fields by position, and a reusable delete-by-id statement. Reads acquire a
 * RoomSQLiteQuery when the method is called, bind the id then, and map each cursor row column by
 * column into a GameSchemeEntity, turning SQL NULL into Java null. Nothing touches the database
 * until a returned Completable, Single or Observable is subscribed, and each write runs inside its
 * own transaction on db.
 */
package app.game2;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.rxjava3.EmptyResultSetException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.rxjava3.RxRoom;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import uk.co.brilevia.costa.costa.data.game.repository.model.GameSchemeEntity;

public final class GameSchemeDaoImpl implements GameSchemeDao {
  /**
   * Database that every statement, query and transaction in this DAO runs against; it is also
   * handed to both write helpers so they create their statements on it.
   */
  private final RoomDatabase db;

  /**
   * Writes a whole GameSchemeEntity in one statement; because the SQL uses INSERT OR REPLACE, a
   * row that clashes with an existing key is replaced instead of the insert failing.
   */
  private final EntityInsertionAdapter<GameSchemeEntity> insertionAdapter;

  /**
   * Reusable DELETE-by-id statement; callers acquire it, bind the id, execute, and release it
   * afterwards.
   */
  private final SharedSQLiteStatement deleteAdapter;

  /**
   * Builds both write helpers against the given database once, so each later call only binds
   * values and executes.
   */
  public GameSchemeDaoImpl(final RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<GameSchemeEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind positions used in bind(): the Nth column listed
        // receives placeholder N, so adding, removing or reordering a column means changing both
        // places together.
        return "INSERT OR REPLACE INTO `GameScheme` (`id`,`winAnimationFileName`,`winAnimationUrl`,`winAnimationLastUpdated`,`loseAnimationFileName`,`loseAnimationUrl`,`loseAnimationLastUpdated`,`loadingAnimationFileName`,`loadingAnimationUrl`,`loadingAnimationLastUpdated`,`dashboardCardImageUrl`,`instructionsHeaderImageUrl`,`playLaterHeaderImageUrl`,`genericErrorHeaderImageUrl`,`expiredErrorHeaderImageUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final GameSchemeEntity value) {
        // Each field is checked for null first and bound as SQL NULL when missing, rather than
        // being passed to bindString. Example: getDashboardCardImageUrl() goes to position 11,
        // matching dashboardCardImageUrl, the eleventh column listed.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getWinAnimationFileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWinAnimationFileName());
        }
        if (value.getWinAnimationUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWinAnimationUrl());
        }
        if (value.getWinAnimationLastUpdated() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWinAnimationLastUpdated());
        }
        if (value.getLoseAnimationFileName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLoseAnimationFileName());
        }
        if (value.getLoseAnimationUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLoseAnimationUrl());
        }
        if (value.getLoseAnimationLastUpdated() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLoseAnimationLastUpdated());
        }
        if (value.getLoadingAnimationFileName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLoadingAnimationFileName());
        }
        if (value.getLoadingAnimationUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLoadingAnimationUrl());
        }
        if (value.getLoadingAnimationLastUpdated() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLoadingAnimationLastUpdated());
        }
        if (value.getDashboardCardImageUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDashboardCardImageUrl());
        }
        if (value.getInstructionsHeaderImageUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getInstructionsHeaderImageUrl());
        }
        if (value.getPlayLaterHeaderImageUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPlayLaterHeaderImageUrl());
        }
        if (value.getGenericErrorHeaderImageUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getGenericErrorHeaderImageUrl());
        }
        if (value.getExpiredErrorHeaderImageUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getExpiredErrorHeaderImageUrl());
        }
      }
    };
    // Unlike insertionAdapter, this helper has no bind method; the caller binds the id after
    // acquiring the statement.
    this.deleteAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // In SQLite a comparison with NULL is never true, so binding a null id is accepted but
        // deletes no rows.
        final String _query = "DELETE FROM GameScheme WHERE `id` == ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list: this DAO declares no extra classes it depends on.
   */
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }

  @Override
  public io.reactivex.rxjava3.core.Completable deleteGameScheme(final String gameSchemeId) {
    // fromCallable defers the work: nothing is deleted until the Completable is subscribed, and
    // each new subscription runs the delete again.
    return io.reactivex.rxjava3.core.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The id is bound inside call(), at subscription time, on the statement taken from the
        // shared helper.
        final SupportSQLiteStatement _stmt = deleteAdapter.acquire();
        if (gameSchemeId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, gameSchemeId);
        }
        // setTransactionSuccessful must come after the delete and before endTransaction; if
        // executeUpdateDelete throws, the transaction ends without it and rolls back, and the
        // exception reaches the subscriber as an error. The count of deleted rows is discarded.
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return null;
        } finally {
          // Runs whether or not the delete succeeded: the transaction is closed first, then the
          // statement is handed back to the helper so later calls can reuse it.
          db.endTransaction();
          deleteAdapter.release(_stmt);
        }
      }
    });
  }

  @Override
  public io.reactivex.rxjava3.core.Completable insertGameScheme(final GameSchemeEntity entity) {
    // Deferred like deleteGameScheme: each subscription performs one insert-or-replace of entity
    // in its own transaction.
    return io.reactivex.rxjava3.core.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          // If insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the
          // write back and the Completable terminates with that error.
          insertionAdapter.insert(entity);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<GameSchemeEntity>> getGameSchemes() {
    final String _sql = "SELECT * FROM GameScheme";
    // Acquired with zero bind arguments when this method is called, not when the Single is
    // subscribed; every subscription then queries with this same statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle runs call() on subscription; the result is always a list, empty when the table
    // has no rows, never null.
    return RxRoom.createSingle(new Callable<List<GameSchemeEntity>>() {
      @Override
      public List<GameSchemeEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query; getColumnIndexOrThrow throws if
          // any of these fifteen columns is missing from the result, which ends the Single with an
          // error.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWinAnimationFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "winAnimationFileName");
          final int _cursorIndexOfWinAnimationUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "winAnimationUrl");
          final int _cursorIndexOfWinAnimationLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "winAnimationLastUpdated");
          final int _cursorIndexOfLoseAnimationFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "loseAnimationFileName");
          final int _cursorIndexOfLoseAnimationUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "loseAnimationUrl");
          final int _cursorIndexOfLoseAnimationLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "loseAnimationLastUpdated");
          final int _cursorIndexOfLoadingAnimationFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingAnimationFileName");
          final int _cursorIndexOfLoadingAnimationUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingAnimationUrl");
          final int _cursorIndexOfLoadingAnimationLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingAnimationLastUpdated");
          final int _cursorIndexOfDashboardCardImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "dashboardCardImageUrl");
          final int _cursorIndexOfInstructionsHeaderImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "instructionsHeaderImageUrl");
          final int _cursorIndexOfPlayLaterHeaderImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playLaterHeaderImageUrl");
          final int _cursorIndexOfGenericErrorHeaderImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "genericErrorHeaderImageUrl");
          final int _cursorIndexOfExpiredErrorHeaderImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "expiredErrorHeaderImageUrl");
          // Sized from getCount so the list does not need to grow while rows are added.
          final List<GameSchemeEntity> _result = new ArrayList<GameSchemeEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row including the
          // first; with no ORDER BY, rows come back in whatever order SQLite returns them.
          while(_cursor.moveToNext()) {
            final GameSchemeEntity _item;
            final String _tmpId;
            // Every column checks isNull before getString so a stored NULL is carried into the
            // entity as Java null.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpWinAnimationFileName;
            if (_cursor.isNull(_cursorIndexOfWinAnimationFileName)) {
              _tmpWinAnimationFileName = null;
            } else {
              _tmpWinAnimationFileName = _cursor.getString(_cursorIndexOfWinAnimationFileName);
            }
            final String _tmpWinAnimationUrl;
            if (_cursor.isNull(_cursorIndexOfWinAnimationUrl)) {
              _tmpWinAnimationUrl = null;
            } else {
              _tmpWinAnimationUrl = _cursor.getString(_cursorIndexOfWinAnimationUrl);
            }
            final String _tmpWinAnimationLastUpdated;
            if (_cursor.isNull(_cursorIndexOfWinAnimationLastUpdated)) {
              _tmpWinAnimationLastUpdated = null;
            } else {
              _tmpWinAnimationLastUpdated = _cursor.getString(_cursorIndexOfWinAnimationLastUpdated);
            }
            final String _tmpLoseAnimationFileName;
            if (_cursor.isNull(_cursorIndexOfLoseAnimationFileName)) {
              _tmpLoseAnimationFileName = null;
            } else {
              _tmpLoseAnimationFileName = _cursor.getString(_cursorIndexOfLoseAnimationFileName);
            }
            final String _tmpLoseAnimationUrl;
            if (_cursor.isNull(_cursorIndexOfLoseAnimationUrl)) {
              _tmpLoseAnimationUrl = null;
            } else {
              _tmpLoseAnimationUrl = _cursor.getString(_cursorIndexOfLoseAnimationUrl);
            }
            final String _tmpLoseAnimationLastUpdated;
            if (_cursor.isNull(_cursorIndexOfLoseAnimationLastUpdated)) {
              _tmpLoseAnimationLastUpdated = null;
            } else {
              _tmpLoseAnimationLastUpdated = _cursor.getString(_cursorIndexOfLoseAnimationLastUpdated);
            }
            final String _tmpLoadingAnimationFileName;
            if (_cursor.isNull(_cursorIndexOfLoadingAnimationFileName)) {
              _tmpLoadingAnimationFileName = null;
            } else {
              _tmpLoadingAnimationFileName = _cursor.getString(_cursorIndexOfLoadingAnimationFileName);
            }
            final String _tmpLoadingAnimationUrl;
            if (_cursor.isNull(_cursorIndexOfLoadingAnimationUrl)) {
              _tmpLoadingAnimationUrl = null;
            } else {
              _tmpLoadingAnimationUrl = _cursor.getString(_cursorIndexOfLoadingAnimationUrl);
            }
            final String _tmpLoadingAnimationLastUpdated;
            if (_cursor.isNull(_cursorIndexOfLoadingAnimationLastUpdated)) {
              _tmpLoadingAnimationLastUpdated = null;
            } else {
              _tmpLoadingAnimationLastUpdated = _cursor.getString(_cursorIndexOfLoadingAnimationLastUpdated);
            }
            final String _tmpDashboardCardImageUrl;
            if (_cursor.isNull(_cursorIndexOfDashboardCardImageUrl)) {
              _tmpDashboardCardImageUrl = null;
            } else {
              _tmpDashboardCardImageUrl = _cursor.getString(_cursorIndexOfDashboardCardImageUrl);
            }
            final String _tmpInstructionsHeaderImageUrl;
            if (_cursor.isNull(_cursorIndexOfInstructionsHeaderImageUrl)) {
              _tmpInstructionsHeaderImageUrl = null;
            } else {
              _tmpInstructionsHeaderImageUrl = _cursor.getString(_cursorIndexOfInstructionsHeaderImageUrl);
            }
            final String _tmpPlayLaterHeaderImageUrl;
            if (_cursor.isNull(_cursorIndexOfPlayLaterHeaderImageUrl)) {
              _tmpPlayLaterHeaderImageUrl = null;
            } else {
              _tmpPlayLaterHeaderImageUrl = _cursor.getString(_cursorIndexOfPlayLaterHeaderImageUrl);
            }
            final String _tmpGenericErrorHeaderImageUrl;
            if (_cursor.isNull(_cursorIndexOfGenericErrorHeaderImageUrl)) {
              _tmpGenericErrorHeaderImageUrl = null;
            } else {
              _tmpGenericErrorHeaderImageUrl = _cursor.getString(_cursorIndexOfGenericErrorHeaderImageUrl);
            }
            final String _tmpExpiredErrorHeaderImageUrl;
            if (_cursor.isNull(_cursorIndexOfExpiredErrorHeaderImageUrl)) {
              _tmpExpiredErrorHeaderImageUrl = null;
            } else {
              _tmpExpiredErrorHeaderImageUrl = _cursor.getString(_cursorIndexOfExpiredErrorHeaderImageUrl);
            }
            // Arguments follow the table's column order; the entity constructor's parameter order
            // must match this list or values land in the wrong fields.
            _item = new GameSchemeEntity(_tmpId,_tmpWinAnimationFileName,_tmpWinAnimationUrl,_tmpWinAnimationLastUpdated,_tmpLoseAnimationFileName,_tmpLoseAnimationUrl,_tmpLoseAnimationLastUpdated,_tmpLoadingAnimationFileName,_tmpLoadingAnimationUrl,_tmpLoadingAnimationLastUpdated,_tmpDashboardCardImageUrl,_tmpInstructionsHeaderImageUrl,_tmpPlayLaterHeaderImageUrl,_tmpGenericErrorHeaderImageUrl,_tmpExpiredErrorHeaderImageUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on success and on any exception thrown while mapping rows.
          _cursor.close();
        }
      }

      // Releases the query statement once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Observable<GameSchemeEntity> observeGameScheme(final String id) {
    // The id is bound when this method is called, so the Observable keeps querying the id given
    // here for its whole life.
    final String _sql = "SELECT * FROM GameScheme WHERE `id` == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Binding null is accepted but matches nothing, because == with NULL is never true in SQLite,
    // so each run finds no row.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    // Room re-runs call() whenever the GameScheme table changes, re-querying this id each time; a
    // change to any row in the table triggers a re-run, not only a change to the observed row.
    return RxRoom.createObservable(db, false, new String[] {"GameScheme"}, new Callable<GameSchemeEntity>() {
      @Override
      public GameSchemeEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWinAnimationFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "winAnimationFileName");
          final int _cursorIndexOfWinAnimationUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "winAnimationUrl");
          final int _cursorIndexOfWinAnimationLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "winAnimationLastUpdated");
          final int _cursorIndexOfLoseAnimationFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "loseAnimationFileName");
          final int _cursorIndexOfLoseAnimationUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "loseAnimationUrl");
          final int _cursorIndexOfLoseAnimationLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "loseAnimationLastUpdated");
          final int _cursorIndexOfLoadingAnimationFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingAnimationFileName");
          final int _cursorIndexOfLoadingAnimationUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingAnimationUrl");
          final int _cursorIndexOfLoadingAnimationLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingAnimationLastUpdated");
          final int _cursorIndexOfDashboardCardImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "dashboardCardImageUrl");
          final int _cursorIndexOfInstructionsHeaderImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "instructionsHeaderImageUrl");
          final int _cursorIndexOfPlayLaterHeaderImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playLaterHeaderImageUrl");
          final int _cursorIndexOfGenericErrorHeaderImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "genericErrorHeaderImageUrl");
          final int _cursorIndexOfExpiredErrorHeaderImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "expiredErrorHeaderImageUrl");
          final GameSchemeEntity _result;
          // Only the first matching row is used; any further rows with the same id would be
          // ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpWinAnimationFileName;
            if (_cursor.isNull(_cursorIndexOfWinAnimationFileName)) {
              _tmpWinAnimationFileName = null;
            } else {
              _tmpWinAnimationFileName = _cursor.getString(_cursorIndexOfWinAnimationFileName);
            }
            final String _tmpWinAnimationUrl;
            if (_cursor.isNull(_cursorIndexOfWinAnimationUrl)) {
              _tmpWinAnimationUrl = null;
            } else {
              _tmpWinAnimationUrl = _cursor.getString(_cursorIndexOfWinAnimationUrl);
            }
            final String _tmpWinAnimationLastUpdated;
            if (_cursor.isNull(_cursorIndexOfWinAnimationLastUpdated)) {
              _tmpWinAnimationLastUpdated = null;
            } else {
              _tmpWinAnimationLastUpdated = _cursor.getString(_cursorIndexOfWinAnimationLastUpdated);
            }
            final String _tmpLoseAnimationFileName;
            if (_cursor.isNull(_cursorIndexOfLoseAnimationFileName)) {
              _tmpLoseAnimationFileName = null;
            } else {
              _tmpLoseAnimationFileName = _cursor.getString(_cursorIndexOfLoseAnimationFileName);
            }
            final String _tmpLoseAnimationUrl;
            if (_cursor.isNull(_cursorIndexOfLoseAnimationUrl)) {
              _tmpLoseAnimationUrl = null;
            } else {
              _tmpLoseAnimationUrl = _cursor.getString(_cursorIndexOfLoseAnimationUrl);
            }
            final String _tmpLoseAnimationLastUpdated;
            if (_cursor.isNull(_cursorIndexOfLoseAnimationLastUpdated)) {
              _tmpLoseAnimationLastUpdated = null;
            } else {
              _tmpLoseAnimationLastUpdated = _cursor.getString(_cursorIndexOfLoseAnimationLastUpdated);
            }
            final String _tmpLoadingAnimationFileName;
            if (_cursor.isNull(_cursorIndexOfLoadingAnimationFileName)) {
              _tmpLoadingAnimationFileName = null;
            } else {
              _tmpLoadingAnimationFileName = _cursor.getString(_cursorIndexOfLoadingAnimationFileName);
            }
            final String _tmpLoadingAnimationUrl;
            if (_cursor.isNull(_cursorIndexOfLoadingAnimationUrl)) {
              _tmpLoadingAnimationUrl = null;
            } else {
              _tmpLoadingAnimationUrl = _cursor.getString(_cursorIndexOfLoadingAnimationUrl);
            }
            final String _tmpLoadingAnimationLastUpdated;
            if (_cursor.isNull(_cursorIndexOfLoadingAnimationLastUpdated)) {
              _tmpLoadingAnimationLastUpdated = null;
            } else {
              _tmpLoadingAnimationLastUpdated = _cursor.getString(_cursorIndexOfLoadingAnimationLastUpdated);
            }
            final String _tmpDashboardCardImageUrl;
            if (_cursor.isNull(_cursorIndexOfDashboardCardImageUrl)) {
              _tmpDashboardCardImageUrl = null;
            } else {
              _tmpDashboardCardImageUrl = _cursor.getString(_cursorIndexOfDashboardCardImageUrl);
            }
            final String _tmpInstructionsHeaderImageUrl;
            if (_cursor.isNull(_cursorIndexOfInstructionsHeaderImageUrl)) {
              _tmpInstructionsHeaderImageUrl = null;
            } else {
              _tmpInstructionsHeaderImageUrl = _cursor.getString(_cursorIndexOfInstructionsHeaderImageUrl);
            }
            final String _tmpPlayLaterHeaderImageUrl;
            if (_cursor.isNull(_cursorIndexOfPlayLaterHeaderImageUrl)) {
              _tmpPlayLaterHeaderImageUrl = null;
            } else {
              _tmpPlayLaterHeaderImageUrl = _cursor.getString(_cursorIndexOfPlayLaterHeaderImageUrl);
            }
            final String _tmpGenericErrorHeaderImageUrl;
            if (_cursor.isNull(_cursorIndexOfGenericErrorHeaderImageUrl)) {
              _tmpGenericErrorHeaderImageUrl = null;
            } else {
              _tmpGenericErrorHeaderImageUrl = _cursor.getString(_cursorIndexOfGenericErrorHeaderImageUrl);
            }
            final String _tmpExpiredErrorHeaderImageUrl;
            if (_cursor.isNull(_cursorIndexOfExpiredErrorHeaderImageUrl)) {
              _tmpExpiredErrorHeaderImageUrl = null;
            } else {
              _tmpExpiredErrorHeaderImageUrl = _cursor.getString(_cursorIndexOfExpiredErrorHeaderImageUrl);
            }
            _result = new GameSchemeEntity(_tmpId,_tmpWinAnimationFileName,_tmpWinAnimationUrl,_tmpWinAnimationLastUpdated,_tmpLoseAnimationFileName,_tmpLoseAnimationUrl,_tmpLoseAnimationLastUpdated,_tmpLoadingAnimationFileName,_tmpLoadingAnimationUrl,_tmpLoadingAnimationLastUpdated,_tmpDashboardCardImageUrl,_tmpInstructionsHeaderImageUrl,_tmpPlayLaterHeaderImageUrl,_tmpGenericErrorHeaderImageUrl,_tmpExpiredErrorHeaderImageUrl);
          } else {
            // When no row matches, the result is null. What the observable does with a null result
            // depends on RxRoom.createObservable.
            _result = null;
          }
          return _result;
        } finally {
          // Closed on every path, so each re-run after a table change opens a fresh cursor without
          // leaving the previous one open.
          _cursor.close();
        }
      }

      // Release is tied to garbage collection rather than to call() because the same bound
      // statement must stay usable for every re-run while the Observable lives.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Boolean> doesGameSchemeExist(final String id) {
    // EXISTS yields one row holding 0 or 1. Example: an id that is stored gives 1 and so true; an
    // absent id, or a null id, gives 0 and so false.
    final String _sql = "SELECT EXISTS(SELECT * FROM GameScheme WHERE `id` == ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    // As in the other reads, the bound statement is created when this method is called and queried
    // again on each subscription.
    return RxRoom.createSingle(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // Any non-zero integer maps to true and zero to false; a NULL stays null and is
            // handled just below.
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          // A missing row or NULL value is turned into an EmptyResultSetException carrying the SQL
          // text, so the Single fails instead of emitting null.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Tied to collection rather than to each call because the same bound statement serves every
      // subscription of the Single.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
