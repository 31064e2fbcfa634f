// Stand-in for the loyalty service's contact-preference read (part of the app's backend, which can't be
// had here): GET loyalty/v2/accounts/{username}/permissions answers the permissions stored for a
// registered account (ForgotpwRoutes' PATCH stores them; none stored reads as all false).
package standin

import com.google.gson.Gson

internal fun StandInServer.settingsRoutes() {
    val gson = Gson()
    val accountsPath = "/loyalty/v2/accounts/"

    route("GET", accountsPath) { request ->
        val rest = request.path.removePrefix(accountsPath)
        val username = rest.substringBefore('/').lowercase()
        when {
            rest != rest.substringBefore('/') + "/permissions" -> StandInServer.Response(404, "{}")
            username !in registeredEmails ->
                StandInServer.Response(404, gson.toJson(mapOf("exception" to mapOf("exceptionCode" to "incorrectEmail"))))
            else -> {
                val stored = accountPermissions[username].orEmpty()
                val names = listOf("permissionEmail", "permissionMobile", "permissionAttr1", "permissionSurvey")
                StandInServer.Response(200, gson.toJson(names.associateWith { stored[it] ?: false }))
            }
        }
    }
}
