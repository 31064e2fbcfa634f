// Stand-in for androidx.room:room-rxjava3's RxRoom, which no registry here serves (2.5.0, 2.5.2 and
// 2.6.1 tried). Only the members the tree's Room DAO implementations call (RecentStoreDaoImpl,
// GameSchemeDaoImpl, ...), written over room-runtime's public API: createObservable runs its query
// on the database's query executor (Room refuses queries on the main thread), and again each time
// Room's InvalidationTracker reports a change to one of the named tables; createSingle runs its
// query once per subscription.
package androidx.room.rxjava3;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class RxRoom {
    private RxRoom() {
    }

    /**
     * The query's result on subscription and again after each change to {@code tableNames} (while
     * subscribed); a query that finds nothing (null) emits nothing that time. The observer is added
     * to and removed from the tracker on the database's executor, as the query runs there
     * (inside a transaction when {@code inTransaction}).
     */
    public static <T> Observable<T> createObservable(final RoomDatabase database, final boolean inTransaction,
            final String[] tableNames, final Callable<T> callable) {
        final Scheduler scheduler = Schedulers.from(
                inTransaction ? database.getTransactionExecutor() : database.getQueryExecutor());
        Observable<Object> changes = Observable.create(emitter -> {
            final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(@NonNull Set<String> tables) {
                    emitter.onNext(tables);
                }
            };
            database.getInvalidationTracker().addObserver(observer);
            emitter.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
            emitter.onNext(tableNames);
        });
        return changes
                .subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .observeOn(scheduler)
                .concatMapMaybe(ignored -> Maybe.fromCallable(
                        inTransaction ? () -> database.runInTransaction(callable) : callable));
    }

    /**
     * The callable's result once per subscription, on the subscribing thread (the generated code
     * throws {@link EmptyResultSetException} itself where a row is required); a null result is
     * that error too, as a Single can't carry null.
     */
    public static <T> Single<T> createSingle(final Callable<? extends T> callable) {
        return Single.create(emitter -> {
            T result = callable.call();
            // A null result fails with EmptyResultSetException here, where the library hands it to
            // onSuccess, which RxJava turns into a NullPointerException.
            if (result == null) {
                emitter.tryOnError(new EmptyResultSetException("Query returned null"));
            } else {
                emitter.onSuccess(result);
            }
        });
    }
}
