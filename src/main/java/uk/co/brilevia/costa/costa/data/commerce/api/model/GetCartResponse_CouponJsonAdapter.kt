/*
 * Reads and writes the coupon object {"coupon_code": ..., "coupon_status": ...} as
 * GetCartResponse.Coupon. Both fields are required strings that share one string adapter. fromJson
 * accepts them in either order and skips other keys. It throws on a null value during the loop,
 * and on an absent key after the object closes. toJson writes the code first, then the status.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

@Suppress("DEPRECATION")
internal class GetCartResponse_CouponJsonAdapter(moshi: Moshi) :
        JsonAdapter<GetCartResponse.Coupon>() {
    private val options: JsonReader.Options = JsonReader.Options.of("coupon_code", "coupon_status")

    /**
     * A single instance serves both keys, since each is a plain String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "couponCode")

    override fun fromJson(reader: JsonReader): GetCartResponse.Coupon {
        reader.beginObject()
        var couponCode: String? = null
        var couponStatus: String? = null
        while (reader.hasNext()) {
            // Index 0 is coupon_code and 1 is coupon_status, following the order given to options.
            // A duplicate key keeps its last value.
            when (reader.selectName(options)) {
                0 ->
                    couponCode = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("couponCode", "coupon_code", reader)
                1 ->
                    couponStatus = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("couponStatus", "coupon_status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"coupon_status":"x"} reaches here with couponCode still null and fails with
        // missingProperty naming coupon_code.
        return GetCartResponse.Coupon(
                couponCode = couponCode ?: throw Util.missingProperty("couponCode",
                        "coupon_code", reader),
                couponStatus = couponStatus ?: throw Util.missingProperty("couponStatus",
                        "coupon_status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetCartResponse.Coupon?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coupon_code")
        stringAdapter.toJson(writer, value_.couponCode)
        writer.name("coupon_status")
        stringAdapter.toJson(writer, value_.couponStatus)
        writer.endObject()
    }

    /**
     * 44 is the exact length: 21 for "GeneratedJsonAdapter(", 22 for "GetCartResponse.Coupon" and
     * 1 for ")".
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("GetCartResponse.Coupon").append(')')
    }
}
