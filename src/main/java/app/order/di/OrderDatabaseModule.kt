package app.order.di

import android.content.Context
import androidx.room.Room
import app.order.db.OrderCache
import uk.co.brilevia.costa.costa.data.order.db.OrderDatabase

object OrderDatabaseModule {

    /**
     * The database file is named after the OrderDatabase class.
     */
    fun provideOrderDatabase(context: Context): OrderDatabase {
        return Room
                .databaseBuilder(context, OrderDatabase::class.java, OrderDatabase::class.java.simpleName)
                .fallbackToDestructiveMigration()
                .build()
    }

    fun provideOrderDao(orderDatabase: OrderDatabase): OrderCache {
        // Hands out the DAO owned by the given database instance.
        return orderDatabase.getOrderDao()
    }
}
