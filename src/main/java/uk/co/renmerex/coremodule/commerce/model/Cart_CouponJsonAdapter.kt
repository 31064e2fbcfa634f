/*
 * Converts a Cart.Coupon to and from a JSON object with two required string fields. fromJson
 * accepts the keys in any order and builds the coupon only after both have been seen with non-null
 * values. toJson always writes both keys in a fixed order.
 */
package uk.co.renmerex.coremodule.commerce.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Cart_CouponJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Cart.Coupon>() {
    /**
     * The order of these keys sets the indices that selectName returns: "couponCode" is 0 and
     * "couponStatus" is 1. The when branches below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("couponCode",
            "couponStatus")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "couponCode")

    /**
     * A capacity of 33 fits the result exactly: 21 characters for "GeneratedJsonAdapter(", 11 for
     * "Cart.Coupon" and 1 for ")".
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Cart.Coupon").append(')') }


    override fun fromJson(reader: JsonReader): Cart.Coupon {
        reader.beginObject()
        var couponCode: String? = null
        var couponStatus: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null fails here with an unexpected-null error, which is a different
                    // error from the missing-property one raised for an absent key. If a key
                    // appears twice, the later value wins.
                    couponCode = this.stringAdapter.fromJson(reader)
                    if (couponCode == null) {
                        throw Util.unexpectedNull("couponCode", "couponCode", reader)
                    }
                }
                1 -> {
                    couponStatus = this.stringAdapter.fromJson(reader)
                    if (couponStatus == null) {
                        throw Util.unexpectedNull("couponStatus", "couponStatus", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Drops the unknown key and its whole value, including any nested object or
                    // array, so extra fields do not stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks are reached only if a key never appeared in the object. If either fails, no
        // Coupon is built.
        if (couponCode == null) {
            throw Util.missingProperty("couponCode", "couponCode", reader)
        }
        if (couponStatus == null) {
            throw Util.missingProperty("couponStatus", "couponStatus", reader)
        }
        return Cart.Coupon(
                couponCode = couponCode,
                couponStatus = couponStatus
                )
    }

    override fun toJson(writer: JsonWriter, coupon: Cart.Coupon?) {
        // Null cannot be passed in directly, so callers that need null output must use a null-safe
        // wrapper.
        if (coupon == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("couponCode")
        this.stringAdapter.toJson(writer, coupon.couponCode)
        writer.name("couponStatus")
        this.stringAdapter.toJson(writer, coupon.couponStatus)
        writer.endObject()
    }

}
