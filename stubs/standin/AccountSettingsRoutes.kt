// Stand-in for the loyalty service's signed-in account endpoints (part of the app's backend, which
// can't be had here): change password, change email, delete account. The account is the one whose
// session token the request carries ("Authorization: Bearer <token>", a token this server gave at
// sign-in or registration: AuthRoutes.kt), and it must be the account the path names.
package standin

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URLDecoder

private const val ACCOUNTS = "/loyalty/v2/accounts/"
private val gson = Gson()

private fun error(status: Int, code: String) =
    StandInServer.Response(status, gson.toJson(mapOf("exception" to mapOf("exceptionCode" to code))))

/** The signed-in account's username, if the request's token is one of ours and its path names that account. */
private fun StandInServer.signedIn(request: StandInServer.Request): String? {
    val username = request.header("Authorization")?.removePrefix("Bearer ")?.let { tokenOwners[it] } ?: return null
    val pathEmail = URLDecoder.decode(request.path.removePrefix(ACCOUNTS), "UTF-8").trim().lowercase()
    return username.takeIf { it == pathEmail && accounts.containsKey(it) }
}

/**
 * Change password or email: PATCH loyalty/v2/accounts/{email} with {"params":[{"op":"test","path":"/email",
 * "value":<current email>},{"op":"replace","path":"/password"|"/email","value":<new value>,"password":<current
 * password>}]}; answers a fresh token {"content":{...}}. A wrong current password is refused with
 * "incorrectPassword", an email another account has with "emailAlreadyRegistered". Null for a body without
 * "params" (other PATCHes of that path, e.g. the user metadata: a route file answering them hands "params"
 * bodies here).
 */
internal fun StandInServer.profileChange(request: StandInServer.Request): StandInServer.Response? {
    val body = JsonParser.parseString(request.body).takeIf { it.isJsonObject }?.asJsonObject
    val params = body?.getAsJsonArray("params")?.map { it.asJsonObject } ?: return null
    val username = signedIn(request) ?: return error(401, AuthErrorCodes.INVALID_CREDENTIALS)
    val account = accounts.getValue(username)
    fun JsonObject.text(name: String) = get(name)?.takeIf { it.isJsonPrimitive }?.asString
    val test = params.firstOrNull { it.text("op") == "test" }
    val replace = params.firstOrNull { it.text("op") == "replace" }
    val newValue = replace?.text("value")
    if (test?.text("path") != "/email" || test.text("value")?.trim()?.lowercase() != username || newValue.isNullOrEmpty()) {
        return error(400, AuthErrorCodes.INVALID_INPUT)
    }
    if (replace.text("password") != account.password) return error(401, "incorrectPassword")
    val owner = when (replace.text("path")) {
        "/password" -> username.also { account.request.addProperty("password", newValue) }
        "/email" -> newValue.trim().lowercase().also { newEmail ->
            if (newEmail != username) {
                if (accounts.putIfAbsent(newEmail, account) != null) return error(409, AuthErrorCodes.EMAIL_ALREADY_REGISTERED)
                accounts.remove(username)
                registeredEmails -= username
                registeredEmails += newEmail
                tokenOwners.values.removeAll { it == username }
            }
            account.request.addProperty("username", newEmail)
            account.request.addProperty("email", newEmail)
        }
        else -> return error(400, AuthErrorCodes.INVALID_INPUT)
    }
    return StandInServer.Response(200, gson.toJson(issueToken(owner)))
}

internal fun StandInServer.accountSettingsRoutes() {
    route("PATCH", ACCOUNTS) { request -> profileChange(request) ?: error(400, AuthErrorCodes.INVALID_INPUT) }

    // Delete account: the signed-in account goes, with its sessions; it can neither sign in nor reset.
    route("DELETE", ACCOUNTS) { request ->
        val username = signedIn(request) ?: return@route error(401, AuthErrorCodes.INVALID_CREDENTIALS)
        accounts.remove(username)
        registeredEmails -= username
        tokenOwners.values.removeAll { it == username }
        StandInServer.Response(200, "{}")
    }
}
