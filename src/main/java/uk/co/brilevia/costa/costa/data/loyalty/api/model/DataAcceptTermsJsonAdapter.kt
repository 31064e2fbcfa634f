/*
 * Converts DataAcceptTerms to and from a JSON object with the single boolean key
 * "permissionAttr2". When the key is present, the plain Kotlin constructor is called. When it is
 * absent, the adapter calls the synthetic default-arguments constructor instead, passing a bit
 * mask so that the property takes its declared default. That constructor is looked up by
 * reflection once and cached in a volatile field.
 */
package uk.co.brilevia.costa.costa.data.loyalty.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DataAcceptTermsJsonAdapter(moshi: Moshi) : JsonAdapter<DataAcceptTerms>() {

    /**
     * Threads that race may each perform the same reflective lookup; the last write simply stores
     * an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<DataAcceptTerms>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("permissionAttr2")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "permissionAttr2")

    override fun fromJson(reader: JsonReader): DataAcceptTerms {
        // This value is only a placeholder when the key is absent, since the set mask bit makes
        // the constructor use the default.
        var permissionAttr2 = false
        reader.beginObject()
        // Each cleared bit marks a property read from JSON; set bits fall back to the constructor defaults.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    permissionAttr2 =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "permissionAttr2",
                            "permissionAttr2",
                            reader
                        )
                    mask = mask and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 has every bit set except bit 0, meaning the only property was read. For example,
        // {"permissionAttr2":true} gives mask -2 and the direct call DataAcceptTerms(true).
        if (mask == -2) {
            return DataAcceptTerms(permissionAttr2 = permissionAttr2)
        }
        // For {}, the mask stays -1, so newInstance(false, -1, null) ignores the false and applies
        // the property's default.
        val constructor = constructorRef
            ?: DataAcceptTerms::class.java.getDeclaredConstructor(
                Boolean::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        return constructor.newInstance(permissionAttr2, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: DataAcceptTerms?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("permissionAttr2")
        booleanAdapter.toJson(writer, value_.permissionAttr2)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("DataAcceptTerms").append(')')
    }
}
