/*
 * Stores and reads OrderEntity rows in the Room-managed Orders table and exposes them as RxJava
 * streams. Writes go through one insertion adapter whose bind() turns each entity field into a
 * statement parameter, using OrderTypeConverters for dates, statuses, store, cart items and
 * amounts, and a local switch for the check-in status; getOrders() reverses the same mapping
 * column by column. The adapter, the DELETE statement and the database handle are set up once in
 * the constructor and reused by every call. The save methods return deferred Completables, while
 * clear() runs at once on the calling thread.
 */
package app.order.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.rxjava3.RxRoom;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Observable;

import uk.co.brilevia.costa.costa.data.order.cache.model.CartItems;
import uk.co.brilevia.costa.costa.data.order.cache.model.OrderEntity;
import uk.co.brilevia.costa.costa.data.order.db.converter.OrderTypeConverters;
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder;
import uk.co.renmerex.coremodule.model.OrderStore;

/**
 * Implements OrderCache on top of a RoomDatabase given by the caller; the instance holds no order
 * data, only the reusable statement objects.
 */
public final class RoomOrderDao implements OrderCache {
    /**
     * Every query, transaction and insert below runs against this database.
     */
    private final RoomDatabase __db;
    /**
     * Builds its INSERT from createQuery() and fills it through bind(); Room reuses the compiled
     * statement across inserts.
     */
    private final EntityInsertionAdapter<OrderEntity> __insertionAdapterOfOrderEntity;
    /**
     * Holds the DELETE statement for clear(); acquire() and release() must be paired so that the
     * next call can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfClear;

    /**
     * Only builds statement objects; no SQL runs until a save, clear or subscription.
     */
    public RoomOrderDao(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfOrderEntity = new EntityInsertionAdapter<OrderEntity>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes a save with an existing orderId overwrite that row
                // instead of failing. The 22 placeholders map in order to the binds in bind(), so
                // columns, indexes and bind calls must change together.
                return "INSERT OR REPLACE INTO `Orders` (`orderId`,`orderNumber`,`creationTime`,`status`,`store`,`cartItems`,`totalPrice`,`subTotal`,`pointsRedeemedDiscountAmount`,`pointsEarned`,`pointsRedeemed`,`isEatIn`,`isBrarevel`,`discountAmount`,`beansEarned`,`potentialBeansEarned`,`requiredFor`,`checkInStatus`,`isClickAndServe2`,`isCsd`,`subLocationId`,`tableNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills the statement for one entity. A nullable field binds SQL NULL when either the
            // getter or its converter yields null, so a converter returning null stores NULL
            // rather than failing; getOrders() reads each column back by name and reverses the
            // same conversion.
            @Override
            public void bind(SupportSQLiteStatement stmt, OrderEntity value) {
                String stringFromStatus;
                String stringFromOrderStore;
                // orderId has no null branch, so the getter must always give a value; getOrders()
                // reads it back with getInt().
                stmt.bindLong(1, value.getOrderId());
                if (value.getOrderNumber() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getOrderNumber());
                }
                // Dates go through the converter's INSTANCE to become a Long; a null date and a
                // null conversion both store NULL at index 3.
                Long creationTime = OrderTypeConverters.INSTANCE.longFromDate(value.getCreationTime());
                if (creationTime == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, creationTime.longValue());
                }
                // Status, store and cart items become text through static converters, and whatever
                // text they produce is what getOrders() hands back to the matching from-string
                // converter.
                stringFromStatus = OrderTypeConverters.stringFromStatus(value.getStatus());
                if (stringFromStatus == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, stringFromStatus);
                }
                stringFromOrderStore = OrderTypeConverters.stringFromOrderStore(value.getStore());
                if (stringFromOrderStore == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, stringFromOrderStore);
                }
                String stringFromCartItemList = OrderTypeConverters.stringFromCartItemList(value.getCartItems());
                if (stringFromCartItemList == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, stringFromCartItemList);
                }
                // Money amounts are stored as text via stringFromBigDecimal and read back through
                // bigDecimalFromString, not as SQLite numbers.
                String totalPrice = OrderTypeConverters.stringFromBigDecimal(value.getTotalPrice());
                if (totalPrice == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, totalPrice);
                }
                String subTotal = OrderTypeConverters.stringFromBigDecimal(value.getSubTotal());
                if (subTotal == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, subTotal);
                }
                String pointsRedeemedDiscountAmount = OrderTypeConverters.stringFromBigDecimal(value.getPointsRedeemedDiscountAmount());
                if (pointsRedeemedDiscountAmount == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, pointsRedeemedDiscountAmount);
                }
                // A boxed Integer count binds as its int value widened to long, e.g. 150 points is
                // stored as INTEGER 150; null stores NULL, so a missing count stays distinct from
                // zero.
                if (value.getPointsEarned() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, (long) value.getPointsEarned().intValue());
                }
                if (value.getPointsRedeemed() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, (long) value.getPointsRedeemed().intValue());
                }
                // Booleans are stored as 1 or 0.
                stmt.bindLong(12, value.isEatIn() ? 1 : 0);
                stmt.bindLong(13, value.isBrarevel() ? 1 : 0);
                String discountAmount = OrderTypeConverters.stringFromBigDecimal(value.getDiscountAmount());
                if (discountAmount == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, discountAmount);
                }
                if (value.getBeansEarned() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, (long) value.getBeansEarned().intValue());
                }
                if (value.getPotentialBeansEarned() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, (long) value.getPotentialBeansEarned().intValue());
                }
                Long requiredFor = OrderTypeConverters.INSTANCE.longFromDate(value.getRequiredFor());
                if (requiredFor == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, requiredFor.longValue());
                }
                // The null check comes before conversion, so checkInStatusToString only sees real
                // enum values; e.g. ACTIVE is stored as the text ACTIVE.
                if (value.getCheckInStatus() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, RoomOrderDao.this.checkInStatusToString(value.getCheckInStatus()));
                }
                stmt.bindLong(19, value.isClickAndServe2() ? 1 : 0);
                stmt.bindLong(20, value.isCsd() ? 1 : 0);
                // subLocationId follows the same nullable Integer rule as the point counts.
                if (value.getSubLocationId() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindLong(21, (long) value.getSubLocationId().intValue());
                }
                if (value.getTableNumber() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getTableNumber());
                }
            }
        };
        // Backs clear(); the statement has no parameters, so nothing is bound before it runs.
        this.__preparedStmtOfClear = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // With no WHERE clause this removes every row in Orders.
                return "DELETE FROM Orders";
            }
        };
    }

    /**
     * Maps each of the six listed CheckInStatus values to its exact constant name; any other value
     * falls to default and throws IllegalArgumentException, so a new enum constant with no case
     * here would make saving such an order fail.
     */
    private String checkInStatusToString(PlacedOrder.CheckInStatus value) {
        if (value == null) {
            return null;
        }
        switch (value) {
            case PENDING:
                return "PENDING";
            case ACTIVE:
                return "ACTIVE";
            case COMPLETE:
                return "COMPLETE";
            case CANCELLED:
                return "CANCELLED";
            case MISSED:
                return "MISSED";
            case UNKNOWN:
                return "UNKNOWN";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
        }
    }

    /**
     * Reverses checkInStatusToString. Matching is exact and case-sensitive: PENDING maps to the
     * PENDING constant, while pending throws IllegalArgumentException. The exception escapes the
     * query callable and ends up as an error on the getOrders() stream.
     */
    private PlacedOrder.CheckInStatus checkInStatusFromString(String value) {
        if (value == null) {
            return null;
        }
        switch (value) {
            case "PENDING":
                return PlacedOrder.CheckInStatus.PENDING;
            case "MISSED":
                return PlacedOrder.CheckInStatus.MISSED;
            case "CANCELLED":
                return PlacedOrder.CheckInStatus.CANCELLED;
            case "UNKNOWN":
                return PlacedOrder.CheckInStatus.UNKNOWN;
            case "COMPLETE":
                return PlacedOrder.CheckInStatus.COMPLETE;
            case "ACTIVE":
                return PlacedOrder.CheckInStatus.ACTIVE;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    /**
     * Room consults this for converters supplied at runtime; the empty list fits the direct calls
     * to OrderTypeConverters and the local switches used here.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Observable<List<OrderEntity>> getOrders() {
        // Zero bind arguments. The query is acquired once per getOrders() call, reused by every
        // re-run of the callable, and returned to Room's pool only from finalize() below.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Orders", 0);
        // false means the read is not wrapped in a transaction; the array names the only table
        // whose changes re-run the callable.
        return RxRoom.createObservable(this.__db, false, new String[]{"Orders"}, new Callable<List<OrderEntity>>() {
            @Override
            public List<OrderEntity> call() throws Exception {
                List<OrderEntity> _result;
                boolean _tmpIsEatIn;
                boolean _tmpIsBrarevel;
                String _tmpOrderNumber;
                Integer _tmpPointsEarned;
                Integer _tmpPointsRedeemed;
                Integer _tmpBeansEarned;
                Integer _tmpPotentialBeansEarned;
                boolean _tmpIsClickAndServe2;
                boolean _tmpIsCsd;
                Integer _tmpSubLocationId;
                // Runs synchronously on whatever thread executes the callable, with no
                // cancellation signal.
                Cursor _cursor = DBUtil.query(RoomOrderDao.this.__db, statement, false, null);
                try {
                    // Columns are found by name, so the order SELECT * returns them in does not
                    // matter; a missing column throws IllegalArgumentException before any row is
                    // read.
                    int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
                    int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumber");
                    int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
                    int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    int _cursorIndexOfStore = CursorUtil.getColumnIndexOrThrow(_cursor, "store");
                    int _cursorIndexOfCartItems = CursorUtil.getColumnIndexOrThrow(_cursor, "cartItems");
                    int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
                    int _cursorIndexOfSubTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subTotal");
                    int _cursorIndexOfPointsRedeemedDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsRedeemedDiscountAmount");
                    int _cursorIndexOfPointsEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsEarned");
                    int _cursorIndexOfPointsRedeemed = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsRedeemed");
                    int _cursorIndexOfIsEatIn = CursorUtil.getColumnIndexOrThrow(_cursor, "isEatIn");
                    int _cursorIndexOfIsBrarevel = CursorUtil.getColumnIndexOrThrow(_cursor, "isBrarevel");
                    int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discountAmount");
                    int _cursorIndexOfBeansEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "beansEarned");
                    int _cursorIndexOfPotentialBeansEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "potentialBeansEarned");
                    int _cursorIndexOfRequiredFor = CursorUtil.getColumnIndexOrThrow(_cursor, "requiredFor");
                    int _cursorIndexOfCheckInStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "checkInStatus");
                    int _cursorIndexOfIsClickAndServe2 = CursorUtil.getColumnIndexOrThrow(_cursor, "isClickAndServe2");
                    int _cursorIndexOfIsCsd = CursorUtil.getColumnIndexOrThrow(_cursor, "isCsd");
                    int _cursorIndexOfSubLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "subLocationId");
                    int _cursorIndexOfTableNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "tableNumber");
                    // Sized to the cursor's row count; an empty table yields an empty list, not
                    // null.
                    _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Declared inside the loop and reset to null for each row; the other
                        // temporaries are assigned in both branches on every row, so no value
                        // carries over from the previous row.
                        String _tmpTableNumber = null;
                        if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
                            _tmpOrderNumber = null;
                        } else {
                            _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
                        }
                        // Each converter receives null for a NULL column, so NULL dates, statuses,
                        // stores, cart items and amounts come back as whatever the converter
                        // returns for null.
                        Date _tmpCreationTime = OrderTypeConverters.INSTANCE.dateFromLong(_cursor.isNull(_cursorIndexOfCreationTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreationTime)));
                        PlacedOrder.OrderStatus _tmpStatus = OrderTypeConverters.statusFromString(_cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus));
                        OrderStore _tmpStore = OrderTypeConverters.orderStoreFromString(_cursor.isNull(_cursorIndexOfStore) ? null : _cursor.getString(_cursorIndexOfStore));
                        CartItems _tmpCartItems = OrderTypeConverters.cartItemListFromString(_cursor.isNull(_cursorIndexOfCartItems) ? null : _cursor.getString(_cursorIndexOfCartItems));
                        BigDecimal _tmpTotalPrice = OrderTypeConverters.bigDecimalFromString(_cursor.isNull(_cursorIndexOfTotalPrice) ? null : _cursor.getString(_cursorIndexOfTotalPrice));
                        BigDecimal _tmpSubTotal = OrderTypeConverters.bigDecimalFromString(_cursor.isNull(_cursorIndexOfSubTotal) ? null : _cursor.getString(_cursorIndexOfSubTotal));
                        BigDecimal _tmpPointsRedeemedDiscountAmount = OrderTypeConverters.bigDecimalFromString(_cursor.isNull(_cursorIndexOfPointsRedeemedDiscountAmount) ? null : _cursor.getString(_cursorIndexOfPointsRedeemedDiscountAmount));
                        // isNull is checked first so a stored NULL comes back as null rather than
                        // being read as a number.
                        if (_cursor.isNull(_cursorIndexOfPointsEarned)) {
                            _tmpPointsEarned = null;
                        } else {
                            _tmpPointsEarned = Integer.valueOf(_cursor.getInt(_cursorIndexOfPointsEarned));
                        }
                        if (_cursor.isNull(_cursorIndexOfPointsRedeemed)) {
                            _tmpPointsRedeemed = null;
                        } else {
                            _tmpPointsRedeemed = Integer.valueOf(_cursor.getInt(_cursorIndexOfPointsRedeemed));
                        }
                        // Boolean columns are read with getInt alone: any non-zero value, such as
                        // 1 or 2, becomes true, and 0 becomes false.
                        if (_cursor.getInt(_cursorIndexOfIsEatIn) != 0) {
                            _tmpIsEatIn = true;
                        } else {
                            _tmpIsEatIn = false;
                        }
                        if (_cursor.getInt(_cursorIndexOfIsBrarevel) != 0) {
                            _tmpIsBrarevel = true;
                        } else {
                            _tmpIsBrarevel = false;
                        }
                        BigDecimal _tmpDiscountAmount = OrderTypeConverters.bigDecimalFromString(_cursor.isNull(_cursorIndexOfDiscountAmount) ? null : _cursor.getString(_cursorIndexOfDiscountAmount));
                        if (_cursor.isNull(_cursorIndexOfBeansEarned)) {
                            _tmpBeansEarned = null;
                        } else {
                            _tmpBeansEarned = Integer.valueOf(_cursor.getInt(_cursorIndexOfBeansEarned));
                        }
                        if (_cursor.isNull(_cursorIndexOfPotentialBeansEarned)) {
                            _tmpPotentialBeansEarned = null;
                        } else {
                            _tmpPotentialBeansEarned = Integer.valueOf(_cursor.getInt(_cursorIndexOfPotentialBeansEarned));
                        }
                        Date _tmpRequiredFor = OrderTypeConverters.INSTANCE.dateFromLong(_cursor.isNull(_cursorIndexOfRequiredFor) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfRequiredFor)));
                        // The raw text goes straight to checkInStatusFromString, which returns
                        // null for null input and throws for text outside its six cases.
                        PlacedOrder.CheckInStatus _tmpCheckInStatus = RoomOrderDao.this.checkInStatusFromString(_cursor.getString(_cursorIndexOfCheckInStatus));
                        if (_cursor.getInt(_cursorIndexOfIsClickAndServe2) != 0) {
                            _tmpIsClickAndServe2 = true;
                        } else {
                            _tmpIsClickAndServe2 = false;
                        }
                        if (_cursor.getInt(_cursorIndexOfIsCsd) != 0) {
                            _tmpIsCsd = true;
                        } else {
                            _tmpIsCsd = false;
                        }
                        if (_cursor.isNull(_cursorIndexOfSubLocationId)) {
                            _tmpSubLocationId = null;
                        } else {
                            _tmpSubLocationId = Integer.valueOf(_cursor.getInt(_cursorIndexOfSubLocationId));
                        }
                        if (!_cursor.isNull(_cursorIndexOfTableNumber)) {
                            _tmpTableNumber = _cursor.getString(_cursorIndexOfTableNumber);
                        }
                        // Arguments must follow the order of OrderEntity's constructor parameters;
                        // orderId is written with bindLong and read here with getInt.
                        _result.add(new OrderEntity(_cursor.getInt(_cursorIndexOfOrderId), _tmpOrderNumber, _tmpCreationTime, _tmpStatus, _tmpStore, _tmpCartItems, _tmpTotalPrice, _tmpSubTotal, _tmpPointsRedeemedDiscountAmount, _tmpPointsEarned, _tmpPointsRedeemed, _tmpIsEatIn, _tmpIsBrarevel, _tmpDiscountAmount, _tmpBeansEarned, _tmpPotentialBeansEarned, _tmpRequiredFor, _tmpCheckInStatus, _tmpIsClickAndServe2, _tmpIsCsd, _tmpSubLocationId, _tmpTableNumber));
                    }
                    return _result;
                } finally {
                    // Closed in finally, so a converter exception on any row still releases the
                    // cursor; the partly built list is discarded.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The shared query goes back to the pool only when this callable is
                // garbage-collected, since the observable may run call() any number of times.
                statement.release();
            }
        });
    }

    @Override
    public void clear() {
        // Room's check that this blocking call is not made from inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        // Acquired before the transaction starts; the finally block hands it back after
        // endTransaction(), even if the delete throws.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfClear.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Marking success before ending the transaction commits it; if executeUpdateDelete() throws, the
            // transaction ends without commit.
            this.__db.setTransactionSuccessful();
        } finally {
            // Runs on every path and commits only if setTransactionSuccessful() was reached; Room
            // notifies table observers such as getOrders() once the outermost transaction ends.
            this.__db.endTransaction();
            this.__preparedStmtOfClear.release(_stmt);
        }
    }

    @Override
    public io.reactivex.rxjava3.core.Completable saveOrder(final OrderEntity orderEntity) {
        return io.reactivex.rxjava3.core.Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The single insert gets its own transaction; endTransaction() in finally rolls it
                // back if insert throws, so the Completable fails with no row changed.
                RoomOrderDao.this.__db.beginTransaction();
                try {
                    RoomOrderDao.this.__insertionAdapterOfOrderEntity.insert(orderEntity);
                    RoomOrderDao.this.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    RoomOrderDao.this.__db.endTransaction();
                }
            }
        });
    }

    @Override
    public io.reactivex.rxjava3.core.Completable saveOrders(final List<OrderEntity> orderEntities) {
        return io.reactivex.rxjava3.core.Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                RoomOrderDao.this.__db.beginTransaction();
                try {
                    // Walks the entities in list order, reusing one compiled statement.
                    RoomOrderDao.this.__insertionAdapterOfOrderEntity.insert(orderEntities);
                    RoomOrderDao.this.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    RoomOrderDao.this.__db.endTransaction();
                }
            }
        });
    }
}
