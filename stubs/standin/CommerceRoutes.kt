// Stand-in for the commerce service's order endpoints (part of the app's backend, which can't be
// had here): a signed-in account's placed orders as the server keeps them, one order, the check-in,
// a page of the order history and an order's PDF receipt; its shops, catalogue products and carts.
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
    val requiredFor: Date? = null,
    val discount: BigDecimal = BigDecimal.ZERO,
    /** How it was paid: the card's or Google Pay's token, or `free`. */
    val paidWith: String? = null,
    /** Order to table: the table it is brought to; closed-site delivery: the pick-up point's id. */
    val tableNumber: Int? = null,
    val pickUpPointId: Int? = null,
    /** Click and serve's phase 2: the customer checks in on arrival. */
    val isCas2: Boolean = false,
    /** Click and serve (an order with a car): the car's registration and colour, as the cart had them. */
    val vehicle: Pair<String, String>? = null,
) {
    /** The order number the customer sees. */
    val incrementId: String get() = id.toString().padStart(9, '0')
    val total: BigDecimal get() = items.fold(BigDecimal.ZERO) { sum, item -> sum + item.price * item.quantity.toBigDecimal() }

    /** The check-in as the service answers it: a phase 2 order's pending check-in is active once the store has taken the order. */
    val checkInStatusNow: String
        get() = if (isCas2 && checkInStatus == "pending" && System.currentTimeMillis() - createdAt.time >= STORE_TAKES_ORDER_MS) "active" else checkInStatus
}

/** The store takes an order this long after it was placed (the app polls a pending check-in at once, then after 1, 2, 4... s). */
private const val STORE_TAKES_ORDER_MS = 3_000L

/** A product of the catalogue, as the cart prices it. */
class StandInProduct(val sku: String, val name: String, val price: BigDecimal)

/** A line of a cart: its id in the cart, the product (priced with the line's [options]) and quantity. */
class StandInCartLine(val itemId: Int, val product: StandInProduct, @Volatile var quantity: Int, val options: List<Pair<String, String>> = emptyList())

/** An account's active cart (its id is the quote id the app sends with each line). */
class StandInCart(val id: String, val storeGroup: String) {
    val lines = CopyOnWriteArrayList<StandInCartLine>()
    @Volatile var isEatIn = false
    /** Its closed-site delivery attributes (ExpressRoutes' `setClosedSiteDelivery`), none until the pick-up point is set. */
    @Volatile var closedSiteDelivery: Map<String, Any?> = emptyMap()
    /** The coupon codes applied to the cart (`POST .../discounts`, CheckoutRoutes.kt). */
    val coupons = CopyOnWriteArrayList<String>()
    /** Click and serve: the car's registration and colour, once set. */
    @Volatile var vehicle: Pair<String, String>? = null
}

private class CommerceStore {
    val shops = ConcurrentHashMap<String, String>()
    val products = ConcurrentHashMap<String, StandInProduct>()
    val carts = ConcurrentHashMap<String, StandInCart>()
}

private val commerceByServer = WeakHashMap<StandInServer, CommerceStore>()
private val nextCartId = AtomicInteger(500)
private val nextLineId = AtomicInteger(1)

private val StandInServer.commerce: CommerceStore
    get() = synchronized(commerceByServer) { commerceByServer.getOrPut(this) { CommerceStore() } }

/** The active cart of each account (lowercased username). */
val StandInServer.carts: Map<String, StandInCart> get() = commerce.carts

/** Records a shop of the store group given (`GET collect/rest/V1/shops`), as the back office does. */
fun StandInServer.addShop(shopId: String, storeGroup: String) { commerce.shops[shopId] = storeGroup }

/** Records a product the carts can hold, as the back office does. */
fun StandInServer.addProduct(sku: String, name: String, price: BigDecimal) { commerce.products[sku] = StandInProduct(sku, name, price) }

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

/** A cart's collect pre-order times: the next eight quarter hours, the first at least 15 minutes ahead. */
internal fun collectTimeSlots(now: Long = System.currentTimeMillis()): List<Map<String, String>> {
    val quarter = 15 * 60_000L
    return (0 until 8).map { mapOf("required_for" to java.time.Instant.ofEpochMilli((now / quarter + 2 + it) * quarter).toString()) }
}

/** The order's and the cart's JSON as these routes answer them, for the checkout's (CheckoutRoutes.kt). */
internal val orderJson = WeakHashMap<StandInServer, (StandInOrder) -> Map<String, Any?>>()
internal val cartJson = WeakHashMap<StandInServer, (StandInCart) -> Map<String, Any?>>()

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
        "base_grand_total" to money(order.total - order.discount),
        "subtotal_incl_tax" to money(order.total),
        "discount_amount" to money(order.discount.negate()),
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
            "is_clickandserve" to (order.vehicle != null),
            "checkin_status" to order.checkInStatusNow,
            "is_cas2" to order.isCas2,
            "is_closedsitedelivery" to (order.pickUpPointId != null),
            "location_id" to order.pickUpPointId,
            "table_number" to order.tableNumber?.toString(),
            "required_for" to order.requiredFor?.toInstant()?.toString(),
        ),
    )

    orderJson[this] = ::json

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

    // The check-in: the customer has arrived, so an active check-in becomes complete; the order is answered.
    route("POST", "$prefix/") { request ->
        val username = signedIn(request) ?: return@route error(401, "The consumer isn't authorized to access %resources.")
        if (!request.path.endsWith("/check-in")) return@route StandInServer.Response(404, "{}")
        val order = order(username, request) ?: return@route error(404, "No such entity.")
        if (order.checkInStatusNow != "active") return@route error(400, "The order can't be checked in.")
        order.checkInStatus = "complete"
        StandInServer.Response(200, gson.toJson(json(order)))
    }

    // Reorder (collect/rest/{storeGroup}/V1/orders/mine/{orderId}/carts): the order's lines still in the
    // catalogue, at its prices, become the account's cart in that store group; the cart is answered.
    route("POST", "/collect/rest/") { request ->
        val parts = request.path.removePrefix("/collect/rest/").trimEnd('/').split('/')
        if (parts.size != 6 || parts.subList(1, 4) != listOf("V1", "orders", "mine") || parts[5] != "carts") return@route StandInServer.Response(404, "{}")
        val username = signedIn(request) ?: return@route error(401, "The consumer isn't authorized to access %resources.")
        val order = orders[username].orEmpty().firstOrNull { it.id.toString() == parts[4] } ?: return@route error(404, "No such entity.")
        val cart = StandInCart(nextCartId.incrementAndGet().toString(), parts[0])
        order.items.forEach { item ->
            commerce.products[item.sku]?.let { cart.lines.add(StandInCartLine(nextLineId.getAndIncrement(), it, item.quantity)) }
        }
        commerce.carts[username] = cart
        StandInServer.Response(200, gson.toJson(cartJson[this]!!(cart)))
    }
}

/**
 * The commerce service's shops and carts, per signed-in account: `GET collect/rest/V1/shops`, and under
 * `collect/rest/{storeGroup}/V1/carts/mine`: POST (a fresh empty cart; its id), GET (the cart, totals
 * computed from its lines; a fresh one for an account without), POST `/items` (a catalogue product, quote
 * id = the cart's; the same sku adds to its line), PUT/DELETE `/items/{itemId}`, POST `/eatin`, POST
 * `/clickandserve` (the car's details).
 */
internal fun StandInServer.cartRoutes() {
    val gson = Gson()
    fun error(status: Int, message: String) = StandInServer.Response(status, gson.toJson(mapOf("message" to message)))
    fun signedIn(request: StandInServer.Request): String? =
        request.header("Authorization")?.removePrefix("Bearer ")?.let { tokenOwners[it] }?.takeIf { accounts.containsKey(it) }
    fun money(value: BigDecimal) = value.setScale(2).toPlainString()

    fun json(cart: StandInCart): Map<String, Any?> {
        val total = cart.lines.fold(BigDecimal.ZERO) { sum, line -> sum + line.product.price * line.quantity.toBigDecimal() }
        return mapOf(
            "id" to cart.id,
            "base_grand_total" to money(total - cartDiscount(cart)),
            "subtotal_incl_tax" to money(total),
            "discount_amount" to money(cartDiscount(cart).negate()),
            "items_qty" to cart.lines.sumOf { it.quantity },
            "items" to cart.lines.map { line ->
                mapOf(
                    "item_id" to line.itemId, "sku" to line.product.sku, "qty" to line.quantity, "name" to line.product.name,
                    "price_incl_tax" to money(line.product.price),
                    "row_total_incl_tax" to money(line.product.price * line.quantity.toBigDecimal()),
                    "discount_amount" to "0.00", "discount_percent" to 0, "product_type" to "simple",
                    "extension_attributes" to mapOf("is_available" to isAvailable(line.product.sku)),
                )
            },
            "extension_attributes" to mapOf(
                "can_redeem" to false, "redeem" to false, "points_redeemed" to 0, "points_redeemed_discount_amount" to "0.00",
                "potential_points_earned" to 0, "points_balance" to 0, "remaining_points_balance" to 0,
                "can_eatin" to true, "is_eatin" to cart.isEatIn, "coupons" to couponsJson(cart),
                "can_clickandserve" to true, "is_clickandserve" to (cart.vehicle != null),
                "reg_number" to cart.vehicle?.first, "vehicle_colour" to cart.vehicle?.second,
                "time_slots" to collectTimeSlots(),
            ) + cart.closedSiteDelivery,
        )
    }

    cartJson[this] = ::json

    route("GET", "/collect/rest/V1/shops") { _ ->
        StandInServer.Response(200, gson.toJson(mapOf("items" to commerce.shops.map { (id, group) -> mapOf("shop_id" to id, "code" to group) })))
    }

    fun cartRoute(method: String, handle: (String, String, List<String>, StandInServer.Request) -> StandInServer.Response) =
        route(method, "/collect/rest/") { request ->
            val parts = request.path.removePrefix("/collect/rest/").trimEnd('/').split('/')
            if (parts.size < 4 || parts[1] != "V1" || parts[2] != "carts" || parts[3] != "mine") return@route StandInServer.Response(404, "{}")
            val username = signedIn(request) ?: return@route error(401, "The consumer isn't authorized to access %resources.")
            handle(username, parts[0], parts.drop(4), request)
        }

    cartRoute("POST") { username, group, rest, request ->
        val cart = commerce.carts[username]
        when {
            rest.isEmpty() -> StandInCart(nextCartId.incrementAndGet().toString(), group)
                .also { commerce.carts[username] = it }.let { StandInServer.Response(200, gson.toJson(it.id)) }
            cart == null -> error(404, "No such entity with customerId")
            rest == listOf("items") -> {
                val item = gson.fromJson(request.body, Map::class.java)["cartItem"] as? Map<*, *>
                    ?: return@cartRoute error(400, "cartItem is required")
                val sku = item["sku"] as? String
                val quantity = (item["qty"] as? Number)?.toInt() ?: 0
                val product = commerce.products[sku] ?: return@cartRoute error(404, "The product that was requested doesn't exist.")
                val options = cartItemOptions(item)
                val price = optionsPrice(product.sku, product.price, options) ?: return@cartRoute error(400, "The product's options are not valid.")
                when {
                    item["quote_id"]?.toString() != cart.id -> error(400, "The quote id is not the customer's cart.")
                    quantity < 1 -> error(400, "The quantity must be positive.")
                    else -> {
                        cart.lines.firstOrNull { it.product.sku == sku && it.options == options }?.let { it.quantity += quantity }
                            ?: cart.lines.add(StandInCartLine(nextLineId.getAndIncrement(), StandInProduct(product.sku, product.name, price), quantity, options))
                        StandInServer.Response(200, gson.toJson(mapOf("sku" to product.sku)))
                    }
                }
            }
            rest == listOf("closedsitedelivery") -> setClosedSiteDelivery(cart, request) ?: StandInServer.Response(200, gson.toJson(json(cart)))
            rest == listOf("eatin") -> {
                cart.isEatIn = gson.fromJson(request.body, Map::class.java).values.firstOrNull() == true
                StandInServer.Response(200, gson.toJson(json(cart)))
            }
            rest == listOf("clickandserve") -> {
                val body = gson.fromJson(request.body, Map::class.java)
                val reg = (body["reg_number"] as? String)?.trim().orEmpty()
                val colour = (body["vehicle_colour"] as? String)?.trim().orEmpty()
                if (body["state"] == true && (reg.isEmpty() || colour.isEmpty())) return@cartRoute error(400, "The vehicle details are required.")
                cart.vehicle = if (body["state"] == true) reg to colour else null
                StandInServer.Response(200, gson.toJson(json(cart)))
            }
            else -> StandInServer.Response(404, "{}")
        }
    }

    // The account's active cart; an account without one gets a fresh empty cart, as a first read starts it.
    cartRoute("GET") { username, group, rest, _ ->
        if (rest.isNotEmpty()) return@cartRoute StandInServer.Response(404, "{}")
        val cart = commerce.carts.getOrPut(username) { StandInCart(nextCartId.incrementAndGet().toString(), group) }
        StandInServer.Response(200, gson.toJson(json(cart)))
    }

    fun line(username: String, rest: List<String>): StandInCartLine? =
        commerce.carts[username]?.lines?.firstOrNull { rest.size == 2 && rest[0] == "items" && it.itemId.toString() == rest[1] }

    cartRoute("PUT") { username, _, rest, request ->
        val line = line(username, rest) ?: return@cartRoute error(404, "No such entity with cartItemId")
        val quantity = ((gson.fromJson(request.body, Map::class.java)["cartItem"] as? Map<*, *>)?.get("qty") as? Number)?.toInt() ?: 0
        if (quantity < 1) return@cartRoute error(400, "The quantity must be positive.")
        line.quantity = quantity
        StandInServer.Response(200, gson.toJson(mapOf("sku" to line.product.sku)))
    }

    cartRoute("DELETE") { username, _, rest, _ ->
        val line = line(username, rest) ?: return@cartRoute error(404, "No such entity with cartItemId")
        commerce.carts[username]?.lines?.remove(line)
        StandInServer.Response(200, "true")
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
