/*
 * Contract for one nullable pending token that can be cleared.
 */
package app.di.prefs

import app.store2.Clearable

interface PendingTokenStore : Clearable {

    var pendingToken: String?
}
