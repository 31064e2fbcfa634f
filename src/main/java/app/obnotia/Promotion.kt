/*
 * Holds one promotion's details, its opt-in state and where and when it applies, and exposes its
 * end time through the expiry contracts Expirable and Timestamped. It has no logic beyond deriving
 * both contract values from endDateTime and a hand-written toString.
 */
package app.obnotia

import app.expiry.Expirable
import app.expiry.Timestamped
import java.time.DayOfWeek
import java.time.Instant
import java.time.ZonedDateTime

data class Promotion(
  val id: Int,
  val name: String,
  val description: String?,
  val optedIn: Boolean,
  val interactive: Boolean,
  val contentfulId: String?,
  val iconCategory: String?,
  val category: String?,
  val startDateTime: ZonedDateTime?,
  val endDateTime: ZonedDateTime?,
  val firstTimeStored: Instant,
  val channels: Set<OfferChoice>,
  val subChannels: Set<ChannelType>,
  val validInLocation: Boolean,
  val activeHours: List<Int>,
  val activeDays: List<DayOfWeek>
) : Expirable, Timestamped {

  /**
   * Both expiresAt and timestamp read endDateTime, so a promotion with no end date yields null for
   * each.
   */
  override val expiresAt: ZonedDateTime?
    get() = endDateTime

  override val timestamp: ZonedDateTime?
    get() = endDateTime

  /**
   * Overrides the generated toString, so any property added to the constructor must also be added
   * here to appear in the output.
   */
  override fun toString(): String {
    return "Promotion(" +
      "id=$id, " +
      "name=$name, " +
      "description=$description, " +
      "optedIn=$optedIn, " +
      "interactive=$interactive, " +
      "contentfulId=$contentfulId, " +
      "iconCategory=$iconCategory, " +
      "category=$category, " +
      "startDateTime=$startDateTime, " +
      "endDateTime=$endDateTime, " +
      "firstTimeStored=$firstTimeStored, " +
      "channels=$channels, " +
      "subChannels=$subChannels, " +
      "validInLocation=$validInLocation, " +
      "activeHours=$activeHours, " +
      "activeDays=$activeDays)"
  }
}
