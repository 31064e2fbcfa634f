/*
 * Holds one mutable instant, set to the epoch until setNow records the current time.
 */
package cache2

import java.time.Instant

class InstantHolder {

    private var _instant: Instant = Instant.EPOCH
    val instant: Instant
        get() = _instant

    fun setNow() {
        _instant = Instant.now()
    }
}
