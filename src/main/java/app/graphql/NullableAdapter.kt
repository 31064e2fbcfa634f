package app.graphql

import app.graphql.Optional2.Absent
import app.graphql.Optional2.Present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.io.IOException

/**
 * A data value adapter for any nullable values.
 */
internal class NullableAdapter<T>(
    private val wrappedAdapter: Adapter<T>,
) : Adapter<Optional2<T>> {

    /**
     * Serializes the Optional value to a target writer.
     */
    @Throws(IOException::class)
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Optional2<T>) {
        // Absent, or any other value that is not Present, is written as JSON null.
        when (value) {
            is Present -> wrappedAdapter.write(writer, customScalarAdapters, value.value)
            else -> writer.nullValue()
        }
    }

    /**
     * Deserializes the reader value to an Optional value.
     */
    @Throws(IOException::class)
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Optional2<T> {
        return when {
            // The null token is consumed so the reader moves past it, and a JSON null reads as
            // Absent.
            reader.peek() == JsonReader.Token.NULL -> reader.nextNull().let { Absent }
            else -> Present(wrappedAdapter.read(reader, customScalarAdapters))
        }
    }
}
