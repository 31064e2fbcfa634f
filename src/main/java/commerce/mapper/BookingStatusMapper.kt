/*
 * Maps a check-in status string to PlacedOrder.CheckInStatus after lowercasing it with Locale.UK,
 * so "Active" becomes ACTIVE. A null or unrecognised value becomes UNKNOWN.
 */
package commerce.mapper

import javax.inject.Inject

import app.mapping.Mapper
import java.util.Locale
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder

class BookingStatusMapper @Inject constructor() : Mapper<String?, PlacedOrder.CheckInStatus> {
    override fun map(value: String?): PlacedOrder.CheckInStatus =
        when (value?.lowercase(Locale.UK)) {
            "active" -> PlacedOrder.CheckInStatus.ACTIVE
            "missed" -> PlacedOrder.CheckInStatus.MISSED
            "pending" -> PlacedOrder.CheckInStatus.PENDING
            "complete" -> PlacedOrder.CheckInStatus.COMPLETE
            "cancelled" -> PlacedOrder.CheckInStatus.CANCELLED
            else -> PlacedOrder.CheckInStatus.UNKNOWN
        }

    private companion object
}
