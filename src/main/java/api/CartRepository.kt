/*
 * Every call returns a plain value or Unit, with no callback or stream, so the calling thread
 * waits for the answer and failures arrive as thrown exceptions.
 */
package api

import app.basket.model.CartItemPayload
import app.basket.model.Payment3dsSession
import app.basket.model.PlaceOrderArgs
import app.model.OrderHistory
import java.io.File
import uk.co.brilevia.costa.costa.data.commerce.api.model.BrarevelRequest
import uk.co.brilevia.costa.costa.data.commerce.api.model.CouponsRequest
import uk.co.brilevia.costa.costa.data.commerce.api.model.CsdRequest
import uk.co.brilevia.costa.costa.data.commerce.api.model.Session3dsRequest
import uk.co.brilevia.costa.costa.data.commerce.api.model.product.ProductCategoryResponse
import uk.co.brilevia.costa.costa.data.commerce.api.model.product.ProductItemResponse
import uk.co.renmerex.coremodule.commerce.model.Cart
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder
import uk.co.renmerex.coremodule.commerce.model.ProductItem

/**
 * The commerce service's calls, blocking (app.basket3.CommerceRepository implements it; the tree
 * also names it app.basket.CartRepository and commerceapi.CartRepository): the cart, products and
 * store groups, orders (getOrder is the order's check-in call, getOrderById the order itself), a
 * page of the order history, placing an order by payment type, the 3DS session, the device's push
 * token and the order's PDF receipt as a file (GetReceiptUseCase).
 */
interface CartRepository {
    fun getCart(storeGroup: String?): Cart

    fun getCartForOrder(orderId: String, orderStoreGroup: String, storeId: String): Cart

    fun cartId(): String

    /**
     * Returns a String rather than a Cart, so a caller needing the updated lines fetches the cart
     * again.
     */
    fun addItemToCart(item: CartItemPayload, cartId: String): String

    fun updateCartItem(idInCart: Int, item: CartItemPayload, cartId: String)

    /**
     * Unlike updateCartItem it takes no cartId; the line is named by idInCart alone.
     */
    fun removeCartItem(idInCart: Int)

    fun setEatIn(isEatIn: Boolean): Cart

    fun setClosedSiteDeliveryCart(csdRequest: CsdRequest): Cart

    fun setBrarevelCart(brarevelRequest: BrarevelRequest): Cart

    /**
     * Returns nothing, so a caller wanting the moved cart reads it afterwards with getCart.
     */
    fun migrateCart(newStoreGroup: String, oldStoreGroup: String, mergeCart: Boolean)

    fun redeemLoyalty(isRedeeming: Boolean): Cart

    fun applyDiscounts(couponsRequest: CouponsRequest): Cart

    /**
     * skipCache true asks for fresh data over any cached copy; the Boolean in the Pair comes back
     * with the result, and getProducts works the same way.
     */
    fun getProductCategories(skipCache: Boolean): Pair<ProductCategoryResponse, Boolean>

    fun getProducts(skipCache: Boolean): Pair<List<ProductItem>, Boolean>

    fun getStoreGroups(): Map<String, String>

    fun getProductItem(sku: String): ProductItemResponse

    /**
     * pageSize and pageIndex pick the page; sortBy and sortOrder are plain strings, so their
     * allowed values are the service's.
     */
    fun getOrderHistory(pageSize: Int, pageIndex: Int, sortBy: String, sortOrder: String): OrderHistory

    fun getOrder(orderId: String): PlacedOrder

    fun getOrderById(orderId: String): PlacedOrder

    fun registerToken(fcmToken: String)

    /**
     * Each payment type has its own call over the same PlaceOrderArgs, and each returns the
     * PlacedOrder that getReceiptFile later takes.
     */
    fun placeWorldpayOrder(placeOrderArgs: PlaceOrderArgs): PlacedOrder

    fun placeFreeOrder(placeOrderArgs: PlaceOrderArgs): PlacedOrder

    fun placeOrderFree(placeOrderArgs: PlaceOrderArgs): PlacedOrder

    fun placeGooglePayOrder(placeOrderArgs: PlaceOrderArgs): PlacedOrder

    fun create3dsSession(session3dsRequest: Session3dsRequest): Payment3dsSession

    /**
     * Takes the whole PlacedOrder, not an id, and yields a java.io.File.
     */
    fun getReceiptFile(lastPlacedOrder: PlacedOrder): File
}
