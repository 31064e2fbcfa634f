package app.order.di;

import android.content.Context;

import javax.inject.Singleton;

import app.order.db.OrderCache;
import dagger.Module;
import dagger.Provides;
import uk.co.brilevia.costa.costa.data.order.db.OrderDatabase;

/**
 * The stored order history's database (in AppComponent): {@link OrderDatabaseModule}'s two
 * providers (a Kotlin object the component can't list), the database kept for the process.
 */
@Module
public abstract class OrderCacheModule {

    @Provides
    @Singleton
    static OrderDatabase provideOrderDatabase(Context context) {
        return OrderDatabaseModule.INSTANCE.provideOrderDatabase(context);
    }

    @Provides
    static OrderCache provideOrderDao(OrderDatabase orderDatabase) {
        return OrderDatabaseModule.INSTANCE.provideOrderDao(orderDatabase);
    }
}
