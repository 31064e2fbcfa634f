// Stand-in for the offers service's endpoints the dashboard's offers refresh calls (part of the app's
// backend, which can't be had here): a signed-in account's vouchers and promotions, kept per account on
// this server, and a promotion's activation.
package standin

import com.google.gson.Gson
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
)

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
}

private val offersStores = WeakHashMap<StandInServer, OffersStore>()

private val StandInServer.offersStore: OffersStore
    get() = synchronized(offersStores) { offersStores.getOrPut(this) { OffersStore() } }

/** The vouchers kept per account (lowercased username). */
val StandInServer.vouchers: Map<String, List<StandInVoucher>> get() = offersStore.vouchers

/** The promotions kept per account (lowercased username). */
val StandInServer.promotions: Map<String, List<StandInPromotion>> get() = offersStore.promotions

/** Issues a voucher to [username]'s account, as the service's back office would; [expiryDate] is ISO-8601 with zone. */
fun StandInServer.addVoucher(username: String, name: String, expiryDate: String? = null, status: String = "I",
                             resourceId: String? = null): StandInVoucher =
    StandInVoucher(offersStore.nextId.getAndIncrement(), name, status, expiryDate, resourceId).also {
        offersStore.vouchers.getOrPut(username.trim().lowercase()) { CopyOnWriteArrayList() }.add(it)
    }

/** Gives [username]'s account a promotion, as the service's back office would. */
fun StandInServer.addPromotion(username: String, name: String, interactive: Boolean = false, optedIn: Boolean = false,
                               endDate: String? = null, resourceId: String? = null): StandInPromotion =
    StandInPromotion(offersStore.nextId.getAndIncrement(), name, interactive, optedIn, endDate, resourceId).also {
        offersStore.promotions.getOrPut(username.trim().lowercase()) { CopyOnWriteArrayList() }.add(it)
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
                    "useQuantity" to 1, "unlimitedUse" to false, "optedIn" to true, "name" to it.name,
                    "resourceId" to it.resourceId, "shareable" to false, "shared" to false,
                    "channels" to emptyList<String>(), "subChannels" to emptyList<String>(),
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
