/*
 * Converts Site to and from JSON, where siteName and siteNo are both required strings. fromJson
 * matches each key against the two options and sends both values through one shared string
 * adapter. It skips unknown keys and lets a repeated key overwrite the earlier value. It builds
 * Site only if both keys were seen. toJson writes siteName and then siteNo.
 */
package uk.co.brilevia.costa.costa.data.contactlessexpress.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SiteJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Site>() {
    private val options: JsonReader.Options = JsonReader.Options.of("siteName",
            "siteNo")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "siteName")

    override fun fromJson(reader: JsonReader): Site {
        var siteName: String? = null
        var siteNo: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for either key throws unexpectedNull at once, before the rest
                // of the object is read.
                0 -> siteName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("siteName",
                        "siteName", reader)
                1 -> siteNo = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("siteNo",
                        "siteNo", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"siteName":"A"} reaches here with siteNo still null, so missingProperty
        // for siteNo is thrown after the whole object has been consumed.
        return Site(
                siteName = siteName ?: throw Util.missingProperty("siteName", "siteName",
                        reader),
                siteNo = siteNo ?: throw Util.missingProperty("siteNo", "siteNo", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Site?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("siteName")
        stringAdapter.toJson(writer, value_.siteName)
        writer.name("siteNo")
        stringAdapter.toJson(writer, value_.siteNo)
        writer.endObject()
    }

    /**
     * The capacity 26 equals the length of the built text.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Site").append(')')
    }
}
