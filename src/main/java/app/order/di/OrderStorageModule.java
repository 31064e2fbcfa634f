package app.order.di;

import android.content.Context;
import androidx.room.Room;
import app.order.db.OrderCache;
import dagger.Module;
import dagger.Provides;
import javax.inject.Singleton;
import uk.co.brilevia.costa.costa.data.order.db.OrderDatabase;

/**
 * TEMPORARY: Java copies, with the same names and bodies, of {@link OrderDatabaseModule}'s providers
 * (a Kotlin object Dagger can't use as a module here): the placed-orders database and its DAO. The
 * database is one instance, as the clear-all set (app.inject.LogoutModule) and the DAO share it.
 */
@Module
public final class OrderStorageModule {

    private OrderStorageModule() {
    }

    /** The database file is named after the OrderDatabase class. */
    @Provides
    @Singleton
    static OrderDatabase provideOrderDatabase(Context context) {
        return Room
                .databaseBuilder(context, OrderDatabase.class, OrderDatabase.class.getSimpleName())
                .fallbackToDestructiveMigration()
                .build();
    }

    @Provides
    static OrderCache provideOrderDao(OrderDatabase orderDatabase) {
        // Hands out the DAO owned by the given database instance.
        return orderDatabase.getOrderDao();
    }
}
