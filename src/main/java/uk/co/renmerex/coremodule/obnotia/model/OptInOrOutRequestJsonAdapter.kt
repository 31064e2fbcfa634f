/*
 * Converts OptInOrOutRequest to and from JSON with Moshi, mapping the voucherId property to the
 * JSON key id while optIn keeps its own name. fromJson walks the object once, keeping each
 * recognised value in a nullable local and skipping other keys, then requires both values before
 * building the request. toJson writes id and then optIn. The error helpers receive both the
 * property name and the JSON name, so their messages can show voucherId and id together.
 */
package uk.co.renmerex.coremodule.obnotia.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OptInOrOutRequestJsonAdapter(moshi: Moshi) : JsonAdapter<OptInOrOutRequest>() {

    /**
     * Index 0 is id and index 1 is optIn, and the when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "optIn")
    private val voucherIdAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "voucherId"
    )
    private val optInAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "optIn"
    )

    override fun fromJson(reader: JsonReader): OptInOrOutRequest {
        reader.beginObject()
        var voucherId: Int? = null
        var optIn: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for the key fails at once, so {"id":null,"optIn":true} throws
                // unexpectedNull instead of leaving voucherId unset.
                0 -> voucherId = voucherIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "voucherId",
                        "id", reader
                    )
                1 -> optIn = optInAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "optIn",
                    "optIn", reader
                )
            }
        }
        reader.endObject()
        // An input of {"id":5} reaches here with optIn still null, so missingProperty is thrown
        // for optIn.
        return OptInOrOutRequest(
            voucherId = voucherId
                ?: throw Util.missingProperty("voucherId", "id", reader),
            optIn = optIn
                ?: throw Util.missingProperty("optIn", "optIn", reader)
        )
    }

    /**
     * A null request throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, request: OptInOrOutRequest?) {
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        voucherIdAdapter.toJson(writer, request.voucherId)
        writer.name("optIn")
        optInAdapter.toJson(writer, request.optIn)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("OptInOrOutRequest").append(')')
    }
}
