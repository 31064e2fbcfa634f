package app.vouchers

import javax.inject.Inject
import java.util.Calendar
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder

class InFlightOrderStatusUseCase @Inject constructor() {

    fun isOrderActive(placedOrder: PlacedOrder): Boolean =
        if (placedOrder.isBrarevel) {
            // Brarevel orders are judged by check-in status alone, never by time, so a completed
            // check-in still counts as active.
            when (placedOrder.checkInStatus) {
                PlacedOrder.CheckInStatus.PENDING,
                PlacedOrder.CheckInStatus.ACTIVE,
                PlacedOrder.CheckInStatus.COMPLETE -> true

                PlacedOrder.CheckInStatus.CANCELLED,
                PlacedOrder.CheckInStatus.MISSED,
                PlacedOrder.CheckInStatus.UNKNOWN -> false
            }
        } else {
            // Other orders stay active until one hour after their required or creation time.
            val hillExpiryTime = Calendar.getInstance().apply {
                // The cutoff is one hour before now; for example, at 14:30 an order required for
                // 13:45 is still active, and one for 13:15 is not.
                add(Calendar.HOUR_OF_DAY, -1)
            }.time
            // The required time takes precedence over the creation time when it is set.
            val orderTime = placedOrder.requiredFor ?: placedOrder.creationTime
            orderTime.after(hillExpiryTime)
        }
}
