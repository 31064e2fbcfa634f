// Stand-in for the commerce service's checkout and the card service's payment pages (the app's
// backend and Worldpay's 3-D Secure, which can't be had here): coupons applied to a cart, a cart
// placed as an order, the device-data page of a card, 3-D Secure sessions and their challenge page,
// and a cart moved to another store group. Every answer is computed from the request and what the
// server keeps (CommerceRoutes.kt's carts and orders, ProfileRoutes.kt's cards, DashboardRoutes.kt's
// vouchers).
package standin

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/** A 3-D Secure session of an account's card, for its cart; approved once its challenge is passed. */
private class ThreeDsSession(val username: String, val cardToken: String, val callbackUrl: String) {
    @Volatile var approved = false
}

private class CheckoutStore {
    val unavailable: MutableSet<String> = ConcurrentHashMap.newKeySet()
    @Volatile var challengesPass = false
    val sessions = ConcurrentHashMap<String, ThreeDsSession>()
    /** The account whose cart a card session (approved) may pay, by username. */
    val approvedCards = ConcurrentHashMap<String, String>()
}

private val checkoutByServer = WeakHashMap<StandInServer, CheckoutStore>()
private val nextSessionId = AtomicInteger(1)
private val nextPlacedOrderId = AtomicInteger(5000)
private val gson = Gson()

private val StandInServer.checkout: CheckoutStore
    get() = synchronized(checkoutByServer) { checkoutByServer.getOrPut(this) { CheckoutStore() } }

/** Marks a catalogue product as unavailable (or available again) in the stores, as the back office does. */
fun StandInServer.setProductAvailable(sku: String, available: Boolean) {
    if (available) checkout.unavailable.remove(sku) else checkout.unavailable.add(sku)
}

/** Whether the 3-D Secure challenge pages let the card through; they decline until a test sets this. */
fun StandInServer.setChallengesPass(pass: Boolean) { checkout.challengesPass = pass }

internal fun StandInServer.isAvailable(sku: String): Boolean = sku !in checkout.unavailable

// The account's issued voucher a coupon code names, if any.
private fun StandInServer.issuedVoucher(cart: StandInCart, code: String): StandInVoucher? =
    carts.entries.firstOrNull { it.value === cart }?.key
        ?.let { vouchers[it] }.orEmpty().firstOrNull { it.couponNumber == code && it.status == "I" }

// The coupons that apply: each of the account's issued vouchers pays for one unit of the cart, the
// cheapest units first; a code the account doesn't hold, or one more than the units, does not apply.
private fun StandInServer.usedCoupons(cart: StandInCart): Map<String, BigDecimal> {
    val units = cart.lines.flatMap { line -> List(line.quantity) { line.product.price } }.sorted().toMutableList()
    return cart.coupons.filter { issuedVoucher(cart, it) != null }.mapNotNull { code ->
        units.removeFirstOrNull()?.let { code to it }
    }.toMap()
}

/** The cart's discount from its coupons (positive). */
internal fun StandInServer.cartDiscount(cart: StandInCart): BigDecimal =
    usedCoupons(cart).values.fold(BigDecimal.ZERO, BigDecimal::add)

/** The cart's coupons as the service lists them: "used" when applied, else "not_applicable". */
internal fun StandInServer.couponsJson(cart: StandInCart): List<Map<String, String>> {
    val used = usedCoupons(cart)
    return cart.coupons.map { mapOf("coupon_code" to it, "coupon_status" to if (it in used) "used" else "not_applicable") }
}

internal fun StandInServer.checkoutRoutes() {
    // The service's error body: {"code", "message"} (the app's commerce error codes).
    fun error(status: Int, code: Int, message: String) =
        StandInServer.Response(status, gson.toJson(mapOf("code" to code, "message" to message, "errors" to emptyList<Any>())))

    fun signedIn(request: StandInServer.Request): String? =
        request.header("Authorization")?.removePrefix("Bearer ")?.let { tokenOwners[it] }?.takeIf { accounts.containsKey(it) }

    fun body(request: StandInServer.Request): JsonObject = JsonParser.parseString(request.body.ifEmpty { "{}" }).asJsonObject

    fun JsonObject.text(vararg path: String): String? {
        var node: JsonObject = this
        path.dropLast(1).forEach { node = node.getAsJsonObject(it) ?: return null }
        return node.get(path.last())?.takeIf { it.isJsonPrimitive }?.asString
    }

    // Under collect/rest/{storeGroup}/V1/carts/mine/{action}: the signed-in account, its cart and the rest.
    fun cartAction(method: String, action: String, handle: (String, StandInCart?, StandInServer.Request) -> StandInServer.Response) =
        route(method, "/collect/rest/") { request ->
            val parts = request.path.removePrefix("/collect/rest/").trimEnd('/').split('/')
            if (parts.size < 5 || parts.subList(1, 4) != listOf("V1", "carts", "mine") || parts.drop(4).joinToString("/") != action) {
                return@route StandInServer.Response(404, "{}")
            }
            val username = signedIn(request) ?: return@route error(401, 1013, "The consumer isn't authorized to access %resources.")
            handle(username, carts[username], request)
        }

    // The coupons asked for replace the cart's; the cart is answered with their discount.
    cartAction("POST", "discounts") { _, cart, request ->
        cart ?: return@cartAction error(404, 1025, "No such entity with customerId")
        cart.coupons.clear()
        body(request).getAsJsonArray("coupon_codes")?.forEach { cart.coupons.add(it.asString) }
        StandInServer.Response(200, gson.toJson(cartJson[this]!!(cart)))
    }

    // The stand-in keeps no beans for redemption: a cart can't be paid with beans.
    cartAction("POST", "redeem") { _, cart, request ->
        cart ?: return@cartAction error(404, 1025, "No such entity with customerId")
        if (body(request).get("state")?.asBoolean == true) return@cartAction error(400, 1012, "Not enough beans to redeem.")
        StandInServer.Response(200, gson.toJson(cartJson[this]!!(cart)))
    }

    // A 3-D Secure session for one of the account's cards: its challenge page's address.
    cartAction("POST", "worldpay/sessions") { username, cart, request ->
        if (cart == null || cart.lines.isEmpty()) return@cartAction error(400, 1025, "The cart is empty.")
        val json = body(request)
        val token = json.text("payment", "additional_data", "token")
        if (cards[username].orEmpty().none { it.uniqueTokenIdentifier == token }) return@cartAction error(400, 1012, "Unknown card.")
        val id = "3ds-${nextSessionId.getAndIncrement()}"
        checkout.sessions[id] = ThreeDsSession(username, token!!, json.text("callback_url").orEmpty())
        StandInServer.Response(200, gson.toJson(mapOf("url" to "${baseUrl}standin/3ds/$id")))
    }

    // The challenge page: it sends the browser to the session's callback with the outcome; the
    // card is approved for the account's next card order only when the challenges pass.
    route("GET", "/standin/3ds/") { request ->
        val session = checkout.sessions[request.path.removePrefix("/standin/3ds/")] ?: return@route StandInServer.Response(404, "{}")
        val passed = checkout.challengesPass
        if (passed) {
            session.approved = true
            checkout.approvedCards[session.username] = session.cardToken
        }
        val target = session.callbackUrl + "?status=" + if (passed) "success" else "declined"
        StandInServer.Response(200, "<html><body><script>window.location.href = '$target';</script>" +
            "<a id=\"continue\" href=\"$target\">Continue</a></body></html>")
    }

    // The device-data page of one of the account's cards: it hands a fresh collection session to the app.
    route("GET", "/cardmanagement/v2/device/") { request ->
        val username = signedIn(request) ?: return@route error(401, 1013, "The consumer isn't authorized to access %resources.")
        val token = request.path.removePrefix("/cardmanagement/v2/device/")
        if (cards[username].orEmpty().none { it.uniqueTokenIdentifier == token }) return@route error(404, 1012, "Unknown card.")
        val message = gson.toJson(mapOf("Status" to true, "SessionId" to "ddc-$token-${nextSessionId.getAndIncrement()}"))
        StandInServer.Response(200, "<html><body><script>Android.receiveMessage('$message');</script></body></html>")
    }

    // The cart placed as an order: a card needs its 3-D Secure approval, Google Pay a token, a free
    // order a zero total; a line that isn't available, a pre-order time already past, or a shop the
    // locator doesn't keep, is refused.
    cartAction("PUT", "order") { username, cart, request ->
        if (cart == null || cart.lines.isEmpty()) return@cartAction error(400, 1025, "The cart is empty.")
        if (cart.lines.any { !isAvailable(it.product.sku) }) return@cartAction error(400, 1027, "Some items are not available.")
        val json = body(request)
        val requiredFor = json.text("required_for")?.let {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.UK).parse(it)
        }
        if (requiredFor != null && requiredFor.before(Date())) return@cartAction error(400, 1012, "The time slot has passed.")
        // The shop as the back office keeps it (the store locator's store of that code).
        val shopId = json.text("shop", "shop_id").orEmpty()
        val shop = stores.firstOrNull { it.costCentreCode == shopId } ?: return@cartAction error(400, 1013, "No such shop.")
        val discount = cartDiscount(cart)
        val total = cart.lines.fold(BigDecimal.ZERO) { sum, line -> sum + line.product.price * line.quantity.toBigDecimal() } - discount
        var paidWith = json.text("payment", "method")
        val declined = when (paidWith) {
            "costa_worldpay" -> checkout.approvedCards.remove(username).also { paidWith = it } == null
            "ewallet" -> json.text("payment", "additional_data", "token").also { paidWith = it }.isNullOrEmpty()
            "free" -> total.signum() != 0
            else -> true
        }
        if (declined) return@cartAction error(400, 1005, "The payment was declined.")
        val order = StandInOrder(
            nextPlacedOrderId.incrementAndGet(), shopId, shop.name, shop.latitude, shop.longitude,
            cart.lines.map { StandInOrderItem(it.product.sku, it.product.name, it.product.price, it.quantity) },
            Date(), "pending", "pending", cart.isEatIn, requiredFor, discount, paidWith,
            json.get("table_number")?.takeIf { !it.isJsonNull }?.asInt, cart.closedSiteDelivery["location_id"] as Int?,
            // Click and serve when the cart has the car; its phase 2 (the check-in) as the order asks.
            isCas2 = cart.vehicle != null && json.text("is_cas2") == "true", vehicle = cart.vehicle,
        )
        orders.getOrPut(username) { CopyOnWriteArrayList() }.add(order)
        // The cart is emptied for the next order.
        cart.lines.clear()
        cart.coupons.clear()
        StandInServer.Response(200, gson.toJson(orderJson[this]!!(order)))
    }

    // The cart moved to the store group of the path (the stand-in's carts answer under any group):
    // refused when one of its lines isn't available, unless forced.
    route("POST", "/collect/rest/") { request ->
        val parts = request.path.removePrefix("/collect/rest/").trimEnd('/').split('/')
        if (parts.size != 5 || parts.subList(1, 5) != listOf("V1", "carts", "mine", "migrate")) return@route StandInServer.Response(404, "{}")
        val username = signedIn(request) ?: return@route error(401, 1013, "The consumer isn't authorized to access %resources.")
        val cart = carts[username] ?: return@route error(404, 1025, "No such entity with customerId")
        // A forced move (the app's store change that drops the cart's unavailable lines) leaves them behind.
        val force = body(request).get("force")?.asBoolean == true
        if (force) cart.lines.removeIf { !isAvailable(it.product.sku) }
        if (cart.lines.any { !isAvailable(it.product.sku) }) return@route error(400, 1004, "Some items are not available in the new store.")
        StandInServer.Response(200, "true")
    }
}
