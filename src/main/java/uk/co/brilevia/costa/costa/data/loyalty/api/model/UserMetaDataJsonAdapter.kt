/*
 * Converts UserMetaData to and from JSON. All five fields are nullable strings that share one
 * adapter, so reading never fails on absent or null keys; each missing key simply becomes null.
 * Writing emits all five keys in a fixed order, so the output always has the same shape.
 */
package uk.co.brilevia.costa.costa.data.loyalty.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserMetaDataJsonAdapter(moshi: Moshi) : JsonAdapter<UserMetaData>() {

    /**
     * The index order of these names must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("operatingSystem", "fcmToken", "osVersion",
            "device", "appVersion")

    /**
     * This single String adapter serves all five fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "operatingSystem")

    /**
     * With no required fields, {} produces a UserMetaData whose values are all null. A repeated
     * key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): UserMetaData {
        var operatingSystem: String? = null
        var fcmToken: String? = null
        var osVersion: String? = null
        var device: String? = null
        var appVersion: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    operatingSystem = stringAdapter.fromJson(reader)
                }
                1 -> {
                    fcmToken = stringAdapter.fromJson(reader)
                }
                2 -> {
                    osVersion = stringAdapter.fromJson(reader)
                }
                3 -> {
                    device = stringAdapter.fromJson(reader)
                }
                4 -> {
                    appVersion = stringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Keys that are not listed in options are skipped, together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserMetaData(
                operatingSystem = operatingSystem,
                fcmToken = fcmToken,
                osVersion = osVersion,
                device = device,
                appVersion = appVersion,
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserMetaData?) {
        // Only non-null instances can be written; wrap the adapter in nullSafe() to write optional
        // metadata.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("operatingSystem")
        stringAdapter.toJson(writer, value_.operatingSystem)
        writer.name("fcmToken")
        stringAdapter.toJson(writer, value_.fcmToken)
        writer.name("osVersion")
        stringAdapter.toJson(writer, value_.osVersion)
        writer.name("device")
        stringAdapter.toJson(writer, value_.device)
        writer.name("appVersion")
        stringAdapter.toJson(writer, value_.appVersion)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"UserMetaData"})"
    }
}
