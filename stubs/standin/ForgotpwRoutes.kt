// Stand-in for the loyalty service's contact-preference endpoint (part of the app's backend, which
// can't be had here): PATCH loyalty/v2/accounts/{username}/permissions stores the permissions given
// for a registered account (fields left null keep their stored value).
package standin

import com.google.gson.Gson
import com.google.gson.JsonParser
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

private val permissionsByServer = WeakHashMap<StandInServer, MutableMap<String, Map<String, Boolean>>>()

/** Each registered account's stored permissions (lowercased email -> permission name -> value). */
internal val StandInServer.accountPermissions: MutableMap<String, Map<String, Boolean>>
    get() = synchronized(permissionsByServer) { permissionsByServer.getOrPut(this) { ConcurrentHashMap() } }

internal fun StandInServer.forgotpwRoutes() {
    val gson = Gson()

    route("PATCH", "/loyalty/v2/accounts/") { request ->
        val username = request.path.removePrefix("/loyalty/v2/accounts/").substringBefore('/').lowercase()
        when {
            !request.path.endsWith("/permissions") -> StandInServer.Response(404, "{}")
            username !in registeredEmails ->
                StandInServer.Response(404, gson.toJson(mapOf("exception" to mapOf("exceptionCode" to "incorrectEmail"))))
            else -> {
                val given = JsonParser.parseString(request.body).asJsonObject.entrySet()
                    .filter { it.value.isJsonPrimitive }.associate { it.key to it.value.asBoolean }
                val stored = accountPermissions.merge(username, given) { old, new -> old + new }
                StandInServer.Response(200, gson.toJson(stored))
            }
        }
    }
}
