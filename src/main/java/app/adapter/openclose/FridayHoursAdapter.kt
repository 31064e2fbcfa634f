package app.adapter.openclose

import app.graphql.b_2
import app.graphql.d_2
import app.graphql.i_2
import t6.f_2
import t6.g_2

/**
 * Opening and closing values for Friday, both kept as nullable strings with no parsing or
 * validation here.
 */
object FridayHoursAdapter : b_2<StoreParts.FridayHours> {
    override fun b(reader: f_2, customScalarAdapters: i_2): StoreParts.FridayHours {
        var open: String? = null
        var close: String? = null
        // Index 0 is "open" and index 1 is "close". Any other index returns, and either value may
        // still be null.
        while (true) {
            when (reader.b1(OPEN_CLOSE_FIELDS)) {
                0 -> open = d_2.i.b(reader, customScalarAdapters)
                1 -> close = d_2.i.b(reader, customScalarAdapters)
                else -> return StoreParts.FridayHours(
                    open = open,
                    close = close
                )
            }
        }
    }

    /**
     * Writes "open" before "close", the same order as OPEN_CLOSE_FIELDS.
     */
    override fun a(writer: g_2, customScalarAdapters: i_2, value: StoreParts.FridayHours) {
        writer.D("open")
        d_2.i.a(writer, customScalarAdapters, value.open)
        writer.D("close")
        d_2.i.a(writer, customScalarAdapters, value.close)
    }

    // Response keys; the reader reports a key by its position in this list.
    private val OPEN_CLOSE_FIELDS = listOf(
        "open",
        "close"
    )
}
