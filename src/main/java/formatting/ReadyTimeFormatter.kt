/*
 * Formats requiredFor with DateTimeFormatter2 and inserts the result into the ready-time string
 * resource, whose own text supplies the wording around the time.
 */
package formatting

import app.dates.DateTimeFormatter2
import app.resources2.StringProvider
import app.resources6.R
import javax.inject.Inject
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder

/**
 * The ready time of an order in flight ("Ready at 14:05"), from the time it is required for; null
 * when the order has none.
 */
class ReadyTimeFormatter @Inject constructor(
    private val stringProvider: StringProvider
) {

    fun format(order: PlacedOrder): String? =
        order.requiredFor?.let { stringProvider.getString(R.string.orders_in_flight_ready_time, DateTimeFormatter2.format(it)) }
}
