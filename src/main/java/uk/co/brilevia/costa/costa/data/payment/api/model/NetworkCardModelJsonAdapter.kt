/*
 * Converts NetworkCardModel to and from a JSON object with five fields, where the JSON name
 * defaultCard maps to the isDefault property. fromJson reads the fields in any order into locals
 * and records in a bit mask whether defaultCard appeared. It then builds the model either through
 * the primary constructor or through a cached reflective constructor that fills in defaults.
 * toJson writes all five fields in a fixed order. The Moshi instance given at construction
 * supplies the Boolean and String adapters that both directions share.
 */
package uk.co.brilevia.costa.costa.data.payment.api.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkCardModelJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkCardModel>() {

    /**
     * Positions here are the indices selectName returns, so branches 0 to 4 in fromJson depend on
     * this order; reordering the names would store values into the wrong locals.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "defaultCard",
        "cardNumber",
        "uniqueTokenIdentifier",
        "expiryDate",
        "cardType",
    )

    /**
     * The third argument is only a property name used in Moshi's error messages; this adapter
     * reads and writes the defaultCard field.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isDefault")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cardNumber")

    /**
     * Filled by the first fromJson call that lacks defaultCard and reused afterwards; volatile
     * makes a stored reference visible to other threads, and concurrent first calls may each look
     * it up, with the last write kept.
     */
    @Volatile
    private var constructorRef: Constructor<NetworkCardModel>? = null

    /**
     * Unknown names are skipped. A JSON null for any known field fails at once through
     * unexpectedNull, and a missing string field fails after the object closes through
     * missingProperty; only defaultCard may be absent.
     */
    override fun fromJson(reader: JsonReader): NetworkCardModel {
        var defaultCard = false
        var cardNumber: String? = null
        var uniqueToken: String? = null
        var expiryDate: String? = null
        var cardType: String? = null
        // Bit 0 is cleared once "defaultCard" is read; a set bit lets the constructor apply its default
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    defaultCard = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isDefault", "defaultCard", reader)
                    // Example: -1 and not 1 gives -2, the value checked after the loop.
                    mask0 = mask0 and 1.inv()
                }

                1 -> cardNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cardNumber", "cardNumber", reader)

                2 -> uniqueToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "uniqueTokenIdentifier",
                        "uniqueTokenIdentifier",
                        reader,
                    )

                3 -> expiryDate = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("expiryDate", "expiryDate", reader)

                4 -> cardType =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cardType", "cardType", reader)
            }
        }

        reader.endObject()

        // -2 means defaultCard was present, so every argument is known and the plain constructor
        // is called without reflection.
        if (mask0 == -2) {
            return NetworkCardModel(
                isDefault = defaultCard,
                cardNumber = cardNumber ?: throw Util.missingProperty("cardNumber", "cardNumber", reader),
                uniqueTokenIdentifier = uniqueToken
                    ?: throw Util.missingProperty("uniqueTokenIdentifier", "uniqueTokenIdentifier", reader),
                expiryDate = expiryDate
                    ?: throw Util.missingProperty("expiryDate", "expiryDate", reader),
                cardType = cardType
                    ?: throw Util.missingProperty("cardType", "cardType", reader),
            )
        }

        // The extra Int and marker parameters match the Kotlin defaults constructor; passing mask0
        // as -1, with bit 0 still set, tells it to ignore the false passed for isDefault and use
        // the declared default.
        val localConstructor: Constructor<NetworkCardModel> = constructorRef
            ?: NetworkCardModel::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }

        // The final null fills the marker parameter, which only tells this constructor's signature
        // apart from the primary one.
        return localConstructor.newInstance(
            defaultCard,
            cardNumber ?: throw Util.missingProperty("cardNumber", "cardNumber", reader),
            uniqueToken
                ?: throw Util.missingProperty("uniqueTokenIdentifier", "uniqueTokenIdentifier", reader),
            expiryDate
                ?: throw Util.missingProperty("expiryDate", "expiryDate", reader),
            cardType
                ?: throw Util.missingProperty("cardType", "cardType", reader),
            mask0,
            null,
        )
    }

    /**
     * Nulls are rejected rather than written; callers wanting JSON null must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: NetworkCardModel?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        // Written under the JSON name defaultCard rather than the property name, so the output
        // round-trips through fromJson.
        writer.name("defaultCard")
        booleanAdapter.toJson(writer, value.isDefault)
        writer.name("cardNumber")
        stringAdapter.toJson(writer, value.cardNumber)
        writer.name("uniqueTokenIdentifier")
        stringAdapter.toJson(writer, value.uniqueTokenIdentifier)
        writer.name("expiryDate")
        stringAdapter.toJson(writer, value.expiryDate)
        writer.name("cardType")
        stringAdapter.toJson(writer, value.cardType)

        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("NetworkCardModel")
        append(')')
    }
}
