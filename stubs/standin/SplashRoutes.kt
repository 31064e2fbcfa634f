// Stand-in for the endpoints the start's background work calls (part of the app's backend, which
// can't be had here): the user metadata (FCM token, device, app version) sent to the loyalty service
// for a signed-in account, and the acceptance of reward vouchers shared through a share code.
package standin

import com.google.gson.Gson
import com.google.gson.JsonParser
import java.net.URLDecoder
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

private class SplashStore {
    val userMetaData = ConcurrentHashMap<String, String>()
    val voucherShares = ConcurrentHashMap<String, Boolean>()
}

private val splashStores = WeakHashMap<StandInServer, SplashStore>()

private val StandInServer.splashStore: SplashStore
    get() = synchronized(splashStores) { splashStores.getOrPut(this) { SplashStore() } }

/** The user metadata (its JSON) last sent for each lowercased account email. */
val StandInServer.userMetaData: MutableMap<String, String> get() = splashStore.userMetaData

/** The voucher share codes this server knows, each with whether it was accepted; a share route adds codes. */
internal val StandInServer.voucherShares: MutableMap<String, Boolean> get() = splashStore.voucherShares

internal fun StandInServer.splashRoutes() {
    val gson = Gson()

    // User metadata: PATCH loyalty/v2/accounts/{email} with {operatingSystem, fcmToken, osVersion,
    // device, appVersion}, signed in as that account (a bearer token this server gave it); stored over
    // the account's last metadata.
    route("PATCH", "/loyalty/v2/accounts/") { request ->
        val email = URLDecoder.decode(request.path.removePrefix("/loyalty/v2/accounts/"), "UTF-8").trim().lowercase()
        val body = JsonParser.parseString(request.body).asJsonObject
        when {
            '/' in email || body.has("params") -> StandInServer.Response(404, "{}") // permissions, profile changes
            request.header("Authorization")?.removePrefix("Bearer ")?.let { tokenOwners[it] } != email || !accounts.containsKey(email) ->
                StandInServer.Response(401, gson.toJson(mapOf("exception" to mapOf("exceptionCode" to AuthErrorCodes.INVALID_CREDENTIALS))))
            email.isEmpty() || !body.has("fcmToken") -> StandInServer.Response(400, gson.toJson(mapOf("exception" to mapOf("exceptionCode" to "invalidInput"))))
            else -> {
                userMetaData[email] = body.toString()
                StandInServer.Response(200, "{}")
            }
        }
    }

    // Accepting shared vouchers: PUT rewards/v1/vouchers/share/{shareCode} with {registration}, the code's
    // vouchers passing to the signed-in account (DashboardRoutes.shareVouchers keeps them); an
    // unknown code and one accepted before get the offers service's error bodies (obnotia.mapper.ObnoTiaErrorMapper).
    route("PUT", "/rewards/v1/vouchers/share/") { request ->
        val code = URLDecoder.decode(request.path.removePrefix("/rewards/v1/vouchers/share/"), "UTF-8")
        when (voucherShares[code]) {
            null -> StandInServer.Response(404, gson.toJson(mapOf("code" to "MWB0256", "title" to "Invalid voucher share code")))
            true -> StandInServer.Response(409, gson.toJson(mapOf("code" to "MWB0255", "title" to "Voucher already shared")))
            false -> {
                voucherShares[code] = true
                request.header("Authorization")?.removePrefix("Bearer ")?.let { tokenOwners[it] }?.let { receiveSharedVouchers(code, it) }
                StandInServer.Response(200, "{}")
            }
        }
    }
}
