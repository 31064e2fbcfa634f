/*
 * Room-backed store for game records in the Game table, filtered by card number and expiry time.
 * Writes go through one insertion adapter and two shared delete statements, all created once in
 * the constructor and bound to the same RoomDatabase; each write runs in its own transaction
 * inside an RxJava Completable, so nothing touches the database until subscription. Reads bind a
 * pooled RoomSQLiteQuery at call time and run it inside a Single or Observable callable, and
 * getObserver re-runs whenever the GAME table is invalidated. Expiry is a plain long compared with
 * strict inequalities on both the read and the delete path.
 */
package loyalty.cache;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.loyalty.mapping2.PrizeTypeMapper;

import io.reactivex.rxjava3.core.Observable;

import uk.co.brilevia.costa.costa.data.loyalty.cache.model.GameEntity;
import uk.co.renmerex.coremodule.loyalty.model.PrizeType;

public final class GameDaoImpl implements GameCache {
  private final RoomDatabase database;

  /**
   * Built once and reused for every saveGame; it binds a GameEntity to the ten placeholders of an
   * INSERT OR REPLACE, so a row that conflicts with an existing key is overwritten instead of
   * failing.
   */
  private final EntityInsertionAdapter<GameEntity> gameInsertionAdapter;

  /**
   * Room pools these compiled statements: release must follow each acquire so the statement can be
   * handed out again.
   */
  private final SharedSQLiteStatement deleteGameStatement;

  private final SharedSQLiteStatement deleteExpiredStatement;

  public GameDaoImpl(RoomDatabase database) {
    this.database = database;
    this.gameInsertionAdapter = new EntityInsertionAdapter<GameEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Game` (`cardNumber`,`gameId`,`gamePoints`,`gameType`,`prizeType`,`description`,`winner`,`expiryDate`,`isForegroundNotification`,`notificationId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder positions follow the column list in createQuery, 1 for cardNumber through 10
      // for notificationId; changing one order without the other stores values in the wrong
      // columns.
      @Override
      public void bind(SupportSQLiteStatement statement, GameEntity value) {
        // Nullable fields bind SQL NULL explicitly because the Android bindString and bindLong
        // calls take non-null values.
        if (value.getCardNumber() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getCardNumber());
        }
        statement.bindLong(2, value.getGameId());
        if (value.getGamePoints() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getGamePoints());
        }
        if (value.getGameType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getGameType());
        }
        // The prize type is stored as the name PrizeTypeMapper returns, and a null name is written
        // as NULL.
        final String _tmp = PrizeTypeMapper.toName(value.getPrizeType());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        if (value.getDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getDescription());
        }
        // Booleans are stored as 0/1 integers.
        final int _tmp_1 = value.getWinner() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        // expiryDate is a primitive long, so it is always bound and never NULL.
        statement.bindLong(8, value.getExpiryDate());
        // Three-state mapping: null stays NULL, true becomes 1 and false becomes 0, so the read
        // side can restore null separately from false.
        final Integer _tmp_2;
        if (value.isForegroundNotification() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isForegroundNotification() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_2);
        }
        if (value.getNotificationId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, value.getNotificationId());
        }
      }
    };
    this.deleteGameStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Game WHERE `gameId` = ?";
        return _query;
      }
    };
    this.deleteExpiredStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Game WHERE `expiryDate` < ?";
        return _query;
      }
    };
  }

  /**
   * Room reads this list for type converters that must be supplied from outside; it is empty, so
   * none are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Deletes rows whose gameId matches; nothing runs until the Completable is subscribed, each
   * subscription repeats the delete, and it completes normally when no row matches.
   */
  @Override
  public Completable deleteGame(final int gameId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired and bound before the transaction begins; the finally block
        // ends the transaction and then releases the statement, so it returns to the pool even
        // when the delete throws.
        final SupportSQLiteStatement _stmt = deleteGameStatement.acquire();
        _stmt.bindLong(1, gameId);
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          // Without this mark, endTransaction rolls the delete back.
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
          deleteGameStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Emits whether any row has the given gameId; EXISTS yields a single row holding 0 or 1, which
   * maps to false or true.
   */
  @Override
  public Single<Boolean> observeGameExists(final int gameId) {
    // The reads name the table GAME while the writes use Game; SQLite table names are
    // case-insensitive, so both refer to the same table.
    final String _sql = "SELECT EXISTS(SELECT * FROM GAME WHERE `gameId` == ?)";
    // The query is taken from Room's pool and bound here, at call time rather than on
    // subscription, so the gameId is fixed for every subscription of the returned Single.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    return RxRoom.createSingle(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          // A missing row or NULL value surfaces as an EmptyResultSetException error on the Single
          // instead of a null emission, which RxJava does not permit.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Completable saveGame(final GameEntity gameEntity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.beginTransaction();
        try {
          gameInsertionAdapter.insert(gameEntity);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  /**
   * Emits the games for one card whose expiryDate is strictly later than the given value, first on
   * subscription and again each time the GAME table changes; with expiryDate 1000, a game expiring
   * at 1000 is excluded and one at 1001 is included.
   */
  @Override
  public Observable<List<GameEntity>> getObserver(final String cardNumber, final long expiryDate) {
    final String _sql = "SELECT * FROM GAME WHERE `cardNumber` = ? AND `expiryDate` > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null card number binds NULL, and since `= NULL` is never true in SQL the list then comes
    // back empty.
    if (cardNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cardNumber);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, expiryDate);
    // The table-name array tells Room which invalidations re-run the callable; false means the
    // query runs outside a transaction.
    return RxRoom.createObservable(database, false, new String[]{"GAME"}, new Callable<List<GameEntity>>() {
      @Override
      public List<GameEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column indices are resolved once per query rather than per row, and a missing column
          // throws instead of reading the wrong field.
          final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
          final int _cursorIndexOfGamePoints = CursorUtil.getColumnIndexOrThrow(_cursor, "gamePoints");
          final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
          final int _cursorIndexOfPrizeType = CursorUtil.getColumnIndexOrThrow(_cursor, "prizeType");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfWinner = CursorUtil.getColumnIndexOrThrow(_cursor, "winner");
          final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryDate");
          final int _cursorIndexOfIsForegroundNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "isForegroundNotification");
          final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
          // getCount sizes the list up front; an empty cursor gives an empty list, never null.
          final List<GameEntity> _result = new ArrayList<GameEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GameEntity _item;
            final String _tmpCardNumber;
            if (_cursor.isNull(_cursorIndexOfCardNumber)) {
              _tmpCardNumber = null;
            } else {
              _tmpCardNumber = _cursor.getString(_cursorIndexOfCardNumber);
            }
            final int _tmpGameId;
            _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
            final Integer _tmpGamePoints;
            if (_cursor.isNull(_cursorIndexOfGamePoints)) {
              _tmpGamePoints = null;
            } else {
              _tmpGamePoints = _cursor.getInt(_cursorIndexOfGamePoints);
            }
            final String _tmpGameType;
            if (_cursor.isNull(_cursorIndexOfGameType)) {
              _tmpGameType = null;
            } else {
              _tmpGameType = _cursor.getString(_cursorIndexOfGameType);
            }
            final PrizeType _tmpPrizeType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPrizeType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPrizeType);
            }
            // fromName receives null when the column is NULL; what it returns in that case is left
            // to the mapper.
            _tmpPrizeType = PrizeTypeMapper.fromName(_tmp);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpWinner;
            final int _tmp_1;
            // winner is not null-checked, and any nonzero value reads as true.
            _tmp_1 = _cursor.getInt(_cursorIndexOfWinner);
            _tmpWinner = _tmp_1 != 0;
            final long _tmpExpiryDate;
            _tmpExpiryDate = _cursor.getLong(_cursorIndexOfExpiryDate);
            final Boolean _tmpIsForegroundNotification;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsForegroundNotification)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsForegroundNotification);
            }
            // Mirrors the three-state write: NULL gives null, 0 gives false and any other number
            // gives true.
            _tmpIsForegroundNotification = _tmp_2 == null ? null : _tmp_2 != 0;
            final Integer _tmpNotificationId;
            if (_cursor.isNull(_cursorIndexOfNotificationId)) {
              _tmpNotificationId = null;
            } else {
              _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
            }
            // Values are passed in the same order as the INSERT column list, cardNumber first and
            // notificationId last.
            _item = new GameEntity(_tmpCardNumber,_tmpGameId,_tmpGamePoints,_tmpGameType,_tmpPrizeType,_tmpDescription,_tmpWinner,_tmpExpiryDate,_tmpIsForegroundNotification,_tmpNotificationId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released only here, not after each run, because the observable may re-run the
      // callable on every table change and needs the bound statement each time.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Removes every game whose expiryDate is strictly below the given value; with a threshold of
   * 1000, a game expiring at 1000 survives here yet is also left out by getObserver with 1000, so
   * an equal value falls on neither side.
   */
  @Override
  public Completable deleteExpired(final long expiryDate) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Uses the same acquire, bind, transaction, release order as deleteGame, for the same
        // reason.
        final SupportSQLiteStatement _stmt = deleteExpiredStatement.acquire();
        _stmt.bindLong(1, expiryDate);
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
          deleteExpiredStatement.release(_stmt);
        }
      }
    });
  }
}
