/*
 * Persists the auth token as JSON, together with a refresh time in milliseconds, in a named
 * SharedPreferences file. saveToken and clearToken change both keys in a single commit(), so the
 * two stay in step and reach disk before the call returns. getToken gives null and getRefreshTime
 * gives 0 when nothing is stored.
 */
package app.di.prefs

import android.annotation.SuppressLint
import android.content.SharedPreferences
import app.store2.getUkDateFormat
import logging.Logger
import app.storage.AuthTokenRepository
import uk.co.renmerex.coremodule.api.model.Token
import uk.co.renmerex.coremodule.common.localstorage.NullTokenException
import uk.co.renmerex.coremodule.common.moshi.TokenContentAdapter
import java.text.ParseException
import javax.inject.Inject
import javax.inject.Named

class TokenPreferences @Inject constructor(
    @Named("tokenSharedPreferences") private val tokenPreferences: SharedPreferences,
    private val tokenContentAdapter: TokenContentAdapter,
) : AuthTokenRepository {

    /**
     * Turns refreshAfter into epoch milliseconds using getUkDateFormat; a ParseException is logged
     * and yields 0L, the same value as an absent refresh time.
     */
    private fun parseRefreshTime(refreshTime: String): Long =
        try {
            getUkDateFormat().parse(refreshTime).time
        } catch (e: ParseException) {
            Logger.e(e)
            0L
        }

    @SuppressLint("ApplySharedPref")
    override fun clearToken() {
        tokenPreferences.edit()
            .remove(TOKEN_DETAILS)
            .remove(TOKEN_REFRESH_TIME)
            .commit()
    }

    override fun getRefreshTime(): Long =
        tokenPreferences.getString(TOKEN_REFRESH_TIME, null)?.toLongOrNull() ?: 0

    override fun getToken(): Token.ContentToken? =
        tokenPreferences.getString(TOKEN_DETAILS, null)
            ?.takeIf { it.isNotEmpty() }
            ?.let { tokenContentAdapter.fromJson(it) }

    @SuppressLint("ApplySharedPref")
    @Throws(ParseException::class, NullTokenException::class)
    override fun saveToken(token: Token.ContentToken?) {
        // The check runs before any write, so a null or empty token leaves the stored token
        // untouched.
        if (token == null || token.value.isEmpty()) {
            throw NullTokenException()
        }
        tokenPreferences.edit()
            .putString(TOKEN_DETAILS, tokenContentAdapter.toJson(token))
            .putString(TOKEN_REFRESH_TIME, parseRefreshTime(token.refreshAfter).toString())
            .commit()
    }

    companion object {
        private const val TOKEN_REFRESH_TIME = "KEY_TOKEN_REFRESH_TIME"
        private const val TOKEN_DETAILS = "TOKEN_DETAILS"
    }
}
