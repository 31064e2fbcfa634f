/*
 * Supplies the current wall-clock time in milliseconds since the Unix epoch.
 */
package app.time3

import java.text.SimpleDateFormat
import java.util.Locale

object TimeUtils {

    private val timeFormatter by lazy { SimpleDateFormat("HH:mm:ss.SSS", Locale.ROOT) }

    fun currentMillis(): Long = System.currentTimeMillis()
}
