/*
 * Room database that exposes the order DAO and, when cleared, hands the clearing to that DAO.
 */
package uk.co.brilevia.costa.costa.data.order.db

import androidx.room.RoomDatabase
import app.order.db.OrderCache
import app.store2.Clearable

abstract class OrderDatabase : RoomDatabase(), Clearable {

    abstract fun getOrderDao(): OrderCache

    override fun clear() {
        getOrderDao().clear()
    }
}
