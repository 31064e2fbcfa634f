/*
 * Wraps another okio Sink, passing every write, flush, timeout and close call straight through
 * while keeping a running total of the byte counts given to write. The total is increased only
 * after the delegate's write returns, so a write that throws is not counted.
 */
package net.jalvovia

import okio.Buffer
import okio.Sink
import okio.Timeout

private class CountingSink(private val delegate: Sink) : Sink {
    private var bytesWritten: Long = 0

    override fun write(source: Buffer, byteCount: Long) {
        delegate.write(source, byteCount)
        bytesWritten += byteCount
    }

    override fun flush() {
        delegate.flush()
    }

    override fun timeout(): Timeout {
        return delegate.timeout()
    }

    override fun close() {
        delegate.close()
    }

    fun getBytesWritten(): Long {
        return bytesWritten
    }
}
