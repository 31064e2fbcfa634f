// Stand-in for the backend the dashboard reads (part of the app's backend, which can't be had here): the
// offers service's endpoints its offers refresh calls (a signed-in account's vouchers and promotions, kept
// per account on this server, and a promotion's activation), and the dashboards the content service
// delivers to the app's content sync (OnboardingRoutes serves the sync; the entries are made here).
package standin

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.LocalDate
import java.time.ZonedDateTime
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/** A voucher of an account, in the offers service's fields (status: I issued, S gifting only, E expired, U used, C cancelled). */
class StandInVoucher(
    val id: Int,
    val name: String,
    val status: String,
    val expiryDate: String?,
    val resourceId: String?,
    val couponNumber: String = "C$id",
    val iconCategory: String? = null,
    val shareable: Boolean = true,
) {
    /** Whether the member has chosen it for the till (OffersRoutes' opt-in); issued vouchers start chosen. */
    @Volatile var optedIn: Boolean = true

    /** When it can be used: 24 and 7 characters of 0/1 (hours from midnight, days from Monday); none sent when null. */
    @Volatile var activeHours: String? = null
    @Volatile var activeDays: String? = null

    /** The offer channels and sub-channels it is valid for (codes such as "X", "X-CLT-TA"); none by default. */
    @Volatile var channels: List<String> = emptyList()
    @Volatile var subChannels: List<String> = emptyList()
}

/** A promotion of an account; an interactive one is opted in through its activation. */
class StandInPromotion(
    val id: Int,
    val name: String,
    val interactive: Boolean,
    @Volatile var optedIn: Boolean,
    val endDate: String?,
    val resourceId: String?,
)

private class OffersStore {
    val nextId = AtomicInteger(1)
    val vouchers = ConcurrentHashMap<String, MutableList<StandInVoucher>>()
    val promotions = ConcurrentHashMap<String, MutableList<StandInPromotion>>()
    val shares = ConcurrentHashMap<String, Pair<String, List<Int>>>()
}

private val offersStores = WeakHashMap<StandInServer, OffersStore>()

private val StandInServer.offersStore: OffersStore
    get() = synchronized(offersStores) { offersStores.getOrPut(this) { OffersStore() } }

/** The vouchers kept per account (lowercased username). */
val StandInServer.vouchers: Map<String, List<StandInVoucher>> get() = offersStore.vouchers

/** The promotions kept per account (lowercased username). */
val StandInServer.promotions: Map<String, List<StandInPromotion>> get() = offersStore.promotions

/**
 * Issues a voucher to [username]'s account, as the service's back office would; [expiryDate] is ISO-8601 with zone; its
 * content id ([resourceId]) is "offer-<id>" unless given.
 */
fun StandInServer.addVoucher(username: String, name: String, expiryDate: String? = null, status: String = "I",
                             resourceId: String? = null, iconCategory: String? = null, shareable: Boolean = true): StandInVoucher =
    offersStore.nextId.getAndIncrement().let { id ->
        StandInVoucher(id, name, status, expiryDate, resourceId ?: "offer-$id", iconCategory = iconCategory, shareable = shareable)
    }.also { offersStore.vouchers.getOrPut(username.trim().lowercase()) { CopyOnWriteArrayList() }.add(it) }

/** Gives [username]'s account a promotion, as the service's back office would; its content id is "offer-<id>" unless given. */
fun StandInServer.addPromotion(username: String, name: String, interactive: Boolean = false, optedIn: Boolean = false,
                               endDate: String? = null, resourceId: String? = null): StandInPromotion =
    offersStore.nextId.getAndIncrement().let { id ->
        StandInPromotion(id, name, interactive, optedIn, endDate, resourceId ?: "offer-$id")
    }.also { offersStore.promotions.getOrPut(username.trim().lowercase()) { CopyOnWriteArrayList() }.add(it) }

/** Shares the vouchers [voucherIds] of [username]'s account under a new share code, as the share route would; the code. */
fun StandInServer.shareVouchers(username: String, vararg voucherIds: Int): String =
    "SHARE${offersStore.nextId.getAndIncrement()}".also {
        offersStore.shares[it] = username.trim().lowercase() to voucherIds.toList()
        voucherShares[it] = false
    }

/** Moves the vouchers shared under [code] from the sharer's account to [receiver]'s (the accept route, SplashRoutes). */
internal fun StandInServer.receiveSharedVouchers(code: String, receiver: String) {
    val (sharer, ids) = offersStore.shares[code] ?: return
    val given = offersStore.vouchers[sharer].orEmpty().filter { it.id in ids }
    offersStore.vouchers[sharer]?.removeAll(given)
    offersStore.vouchers.getOrPut(receiver) { CopyOnWriteArrayList() }.addAll(given)
}

internal fun StandInServer.dashboardRoutes() {
    val gson = Gson()

    fun error(status: Int, code: String, title: String) =
        StandInServer.Response(status, gson.toJson(mapOf("code" to code, "title" to title)))

    fun signedIn(request: StandInServer.Request): String? =
        request.header("Authorization")?.removePrefix("Bearer ")?.let { tokenOwners[it] }?.takeIf { accounts.containsKey(it) }

    // The account's vouchers: GET rewards/v1/vouchers?statuses=S,I,E&expiryDateFrom=yyyy-MM-dd[&locationCode=];
    // those in one of the statuses asked for whose expiry day is not before expiryDateFrom (no expiry: kept).
    route("GET", "/rewards/v1/vouchers") { request ->
        if (request.path != "/rewards/v1/vouchers") return@route StandInServer.Response(404, "{}")
        val username = signedIn(request) ?: return@route StandInServer.Response(401, "{}")
        val statuses = request.query["statuses"].orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }.toSet()
        val from = request.query["expiryDateFrom"]?.takeIf { it.isNotEmpty() }?.let(LocalDate::parse)
        val answer = offersStore.vouchers[username].orEmpty()
            .filter { statuses.isEmpty() || it.status in statuses }
            .filter { voucher ->
                from == null || voucher.expiryDate == null || !ZonedDateTime.parse(voucher.expiryDate).toLocalDate().isBefore(from)
            }
            .map {
                mapOf(
                    "id" to it.id, "couponNumber" to it.couponNumber, "expiryDate" to it.expiryDate, "status" to it.status,
                    "useQuantity" to 1, "unlimitedUse" to false, "optedIn" to it.optedIn, "name" to it.name,
                    "resourceId" to it.resourceId, "iconCategory" to it.iconCategory, "shareable" to it.shareable, "shared" to false,
                    "channels" to it.channels, "subChannels" to it.subChannels,
                    "activeHours" to it.activeHours, "activeDays" to it.activeDays,
                )
            }
        StandInServer.Response(200, gson.toJson(answer))
    }

    // The account's promotions: GET rewards/v1/promotions[?locationCode=].
    route("GET", "/rewards/v1/promotions") { request ->
        if (request.path != "/rewards/v1/promotions") return@route StandInServer.Response(404, "{}")
        val username = signedIn(request) ?: return@route StandInServer.Response(401, "{}")
        val answer = offersStore.promotions[username].orEmpty().map {
            mapOf(
                "id" to it.id, "name" to it.name, "optedIn" to it.optedIn, "interactive" to it.interactive,
                "resourceId" to it.resourceId, "endDate" to it.endDate,
                "channels" to emptyList<String>(), "subChannels" to emptyList<String>(),
            )
        }
        StandInServer.Response(200, gson.toJson(answer))
    }

    // Storing a dashboard: PUT /content/dashboards/{identifier} with {title, sections} (see dashboards).
    route("PUT", "/content/dashboards/") { request ->
        val identifier = request.path.removePrefix("/content/dashboards/")
        val dashboard = JsonParser.parseString(request.body).asJsonObject
        dashboards[identifier] = dashboard
        StandInServer.Response(200, gson.toJson(dashboard))
    }

    // A promotion's activation: PUT rewards/v1/promotions/{id} opts the account in; once opted in, the
    // service's MWB0184 (offer already accepted); a promotion the account doesn't have, 404.
    route("PUT", "/rewards/v1/promotions/") { request ->
        val username = signedIn(request) ?: return@route StandInServer.Response(401, "{}")
        val id = request.path.removePrefix("/rewards/v1/promotions/").toIntOrNull()
        val promotion = offersStore.promotions[username].orEmpty().firstOrNull { it.id == id }
        when {
            promotion == null -> error(404, "promotionNotFound", "Promotion not found")
            promotion.optedIn -> error(409, "MWB0184", "Offer already accepted")
            else -> {
                promotion.optedIn = true
                StandInServer.Response(200, "{}")
            }
        }
    }
}

private val dashboardsByServer = WeakHashMap<StandInServer, ConcurrentHashMap<String, JsonObject>>()

/**
 * The dashboards the content service holds: identifier -> {title, sections: [{title, type, cards: [{title,
 * subtitle, imageUrl, routeUrl, days (day names), startTime, endTime, titleColor, subtitleColor}]}]}; the
 * section types the app draws are "priority", "carousel" and "games".
 */
internal val StandInServer.dashboards: ConcurrentHashMap<String, JsonObject>
    get() = synchronized(dashboardsByServer) {
        dashboardsByServer.getOrPut(this) {
            ConcurrentHashMap<String, JsonObject>().apply {
                for ((identifier, dashboard) in JsonParser.parseString(DASHBOARD_SEED).asJsonObject.entrySet()) {
                    put(identifier, dashboard.asJsonObject)
                }
            }
        }
    }

private const val DASHBOARD_LOCALE = "pl-PL"
private const val DASHBOARD_TIME = "2026-01-01T00:00:00.000Z"

/** What the content service holds from the start: the app's default dashboard (its content version tag). */
private const val DASHBOARD_SEED = """{"rebrand_v3": {"title": "Home", "sections": [
  {"title": "For you", "type": "priority", "cards": [
    {"title": "Invite your friends", "subtitle": "Share your invite code", "imageUrl": "", "routeUrl": "costa://dashboard/invite",
     "days": ["Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"],
     "titleColor": "#FFFFFF", "subtitleColor": "#FFFFFF"}
  ]}
]}}"""

/** The content types of a dashboard's entries, as the delivery API describes them. */
internal fun dashboardContentTypes(): List<JsonObject> {
    fun field(id: String, type: String, linkType: String? = null, items: JsonObject? = null) = JsonObject().apply {
        addProperty("id", id)
        addProperty("name", id)
        addProperty("type", type)
        linkType?.let { addProperty("linkType", it) }
        items?.let { add("items", it) }
    }
    fun items(type: String, linkType: String? = null) = JsonObject().apply {
        addProperty("type", type)
        linkType?.let { addProperty("linkType", it) }
    }
    fun contentType(id: String, vararg fields: JsonObject) = JsonObject().apply {
        add("sys", JsonObject().apply { addProperty("type", "ContentType"); addProperty("id", id) })
        addProperty("name", id)
        addProperty("displayField", fields.first().get("id").asString)
        add("fields", JsonArray().apply { fields.forEach { add(it) } })
    }
    return listOf(
        contentType("dashboard", field("identifier", "Symbol"), field("title", "Symbol"),
            field("sections", "Array", items = items("Link", "Entry"))),
        contentType("dashboardSection", field("title", "Symbol"), field("cards", "Array", items = items("Link", "Entry")),
            field("type", "Symbol")),
        contentType("dashboardCard", field("title", "Symbol"), field("subtitle", "Symbol"), field("image", "Link", "Asset"),
            field("route", "Link", "Entry"), field("recurrence", "Link", "Entry"), field("titleColor", "Symbol"),
            field("subtitleColor", "Symbol"), field("cardType", "Symbol")),
        contentType("route", field("url", "Symbol"), field("useInAppBrowser", "Boolean")),
        contentType("recurrence", field("days", "Array", items = items("Symbol")), field("startTime", "Symbol"),
            field("endTime", "Symbol")),
    )
}

/** A link to a delivered entry or asset, as the content service writes one. */
internal fun link(linkType: String, id: String) = JsonObject().apply {
    add("sys", JsonObject().apply {
        addProperty("type", "Link")
        addProperty("linkType", linkType)
        addProperty("id", id)
    })
}

/** A delivered entry or asset: its sys block and its fields under the space's locale. */
internal fun resource(type: String, id: String, contentTypeId: String?, fields: Map<String, JsonElement?>) = JsonObject().apply {
    add("sys", JsonObject().apply {
        addProperty("type", type)
        addProperty("id", id)
        addProperty("revision", 1)
        addProperty("createdAt", DASHBOARD_TIME)
        addProperty("updatedAt", DASHBOARD_TIME)
        contentTypeId?.let { add("contentType", link("ContentType", it)) }
    })
    add("fields", JsonObject().apply {
        for ((name, value) in fields) if (value != null && !value.isJsonNull) add(name, JsonObject().apply { add(DASHBOARD_LOCALE, value) })
    })
}

/** Every stored dashboard as the entries (dashboard, sections, cards, routes, recurrences) and assets a sync delivers. */
internal fun StandInServer.dashboardSyncedItems(): List<JsonElement> {
    val items = mutableListOf<JsonElement>()
    for ((identifier, dashboard) in dashboards.toSortedMap()) {
        val sectionLinks = JsonArray()
        dashboard.getAsJsonArray("sections")?.forEachIndexed { s, sectionElement ->
            val section = sectionElement.asJsonObject
            val sectionId = "dashboard-$identifier-$s"
            val cardLinks = JsonArray()
            section.getAsJsonArray("cards")?.forEachIndexed { c, cardElement ->
                val card = cardElement.asJsonObject
                val cardId = "$sectionId-$c"
                val imageUrl = card.get("imageUrl")?.asString.orEmpty()
                items += resource("Asset", "$cardId-image", null, mapOf(
                    "title" to card.get("title"),
                    "file" to JsonObject().apply {
                        addProperty("url", imageUrl)
                        addProperty("fileName", imageUrl.substringAfterLast('/'))
                        addProperty("contentType", "image/png")
                    },
                ))
                items += resource("Entry", "$cardId-route", "route", mapOf(
                    "url" to card.get("routeUrl"),
                    "useInAppBrowser" to JsonParser.parseString("false"),
                ))
                items += resource("Entry", "$cardId-recurrence", "recurrence", mapOf(
                    "days" to card.get("days"),
                    "startTime" to card.get("startTime"),
                    "endTime" to card.get("endTime"),
                ))
                items += resource("Entry", cardId, "dashboardCard", mapOf(
                    "title" to card.get("title"),
                    "subtitle" to card.get("subtitle"),
                    "image" to link("Asset", "$cardId-image"),
                    "route" to link("Entry", "$cardId-route"),
                    "recurrence" to link("Entry", "$cardId-recurrence"),
                    "titleColor" to card.get("titleColor"),
                    "subtitleColor" to card.get("subtitleColor"),
                    "cardType" to card.get("cardType"),
                ))
                cardLinks.add(link("Entry", cardId))
            }
            items += resource("Entry", sectionId, "dashboardSection", mapOf(
                "title" to section.get("title"),
                "cards" to cardLinks,
                "type" to section.get("type"),
            ))
            sectionLinks.add(link("Entry", sectionId))
        }
        items += resource("Entry", "dashboard-$identifier", "dashboard", mapOf(
            "identifier" to JsonParser.parseString(Gson().toJson(identifier)),
            "title" to dashboard.get("title"),
            "sections" to sectionLinks,
        ))
    }
    return items
}
