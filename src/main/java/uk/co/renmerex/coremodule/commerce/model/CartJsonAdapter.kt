/*
 * Reads and writes Cart as a JSON object whose thirteen keys are all required and non-null. The
 * constructor gets one delegate adapter per value type from moshi, and the three money fields
 * share bigDecimalAdapter. fromJson matches each key against options by position, hands its value
 * to the matching delegate and fails at once on an explicit null. Once the object closes, it fails
 * on the first key that never appeared. toJson writes all thirteen keys in the same order as
 * options.
 */
package uk.co.renmerex.coremodule.commerce.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.math.BigDecimal

class CartJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Cart>() {
    /**
     * The position in this list is the index selectName returns, so entry 0 is cartId and entry 12
     * is coupons. Adding or reordering a name means renumbering the when branches in fromJson to
     * match.
     */
    private val options = JsonReader.Options.of("cartId", "items", "totalItemCount", "totalPrice", "subTotal",
            "discountAmount", "pointsRedemption", "eatIn", "brarevel", "csd", "beansLoyaltyAttributes", "timeSlots",
            "coupons")

    private val string: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "cartId")

    /**
     * Types.newParameterizedType builds the full List<Cart.Item> type, so moshi resolves an
     * adapter for the elements and not only for a raw List.
     */
    private val listOfItemAdapter: JsonAdapter<List<Cart.Item>> = moshi.adapter<List<Cart.Item>>(
        Types.newParameterizedType(List::class.java, Cart.Item::class.java), emptySet(), "items")

    /**
     * This adapter is built from Int::class.java, the primitive type, and typed non-null. The
     * boxed lookup used for a nullable Int works differently.
     */
    private val int: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java, emptySet(), "totalItemCount")

    /**
     * This adapter is shared by totalPrice, subTotal and discountAmount. The "totalPrice" name
     * passed here is only the first field it serves.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter<BigDecimal>(
        BigDecimal::class.java, emptySet(), "totalPrice")

    private val pointsRedemptionAdapter: JsonAdapter<Cart.PointsRedemption> = moshi.adapter<Cart.PointsRedemption>(
        Cart.PointsRedemption::class.java, emptySet(), "pointsRedemption")

    private val eatInAdapter: JsonAdapter<Cart.EatIn> = moshi.adapter<Cart.EatIn>(
        Cart.EatIn::class.java, emptySet(), "eatIn")

    private val brarevelAdapter: JsonAdapter<Cart.Brarevel> = moshi.adapter<Cart.Brarevel>(
        Cart.Brarevel::class.java, emptySet(), "brarevel")

    private val csdAdapter: JsonAdapter<Cart.Csd> = moshi.adapter<Cart.Csd>(
        Cart.Csd::class.java, emptySet(), "csd")

    private val beansLoyaltyAttributesAdapter: JsonAdapter<Cart.BeansLoyaltyAttributes> = moshi.adapter<Cart.BeansLoyaltyAttributes>(
        Cart.BeansLoyaltyAttributes::class.java, emptySet(), "beansLoyaltyAttributes")

    private val listOfTimeslots: JsonAdapter<List<Cart.TimeSlot>> = moshi.adapter<List<Cart.TimeSlot>>(
        Types.newParameterizedType(List::class.java, Cart.TimeSlot::class.java), emptySet(), "timeSlots")

    private val listOfCoupons: JsonAdapter<List<Cart.Coupon>> = moshi.adapter<List<Cart.Coupon>>(
        Types.newParameterizedType(List::class.java, Cart.Coupon::class.java), emptySet(), "coupons")
    override fun toString(): String {
        return "GeneratedJsonAdapter(${"Cart"})"
    }
    
    override fun fromJson(reader: JsonReader): Cart {
        // Every local starts as null, which means "not seen yet". A key read more than once
        // overwrites the earlier value, so the last occurrence wins.
        var cartId: String? = null
        var items: List<Cart.Item>? = null
        var totalItemCount: Int? = null
        var totalPrice: BigDecimal? = null
        var subTotal: BigDecimal? = null
        var discountAmount: BigDecimal? = null
        var pointsRedemption: Cart.PointsRedemption? = null
        var eatIn: Cart.EatIn? = null
        var brarevel: Cart.Brarevel? = null
        var csd: Cart.Csd? = null
        var beansLoyaltyAttributes: Cart.BeansLoyaltyAttributes? = null
        var timeSlots: List<Cart.TimeSlot>? = null
        var coupons: List<Cart.Coupon>? = null
        // This fails unless the next token starts an object, so a bare JSON null or array given as
        // a cart is rejected here.
        reader.beginObject()
        // hasNext becomes false at the closing brace of the cart object. Keys are handled in
        // whatever order they appear, not in options order.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // This applies the same explicit-null rule as the other branches, written with
                    // the elvis operator instead of an if.
                    cartId = string.fromJson(reader) ?: throw unexpectedNull("cartId",     "cartId",     reader)
                }
                1 -> {
                    // An empty array gives an empty list, which passes the null check; only a JSON
                    // null is rejected.
                    items = listOfItemAdapter.fromJson(reader)
                    if (items == null) {
                        throw unexpectedNull("items", "items", reader)
                    }
                }
                2 -> {
                    totalItemCount = int.fromJson(reader)
                    // Non-null value was explicitly null.
                    if (totalItemCount == null) {
                        throw unexpectedNull("totalItemCount", "totalItemCount", reader)
                    }
                }
                3 -> {
                    // Each check runs as its key is read. So input like
                    // {"totalPrice":null,"cartId":null} fails on totalPrice, the first in document
                    // order, not option order.
                    totalPrice = bigDecimalAdapter.fromJson(reader)
                    // Non-null value was explicitly null.
                    if (totalPrice == null) {
                        throw unexpectedNull("totalPrice", "totalPrice", reader)
                    }
                }
                4 -> {
                    subTotal = bigDecimalAdapter.fromJson(reader)
                    if (subTotal == null) {
                        // Non-null value was explicitly null.
                        throw unexpectedNull("subTotal", "subTotal", reader)
                    }
                }
                5 -> {
                    discountAmount = bigDecimalAdapter.fromJson(reader)
                    // Non-null value was explicitly null.
                    if (discountAmount == null) {
                        throw unexpectedNull("discountAmount", "discountAmount", reader)
                    }
                }
                6 -> {
                    // The nested adapters for pointsRedemption, eatIn, brarevel, csd and
                    // beansLoyaltyAttributes each read their whole sub-object, so the loop resumes
                    // at the cart's next key.
                    pointsRedemption = pointsRedemptionAdapter.fromJson(reader)
                    if (pointsRedemption == null) {
                        throw unexpectedNull("pointsRedemption", "pointsRedemption", reader)
                    }
                }
                7 -> {
                    eatIn = eatInAdapter.fromJson(reader)
                    if (eatIn == null) {
                        throw unexpectedNull("eatIn", "eatIn", reader)
                    }
                }
                8 -> {
                    brarevel = brarevelAdapter.fromJson(reader)
                    // Non-null value was explicitly null.
                    if (brarevel == null) {
                        throw unexpectedNull("brarevel", "brarevel", reader)
                    }
                }
                9 -> {
                    csd = csdAdapter.fromJson(reader)
                    // Non-null value was explicitly null.
                    if (csd == null) {
                        throw unexpectedNull("csd", "csd", reader)
                    }
                }
                10 -> {
                    // beansLoyaltyAttributes itself is required here, even though its inner
                    // potentialBeansEarned may be null.
                    beansLoyaltyAttributes    = beansLoyaltyAttributesAdapter.fromJson(reader)
                    // Non-null value was explicitly null.
                    if (beansLoyaltyAttributes == null) {
                        throw unexpectedNull("beansLoyaltyAttributes",
                                "beansLoyaltyAttributes", reader)
                    }
                }
                11 -> {
                    timeSlots = listOfTimeslots.fromJson(reader)
                    // Non-null value was explicitly null.
                    if (timeSlots == null) {
                        throw unexpectedNull("timeSlots", "timeSlots", reader)
                    }
                }
                12 -> {
                    coupons = listOfCoupons.fromJson(reader)
                    // Non-null value was explicitly null.
                    if (coupons == null) {
                        throw unexpectedNull("coupons", "coupons", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName must come before skipValue, because selectName leaves an unmatched
                    // name unread. Skipping both keeps extra keys from breaking the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are checked in this order. For {"items":[]}, the error names cartId, the
        // first missing key, even though eleven others are also absent.
        return Cart(
                cartId = cartId ?: throw missingProperty("cartId", "cartId", reader),
                items = items ?: throw missingProperty("items", "items", reader),
                totalItemCount = totalItemCount ?: throw
                missingProperty("totalItemCount", "totalItemCount", reader),
                totalPrice = totalPrice ?: throw missingProperty("totalPrice", "totalPrice", reader),
                subTotal = subTotal ?: throw missingProperty("subTotal", "subTotal", reader),
                discountAmount = discountAmount ?: throw
                missingProperty("discountAmount", "discountAmount", reader),
                pointsRedemption = pointsRedemption ?: throw
                missingProperty("pointsRedemption", "pointsRedemption", reader),
                eatIn = eatIn ?: throw missingProperty("eatIn", "eatIn", reader),
                brarevel = brarevel ?: throw missingProperty("brarevel", "brarevel", reader),
                csd = csd ?: throw missingProperty("csd", "csd", reader),
                beansLoyaltyAttributes = beansLoyaltyAttributes ?: throw
                missingProperty("beansLoyaltyAttributes", "beansLoyaltyAttributes", reader),
                timeSlots = timeSlots ?: throw missingProperty("timeSlots", "timeSlots", reader),
                coupons = coupons ?: throw missingProperty("coupons", "coupons", reader)
        )
    }
    
    override fun toJson(writer: JsonWriter, value_: Cart?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is always written, including empty lists. Nothing is left out, so the output
        // has the same thirteen keys that fromJson requires.
        writer.beginObject()
        writer.name("cartId")
        string.toJson(writer, value_.cartId)
        writer.name("items")
        listOfItemAdapter.toJson(writer, value_.items)
        writer.name("totalItemCount")
        // totalItemCount is written as whatever int the Cart holds; it is not recomputed from
        // items.
        int.toJson(writer, value_.totalItemCount)
        writer.name("totalPrice")
        bigDecimalAdapter.toJson(writer, value_.totalPrice)
        writer.name("subTotal")
        bigDecimalAdapter.toJson(writer, value_.subTotal)
        writer.name("discountAmount")
        bigDecimalAdapter.toJson(writer, value_.discountAmount)
        writer.name("pointsRedemption")
        pointsRedemptionAdapter.toJson(writer, value_.pointsRedemption)
        writer.name("eatIn")
        eatInAdapter.toJson(writer, value_.eatIn)
        writer.name("brarevel")
        brarevelAdapter.toJson(writer, value_.brarevel)
        writer.name("csd")
        csdAdapter.toJson(writer, value_.csd)
        writer.name("beansLoyaltyAttributes")
        beansLoyaltyAttributesAdapter.toJson(writer, value_.beansLoyaltyAttributes)
        writer.name("timeSlots")
        listOfTimeslots.toJson(writer, value_.timeSlots)
        writer.name("coupons")
        listOfCoupons.toJson(writer, value_.coupons)
        writer.endObject()
    }
}
