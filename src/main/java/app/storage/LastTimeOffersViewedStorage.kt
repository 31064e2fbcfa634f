/*
 * get and save are default methods over lastOffersScreenTime, so an implementer supplies only that
 * property; get gives null whenever the property holds null.
 */
package app.storage

import java.time.Instant

/** When the offers screen was last shown to the member (app.di.prefs.OffersScreenTimePrefs). */
interface LastTimeOffersViewedStorage {
    var lastOffersScreenTime: Instant?

    fun get(): Instant? = lastOffersScreenTime

    fun save(time: Instant) {
        lastOffersScreenTime = time
    }
}
