// Stand-in for the loyalty service's sign-in endpoints (part of the app's backend, which can't be
// had here): accounts registered on this server can sign in with their password; any other
// credentials are refused with the service's error body.
package standin

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

/** The error codes this stand-in answers with, in the body `{"exception":{"exceptionCode":...}}`. */
object AuthErrorCodes {
    const val INVALID_CREDENTIALS = "invalidCredentials"
    const val EMAIL_ALREADY_REGISTERED = "emailAlreadyRegistered"
    const val INVALID_INPUT = "invalidInput"
}

/** An account registered on the stand-in: its registration body and what the server gave it. */
internal class StandInAccount(val request: JsonObject, val customerId: String, val cardNumber: String) {
    val password: String get() = request.get("password").asString
}

private val accountsByServer = WeakHashMap<StandInServer, ConcurrentHashMap<String, StandInAccount>>()
private val tokenOwnersByServer = WeakHashMap<StandInServer, ConcurrentHashMap<String, String>>()

/** The accounts registered on this server, keyed by lowercased username (the other route files read them too). */
internal val StandInServer.accounts: ConcurrentHashMap<String, StandInAccount>
    get() = synchronized(accountsByServer) { accountsByServer.getOrPut(this) { ConcurrentHashMap() } }

/** The tokens this server gave out (value -> lowercased username): a request's bearer token names its account. */
internal val StandInServer.tokenOwners: ConcurrentHashMap<String, String>
    get() = synchronized(tokenOwnersByServer) { tokenOwnersByServer.getOrPut(this) { ConcurrentHashMap() } }

/** A fresh session token for [username], as the service's `{"content":{"refreshAfter","value"}}`. */
internal fun StandInServer.issueToken(username: String): Map<String, Any> {
    val refreshAfter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.UK)
        .format(Date(System.currentTimeMillis() + 60 * 60 * 1000))
    val value = UUID.randomUUID().toString()
    tokenOwners[value] = username
    return mapOf("content" to mapOf("refreshAfter" to refreshAfter, "value" to value))
}

/** The promoter (referral) code the service gives [account]: the first 8 characters of its customer id, uppercased. */
internal val StandInAccount.promoterCode: String get() = customerId.take(8).uppercase()

internal fun StandInServer.authRoutes() {
    val gson = Gson()

    fun error(status: Int, code: String) =
        StandInServer.Response(status, gson.toJson(mapOf("exception" to mapOf("exceptionCode" to code))))

    fun string(body: JsonObject, name: String): String? =
        body.get(name)?.takeIf { it.isJsonPrimitive }?.asString

    /** The body the service answers sign-in and registration with: the account and a fresh token. */
    fun authentication(account: StandInAccount): StandInServer.Response {
        val request = account.request
        val content = mapOf(
            "title" to null,
            "firstName" to string(request, "firstName"),
            "lastName" to string(request, "lastName"),
            "promoterCode" to account.promoterCode,
            "email" to string(request, "email"),
            "customerId" to account.customerId,
            "permissionAttr1" to (request.get("mktingOptedin")?.asBoolean ?: false),
            "permissionProfiling" to false,
            "cards" to listOf(
                mapOf(
                    "content" to mapOf(
                        "pointsBalance" to 0,
                        "pointsValueGBP" to 0,
                        "type" to "digital",
                        "cardNumber" to account.cardNumber,
                        "status" to "active",
                    )
                )
            ),
        )
        val token = issueToken((string(request, "username") ?: string(request, "email"))!!.trim().lowercase())
        return StandInServer.Response(200, gson.toJson(mapOf("account" to mapOf("content" to content), "token" to token)))
    }

    // Register: stores the account under its username (the email), refusing one already there.
    route("POST", "/loyalty/v2/accounts") { request ->
        if (request.path != "/loyalty/v2/accounts") return@route StandInServer.Response(404, "{}")
        val body = JsonParser.parseString(request.body).asJsonObject
        val username = (string(body, "username") ?: string(body, "email"))?.trim()?.lowercase()
        val password = string(body, "password")
        if (username.isNullOrEmpty() || password.isNullOrEmpty()) return@route error(400, AuthErrorCodes.INVALID_INPUT)
        val account = StandInAccount(body, UUID.randomUUID().toString(), (1..19).joinToString("") { "${(0..9).random()}" })
        if (accounts.putIfAbsent(username, account) != null) return@route error(409, AuthErrorCodes.EMAIL_ALREADY_REGISTERED)
        registeredEmails += username
        authentication(account)
    }

    // Sign in: the username and password of a registered account.
    route("POST", "/loyalty/v2/authenticate") { request ->
        if (request.path != "/loyalty/v2/authenticate") return@route StandInServer.Response(404, "{}")
        val body = JsonParser.parseString(request.body).asJsonObject
        val account = string(body, "username")?.trim()?.lowercase()?.let { accounts[it] }
        if (account == null || account.password != string(body, "password")) {
            error(401, AuthErrorCodes.INVALID_CREDENTIALS)
        } else {
            authentication(account)
        }
    }
}
