// Stand-in for the loyalty service's games endpoint and the events service the app reports game
// events to (part of the app's backend, which can't be had here): the games the server has awarded
// each account, and the events the app posts about them (a game delivered, won or lost). A game
// stays active for its account until it expires or the app reports it played.
package standin

import com.google.gson.Gson
import com.google.gson.JsonParser
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/** A game awarded to an account: its type, its prize (value type, points or a description), whether it wins, when it expires. */
class StandInGame(
    val gameId: Int,
    val gameType: String,
    val prizeValueType: String?,
    val points: Int?,
    val description: String?,
    val winner: Boolean,
    val expiryDate: Date,
)

/** An event the app reported: its action (DELIVEREDAPI, GAMEWON, GAMELOST, ...), the message (a game's id), the priority target. */
class StandInEvent(val username: String?, val action: String, val messageId: String, val target: String?)

private class GamesState {
    val games = ConcurrentHashMap<String, MutableList<StandInGame>>()
    val events = CopyOnWriteArrayList<StandInEvent>()
    val nextId = AtomicInteger(1000)
}

private val gamesByServer = WeakHashMap<StandInServer, GamesState>()

private val StandInServer.gamesState: GamesState
    get() = synchronized(gamesByServer) { gamesByServer.getOrPut(this) { GamesState() } }

/** The events the app has posted, oldest first. */
val StandInServer.events: List<StandInEvent>
    get() = gamesState.events

/** Awards [username]'s account a game, as the loyalty back office would; the new game. */
fun StandInServer.addGame(
    username: String,
    gameType: String,
    prizeValueType: String?,
    points: Int?,
    description: String?,
    winner: Boolean,
    expiryDate: Date,
): StandInGame = StandInGame(gamesState.nextId.getAndIncrement(), gameType, prizeValueType, points, description, winner, expiryDate)
    .also { gamesState.games.getOrPut(username.trim().lowercase()) { CopyOnWriteArrayList() }.add(it) }

internal fun StandInServer.gamesRoutes() {
    val gson = Gson()

    fun iso() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").apply { timeZone = TimeZone.getTimeZone("UTC") }

    fun signedIn(request: StandInServer.Request): String? =
        request.header("Authorization")?.removePrefix("Bearer ")?.let { tokenOwners[it] }?.takeIf { accounts.containsKey(it) }

    fun played(gameId: Int) = gamesState.events.any { it.messageId == gameId.toString() && (it.action == "GAMEWON" || it.action == "GAMELOST") }

    // The signed-in account's games that have neither expired nor been reported played.
    route("GET", "/loyalty/v3/activeGames") { request ->
        val username = signedIn(request)
            ?: return@route StandInServer.Response(401, gson.toJson(mapOf("exception" to mapOf("exceptionCode" to AuthErrorCodes.INVALID_CREDENTIALS))))
        val now = Date()
        val active = gamesState.games[username].orEmpty().filter { it.expiryDate.after(now) && !played(it.gameId) }.map {
            mapOf(
                "gameId" to it.gameId,
                "gameType" to it.gameType,
                "prizeValueType" to it.prizeValueType,
                "description" to it.description,
                "points" to it.points,
                "winner" to it.winner,
                "expiryDate" to iso().format(it.expiryDate),
            )
        }
        StandInServer.Response(200, gson.toJson(active))
    }

    // A game event the app reports (the events service answers 200 with no content of note).
    route("POST", "/events/mobileEvents/click") { request ->
        val body = JsonParser.parseString(request.body).asJsonObject
        gamesState.events += StandInEvent(
            signedIn(request),
            body.get("eventAction").asString,
            body.get("messageId").asString,
            request.header("X-COSTA-EVENT-TARGET"),
        )
        StandInServer.Response(200, "{}")
    }
}
