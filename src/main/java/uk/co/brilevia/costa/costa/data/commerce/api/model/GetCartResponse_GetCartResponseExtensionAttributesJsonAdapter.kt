/*
 * Converts the loyalty, ordering-mode, vehicle, time-slot, coupon and location attributes of a
 * cart response between JSON and GetCartResponse.GetCartResponseExtensionAttributes using Moshi.
 * Child adapters are fetched once from the supplied Moshi in the constructor and shared by every
 * call to fromJson and toJson. Reading matches each JSON name against a fixed options table and
 * routes the value by its index into a local variable, then builds the object once the closing
 * brace is consumed. Nine fields are required and non-null, and the other eleven accept absence or
 * null. Writing emits the same twenty keys in the same order.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.math.BigDecimal

class GetCartResponse_GetCartResponseExtensionAttributesJsonAdapter(moshi: Moshi) :
  JsonAdapter<GetCartResponse.GetCartResponseExtensionAttributes>() {
  /**
   * selectName returns the position of a name in this list, so the order here must match the when
   * branches in fromJson: for example "redeem" is 1 and "locations" is 19. Inserting a name
   * anywhere but the end shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("can_redeem",
      "redeem", "points_redeemed", "points_redeemed_discount_amount",
      "potential_points_earned", "points_balance", "remaining_points_balance", "can_eatin",
      "is_eatin", "can_clickandserve", "is_clickandserve", "reg_number", "vehicle_colour",
      "potential_beans_earned", "time_slots", "coupons", "can_closedsitedelivery",
      "is_closedsitedelivery", "location_id", "locations")

  /**
   * Primitive boolean adapter shared by the four required flags canRedeem, redeem, canEatIn and
   * isEatIn; the trailing name only labels the lookup.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "canRedeem")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "pointsRedeemed")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "pointsRedeemedDiscountAmount")

  /**
   * Uses the boxed Boolean type so a JSON null can pass through; it is shared by canClickAndServe,
   * isClickAndServe, canCsd and isCsd.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "canClickAndServe")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "vehicleRegistration")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "potentialBeansEarned")

  /**
   * The parameterized List type keeps the element type, so each entry is decoded as a TimeSlot
   * rather than an untyped map.
   */
  private val timeSlotListAdapter: JsonAdapter<List<GetCartResponse.TimeSlot>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      GetCartResponse.TimeSlot::class.java), emptySet(), "timeSlots")

  private val couponListAdapter: JsonAdapter<List<GetCartResponse.Coupon>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      GetCartResponse.Coupon::class.java), emptySet(), "coupons")

  private val locationListAdapter: JsonAdapter<List<GetCartResponse.Location>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      GetCartResponse.Location::class.java), emptySet(), "locations")

  /**
   * Every local starts as null so that, after the loop, a required key that never appeared can be
   * told apart from one that was read.
   */
  override fun fromJson(reader: JsonReader): GetCartResponse.GetCartResponseExtensionAttributes {
    reader.beginObject()
    var canRedeem: Boolean? = null
    var redeem: Boolean? = null
    var pointsRedeemed: Int? = null
    var pointsRedeemedDiscountAmount: BigDecimal? = null
    var potentialPointsEarned: Int? = null
    var pointsBalance: Int? = null
    var remainingPointsBalance: Int? = null
    var canEatIn: Boolean? = null
    var isEatIn: Boolean? = null
    var canClickAndServe: Boolean? = null
    var isClickAndServe: Boolean? = null
    var vehicleRegistration: String? = null
    var vehicleColour: String? = null
    var potentialBeansEarned: Int? = null
    var timeSlots: List<GetCartResponse.TimeSlot>? = null
    var coupons: List<GetCartResponse.Coupon>? = null
    var canCsd: Boolean? = null
    var isCsd: Boolean? = null
    var locationId: Int? = null
    var locations: List<GetCartResponse.Location>? = null
    while (reader.hasNext()) {
      // An index of -1 means the name is not in options.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value are skipped so the reader lands on the next name, whatever
          // the JSON type of the unknown value.
          reader.skipValue()
        }
        0 -> {
          canRedeem = booleanAdapter.fromJson(reader)
          if (canRedeem == null) {
            // A required key that is present but holds JSON null fails here, with unexpectedNull
            // pointing at the reader's current path, instead of falling through to missingProperty
            // later.
            throw unexpectedNull("canRedeem", "can_redeem", reader)
          }
        }
        1 -> {
          redeem = booleanAdapter.fromJson(reader)
          if (redeem == null) {
            throw unexpectedNull("redeem", "redeem", reader)
          }
        }
        2 -> {
          pointsRedeemed = intAdapter.fromJson(reader)
          if (pointsRedeemed == null) {
            throw unexpectedNull("pointsRedeemed", "points_redeemed", reader)
          }
        }
        3 -> {
          pointsRedeemedDiscountAmount = bigDecimalAdapter.fromJson(reader)
          if (pointsRedeemedDiscountAmount == null) {
            throw unexpectedNull("pointsRedeemedDiscountAmount",
                "points_redeemed_discount_amount", reader)
          }
        }
        4 -> {
          potentialPointsEarned = intAdapter.fromJson(reader)
          if (potentialPointsEarned == null) {
            throw unexpectedNull("potentialPointsEarned", "potential_points_earned", reader)
          }
        }
        5 -> {
          pointsBalance = intAdapter.fromJson(reader)
          if (pointsBalance == null) {
            throw unexpectedNull("pointsBalance", "points_balance", reader)
          }
        }
        6 -> {
          remainingPointsBalance = intAdapter.fromJson(reader)
          if (remainingPointsBalance == null) {
            throw unexpectedNull("remainingPointsBalance", "remaining_points_balance", reader)
          }
        }
        7 -> {
          canEatIn = booleanAdapter.fromJson(reader)
          if (canEatIn == null) {
            throw unexpectedNull("canEatIn", "can_eatin", reader)
          }
        }
        8 -> {
          isEatIn = booleanAdapter.fromJson(reader)
          if (isEatIn == null) {
            throw unexpectedNull("isEatIn", "is_eatin", reader)
          }
        }
        // Optional fields take whatever the child adapter returns, so an explicit null and an
        // absent key both end up as null; if a key repeats, the last value wins.
        9 -> canClickAndServe = nullableBooleanAdapter.fromJson(reader)
        10 -> isClickAndServe = nullableBooleanAdapter.fromJson(reader)
        11 -> vehicleRegistration = nullableStringAdapter.fromJson(reader)
        12 -> vehicleColour = nullableStringAdapter.fromJson(reader)
        13 -> potentialBeansEarned = nullableIntAdapter.fromJson(reader)
        14 -> timeSlots = timeSlotListAdapter.fromJson(reader)
        15 -> coupons = couponListAdapter.fromJson(reader)
        16 -> canCsd = nullableBooleanAdapter.fromJson(reader)
        17 -> isCsd = nullableBooleanAdapter.fromJson(reader)
        18 -> locationId = nullableIntAdapter.fromJson(reader)
        19 -> locations = locationListAdapter.fromJson(reader)
      }
    }
    // The object has to be closed before construction, so a JSON object that is cut short fails in
    // endObject before any property check runs.
    reader.endObject()
    // Each required value falls back to missingProperty when its key never appeared; arguments are
    // evaluated in order, so {"redeem":true} reports canRedeem, the first missing one.
    return GetCartResponse.GetCartResponseExtensionAttributes(
        canRedeem = canRedeem ?: throw missingProperty("canRedeem", "can_redeem", reader),
        redeem = redeem ?: throw missingProperty("redeem", "redeem", reader),
        pointsRedeemed = pointsRedeemed ?: throw missingProperty("pointsRedeemed",
            "points_redeemed", reader),
        pointsRedeemedDiscountAmount = pointsRedeemedDiscountAmount ?:
            throw missingProperty("pointsRedeemedDiscountAmount",
            "points_redeemed_discount_amount", reader),
        potentialPointsEarned = potentialPointsEarned ?: throw
            missingProperty("potentialPointsEarned", "potential_points_earned", reader),
        pointsBalance = pointsBalance ?: throw missingProperty("pointsBalance", "points_balance",
            reader),
        remainingPointsBalance = remainingPointsBalance ?: throw
            missingProperty("remainingPointsBalance", "remaining_points_balance", reader),
        canEatIn = canEatIn ?: throw missingProperty("canEatIn", "can_eatin", reader),
        isEatIn = isEatIn ?: throw missingProperty("isEatIn", "is_eatin", reader),
        canClickAndServe = canClickAndServe,
        isClickAndServe = isClickAndServe,
        vehicleRegistration = vehicleRegistration,
        vehicleColour = vehicleColour,
        potentialBeansEarned = potentialBeansEarned,
        timeSlots = timeSlots,
        coupons = coupons,
        canCsd = canCsd,
        isCsd = isCsd,
        locationId = locationId,
        locations = locations
    )
  }

  /**
   * The adapter itself rejects a null root value; wrapping it with nullSafe() makes a null value
   * write as JSON null instead.
   */
  override fun toJson(writer: JsonWriter, value_: GetCartResponse.GetCartResponseExtensionAttributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All twenty keys are written in options order. Optional fields pass null to their adapters,
    // and Moshi's JsonWriter leaves such members out unless serializeNulls is enabled.
    writer.beginObject()
    writer.name("can_redeem")
    // The required values are non-null Kotlin properties, so the primitive adapters never receive
    // null here.
    booleanAdapter.toJson(writer, value_.canRedeem)
    writer.name("redeem")
    booleanAdapter.toJson(writer, value_.redeem)
    writer.name("points_redeemed")
    intAdapter.toJson(writer, value_.pointsRedeemed)
    writer.name("points_redeemed_discount_amount")
    bigDecimalAdapter.toJson(writer, value_.pointsRedeemedDiscountAmount)
    writer.name("potential_points_earned")
    intAdapter.toJson(writer, value_.potentialPointsEarned)
    writer.name("points_balance")
    intAdapter.toJson(writer, value_.pointsBalance)
    writer.name("remaining_points_balance")
    intAdapter.toJson(writer, value_.remainingPointsBalance)
    writer.name("can_eatin")
    booleanAdapter.toJson(writer, value_.canEatIn)
    writer.name("is_eatin")
    booleanAdapter.toJson(writer, value_.isEatIn)
    writer.name("can_clickandserve")
    nullableBooleanAdapter.toJson(writer, value_.canClickAndServe)
    writer.name("is_clickandserve")
    nullableBooleanAdapter.toJson(writer, value_.isClickAndServe)
    writer.name("reg_number")
    nullableStringAdapter.toJson(writer, value_.vehicleRegistration)
    writer.name("vehicle_colour")
    nullableStringAdapter.toJson(writer, value_.vehicleColour)
    writer.name("potential_beans_earned")
    nullableIntAdapter.toJson(writer, value_.potentialBeansEarned)
    writer.name("time_slots")
    // List fields go through the same parameterized adapters used for reading, so round-tripping
    // keeps the element types.
    timeSlotListAdapter.toJson(writer, value_.timeSlots)
    writer.name("coupons")
    couponListAdapter.toJson(writer, value_.coupons)
    writer.name("can_closedsitedelivery")
    nullableBooleanAdapter.toJson(writer, value_.canCsd)
    writer.name("is_closedsitedelivery")
    nullableBooleanAdapter.toJson(writer, value_.isCsd)
    writer.name("location_id")
    nullableIntAdapter.toJson(writer, value_.locationId)
    writer.name("locations")
    locationListAdapter.toJson(writer, value_.locations)
    writer.endObject()
  }

  override fun toString(): String {
    // 72 is only the initial capacity of the builder; the result is the fixed label naming the
    // target type.
    return buildString(72) {
      append("GeneratedJsonAdapter(").append("GetCartResponse.GetCartResponseExtensionAttributes").append(')')
    }
  }
}
