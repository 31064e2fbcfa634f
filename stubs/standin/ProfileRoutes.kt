// Stand-in for the payment-card service (the app's card management API, part of its backend) and for the card
// sessions of the card processor's checkout SDK (Worldpay Access Checkout, stubs/com/worldpay), neither of which
// can be had here. Cards belong to the signed-in account whose token the request carries (AuthRoutes.kt).
package standin

import com.google.gson.Gson
import com.google.gson.JsonParser
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

private const val CARDS = "/cardmanagement/v2/cards"
private const val SESSIONS = "/payments/sessions"
private val gson = Gson()
private val expiryFormat = DateTimeFormatter.ofPattern("MM/yy")

/** A stored card, as the card service lists it (its JSON names). */
internal class StandInCard(
    val uniqueTokenIdentifier: String,
    val cardNumber: String,
    var expiryDate: String,
    val cardType: String,
    var defaultCard: Boolean,
)

/** Card details a checkout session was made from, until a card is added with it. */
private class CardSession(val number: String, val expiryDate: String)

private val cardsByServer = WeakHashMap<StandInServer, ConcurrentHashMap<String, MutableList<StandInCard>>>()
private val sessionsByServer = WeakHashMap<StandInServer, ConcurrentHashMap<String, CardSession>>()

/** Each account's cards (by lowercased username), in the order added. */
internal val StandInServer.cards: ConcurrentHashMap<String, MutableList<StandInCard>>
    get() = synchronized(cardsByServer) { cardsByServer.getOrPut(this) { ConcurrentHashMap() } }

private val StandInServer.cardSessions: ConcurrentHashMap<String, CardSession>
    get() = synchronized(sessionsByServer) { sessionsByServer.getOrPut(this) { ConcurrentHashMap() } }

private fun error(status: Int, code: String) =
    StandInServer.Response(status, gson.toJson(mapOf("exception" to mapOf("exceptionCode" to code))))

private fun luhn(number: String): Boolean = number.reversed().mapIndexed { i, c ->
    val d = c - '0'
    if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
}.sum() % 10 == 0

/** The card's brand by its number's prefix, in the card service's names. */
private fun brand(number: String): String = when {
    number.startsWith("4") -> "VISA"
    number.take(2).toInt() in 51..55 || number.take(4).toInt() in 2221..2720 -> "MASTERCARD"
    number.startsWith("34") || number.startsWith("37") -> "AMEX"
    else -> "MAESTRO"
}

internal fun StandInServer.profileRoutes() {
    fun signedIn(request: StandInServer.Request): String? =
        request.header("Authorization")?.removePrefix("Bearer ")?.let { tokenOwners[it] }?.takeIf { accounts.containsKey(it) }

    /**
     * A checkout session for card details (the card processor's, under the app's payment URL): body
     * {"sessionType": "CARD"|"CVC", "cardNumber","expiryDate" (MM/YY),"cvc"}; a number that fails the Luhn check or
     * has not 12-19 digits, an expiry that is not MM/YY or has passed (CARD only), a cvc not of 3-4 digits is refused
     * with 400 and the names of the fields at fault; else 201 {"href": session id}.
     */
    route("POST", SESSIONS) { request ->
        val body = JsonParser.parseString(request.body).asJsonObject
        fun text(name: String) = body.get(name)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty().replace(" ", "")
        val number = text("cardNumber")
        val expiry = runCatching { YearMonth.parse(text("expiryDate"), expiryFormat) }.getOrNull()
        val cvcOnly = text("sessionType") == "CVC"
        val faults = listOfNotNull(
            "cardNumber".takeUnless { cvcOnly || number.length in 12..19 && number.all(Char::isDigit) && luhn(number) },
            "expiryDate".takeUnless { cvcOnly || expiry != null && !expiry.isBefore(YearMonth.now()) },
            "cvc".takeUnless { text("cvc").length in 3..4 && text("cvc").all(Char::isDigit) },
        )
        if (faults.isNotEmpty()) return@route StandInServer.Response(400, gson.toJson(mapOf("invalidFields" to faults)))
        val href = UUID.randomUUID().toString()
        if (!cvcOnly) cardSessions[href] = CardSession(number, expiry!!.format(expiryFormat))
        StandInServer.Response(201, gson.toJson(mapOf("href" to href)))
    }

    /** The signed-in account's cards; 401 invalidCredentials without a session. */
    route("GET", CARDS) { request ->
        if (request.path != CARDS) return@route StandInServer.Response(404, "{}")
        val username = signedIn(request) ?: return@route error(401, AuthErrorCodes.INVALID_CREDENTIALS)
        StandInServer.Response(200, gson.toJson(cards[username].orEmpty()))
    }

    /**
     * Adds the card of a checkout session: body {"sessionState": href, "cardHolderName"}; each session adds one
     * card; the account's first card is its default. An unknown or used session is refused (400 MWB0010, the service's invalid-card code).
     */
    route("POST", "$CARDS/session") { request ->
        val username = signedIn(request) ?: return@route error(401, AuthErrorCodes.INVALID_CREDENTIALS)
        val state = JsonParser.parseString(request.body).asJsonObject.get("sessionState")?.asString.orEmpty()
        val session = cardSessions.remove(state) ?: return@route error(400, "MWB0010")
        val list = cards.getOrPut(username) { mutableListOf() }
        val card = StandInCard(
            UUID.randomUUID().toString(), session.number.takeLast(4), session.expiryDate, brand(session.number), list.isEmpty()
        )
        synchronized(list) { list += card }
        StandInServer.Response(200, gson.toJson(card))
    }

    /** Sets a card as the default ({"setAsDefault": true}, the others lose it) and/or its new expiry date. */
    route("PUT", "$CARDS/") { request ->
        val username = signedIn(request) ?: return@route error(401, AuthErrorCodes.INVALID_CREDENTIALS)
        val list = cards[username].orEmpty()
        val card = list.firstOrNull { it.uniqueTokenIdentifier == request.path.removePrefix("$CARDS/") }
            ?: return@route error(404, "MWB0249")
        val body = JsonParser.parseString(request.body).asJsonObject
        if (body.get("setAsDefault")?.asBoolean == true) list.forEach { it.defaultCard = it === card }
        body.get("expiryDate")?.takeIf { !it.isJsonNull }?.let { card.expiryDate = it.asString }
        StandInServer.Response(200, gson.toJson(mapOf("result" to "updated")))
    }

    /** Removes a card; when it was the default, the next remaining card becomes the default. */
    route("DELETE", "$CARDS/") { request ->
        val username = signedIn(request) ?: return@route error(401, AuthErrorCodes.INVALID_CREDENTIALS)
        val list = cards[username] ?: return@route error(404, "MWB0249")
        val card = list.firstOrNull { it.uniqueTokenIdentifier == request.path.removePrefix("$CARDS/") }
            ?: return@route error(404, "MWB0249")
        synchronized(list) {
            list.remove(card)
            if (card.defaultCard) list.firstOrNull()?.defaultCard = true
        }
        StandInServer.Response(200, gson.toJson(mapOf("result" to "deleted")))
    }
}
