/*
 * Reads and writes a Cart.PointsRedemption as a flat JSON object with seven required fields, using
 * Moshi. The three value adapters are looked up once from the Moshi instance when this adapter is
 * built, and each one is shared by every field of its type. fromJson walks the object key by key
 * and keeps each decoded value in a nullable local. Only after the closing brace does it check
 * that all seven arrived, and then it calls the constructor. toJson writes the same seven keys in
 * a fixed order.
 */
package uk.co.renmerex.coremodule.commerce.model

import java.math.BigDecimal
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Cart_PointsRedemptionJsonAdapter(moshi: Moshi) : JsonAdapter<Cart.PointsRedemption>() {
    /**
     * selectName returns a key's index in this table, so branches 0 to 6 in fromJson depend on
     * this exact order. Inserting a name in the middle would send every later branch to the wrong
     * field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "isRedeeming",
        "canRedeem",
        "pointsRedeemed",
        "pointsRedeemedDiscountAmount",
        "potentialPointsEarned",
        "pointsBalance",
        "remainingPointsBalance"
    )

    /**
     * Shared by isRedeeming and canRedeem, even though only the first name is passed here.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet<Annotation>(), "isRedeeming")

    /**
     * Shared by the four whole-number fields. With Moshi's built-in int adapter, reading goes
     * through JsonReader.nextInt, so a value such as 2.5, or one beyond Int range, fails the whole
     * read instead of being rounded.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet<Annotation>(), "pointsRedeemed")

    /**
     * Moshi has no built-in BigDecimal adapter and will not reflect over platform classes. The
     * Moshi passed in must already have one registered, or this lookup fails when the adapter is
     * constructed.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet<Annotation>(), "pointsRedeemedDiscountAmount")

    override fun fromJson(reader: JsonReader): Cart.PointsRedemption {
        reader.beginObject()
        // Null means the key has not been seen yet; the checks after endObject turn any local that
        // is still null into a missing-property error.
        var isRedeeming: Boolean? = null
        var canRedeem: Boolean? = null
        var pointsRedeemed: Int? = null
        var pointsRedeemedDiscountAmount: BigDecimal? = null
        var potentialPointsEarned: Int? = null
        var pointsBalance: Int? = null
        var remainingPointsBalance: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required field fails at once, with a message
                    // naming the field and the reader path. If a key appears twice, the later
                    // value replaces the earlier one.
                    isRedeeming = this.booleanAdapter.fromJson(reader)
                    if (isRedeeming == null) {
                        throw Util.unexpectedNull(
                            "isRedeeming",
                            "isRedeeming",
                            reader
                        )
                    }
                }
                1 -> {
                    canRedeem = this.booleanAdapter.fromJson(reader)
                    if (canRedeem == null) {
                        throw Util.unexpectedNull("canRedeem", "canRedeem", reader)
                    }
                }
                2 -> {
                    pointsRedeemed = this.intAdapter.fromJson(reader)
                    if (pointsRedeemed == null) {
                        throw Util.unexpectedNull(
                            "pointsRedeemed",
                            "pointsRedeemed",
                            reader
                        )
                    }
                }
                3 -> {
                    pointsRedeemedDiscountAmount = this.bigDecimalAdapter.fromJson(reader)
                    if (pointsRedeemedDiscountAmount == null) {
                        throw Util.unexpectedNull(
                            "pointsRedeemedDiscountAmount",
                            "pointsRedeemedDiscountAmount", reader
                        )
                    }
                }
                4 -> {
                    potentialPointsEarned = this.intAdapter.fromJson(reader)
                    if (potentialPointsEarned == null) {
                        throw Util.unexpectedNull(
                            "potentialPointsEarned",
                            "potentialPointsEarned", reader
                        )
                    }
                }
                5 -> {
                    pointsBalance = this.intAdapter.fromJson(reader)
                    if (pointsBalance == null) {
                        throw Util.unexpectedNull(
                            "pointsBalance",
                            "pointsBalance",
                            reader
                        )
                    }
                }
                6 -> {
                    remainingPointsBalance = this.intAdapter.fromJson(reader)
                    if (remainingPointsBalance == null) {
                        throw Util.unexpectedNull(
                            "remainingPointsBalance",
                            "remainingPointsBalance", reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // These checks run in declaration order, so when several fields are absent the error names
        // only the first, e.g. isRedeeming before pointsBalance.
        if (isRedeeming == null) {
            throw Util.missingProperty("isRedeeming", "isRedeeming", reader)
        }
        if (canRedeem == null) {
            throw Util.missingProperty("canRedeem", "canRedeem", reader)
        }
        if (pointsRedeemed == null) {
            throw Util.missingProperty("pointsRedeemed", "pointsRedeemed", reader)
        }
        if (pointsRedeemedDiscountAmount == null) {
            throw Util.missingProperty(
                "pointsRedeemedDiscountAmount",
                "pointsRedeemedDiscountAmount", reader
            )
        }
        if (potentialPointsEarned == null) {
            throw Util.missingProperty(
                "potentialPointsEarned",
                "potentialPointsEarned", reader
            )
        }
        if (pointsBalance == null) {
            throw Util.missingProperty("pointsBalance", "pointsBalance", reader)
        }
        if (remainingPointsBalance == null) {
            throw Util.missingProperty(
                "remainingPointsBalance",
                "remainingPointsBalance", reader
            )
        }
        // The arguments are positional and must follow the constructor's parameter order, not the
        // order the keys arrived in.
        return Cart.PointsRedemption(
            isRedeeming,
            canRedeem,
            pointsRedeemed,
            pointsRedeemedDiscountAmount,
            potentialPointsEarned,
            pointsBalance,
            remainingPointsBalance
        )
    }

    override fun toJson(writer: JsonWriter, value_: Cart.PointsRedemption?) {
        // A null PointsRedemption is rejected here; callers writing nullable values must wrap this
        // adapter with nullSafe() so that null becomes a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isRedeeming")
        this.booleanAdapter.toJson(writer, value_.isRedeeming)
        writer.name("canRedeem")
        this.booleanAdapter.toJson(writer, value_.canRedeem)
        writer.name("pointsRedeemed")
        this.intAdapter.toJson(writer, value_.pointsRedeemed)
        writer.name("pointsRedeemedDiscountAmount")
        this.bigDecimalAdapter.toJson(writer, value_.pointsRedeemedDiscountAmount)
        writer.name("potentialPointsEarned")
        this.intAdapter.toJson(writer, value_.potentialPointsEarned)
        writer.name("pointsBalance")
        this.intAdapter.toJson(writer, value_.pointsBalance)
        writer.name("remainingPointsBalance")
        this.intAdapter.toJson(writer, value_.remainingPointsBalance)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Cart.PointsRedemption" + ')'
    }
}
