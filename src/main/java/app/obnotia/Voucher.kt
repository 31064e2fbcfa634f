/*
 * Holds one voucher's coupon number, lifecycle status, usage limits, sharing flags and where and
 * when it applies. Unlike Promotion it implements only Timestamped, deriving its timestamp from
 * endDateTime, and carries a productCategory; it has no other logic.
 */
package app.obnotia

import app.expiry.Timestamped
import java.time.DayOfWeek
import java.time.Instant
import java.time.ZonedDateTime

data class Voucher(
  val id: Int,
  val couponNumber: String,
  val endDateTime: ZonedDateTime?,
  val status: VoucherStatus,
  val useQuantity: Int,
  val unlimitedUse: Boolean,
  val optedIn: Boolean,
  val description: String?,
  val contentfulId: String?,
  val name: String,
  val iconCategory: String?,
  val category: String?,
  val firstTimeStored: Instant,
  val shareable: Boolean,
  val shared: Boolean,
  val channels: Set<OfferChoice>,
  val subChannels: Set<ChannelType>,
  val validInLocation: Boolean,
  val activeHours: List<Int>,
  val activeDays: List<DayOfWeek>,
  val productCategory: String?
) : Timestamped {

  /**
   * A voucher without an end date reports a null timestamp.
   */
  override val timestamp: ZonedDateTime?
    get() = endDateTime

  /**
   * Replaces the generated toString, so each new constructor property needs its own entry here or
   * it is left out of the output.
   */
  override fun toString(): String {
    return "Voucher(" +
      "id=$id, " +
      "couponNumber=$couponNumber, " +
      "endDateTime=$endDateTime, " +
      "status=$status, " +
      "useQuantity=$useQuantity, " +
      "unlimitedUse=$unlimitedUse, " +
      "optedIn=$optedIn, " +
      "description=$description, " +
      "contentfulId=$contentfulId, " +
      "name=$name, " +
      "iconCategory=$iconCategory, " +
      "category=$category, " +
      "firstTimeStored=$firstTimeStored, " +
      "shareable=$shareable, " +
      "shared=$shared, " +
      "channels=$channels, " +
      "subChannels=$subChannels, " +
      "validInLocation=$validInLocation, " +
      "activeHours=$activeHours, " +
      "activeDays=$activeDays, " +
      "productCategory=$productCategory)"
  }
}
