/*
 * Contract for a clearable pair of nullable access and refresh tokens.
 */
package app.di.prefs

import app.store2.Clearable

interface SessionTokenStore : Clearable {

    var accessToken: String?

    var refreshToken: String?
}
