/*
 * Moshi adapter for EditCardRequest, where expiryDate may fall back to the class's own default.
 * fromJson records in a bitmask whether expiryDate appeared. When every field was present it calls
 * the primary constructor; otherwise it reflectively calls the Kotlin defaults constructor so that
 * the default fills expiryDate. setAsDefault is required and non-null in both paths.
 */
package uk.co.brilevia.costa.costa.data.payment.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EditCardRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EditCardRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("setAsDefault", "expiryDate")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "setAsDefault")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "expiryDate")

    @Volatile
    private var constructorRef: Constructor<EditCardRequest>? = null

    override fun fromJson(reader: JsonReader): EditCardRequest {
        var localResult_setAsDefault: Boolean? = null
        var localResult_expiryDate: String? = null
        // All bits start set, which means "use the default". Bit 1 (value 2) tracks expiryDate,
        // the second constructor parameter, and is cleared once that key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // setAsDefault was not declared optional
                    localResult_setAsDefault = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "setAsDefault", "setAsDefault", reader
                    )
                }
                1 -> {
                    localResult_expiryDate = stringAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit JSON null, so null is passed on
                    // instead of the default.
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bit 1 cleared is -3, so expiryDate was present, no default is needed and the
        // plain constructor is enough.
        if (mask0 == -3) {
            return EditCardRequest(
                setAsDefault = localResult_setAsDefault ?: throw Util.missingProperty(
                    "setAsDefault", "setAsDefault", reader
                ),
                expiryDate = localResult_expiryDate
            )
        } else {
            // The signature is (Boolean, String, int mask, marker), the shape Kotlin gives a
            // constructor's defaults overload.
            @Suppress("USELESS_CAST")
            val localConstructor: Constructor<EditCardRequest> = constructorRef
                ?: EditCardRequest::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Example: {"setAsDefault":true} leaves mask0 at -1, so expiryDate takes its default;
            // the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                localResult_setAsDefault ?: throw Util.missingProperty(
                    "setAsDefault", "setAsDefault", reader
                ),
                localResult_expiryDate, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: EditCardRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("setAsDefault")
        booleanAdapter.toJson(writer, value_.setAsDefault)
        writer.name("expiryDate")
        stringAdapter.toJson(writer, value_.expiryDate)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("EditCardRequest").append(')')
    }
}
