/*
 * Converts AuthenticationResponse to and from JSON. It hands the two fields to adapters that Moshi
 * supplies for Account and Token. fromJson walks the object's keys, matches them against a fixed
 * options table and fills local variables. It then checks that an account was present before
 * building the result. toJson writes "account" and then "token" in that fixed order.
 */
package uk.co.renmerex.coremodule.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthenticationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthenticationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("account", "token")
    private val accountAdapter: JsonAdapter<AuthenticationResponse.Account> =
        moshi.adapter(AuthenticationResponse.Account::class.java, emptySet(), "account")
    private val tokenAdapter: JsonAdapter<Token> =
        moshi.adapter(Token::class.java, emptySet(), "token")

    override fun fromJson(reader: JsonReader): AuthenticationResponse {
        var account: AuthenticationResponse.Account? = null
        var token: Token? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options: 0 for "account", 1 for "token". Any
            // other key gives -1, and both its name and its value are skipped so the reader moves
            // on to the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    account = accountAdapter.fromJson(reader)
                    // An explicit JSON null for "account" fails here, while a null "token" is
                    // accepted. If a key appears twice, the later value wins.
                    if (account == null) {
                        throw Util.unexpectedNull(
                            "account",
                            "account",
                            reader
                        )
                    }
                }

                1 -> token = tokenAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Reached when the "account" key never appeared in the object.
        if (account == null) {
            throw Util.missingProperty("account", "account", reader)
        }
        return AuthenticationResponse(
            account = account, token = token
        )
    }

    override fun toJson(writer: JsonWriter, response: AuthenticationResponse?) {
        // A null response cannot be written by this adapter directly; wrapping it with nullSafe
        // handles null instead.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account")
        accountAdapter.toJson(writer, response.account)
        writer.name("token")
        tokenAdapter.toJson(writer, response.token)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(").append("AuthenticationResponse")
            append(')')
        }
}
