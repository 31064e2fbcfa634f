// Stand-in for the express points service (part of the app's backend, which can't be had here):
// `POST /express/points` takes a code an express machine showed, a JWT signed (HS256) with the key
// of a machine the server knows (`addExpressMachine`), and gives its points to the signed-in
// account as an ISSUANCE transaction (RewardsRoutes' `addTransaction`), once; a code it refuses gets the
// service's error body with its code (unknown key EL111, bad signature EL201, missing claims EL204,
// expired EL203, already used EL200).
package standin

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.TimeZone
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** An express machine the points service knows: its key id, signing key and the store it stands in. */
class StandInExpressMachine(val keyId: String, val key: String, val storeName: String)

private class ExpressState {
    val machines = ConcurrentHashMap<String, StandInExpressMachine>()
    val usedCodes: MutableSet<String> = ConcurrentHashMap.newKeySet()
}

private val expressByServer = WeakHashMap<StandInServer, ExpressState>()

private val StandInServer.express: ExpressState
    get() = synchronized(expressByServer) { expressByServer.getOrPut(this) { ExpressState() } }

/** Registers an express machine, as the service's back office would. */
fun StandInServer.addExpressMachine(keyId: String, key: String, storeName: String) {
    express.machines[keyId] = StandInExpressMachine(keyId, key, storeName)
}

/** The code a machine shows for a drink: claims `points`, `exp` (epoch seconds) and `jti`, signed with its key. */
fun expressMachineCode(keyId: String, key: String, points: Int, expiresAt: Date, codeId: String = UUID.randomUUID().toString()): String {
    val encoder = Base64.getUrlEncoder().withoutPadding()
    val header = encoder.encodeToString("""{"alg":"HS256","typ":"JWT","kid":"$keyId"}""".toByteArray())
    val claims = encoder.encodeToString("""{"points":$points,"exp":${expiresAt.time / 1000},"jti":"$codeId"}""".toByteArray())
    return "$header.$claims." + encoder.encodeToString(hmac(key, "$header.$claims"))
}

private fun hmac(key: String, text: String): ByteArray =
    Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key.toByteArray(), "HmacSHA256")) }.doFinal(text.toByteArray())

internal fun StandInServer.expressRoutes() {
    val gson = Gson()
    val iso = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }

    fun error(status: Int, code: String, message: String) = StandInServer.Response(
        status,
        gson.toJson(mapOf("exception" to mapOf(
            "transactionId" to UUID.randomUUID().toString(), "exceptionCode" to code,
            "timeStamp" to iso.format(Date()), "message" to message, "reason" to message,
        ))),
    )

    fun part(text: String): JsonObject? =
        runCatching { JsonParser.parseString(String(Base64.getUrlDecoder().decode(text))).asJsonObject }.getOrNull()

    route("POST", "/express/points") { request ->
        val username = request.header("Authorization")?.removePrefix("Bearer ")?.let { tokenOwners[it] }
            ?.takeIf { accounts.containsKey(it) } ?: return@route error(401, AuthErrorCodes.INVALID_CREDENTIALS, "Not signed in")
        val jwt = runCatching { JsonParser.parseString(request.body).asJsonObject.get("JWTPayload").asString }.getOrNull().orEmpty()
        val parts = jwt.split('.')
        val header = parts.getOrNull(0)?.let(::part)
        val claims = parts.getOrNull(1)?.let(::part)
        if (parts.size != 3 || header == null || claims == null) return@route error(400, "EL204", "Missing required fields in JWT")
        val machine = express.machines[header.get("kid")?.asString] ?: return@route error(400, "EL111", "Key Id not available")
        val signature = runCatching { Base64.getUrlDecoder().decode(parts[2]) }.getOrNull()
        if (signature == null || !MessageDigest.isEqual(signature, hmac(machine.key, "${parts[0]}.${parts[1]}"))) {
            return@route error(400, "EL201", "Tampered JWT")
        }
        val points = claims.get("points")?.asInt
        val expiry = claims.get("exp")?.asLong
        val codeId = claims.get("jti")?.asString
        if (points == null || expiry == null || codeId == null) return@route error(400, "EL204", "Missing required fields in JWT")
        if (expiry * 1000 < System.currentTimeMillis()) return@route error(400, "EL203", "Expired QR Code")
        if (!express.usedCodes.add("${machine.keyId}/$codeId")) return@route error(409, "EL200", "Duplicated QR Code")
        addTransaction(username, "ISSUANCE", machine.storeName, points)
        StandInServer.Response(200, gson.toJson(mapOf("pointsEarned" to points, "status" to 200, "message" to "Points added")))
    }
}

/**
 * Closed-site delivery, answered by the cart routes (`POST collect/rest/{group}/V1/carts/mine/closedsitedelivery`,
 * CommerceRoutes): `{"state": true, "location_id": id}` sets the cart's pick-up point, which must be one of the
 * sub-locations the remote configuration's `csd_stores_list` gives the request's store (`X-Shop-ID`); `state` false
 * clears it. The cart then carries the store's pick-up points and the chosen one. Null once set, else the error.
 */
internal fun StandInServer.setClosedSiteDelivery(cart: StandInCart, request: StandInServer.Request): StandInServer.Response? {
    fun error(message: String) = StandInServer.Response(400, Gson().toJson(mapOf("message" to message)))
    val body = runCatching { JsonParser.parseString(request.body).asJsonObject }.getOrNull() ?: return error("A body is required.")
    val store = runCatching { JsonParser.parseString(remoteConfig["csd_stores_list"]).asJsonObject.getAsJsonArray("stores") }
        .getOrNull()?.map { it.asJsonObject }?.firstOrNull { it.get("store_id")?.asString == request.header("X-Shop-ID") }
        ?: return error("The store has no closed-site delivery.")
    val locations = store.getAsJsonArray("sublocations").map { it.asJsonObject }.map {
        mapOf("location_id" to it.get("location_id").asInt, "label" to it.get("label").asString, "description" to it.get("description").asString)
    }
    val chosen = body.get("location_id")?.asInt?.takeIf { body.get("state")?.asBoolean == true }
    if (chosen != null && locations.none { it["location_id"] == chosen }) return error("The pick-up point is not one of the store's.")
    cart.closedSiteDelivery = mapOf(
        "can_closedsitedelivery" to true, "is_closedsitedelivery" to (chosen != null), "location_id" to chosen, "locations" to locations,
    )
    return null
}
