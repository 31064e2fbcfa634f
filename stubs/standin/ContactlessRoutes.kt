// Stand-in for the contactless express machines' service (part of the app's backend, which can't be had here).
// `GET /machine/menu?token=` answers the machine whose QR code shows the token (machines kept by
// `addContactlessMachine`, as the service's back office would): its site, whether it is online, its menu and the
// drink the signed-in account last had there. `POST /machine/order` takes the app's commands for that token: HOLD
// keeps the machine for the user; VEND makes the drink whose audit id the request names (the drink's template with
// a size it allows and the additives `{sugar shots},1{flavour id}` or `0000`), checks a loyalty machine's amount,
// currency and site against the drink's price, and records the drink for the account. A token no machine shows gets
// 404, an offline machine 409, a command it can't read 400, each with the service's error body.
package standin

import com.google.gson.Gson
import com.google.gson.JsonParser
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** A drink a machine makes: its price per cup size, and what may be added to it. */
class StandInContactlessDrink(
    val id: String,
    val name: String,
    val auditIdTemplate: String,
    val sizeCosts: Map<String, Double>,
    val allowSugar: Boolean = true,
    val allowFlavour: Boolean = true,
    val flavourCost: Double = 0.0,
    val description: String? = null,
    val missingDescription: String? = null,
)

/** A contactless machine: the token its QR code shows, its site, its menu and whether it is online now. */
class StandInContactlessMachine(
    val token: String,
    val machineId: String,
    val siteName: String,
    val siteNo: String,
    val loyalty: Boolean,
    val currency: String,
    val cupSizes: Map<String, String>,
    val flavours: Map<String, String>,
    val groups: Map<String, List<StandInContactlessDrink>>,
    @Volatile var online: Boolean = true,
) {
    /** The flavours (by id) the machine has run out of. */
    val missingFlavours: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** The tokens whose user holds the machine. */
    val holds: MutableList<String> = CopyOnWriteArrayList()
    val vends: MutableList<StandInContactlessVend> = CopyOnWriteArrayList()
}

/** A drink a machine made for an account: drink and size ids, the flavour (if any), the shots of sugar and the amount paid. */
data class StandInContactlessVend(
    val username: String,
    val drinkId: String,
    val sizeId: String,
    val flavourId: String?,
    val sugarShots: Int,
    val amount: Double?,
)

private val contactlessByServer = WeakHashMap<StandInServer, MutableMap<String, StandInContactlessMachine>>()

/** The contactless machines the server knows, by the token their QR code shows. */
val StandInServer.contactlessMachines: MutableMap<String, StandInContactlessMachine>
    get() = synchronized(contactlessByServer) { contactlessByServer.getOrPut(this) { ConcurrentHashMap() } }

fun StandInServer.addContactlessMachine(machine: StandInContactlessMachine) {
    contactlessMachines[machine.token] = machine
}

internal fun StandInServer.contactlessRoutes() {
    val gson = Gson()

    fun error(status: Int, code: String) =
        StandInServer.Response(status, gson.toJson(mapOf("exception" to mapOf("exceptionCode" to code))))

    fun signedIn(request: StandInServer.Request): String? =
        request.header("Authorization")?.removePrefix("Bearer ")?.let { tokenOwners[it] }?.takeIf { accounts.containsKey(it) }

    fun images() = mapOf("large" to null, "thumbnail" to null)

    fun drinkJson(drink: StandInContactlessDrink) = mapOf(
        "id" to drink.id, "name" to drink.name, "description" to drink.description, "images" to images(),
        "allowFlavour" to drink.allowFlavour, "allowSugar" to drink.allowSugar, "allowedCupSizes" to drink.sizeCosts.keys.toList(),
        "auditIdTemplate" to drink.auditIdTemplate, "fixedFlavour" to null, "missingDescription" to drink.missingDescription,
        "cost" to mapOf(
            "additionalCostForFlavour" to drink.flavourCost,
            "cupSize" to drink.sizeCosts.map { (id, cost) -> mapOf("id" to id, "cost" to cost) },
        ),
    )

    fun lastOrdered(machine: StandInContactlessMachine, username: String): Map<String, Any?>? {
        val vend = machine.vends.lastOrNull { it.username == username } ?: return null
        val drink = machine.groups.values.flatten().firstOrNull { it.id == vend.drinkId } ?: return null
        val drinkAvailable = drink.missingDescription == null
        val sizeAvailable = vend.sizeId in drink.sizeCosts
        val additives = listOfNotNull(vend.flavourId).map {
            mapOf("id" to it, "name" to machine.flavours[it], "lastOrderedQuantity" to "1", "isAvailable" to (it !in machine.missingFlavours))
        }
        return mapOf(
            "productCode" to drink.id,
            "lastOrderedProductAvailable" to (drinkAvailable && sizeAvailable && additives.all { it["isAvailable"] == true }),
            "baseDrinkAvailable" to drinkAvailable,
            "sizeAvailable" to sizeAvailable,
            "additives" to additives,
            "lastOrderedProductDetails" to mapOf("id" to drink.id, "name" to drink.name, "images" to images()),
            "selectedCupSize" to mapOf("id" to vend.sizeId, "image" to null, "name" to machine.cupSizes[vend.sizeId]),
        )
    }

    route("GET", "/machine/menu") { request ->
        val username = signedIn(request) ?: return@route error(401, AuthErrorCodes.INVALID_CREDENTIALS)
        val machine = contactlessMachines[request.query["token"]] ?: return@route error(404, "machineNotFound")
        val menu = mapOf(
            "cupSizes" to machine.cupSizes.map { (id, name) -> mapOf("id" to id, "image" to null, "name" to name) },
            "flavours" to machine.flavours.map { (id, name) ->
                mapOf("id" to id, "image" to null, "name" to name, "missingDescription" to if (id in machine.missingFlavours) "Out of $name" else null)
            },
            "groups" to machine.groups.map { (name, drinks) ->
                mapOf("id" to name.lowercase(), "name" to name, "drinks" to drinks.map(::drinkJson))
            },
            "sugar" to mapOf("id" to "SUG", "name" to "Sugar", "missingDescription" to null, "shots" to emptyList<Any>()),
        )
        StandInServer.Response(200, gson.toJson(mapOf(
            "currency" to machine.currency, "loyalty" to machine.loyalty, "machine" to "Express ${machine.machineId}",
            "machineId" to machine.machineId, "machineOnline" to machine.online, "menu" to menu,
            "site" to mapOf("siteName" to machine.siteName, "siteNo" to machine.siteNo), "token" to null,
            "lastOrderedProduct" to lastOrdered(machine, username),
        )))
    }

    route("POST", "/machine/order") { request ->
        val username = signedIn(request) ?: return@route error(401, AuthErrorCodes.INVALID_CREDENTIALS)
        val body = runCatching { JsonParser.parseString(request.body).asJsonObject }.getOrNull() ?: return@route error(400, "invalidRequest")
        fun text(name: String) = body.get(name)?.takeIf { !it.isJsonNull }?.asString
        val machine = contactlessMachines[text("token")] ?: return@route error(404, "machineNotFound")
        if (!machine.online) return@route error(409, "machineOffline")
        when (text("name")) {
            "HOLD" -> machine.holds += machine.token
            "VEND" -> {
                val vend = readVend(machine, username, text("param").orEmpty(), body.get("amount")?.takeIf { !it.isJsonNull }?.asDouble)
                    ?: return@route error(400, "invalidAuditId")
                val drink = machine.groups.values.flatten().first { it.id == vend.drinkId }
                if (drink.missingDescription != null || (vend.flavourId ?: "") in machine.missingFlavours) return@route error(409, "ingredientMissing")
                if (machine.loyalty) {
                    val price = drink.sizeCosts.getValue(vend.sizeId) + if (vend.flavourId != null) drink.flavourCost else 0.0
                    if (vend.amount == null || Math.abs(vend.amount - price) > 0.001 || text("currency") != machine.currency ||
                        text("siteId") != machine.siteNo) return@route error(400, "invalidAmount")
                }
                machine.vends += vend
            }
            else -> return@route error(400, "invalidRequest")
        }
        StandInServer.Response(200, gson.toJson(mapOf("status" to text("name"))))
    }
}

/** The drink an audit id names on [machine]: a drink's template with one of its sizes and the additives; null if none. */
private fun readVend(machine: StandInContactlessMachine, username: String, auditId: String, amount: Double?): StandInContactlessVend? {
    for (drink in machine.groups.values.flatten()) {
        for (sizeId in drink.sizeCosts.keys) {
            val (before, after) = drink.auditIdTemplate.replace("{size}", sizeId).split("{additives}").let { it[0] to it.getOrElse(1) { "" } }
            if (!auditId.startsWith(before) || !auditId.endsWith(after) || auditId.length < before.length + after.length) continue
            val additives = auditId.substring(before.length, auditId.length - after.length)
            if (additives == "0000") return StandInContactlessVend(username, drink.id, sizeId, null, 0, amount)
            var flavourId: String? = null
            var sugar = 0
            for (part in additives.split(',')) {
                when {
                    drink.allowFlavour && part.startsWith("1") && part.substring(1) in machine.flavours -> flavourId = part.substring(1)
                    drink.allowSugar && part.toIntOrNull() in 1..9 -> sugar = part.toInt()
                    else -> return null
                }
            }
            return StandInContactlessVend(username, drink.id, sizeId, flavourId, sugar, amount)
        }
    }
    return null
}
