/*
 * Declares the Retrofit endpoints for the cart, catalogue, orders, shops, device registration and
 * payment sessions. Each method returns an unexecuted Call, so nothing is sent until the caller
 * executes or enqueues it. Most paths are scoped by a storeGroup segment and, where needed, an
 * X-Shop-ID header that selects the shop. Cart mutations mostly return GetCartResponse, so callers
 * get the updated cart back from each change.
 */
package app.commerce

import retrofit2.Call
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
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

interface CommerceApi {

    /**
     * The new cart's response body is read as a plain String by whatever converter the Retrofit
     * instance uses.
     */
    @POST("collect/rest/{storeGroup}/V1/carts/mine")
    fun createCart(
        @Path("storeGroup") storeGroup: String
    ): Call<String>

    @GET("collect/rest/{storeGroup}/V1/carts/mine")
    fun getCart(
        @Header("X-Shop-ID") storeId: String,
        @Path("storeGroup") storeGroup: String
    ): Call<GetCartResponse>

    /**
     * Adding and updating share UpsertProductToCartRequest; updates target an existing line by its
     * integer itemId in the path.
     */
    @POST("collect/rest/{storeGroup}/V1/carts/mine/items")
    fun addProductToCart(
        @Path("storeGroup") storeGroup: String,
        @Body createProductRequestBody: UpsertProductToCartRequest
    ): Call<AddProductToCartResponse>

    @PUT("collect/rest/{storeGroup}/V1/carts/mine/items/{itemId}")
    fun updateCartItem(
        @Path("storeGroup") storeGroup: String,
        @Path("itemId") itemId: Int,
        @Body updateProductRequestBody: UpsertProductToCartRequest
    ): Call<AddProductToCartResponse>

    /**
     * The response is typed as Any, so callers cannot rely on a specific body shape here.
     */
    @retrofit2.http.DELETE("collect/rest/{storeGroup}/V1/carts/mine/items/{itemId}")
    fun deleteCartItem(
        @Path("storeGroup") storeGroup: String,
        @Path("itemId") cartItemId: Int
    ): Call<Any>

    /**
     * Placing an order is a PUT on the cart's order sub-resource and returns the same
     * OrderResponse type as getOrder and checkInOrder.
     */
    @PUT("collect/rest/{storeGroup}/V1/carts/mine/order")
    fun placeOrder(
        @Path("storeGroup") storeGroup: String,
        @Body placeOrderRequest: PlaceOrderRequest
    ): Call<OrderResponse>

    /**
     * getShops, registerDevice and the order endpoints carry no storeGroup segment, so they are
     * not scoped to one store group.
     */
    @GET("collect/rest/V1/shops")
    fun getShops(): Call<StoreGroupResponse>

    @PUT("collect/rest/V1/devices")
    fun registerDevice(
        @Body fcmTokenRequest: FcmTokenRequest
    ): Call<FcmTokenResponse>

    /**
     * Retrofit skips a header whose value is null, so passing null sends no Cache-Control header
     * at all.
     */
    @GET("collect/rest/{storeGroup}/V1/categories")
    fun getCategories(
        @Header("Cache-Control") cacheHeaderValue: String?,
        @Path("storeGroup") storeGroup: String
    ): Call<ProductCategoryResponse>

    /**
     * The query names build a bracketed searchCriteria structure with one filter and one sort. For
     * example, pageSize 20 and currentPage 2 add searchCriteria[pageSize]=20 and
     * searchCriteria[currentPage]=2, before URL encoding.
     */
    @GET("collect/rest/{storeGroup}/V1/products")
    fun getProducts(
        @Header("Cache-Control") cacheHeaderValue: String?,
        @Header("X-Shop-ID") storeId: String,
        @Path("storeGroup") storeGroup: String,
        @Query("searchCriteria[filterGroups][0][filters][0][field]") visibility: String,
        @Query("searchCriteria[filterGroups][0][filters][0][value]") visibilityValue: Int,
        @Query("searchCriteria[pageSize]") pageSize: Int,
        @Query("searchCriteria[currentPage]") currentPage: Int,
        @Query("searchCriteria[sortOrders][0][direction]") sortDirection: String,
        @Query("searchCriteria[sortOrders][0][field]") sortField: String
    ): Call<ProductsResponse>

    @GET("collect/rest/{storeGroup}/V1/products/{sku}")
    fun getProduct(
        @Header("X-Shop-ID") storeId: String,
        @Path("storeGroup") storeGroup: String,
        @Path("sku") sku: String
    ): Call<ProductItemResponse>

    /**
     * Uses the same searchCriteria paging and sort keys as getProducts; the sort field and
     * direction are free-form strings.
     */
    @GET("collect/rest/V1/orders/mine")
    fun getOrderHistory(
        @Query("searchCriteria[pageSize]") pageSize: Int,
        @Query("searchCriteria[currentPage]") pageIndex: Int,
        @Query("searchCriteria[sortOrders][0][field]") sortBy: String,
        @Query("searchCriteria[sortOrders][0][direction]") sortOrder: String
    ): Call<OrderHistoryResponse>

    @GET("collect/rest/V1/orders/mine/{orderId}")
    fun getOrder(
        @Path("orderId") orderId: String,
    ): Call<OrderResponse>

    /**
     * Check-in is a bodyless POST keyed only by the order id.
     */
    @POST("collect/rest/V1/orders/mine/{orderId}/check-in")
    fun checkInOrder(
        @Path("orderId") orderId: String
    ): Call<OrderResponse>

    /**
     * Builds a new cart from a past order in the given store group and shop, returning that cart.
     */
    @POST("collect/rest/{storeGroup}/V1/orders/mine/{orderId}/carts")
    fun createCartFromOrder(
        @Header("X-Shop-ID") storeId: String,
        @Path("storeGroup") storeGroup: String,
        @Path("orderId") orderId: String
    ): Call<GetCartResponse>

    @Streaming
    @Headers("Accept: application/pdf")
    @GET("collect/rest/V1/orders/mine/{orderId}/receipts")
    fun getOrderReceiptPdf(@Path("orderId") orderId: String): Call<ResponseBody>

    /**
     * This and the following endpoints up to redeemLoyalty all POST a request body to a sub-path
     * of carts/mine and return the updated cart.
     */
    @POST("collect/rest/{storeGroup}/V1/carts/mine/clickandserve")
    fun createBrarevelCart(
        @Header("X-Shop-ID") storeId: String,
        @Path("storeGroup") storeGroup: String,
        @Body brarevelRequest: BrarevelRequest
    ): Call<GetCartResponse>

    @POST("collect/rest/{storeGroup}/V1/carts/mine/eatin")
    fun setEatIn(
        @Header("X-Shop-ID") storeId: String,
        @Path("storeGroup") storeGroup: String,
        @Body eatInRequest: EatInRequest
    ): Call<GetCartResponse>

    @POST("collect/rest/{storeGroup}/V1/carts/mine/closedsitedelivery")
    fun setClosedSiteDelivery(
        @Header("X-Shop-ID") storeId: String,
        @Path("storeGroup") storeGroup: String,
        @Body csdRequest: CsdRequest
    ): Call<GetCartResponse>

    @POST("collect/rest/{storeGroup}/V1/carts/mine/discounts")
    fun applyDiscounts(
        @Header("X-Shop-ID") storeId: String,
        @Path("storeGroup") storeGroup: String,
        @Body couponsRequest: CouponsRequest
    ): Call<GetCartResponse>

    @POST("collect/rest/{storeGroup}/V1/carts/mine/redeem")
    fun redeemLoyalty(
        @Header("X-Shop-ID") storeId: String,
        @Path("storeGroup") storeGroup: String,
        @Body redeemRequest: RedeemRequest
    ): Call<GetCartResponse>

    /**
     * Both extra headers take non-null Strings, so the caller must supply values for them on every
     * session request.
     */
    @POST("collect/rest/{storeGroup}/V1/carts/mine/worldpay/sessions")
    fun createPayment3dsSession(
        @Header("X-acf-sensor-data") sensorData: String,
        @Header("X-Akamai-Bot") emulatorData: String,
        @Path("storeGroup") storeGroup: String,
        @Body session3dsRequest: Session3dsRequest
    ): Call<Payment3dsSessionResponse>

    /**
     * The destination store group goes in the path. The raw ResponseBody must be closed by the
     * caller.
     */
    @POST("collect/rest/{targetStoreGroup}/V1/carts/mine/migrate")
    fun migrateCart(
        @Path("targetStoreGroup") targetStoreGroup: String,
        @Body request: CartMigrationRequest
    ): Call<ResponseBody>
}
