// Stand-in for the loyalty service's date-of-birth change (part of the app's backend, which can't be
// had here): PATCH loyalty/v2/accounts/{email} with {"dateOfBirth": "yyyy-MM-dd"} for the signed-in
// account the path names (its bearer token, AuthRoutes.kt); the date is stored with the account
// (GET loyalty/v2/accounts/{username} answers it, InviteRoutes.kt).
package standin

import com.google.gson.Gson
import com.google.gson.JsonParser
import java.net.URLDecoder
import java.time.LocalDate
import java.time.format.DateTimeParseException

internal fun StandInServer.accountFormsRoutes() {
    val gson = Gson()
    val accountsPath = "/loyalty/v2/accounts/"

    fun error(status: Int, code: String) =
        StandInServer.Response(status, gson.toJson(mapOf("exception" to mapOf("exceptionCode" to code))))

    // Other PATCH bodies of that path (metadata, profile changes) go on to their routes (a bare 404 {}).
    route("PATCH", accountsPath) { request ->
        val body = JsonParser.parseString(request.body).takeIf { it.isJsonObject }?.asJsonObject
        val dob = body?.get("dateOfBirth")?.takeIf { it.isJsonPrimitive }?.asString
            ?: return@route StandInServer.Response(404, "{}")
        val email = URLDecoder.decode(request.path.removePrefix(accountsPath), "UTF-8").trim().lowercase()
        val username = request.header("Authorization")?.removePrefix("Bearer ")?.let { tokenOwners[it] }
        val account = accounts[email]
        if (username != email || account == null) return@route error(401, AuthErrorCodes.INVALID_CREDENTIALS)
        try {
            LocalDate.parse(dob)
        } catch (e: DateTimeParseException) {
            return@route error(400, AuthErrorCodes.INVALID_INPUT)
        }
        account.request.addProperty("dateOfBirth", dob)
        StandInServer.Response(200, gson.toJson(issueToken(username)))
    }
}
