/*
 * Represents a sync format version as a list of ints, read as a big-endian int count and then that
 * many ints, and judged compatible against CURRENT by BaseVersion.
 */
package app.sync

import java.io.DataInputStream
import java.io.InputStream
import versioning.BaseVersion

class Version(vararg numbers: Int) : BaseVersion(*numbers) {
    companion object VersionReader {
        @JvmField
        val CURRENT = Version(
            1,
            0,
            7
        )
        @JvmField
        val EMPTY = Version()

        // Reads a count followed by that many version numbers; the stream is left open.
        fun readVersion(stream: InputStream): Version {
            with(DataInputStream(stream)) {
                val versionLen = readInt()
                // A count of zero or less gives an empty range, so the result has no numbers, like
                // EMPTY.
                val nums = (1..versionLen)
                    .map { readInt() }
                    .toIntArray()
                return Version(*nums)
            }
        }
    }

    fun isCompatible(): Boolean {
        return isCompatibleWith(CURRENT)
    }
}
