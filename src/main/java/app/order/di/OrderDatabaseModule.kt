/*
 * Provides Dagger with one Room order database per component and the order cache read from it.
 */
package app.order.di

import android.content.Context
import androidx.room.Room
import app.order.db.OrderCache
import uk.co.brilevia.costa.costa.data.order.db.OrderDatabase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object OrderDatabaseModule {

    @Provides
    @Singleton
    fun provideOrderDatabase(context: Context): OrderDatabase {
        // The file is named after the class, and schema changes without a migration wipe stored
        // orders.
        return Room
                .databaseBuilder(context, OrderDatabase::class.java, OrderDatabase::class.java.simpleName)
                .fallbackToDestructiveMigration()
                .build()
    }

    @Provides
    fun provideOrderDao(orderDatabase: OrderDatabase): OrderCache {
        return orderDatabase.getOrderDao()
    }
}
