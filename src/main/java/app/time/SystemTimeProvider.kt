/*
 * Backs TimeProvider with the system clocks. Wall-clock values come from System and Instant and
 * are viewed in the London zone, while elapsedRealtimeMillis uses Android's monotonic since-boot
 * clock, which changes to the system time do not move.
 */
package app.time

import android.os.SystemClock
import app.store2.LONDON_ZONE
import app.timeprovider.TimeProvider
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit

class SystemTimeProvider : TimeProvider {

    override fun currentEpochMillis() = System.currentTimeMillis()

    override fun nowLondonZoned(): ZonedDateTime {
        return getInstant().atZone(ZoneId.of("Europe/London"))
    }

    override fun nowLondonTime(): LocalTime {
        return LocalTime.now(LONDON_ZONE)
    }

    override fun getInstant(): Instant {
        return Instant.now()
    }

    override fun elapsedRealtimeMillis(): Long {
        // Counts time since boot, including deep sleep, so it suits interval timing.
        return SystemClock.elapsedRealtime()
    }

    override fun toLondonZonedDateTime(timestamp: Long): ZonedDateTime {
        return ZonedDateTime.ofInstant(
            Instant.ofEpochMilli(timestamp),
            LONDON_ZONE
        )
    }

    override fun todayLondon(): LocalDate {
        return LocalDate.now(LONDON_ZONE)
    }

    override fun millisToSeconds(timeInMillis: Long): Long {
        // Truncates toward zero, so 1999 ms gives 1.
        return TimeUnit.MILLISECONDS.toSeconds(timeInMillis)
    }
}
