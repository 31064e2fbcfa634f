// Stand-in for the commerce service's order endpoints (part of the app's backend, which can't be
// had here): a signed-in account's placed orders as the server keeps them, one order, the check-in,
// a page of the order history and an order's PDF receipt.
package standin

import com.google.gson.Gson
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/** A line of a placed order: the product, its unit price and quantity. */
class StandInOrderItem(val sku: String, val name: String, val price: BigDecimal, val quantity: Int)

/**
 * A placed order of an account, in the store given; [status] and [checkInStatus] are the service's
 * words ("pending", "processing", "complete", ... and "pending", "active", "complete", ...).
 */
class StandInOrder(
    val id: Int,
    val storeId: String,
    val storeName: String,
    val latitude: Double,
    val longitude: Double,
    val items: List<StandInOrderItem>,
    val createdAt: Date,
    @Volatile var status: String,
    @Volatile var checkInStatus: String,
    val isEatIn: Boolean = false,
) {
    /** The order number the customer sees. */
    val incrementId: String get() = id.toString().padStart(9, '0')
    val total: BigDecimal get() = items.fold(BigDecimal.ZERO) { sum, item -> sum + item.price * item.quantity.toBigDecimal() }
}

private val ordersByServer = WeakHashMap<StandInServer, ConcurrentHashMap<String, MutableList<StandInOrder>>>()
private val nextOrderId = AtomicInteger(1000)

/** The orders kept per account (lowercased username), oldest first. */
val StandInServer.orders: ConcurrentHashMap<String, MutableList<StandInOrder>>
    get() = synchronized(ordersByServer) { ordersByServer.getOrPut(this) { ConcurrentHashMap() } }

/** Records an order [username] placed in a store, as the service does when one is placed; returns its id. */
fun StandInServer.addOrder(
    username: String,
    storeId: String,
    storeName: String,
    items: List<StandInOrderItem>,
    status: String = "pending",
    checkInStatus: String = "pending",
    latitude: Double = 51.5072,
    longitude: Double = -0.1276,
    createdAt: Date = Date(),
): Int {
    val order = StandInOrder(nextOrderId.incrementAndGet(), storeId, storeName, latitude, longitude, items, createdAt, status, checkInStatus)
    orders.getOrPut(username.trim().lowercase()) { CopyOnWriteArrayList() }.add(order)
    return order.id
}

internal fun StandInServer.commerceRoutes() {
    val gson = Gson()
    val prefix = "/collect/rest/V1/orders/mine"

    // The service's error body is {"message": ...}; the app reads a plain HTTP error from it.
    fun error(status: Int, message: String) = StandInServer.Response(status, gson.toJson(mapOf("message" to message)))

    fun signedIn(request: StandInServer.Request): String? =
        request.header("Authorization")?.removePrefix("Bearer ")?.let { tokenOwners[it] }?.takeIf { accounts.containsKey(it) }

    fun timestamp(date: Date) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)

    fun money(value: BigDecimal) = value.setScale(2).toPlainString()

    fun json(order: StandInOrder): Map<String, Any?> = mapOf(
        "entity_id" to order.id,
        "increment_id" to order.incrementId,
        "status" to order.status,
        "base_grand_total" to money(order.total),
        "subtotal_incl_tax" to money(order.total),
        "discount_amount" to "0.00",
        "created_at" to timestamp(order.createdAt),
        "updated_at" to timestamp(order.createdAt),
        "items" to order.items.mapIndexed { index, item ->
            mapOf(
                "item_id" to index + 1,
                "name" to item.name,
                "product_type" to "simple",
                "sku" to item.sku,
                "price_incl_tax" to money(item.price),
                "row_total_incl_tax" to money(item.price * item.quantity.toBigDecimal()),
                "discount_amount" to "0.00",
                "discount_percent" to 0,
                "qty_ordered" to item.quantity,
            )
        },
        "extension_attributes" to mapOf(
            "shop" to mapOf(
                "shop_id" to order.storeId,
                "name" to order.storeName,
                "location" to mapOf("latitude" to order.latitude, "longitude" to order.longitude),
            ),
            "is_eatin" to order.isEatIn,
            "is_clickandserve" to false,
            "checkin_status" to order.checkInStatus,
            "is_cas2" to false,
            "is_closedsitedelivery" to false,
        ),
    )

    // The order the path names ({orderId}, then an optional action), if the signed-in account placed it.
    fun order(username: String, request: StandInServer.Request): StandInOrder? {
        val id = request.path.removePrefix("$prefix/").substringBefore('/').toIntOrNull()
        return orders[username].orEmpty().firstOrNull { it.id == id }
    }

    // One order, a page of the history (searchCriteria: pageSize, currentPage, sort by created_at)
    // or an order's receipt.
    route("GET", prefix) { request ->
        val username = signedIn(request) ?: return@route error(401, "The consumer isn't authorized to access %resources.")
        if (request.path.trimEnd('/') == prefix) {
            val pageSize = request.query["searchCriteria[pageSize]"]?.toIntOrNull() ?: 20
            val page = request.query["searchCriteria[currentPage]"]?.toIntOrNull() ?: 1
            val newestFirst = request.query["searchCriteria[sortOrders][0][direction]"].equals("DESC", ignoreCase = true)
            val sorted = orders[username].orEmpty().sortedBy { it.createdAt }.let { if (newestFirst) it.reversed() else it }
            val items = sorted.drop((page - 1).coerceAtLeast(0) * pageSize).take(pageSize)
            return@route StandInServer.Response(200, gson.toJson(mapOf("items" to items.map(::json), "total_count" to sorted.size)))
        }
        val order = order(username, request) ?: return@route error(404, "No such entity.")
        if (request.path.endsWith("/receipts")) StandInServer.Response(200, receiptPdf(order)) else StandInServer.Response(200, gson.toJson(json(order)))
    }

    // The check-in: the customer has arrived, so a pending check-in becomes active; the order is answered.
    route("POST", "$prefix/") { request ->
        val username = signedIn(request) ?: return@route error(401, "The consumer isn't authorized to access %resources.")
        if (!request.path.endsWith("/check-in")) return@route StandInServer.Response(404, "{}")
        val order = order(username, request) ?: return@route error(404, "No such entity.")
        if (order.checkInStatus == "pending") order.checkInStatus = "active"
        StandInServer.Response(200, gson.toJson(json(order)))
    }
}

/** A one-page PDF (plain ASCII) naming the order, its store, lines and total. */
private fun receiptPdf(order: StandInOrder): String {
    val lines = listOf("Order ${order.incrementId}", order.storeName) +
        order.items.map { "${it.quantity} x ${it.name}  ${it.price.setScale(2).toPlainString()}" } +
        "Total ${order.total.setScale(2).toPlainString()}"
    val text = lines.withIndex().joinToString(" ") { (i, line) ->
        "BT /F1 12 Tf 50 ${780 - 18 * i} Td (${line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")}) Tj ET"
    }
    val objects = listOf(
        "<< /Type /Catalog /Pages 2 0 R >>",
        "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
        "<< /Length ${text.length} >>\nstream\n$text\nendstream",
        "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
    )
    val out = StringBuilder("%PDF-1.4\n")
    val offsets = objects.mapIndexed { i, body ->
        out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") }
    }
    val xref = out.length
    out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
    out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
    return out.toString()
}
