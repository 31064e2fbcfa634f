/*
 * Declares a clearable, nullable last-seen date.
 */
package app.di.prefs

import app.store2.Clearable
import java.util.Date

interface LastSeenDateStore : Clearable {
    var lastSeenDate: Date?
}
