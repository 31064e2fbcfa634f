/*
 * Both fromJson and toJson delegate unchanged to a single Rfc3339DateJsonAdapter instance held in
 * a field, so the text format read and written is exactly that adapter's.
 */
package app.jsondate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.util.Date

/** Dates in the services' JSON, as RFC 3339 (ISO 8601) text: Moshi's Rfc3339DateJsonAdapter. */
class DateJsonAdapter : JsonAdapter<Date>() {

    private val rfc3339 = Rfc3339DateJsonAdapter()

    override fun fromJson(reader: JsonReader): Date? = rfc3339.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: Date?) = rfc3339.toJson(writer, value)
}
