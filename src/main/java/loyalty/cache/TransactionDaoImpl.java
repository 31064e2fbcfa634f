/*
 * Room-backed storage for loyalty Transaction rows with two blocking operations, bulk save and
 * clear-all; unlike the game store, these run on the calling thread and return nothing. Each one
 * uses the adapter or statement built in the constructor and does its work inside a single
 * database transaction.
 */
package loyalty.cache;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import app.convert.DateTimeConverter;
import app.loyalty.convert.TransactionTypeConverter;

import uk.co.brilevia.costa.costa.data.loyalty.cache.model.Transaction;

public final class TransactionDaoImpl implements TransactionCache {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<Transaction> transactionInsertionAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public TransactionDaoImpl(RoomDatabase database) {
    this.database = database;
    this.transactionInsertionAdapter = new EntityInsertionAdapter<Transaction>(database) {
      @Override
      public String createQuery() {
        // `Transaction` is back-quoted because TRANSACTION is an SQL keyword; INSERT OR REPLACE
        // overwrites a row with a conflicting key.
        return "INSERT OR REPLACE INTO `Transaction` (`id`,`type`,`amount`,`storeName`,`timestamp`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Transaction value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        // The type is stored as the converter's name string and the timestamp as the epoch value
        // from DateTimeConverter, and either null result is written as NULL.
        final String _tmp = TransactionTypeConverter.instance.toName(value.getType());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        statement.bindLong(3, value.getAmount());
        if (value.getStoreName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getStoreName());
        }
        final Long _tmp_1 = DateTimeConverter.instance.toEpoch(value.getTimestamp());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `Transaction`";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void saveTransactions(final List<Transaction> transactions) {
    // Room's check against calling this blocking method inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so an exception part way through rolls back
      // every row of this call; an empty list commits nothing.
      transactionInsertionAdapter.insert(transactions);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Deletes every row in the table, with no filter.
   */
  @Override
  public void clearTransactions() {
    database.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the finally block after it ends, so the
    // pooled statement returns even if the delete throws.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }
}
