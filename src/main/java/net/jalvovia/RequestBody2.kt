package net.jalvovia

import java.io.IOException
import okio.BufferedSink

/**
 * contentLength must equal the bytes writeTo produces; sink may be null.
 */
interface RequestBody2 {
    /** Returns the Content-Type header for this body.  */
    fun contentType(): String?

    /**
     * Returns the number of bytes that will be written to the sink in a call to [writeTo].
     */
    fun contentLength(): Long

    /**
     * Writes the content of this request to `sink`.
     */
    @Throws(IOException::class)
    fun writeTo(sink: BufferedSink?)
}
