/*
 * Converts LastContentfulSyncData to and from a JSON object with the keys timestamp and dbVersion
 * using Moshi, passing each value to a delegate adapter. Reading stores each recognised value in a
 * nullable local and skips any other key. The object is built only after the closing brace, so a
 * missing or null key throws. Writing emits both keys in a fixed order.
 */
package uk.co.renmerex.coremodule.contentful

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LastContentfulSyncDataJsonAdapter(moshi: Moshi) : JsonAdapter<LastContentfulSyncData>() {

    /**
     * Order matters: selectName returns the position in this list, and the when branches in
     * fromJson rely on 0 being timestamp and 1 being dbVersion.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("timestamp", "dbVersion")
    private val timestampAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "timestamp"
    )
    private val dbVersionAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "dbVersion"
    )

    override fun fromJson(reader: JsonReader): LastContentfulSyncData {
        reader.beginObject()
        var timestamp: Long? = null
        var dbVersion: Int? = null
        while (reader.hasNext()) {
            // selectName does not consume a name it fails to match, so the -1 branch must call
            // skipName before skipValue or the reader falls out of step.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> timestamp = timestampAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "timestamp",
                        "timestamp", reader
                    )
                1 -> dbVersion = dbVersionAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "dbVersion",
                        "dbVersion", reader
                    )
            }
        }
        reader.endObject()
        // A key that appears twice keeps the last value read, while an absent key such as
        // dbVersion in {"timestamp":5} throws missingProperty here.
        return LastContentfulSyncData(
            timestamp = timestamp
                ?: throw Util.missingProperty("timestamp", "timestamp", reader),
            dbVersion = dbVersion
                ?: throw Util.missingProperty("dbVersion", "dbVersion", reader)
        )
    }

    /**
     * A null value throws instead of writing JSON null; callers needing null must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: LastContentfulSyncData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timestamp")
        timestampAdapter.toJson(writer, value_.timestamp)
        writer.name("dbVersion")
        dbVersionAdapter.toJson(writer, value_.dbVersion)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("LastContentfulSyncData").append(')')
    }
}
