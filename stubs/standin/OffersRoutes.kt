// Stand-in for the offers service's opt-in endpoint (part of the app's backend, which can't be had here):
// the member chooses which of the account's vouchers to use at the till (the rewards and offers tabs).
package standin

import com.google.gson.Gson
import com.google.gson.JsonParser

internal fun StandInServer.offersRoutes() {
    val gson = Gson()

    fun signedIn(request: StandInServer.Request): String? =
        request.header("Authorization")?.removePrefix("Bearer ")?.let { tokenOwners[it] }?.takeIf { accounts.containsKey(it) }

    // PUT rewards/v1/vouchers with [{id, optIn}]: each voucher of the signed-in account is opted in or out;
    // an id the account doesn't hold refuses the whole request with the service's MWB0251 (voucher not found).
    route("PUT", "/rewards/v1/vouchers") { request ->
        if (request.path != "/rewards/v1/vouchers") return@route StandInServer.Response(404, "{}")
        val username = signedIn(request) ?: return@route StandInServer.Response(401, "{}")
        val held = vouchers[username].orEmpty().associateBy { it.id }
        val choices = JsonParser.parseString(request.body).asJsonArray.map { it.asJsonObject }
            .map { held[it["id"].asInt] to it["optIn"].asBoolean }
        if (choices.any { it.first == null }) {
            return@route StandInServer.Response(404, gson.toJson(mapOf("code" to "MWB0251", "title" to "Voucher not found")))
        }
        choices.forEach { (voucher, optIn) -> voucher!!.optedIn = optIn }
        StandInServer.Response(200, "{}")
    }
}
