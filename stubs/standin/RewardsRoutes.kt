// Stand-in for the loyalty service's card and transaction endpoints (part of the app's backend,
// which can't be had here): a signed-in account's loyalty card, its beans counted from the
// transactions the server keeps for the account, and those transactions.
package standin

import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** A loyalty transaction of an account: its type code, store, beans earned and when. */
class StandInTransaction(val id: String, val type: String, val storeName: String, val beans: Int, val timestamp: Date)

private val transactionsByServer = WeakHashMap<StandInServer, ConcurrentHashMap<String, MutableList<StandInTransaction>>>()

/** The transactions kept per account (lowercased username), oldest first. */
val StandInServer.transactions: ConcurrentHashMap<String, MutableList<StandInTransaction>>
    get() = synchronized(transactionsByServer) { transactionsByServer.getOrPut(this) { ConcurrentHashMap() } }

/** Records a transaction of [username]'s account (a purchase at a till, a bonus, ...), as the service's back office would. */
fun StandInServer.addTransaction(username: String, type: String, storeName: String, beans: Int, timestamp: Date = Date()) {
    transactions.getOrPut(username.trim().lowercase()) { CopyOnWriteArrayList() }
        .add(StandInTransaction(UUID.randomUUID().toString(), type, storeName, beans, timestamp))
}

internal fun StandInServer.rewardsRoutes() {
    val gson = Gson()
    val iso = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }

    fun error(status: Int, code: String) =
        StandInServer.Response(status, gson.toJson(mapOf("exception" to mapOf("exceptionCode" to code))))

    fun signedIn(request: StandInServer.Request): String? =
        request.header("Authorization")?.removePrefix("Bearer ")?.let { tokenOwners[it] }?.takeIf { accounts.containsKey(it) }

    // The card of the signed-in account: one STAND_BEAN per bean its transactions earned (a
    // redemption spends them).
    route("GET", "/loyalty/v2/cards/") { request ->
        val username = signedIn(request) ?: return@route error(401, AuthErrorCodes.INVALID_CREDENTIALS)
        val cardId = request.path.removePrefix("/loyalty/v2/cards/")
        if (accounts[username]?.cardNumber != cardId) return@route error(404, "cardRetrievalError")
        val beans = transactions[username].orEmpty().sumOf { if (it.type == "REDEMPTION") -it.beans else it.beans }
        val card = mapOf(
            "id" to cardId,
            "groups" to emptyList<String>(),
            "permissionProfiling" to false,
            "beansSequence" to List(beans.coerceAtLeast(0)) { "STAND_BEAN" },
        )
        StandInServer.Response(200, gson.toJson(card))
    }

    // The signed-in account's transactions, newest first, at most `limit`.
    route("GET", "/loyalty/v2/transactions") { request ->
        val username = signedIn(request) ?: return@route error(401, AuthErrorCodes.INVALID_CREDENTIALS)
        val limit = request.query["limit"]?.toIntOrNull() ?: Int.MAX_VALUE
        val list = transactions[username].orEmpty().sortedByDescending { it.timestamp }.take(limit).map {
            mapOf(
                "id" to it.id,
                "type" to mapOf("code" to it.type),
                "amount" to it.beans,
                "channel" to "store",
                "storeName" to it.storeName,
                "timestamp" to iso.format(it.timestamp),
                "points" to listOf(mapOf("code" to "STAND_BEAN", "name" to "Bean", "main" to true, "amount" to it.beans)),
            )
        }
        StandInServer.Response(200, gson.toJson(mapOf("transactions" to list)))
    }
}
