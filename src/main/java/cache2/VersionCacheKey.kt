package cache2

import com.bumptech.glide.load.Key
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Calendar

/** Keeps track of the cache version bound to the week of the year.
 * If both versions are the same, the disk cache items are still valid */
class VersionCacheKey : Key {

    /**
     * The calendar is read once at construction, so the version stays fixed for the life of the
     * instance.
     */
    private val calendar = Calendar.getInstance()

    private val version = if ("liveGoogle".equals("dev", ignoreCase = true)) {
        calendar.get(Calendar.MINUTE)
    } else {
        // For example, week 12 gives 1200 plus the four-digit year.
        calendar.get(Calendar.WEEK_OF_YEAR) * 100 + calendar.get(Calendar.YEAR)
    }

    override fun updateDiskCacheKey(md: MessageDigest) {
        md.update(ByteBuffer.allocate(32).putInt(version).array())
    }

    /**
     * Equality and hash depend only on version, so keys built in the same period match.
     */
    override fun equals(other: Any?): Boolean {
        return other is VersionCacheKey && other.version == version
    }

    override fun hashCode(): Int {
        return version
    }

    private companion object
}
