// Stand-in for the loyalty service's account endpoints that need no sign-in (part of the app's
// backend, which can't be had here): the password reset. A registered account's email is accepted
// (the service would mail it a reset link); any other is refused with the service's error body.
package standin

import com.google.gson.Gson
import com.google.gson.JsonParser
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

private val registeredEmailsByServer = WeakHashMap<StandInServer, MutableSet<String>>()

/** The lowercased emails of the accounts registered on this server; the register route adds each. */
internal val StandInServer.registeredEmails: MutableSet<String>
    get() = synchronized(registeredEmailsByServer) {
        registeredEmailsByServer.getOrPut(this) { ConcurrentHashMap.newKeySet() }
    }

private val resetEmailsByServer = WeakHashMap<StandInServer, MutableList<String>>()

/** The (lowercased) emails this server has sent a reset link to, in order. */
internal val StandInServer.resetEmailsSent: MutableList<String>
    get() = synchronized(resetEmailsByServer) {
        resetEmailsByServer.getOrPut(this) { java.util.Collections.synchronizedList(mutableListOf()) }
    }

internal fun StandInServer.accountRoutes() {
    val gson = Gson()

    // Password reset: body {"username": email}; answers {"result": ...} or the error body with
    // "incorrectEmail" (app.loyalty.mapping.ErrorMapper: LoyaltyException.IncorrectEmail).
    route("POST", "/loyalty/v2/authenticate/reset-password") { request ->
        val body = JsonParser.parseString(request.body).asJsonObject
        val email = body.get("username")?.takeIf { it.isJsonPrimitive }?.asString?.trim()?.lowercase()
        if (email.isNullOrEmpty() || email !in registeredEmails) {
            StandInServer.Response(404, gson.toJson(mapOf("exception" to mapOf("exceptionCode" to "incorrectEmail"))))
        } else {
            resetEmailsSent += email
            StandInServer.Response(200, gson.toJson(mapOf("result" to "reset email sent")))
        }
    }
}
