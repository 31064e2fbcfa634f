/*
 * saveToken's type accepts null, and loadTokenFromStorage defaults to getToken, so an
 * implementation that overrides only getToken answers both calls.
 */
package app.storage

import uk.co.renmerex.coremodule.api.model.Token

/**
 * Keeps the signed-in user's auth token; a stored token means the user is signed in.
 */
interface AuthTokenRepository {
    fun clearToken()

    /**
     * The time after which the token should be refreshed, in milliseconds; 0 when unknown.
     */
    fun getRefreshTime(): Long

    fun getToken(): Token.ContentToken?

    fun saveToken(token: Token.ContentToken?)

    /** Reads the stored token; null when there is none. */
    fun loadTokenFromStorage(): Token.ContentToken? = getToken()
}
