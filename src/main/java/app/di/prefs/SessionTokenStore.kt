package app.di.prefs

import app.store2.Clearable

interface SessionTokenStore : Clearable {

    /**
     * Access and refresh tokens are set separately, so one can exist without the other.
     */
    fun setAccessToken(accessToken: String)

    fun setRefreshToken(refreshToken: String)

    fun getAccessToken(): String?

    fun getRefreshToken(): String?
}
