package app.commerce

import retrofit2.Call as b_2
import okhttp3.ResponseBody
import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.Header as i_2
import retrofit2.http.Headers as k_2
import retrofit2.http.POST as o_2
import retrofit2.http.PUT as p_2
import retrofit2.http.Path as s_2
import retrofit2.http.Query as t_2
import retrofit2.http.Streaming as w_2
import uk.co.brilevia.costa.costa.data.commerce.api.model.AddProductToCartResponse
import uk.co.brilevia.costa.costa.data.commerce.api.model.CartMigrationRequest
import uk.co.brilevia.costa.costa.data.commerce.api.model.CouponsRequest
import uk.co.brilevia.costa.costa.data.commerce.api.model.CsdRequest
import uk.co.brilevia.costa.costa.data.commerce.api.model.EatInRequest
import uk.co.brilevia.costa.costa.data.commerce.api.model.FcmTokenRequest
import uk.co.brilevia.costa.costa.data.commerce.api.model.FcmTokenResponse
import uk.co.brilevia.costa.costa.data.commerce.api.model.GetCartResponse
import uk.co.brilevia.costa.costa.data.commerce.api.model.BrarevelRequest
import uk.co.brilevia.costa.costa.data.commerce.api.model.PlaceOrderRequest
import uk.co.brilevia.costa.costa.data.commerce.api.model.RedeemRequest
import uk.co.brilevia.costa.costa.data.commerce.api.model.Session3dsRequest
import uk.co.brilevia.costa.costa.data.commerce.api.model.UpsertProductToCartRequest
import uk.co.brilevia.costa.costa.data.commerce.api.model.orderhistory.OrderHistoryResponse
import uk.co.brilevia.costa.costa.data.commerce.api.model.orderhistory.OrderResponse
import uk.co.brilevia.costa.costa.data.commerce.api.model.product.ProductCategoryResponse
import uk.co.brilevia.costa.costa.data.commerce.api.model.product.ProductItemResponse
import uk.co.brilevia.costa.costa.data.commerce.api.model.product.ProductsResponse
import uk.co.brilevia.costa.costa.data.commerce.api.model.session.Payment3dsSessionResponse
import uk.co.brilevia.costa.costa.data.commerce.api.model.shops.StoreGroupResponse

/**
 * Cart and product calls put the store group in the path, and most also send the shop id in the
 * X-Shop-ID header, so both must come from the same selected store.
 */
interface CommerceApi {

    /**
     * Creates the signed-in user's cart within the given store group and returns its id as a plain
     * string.
     */
    @o_2("collect/rest/{storeGroup}/V1/carts/mine")
    fun createCart(
        @s_2("storeGroup") storeGroup: String
    ): b_2<String>

    @f_2("collect/rest/{storeGroup}/V1/carts/mine")
    fun getCart(
        @i_2("X-Shop-ID") storeId: String,
        @s_2("storeGroup") storeGroup: String
    ): b_2<GetCartResponse>

    @o_2("collect/rest/{storeGroup}/V1/carts/mine/items")
    fun addProductToCart(
        @s_2("storeGroup") storeGroup: String,
        @a_2 createProductRequestBody: UpsertProductToCartRequest
    ): b_2<AddProductToCartResponse>

    /**
     * itemId is the numeric cart line id from a cart response, not the product sku.
     */
    @p_2("collect/rest/{storeGroup}/V1/carts/mine/items/{itemId}")
    fun updateCartItem(
        @s_2("storeGroup") storeGroup: String,
        @s_2("itemId") itemId: Int,
        @a_2 updateProductRequestBody: UpsertProductToCartRequest
    ): b_2<AddProductToCartResponse>

    @retrofit2.http.DELETE("collect/rest/{storeGroup}/V1/carts/mine/items/{itemId}")
    fun deleteCartItem(
        @s_2("storeGroup") storeGroup: String,
        @s_2("itemId") cartItemId: Int
    ): b_2<Any>

    /**
     * Placing an order is a PUT on the user's current cart, so the cart must already hold items
     * and fulfilment details.
     */
    @p_2("collect/rest/{storeGroup}/V1/carts/mine/order")
    fun placeOrder(
        @s_2("storeGroup") storeGroup: String,
        @a_2 placeOrderRequest: PlaceOrderRequest
    ): b_2<OrderResponse>

    @f_2("collect/rest/V1/shops")
    fun getShops(): b_2<StoreGroupResponse>

    @p_2("collect/rest/V1/devices")
    fun registerDevice(
        @a_2 fcmTokenRequest: FcmTokenRequest
    ): b_2<FcmTokenResponse>

    /**
     * Callers choose the Cache-Control value per call, which lets a refresh bypass a cached
     * category list.
     */
    @f_2("collect/rest/{storeGroup}/V1/categories")
    fun getCategories(
        @i_2("Cache-Control") cacheHeaderValue: String?,
        @s_2("storeGroup") storeGroup: String
    ): b_2<ProductCategoryResponse>

    /**
     * Only filter group 0 is sent, so results are narrowed by a single field and value, such as
     * visibility. currentPage and pageSize page through the results, and the sort field and
     * direction apply to the order of the whole result set.
     */
    @f_2("collect/rest/{storeGroup}/V1/products")
    fun getProducts(
        @i_2("Cache-Control") cacheHeaderValue: String?,
        @i_2("X-Shop-ID") storeId: String,
        @s_2("storeGroup") storeGroup: String,
        @t_2("searchCriteria[filterGroups][0][filters][0][field]") visibility: String,
        @t_2("searchCriteria[filterGroups][0][filters][0][value]") visibilityValue: Int,
        @t_2("searchCriteria[pageSize]") pageSize: Int,
        @t_2("searchCriteria[currentPage]") currentPage: Int,
        @t_2("searchCriteria[sortOrders][0][direction]") sortDirection: String,
        @t_2("searchCriteria[sortOrders][0][field]") sortField: String
    ): b_2<ProductsResponse>

    @f_2("collect/rest/{storeGroup}/V1/products/{sku}")
    fun getProduct(
        @i_2("X-Shop-ID") storeId: String,
        @s_2("storeGroup") storeGroup: String,
        @s_2("sku") sku: String
    ): b_2<ProductItemResponse>

    /**
     * Order history is not scoped by store group, so it lists the user's orders across all stores.
     */
    @f_2("collect/rest/V1/orders/mine")
    fun getOrderHistory(
        @t_2("searchCriteria[pageSize]") pageSize: Int,
        @t_2("searchCriteria[currentPage]") pageIndex: Int,
        @t_2("searchCriteria[sortOrders][0][field]") sortBy: String,
        @t_2("searchCriteria[sortOrders][0][direction]") sortOrder: String
    ): b_2<OrderHistoryResponse>

    @f_2("collect/rest/V1/orders/mine/{orderId}")
    fun getOrder(
        @s_2("orderId") orderId: String,
    ): b_2<OrderResponse>

    @o_2("collect/rest/V1/orders/mine/{orderId}/check-in")
    fun checkInOrder(
        @s_2("orderId") orderId: String
    ): b_2<OrderResponse>

    /**
     * Rebuilds a cart from a past order in the given store, and the response is the new cart.
     */
    @o_2("collect/rest/{storeGroup}/V1/orders/mine/{orderId}/carts")
    fun createCartFromOrder(
        @i_2("X-Shop-ID") storeId: String,
        @s_2("storeGroup") storeGroup: String,
        @s_2("orderId") orderId: String
    ): b_2<GetCartResponse>

    /**
     * Streamed so that a large PDF receipt is not buffered fully into memory, and the Accept
     * header asks for PDF rather than JSON.
     */
    @w_2
    @k_2("Accept: application/pdf")
    @f_2("collect/rest/V1/orders/mine/{orderId}/receipts")
    fun getOrderReceiptPdf(@s_2("orderId") orderId: String): b_2<ResponseBody>

    @o_2("collect/rest/{storeGroup}/V1/carts/mine/clickandserve")
    fun createBrarevelCart(
        @i_2("X-Shop-ID") storeId: String,
        @s_2("storeGroup") storeGroup: String,
        @a_2 brarevelRequest: BrarevelRequest
    ): b_2<GetCartResponse>

    @o_2("collect/rest/{storeGroup}/V1/carts/mine/eatin")
    fun setEatIn(
        @i_2("X-Shop-ID") storeId: String,
        @s_2("storeGroup") storeGroup: String,
        @a_2 eatInRequest: EatInRequest
    ): b_2<GetCartResponse>

    @o_2("collect/rest/{storeGroup}/V1/carts/mine/closedsitedelivery")
    fun setClosedSiteDelivery(
        @i_2("X-Shop-ID") storeId: String,
        @s_2("storeGroup") storeGroup: String,
        @a_2 csdRequest: CsdRequest
    ): b_2<GetCartResponse>

    @o_2("collect/rest/{storeGroup}/V1/carts/mine/discounts")
    fun applyDiscounts(
        @i_2("X-Shop-ID") storeId: String,
        @s_2("storeGroup") storeGroup: String,
        @a_2 couponsRequest: CouponsRequest
    ): b_2<GetCartResponse>

    @o_2("collect/rest/{storeGroup}/V1/carts/mine/redeem")
    fun redeemLoyalty(
        @i_2("X-Shop-ID") storeId: String,
        @s_2("storeGroup") storeGroup: String,
        @a_2 redeemRequest: RedeemRequest
    ): b_2<GetCartResponse>

    /**
     * The sensor and emulator header values must be supplied on every call, because both headers
     * are always sent with the 3DS session request.
     */
    @o_2("collect/rest/{storeGroup}/V1/carts/mine/worldpay/sessions")
    fun createPayment3dsSession(
        @i_2("X-acf-sensor-data") sensorData: String,
        @i_2("X-Akamai-Bot") emulatorData: String,
        @s_2("storeGroup") storeGroup: String,
        @a_2 session3dsRequest: Session3dsRequest
    ): b_2<Payment3dsSessionResponse>

    /**
     * The store group in the path is the target, meaning the cart is moved into this group.
     */
    @o_2("collect/rest/{targetStoreGroup}/V1/carts/mine/migrate")
    fun migrateCart(
        @s_2("targetStoreGroup") targetStoreGroup: String,
        @a_2 request: CartMigrationRequest
    ): b_2<ResponseBody>
}
