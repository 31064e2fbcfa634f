/*
 * Reads and writes a LocalDate as a single JSON string and passes JSON null through in both
 * directions.
 */
package app.serialisation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.time.LocalDate

/** The app's Moshi adapter of a LocalDate: its ISO text, e.g. "1990-05-17"; null stays null. */
class LocalDateAdapter : JsonAdapter<LocalDate>() {

    override fun fromJson(reader: JsonReader): LocalDate? =
        if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else LocalDate.parse(reader.nextString())

    override fun toJson(writer: JsonWriter, value: LocalDate?) {
        // A null value writes JSON null through writer.value.
        writer.value(value?.toString())
    }
}
