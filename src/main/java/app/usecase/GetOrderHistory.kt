/*
 * Each execute gives a Single that yields one order history or fails.
 */
package app.usecase

import app.model.OrderHistory
import io.reactivex.rxjava3.core.Single

/** Fetches the user's order history. */
interface GetOrderHistory {
    fun execute(): Single<OrderHistory>
}
