// Stand-in for the store locator (part of the app's backend, which can't be had here): its GraphQL
// endpoint answers the app's two queries over the stores the server keeps: the stores within a
// radius of a point, nearest first, filtered by the collect and click-and-serve facilities, and one
// store by its cost centre code. Open now and collect now are computed from the store's hours at
// the London time of the request. Also the place search the Places stand-in asks
// (GET /places/autocomplete?input=): the places the server keeps whose name holds the input.
package standin

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/** One day's hours, "HH:mm" to "HH:mm". */
class StandInHours(val open: String, val close: String)

/**
 * A store as the locator keeps it. [facilities] holds the names of the facilities it has
 * (`collect`, `clickAndServe`, `wifi`, ...); [hours] maps a time type (`Standard`, `Collect`) to the
 * hours of each day (`monday`..`sunday`; a day left out is closed).
 */
class StandInStore(
    val costCentreCode: String,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val address1: String,
    val city: String,
    val postCode: String,
    val facilities: Set<String>,
    val hours: Map<String, Map<String, StandInHours>>,
    val siteType: String = "UK Equity",
    val telephone: String = "",
)

/** A place the place search can find. */
class StandInPlace(val name: String, val latitude: Double, val longitude: Double)

private val storesByServer = WeakHashMap<StandInServer, MutableList<StandInStore>>()
private val placesByServer = WeakHashMap<StandInServer, MutableList<StandInPlace>>()

/** The places the place search knows. */
val StandInServer.places: MutableList<StandInPlace>
    get() = synchronized(placesByServer) { placesByServer.getOrPut(this) { CopyOnWriteArrayList() } }

/** Adds a place (a town, a street) to the place search. */
fun StandInServer.addPlace(name: String, latitude: Double, longitude: Double) {
    places += StandInPlace(name, latitude, longitude)
}

/** The stores the locator knows. */
val StandInServer.stores: MutableList<StandInStore>
    get() = synchronized(storesByServer) { storesByServer.getOrPut(this) { CopyOnWriteArrayList() } }

/** Adds a store to the locator, as the back office would. */
fun StandInServer.addStore(store: StandInStore) {
    stores += store
}

private val FACILITY_NAMES = listOf(
    "babyChanging", "clickAndServe", "coffeeClub", "collect", "delivery", "disabledAccess", "disabledWC",
    "driveThru", "giftCard", "preOrderCollect", "wifi",
)
private val DAYS = listOf("monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday")

/** Distance between two points in miles (haversine). */
private fun milesBetween(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val dLat = Math.toRadians(lat2 - lat1)
    val dLon = Math.toRadians(lon2 - lon1)
    val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2).pow(2)
    return 2 * 3958.8 * asin(sqrt(a))
}

/** Whether the store's hours of [timeType] hold the London time now. */
private fun StandInStore.isOpenAt(timeType: String, now: ZonedDateTime): Boolean {
    val today = hours[timeType]?.get(DAYS[now.dayOfWeek.value - 1]) ?: return false
    val time = now.toLocalTime()
    return !time.isBefore(LocalTime.parse(today.open)) && time.isBefore(LocalTime.parse(today.close))
}

private fun StandInStore.toSite(now: ZonedDateTime): Map<String, Any?> = mapOf(
    "__typename" to "Site",
    "costCentreCode" to costCentreCode,
    "name" to name,
    "siteType" to siteType,
    "telephone" to telephone,
    "facilities" to FACILITY_NAMES.associateWith { it in facilities },
    "collectNow" to ("collect" in facilities && isOpenAt("Collect", now)),
    "openNow" to isOpenAt("Standard", now),
    "location" to mapOf(
        "address" to mapOf(
            "address1" to address1, "address2" to "", "city" to city, "postCode" to postCode,
            "postalRegion" to "", "country" to "United Kingdom", "countryCode" to "GB",
        ),
        "geo" to mapOf("latitude" to latitude, "longitude" to longitude),
    ),
    "operatingHours" to hours.map { (timeType, days) ->
        mapOf("timeType" to timeType) + DAYS.associateWith { day -> days[day]?.let { mapOf("open" to it.open, "close" to it.close) } }
    },
)

internal fun StandInServer.storeRoutes() {
    val gson = Gson()
    route("GET", "/places/autocomplete") { request ->
        val input = request.query["input"].orEmpty().trim()
        val found = places
            .filter { input.isNotEmpty() && it.name.contains(input, ignoreCase = true) }
            .sortedBy { if (it.name.startsWith(input, ignoreCase = true)) 0 else 1 }
        StandInServer.Response(200, gson.toJson(mapOf("predictions" to found.map { mapOf("name" to it.name, "latitude" to it.latitude, "longitude" to it.longitude) })))
    }
    route("POST", "/spar") { request ->
        val body = JsonParser.parseString(request.body).asJsonObject
        val variables = body.get("variables")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        val now = ZonedDateTime.now(ZoneId.of("Europe/London"))
        val sites = when (body.get("operationName")?.asString) {
            "StoreLocatorQuery" -> {
                val latitude = variables.get("latitude").asDouble
                val longitude = variables.get("longitude").asDouble
                val radius = variables.get("radius").asDouble
                val collect = variables.get("collect")?.takeUnless { it.isJsonNull }?.asBoolean
                val clickAndServe = variables.get("brarevel")?.takeUnless { it.isJsonNull }?.asBoolean
                stores
                    .map { it to milesBetween(latitude, longitude, it.latitude, it.longitude) }
                    .filter { (store, miles) ->
                        miles <= radius &&
                            (collect == null || ("collect" in store.facilities) == collect) &&
                            (clickAndServe == null || ("clickAndServe" in store.facilities) == clickAndServe)
                    }
                    .sortedBy { it.second }
                    .map { it.first }
            }
            "SingleStoreQuery" -> stores.filter { it.costCentreCode == variables.get("id")?.asString }
            else -> return@route StandInServer.Response(400, gson.toJson(mapOf("errors" to listOf(mapOf("message" to "unknown operation")))))
        }
        StandInServer.Response(200, gson.toJson(mapOf("data" to mapOf("sites" to mapOf("items" to sites.map { it.toSite(now) })))))
    }
}
