// Stand-in for the endpoints the app's background work calls that no other route file holds (part of
// the app's backend, which can't be had here): the device's push token registered with the commerce
// service for a signed-in account; the content service's asset files (the game schemes' animations and
// images), which the app's download code fetches over https (secureBaseUrl).
package standin

import com.google.gson.Gson
import com.google.gson.JsonParser
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

private val assetsByServer = WeakHashMap<StandInServer, ConcurrentHashMap<String, String>>()

private val deviceTokensByServer = WeakHashMap<StandInServer, ConcurrentHashMap<String, String>>()

/** The push token last registered with the commerce service, per account username. */
val StandInServer.commerceDeviceTokens: ConcurrentHashMap<String, String>
    get() = synchronized(deviceTokensByServer) { deviceTokensByServer.getOrPut(this) { ConcurrentHashMap() } }

internal fun StandInServer.backgroundRoutes() {
    val gson = Gson()
    val assets = synchronized(assetsByServer) { assetsByServer.getOrPut(this) { ConcurrentHashMap() } }

    // Asset files: PUT /content/assets/{name} stores one (its body), GET /assets/{name} serves it.
    route("PUT", "/content/assets/") { request ->
        assets[request.path.removePrefix("/content/assets/")] = request.body
        StandInServer.Response(200, "{}")
    }
    route("GET", "/assets/") { request ->
        assets[request.path.removePrefix("/assets/")]?.let { StandInServer.Response(200, it) }
            ?: StandInServer.Response(404, gson.toJson(mapOf("message" to "No such asset")))
    }

    // PUT collect/rest/V1/devices with {"fcm_token"}, signed in (bearer token): stored over the
    // account's last token and answered.
    route("PUT", "/collect/rest/V1/devices") { request ->
        val username = request.header("Authorization")?.removePrefix("Bearer ")?.let { tokenOwners[it] }
        val token = JsonParser.parseString(request.body).asJsonObject.get("fcm_token")?.asString
        when {
            username == null -> StandInServer.Response(401, gson.toJson(mapOf("message" to "The consumer isn't authorized to access %resources.")))
            token.isNullOrBlank() -> StandInServer.Response(400, gson.toJson(mapOf("message" to "\"fcm_token\" is required.")))
            else -> {
                commerceDeviceTokens[username] = token
                StandInServer.Response(200, gson.toJson(mapOf("fcm_token" to token)))
            }
        }
    }
}
