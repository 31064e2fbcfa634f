package app.graphql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.io.IOException

/** Reads and writes values of type [T]. */
interface Adapter<T> {
    /** Serializes a value in a [JsonWriter]. */
    @Throws(IOException::class)
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T)

    /** Deserializes a value from a [JsonReader] */
    @Throws(IOException::class)
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T
}
