/*
 * Moshi adapter for a Token.ContentToken that travels as a JSON string. Each direction gets a
 * lenient ContentToken adapter from the injected Moshi. fromJson parses the string's contents, and
 * toJson turns the token back into text.
 */
package uk.co.renmerex.coremodule.common.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import uk.co.renmerex.coremodule.api.model.Token
import javax.inject.Inject

class TokenContentAdapter @Inject constructor(
    private val moshi: Moshi
) {
    @FromJson
    fun fromJson(value: String): Token.ContentToken? =
        moshi.adapter(Token.ContentToken::class.java).lenient().fromJson(value)

    @ToJson
    fun toJson(value: Token.ContentToken): String =
        moshi.adapter(Token.ContentToken::class.java).lenient().toJson(value)
}
