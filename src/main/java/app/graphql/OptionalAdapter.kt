/*
 * Adapts a wrapped adapter to Optional2.Present values. Reading wraps whatever the inner adapter
 * returns in Present, and writing unwraps value.value and delegates. Only Present fits the
 * adapter's type, so Absent never reaches it.
 */
package app.graphql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Used as an adapter wrapper for Optional2 values
 */
class OptionalAdapter<T : Any>(private val wrappedAdapter: Adapter<T>) : Adapter<Optional2.Present<T>> {
  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Optional2.Present<T> {
    return Optional2.Present(wrappedAdapter.read(reader, customScalarAdapters))
  }

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Optional2.Present<T>) {
    wrappedAdapter.write(writer, customScalarAdapters, value.value)
  }

}
