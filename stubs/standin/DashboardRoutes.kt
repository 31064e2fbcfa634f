// Stand-in for the loyalty service's card endpoint (part of the app's backend, which can't be had
// here): the dashboard's points refresh reads the signed-in user's loyalty card, its beans (points)
// as the server holds them.
package standin

import com.google.gson.Gson
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

private val beansByServer = WeakHashMap<StandInServer, ConcurrentHashMap<String, MutableList<String>>>()

/**
 * The beans each card holds (card number -> bean codes such as "STAND_BEAN", oldest first); a card
 * the map doesn't name holds none.
 */
internal val StandInServer.cardBeans: ConcurrentHashMap<String, MutableList<String>>
    get() = synchronized(beansByServer) { beansByServer.getOrPut(this) { ConcurrentHashMap() } }

internal fun StandInServer.dashboardRoutes() {
    val gson = Gson()
    val cardsPath = "/loyalty/v2/cards/"

    fun error(status: Int, code: String) =
        StandInServer.Response(status, gson.toJson(mapOf("exception" to mapOf("exceptionCode" to code))))

    // The card: GET /loyalty/v2/cards/{cardNumber}, for the account whose token the request
    // carries and whose card it is: its id, groups, profiling permission and bean sequence.
    route("GET", cardsPath) { request ->
        val cardNumber = request.path.removePrefix(cardsPath)
        val username = request.header("Authorization")?.removePrefix("Bearer ")?.let { tokenOwners[it] }
        val account = username?.let { accounts[it] } ?: return@route error(401, AuthErrorCodes.INVALID_CREDENTIALS)
        if (account.cardNumber != cardNumber) return@route error(404, "cardNotFound")
        val card = mapOf(
            "id" to cardNumber,
            "groups" to emptyList<String>(),
            "permissionProfiling" to false,
            "beansSequence" to cardBeans[cardNumber].orEmpty().toList(),
        )
        StandInServer.Response(200, gson.toJson(card))
    }
}
