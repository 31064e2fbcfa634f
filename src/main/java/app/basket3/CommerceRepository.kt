/*
 * Wraps the commerce HTTP API as a blocking repository for carts, products, orders and receipts.
 * Each public method builds a request and runs it synchronously through execute or
 * executeWithNetworkFlag. It then maps the body to a domain model with an injected or object
 * mapper. The store group and store id are read on demand from a lazily provided store repository,
 * which blocks, so callers wait on both the store lookup and the network call. Any unsuccessful
 * response or empty body is turned into an exception by throwApiError instead of being returned.
 */
package app.basket3

import javax.inject.Inject

import akamai.errors.ResponseExceptionMapper
import app.auth.StoreRepository
import api.CartRepository
import app.basket.model.CartItemPayload
import app.basket.model.Payment3dsSession
import app.basket.model.PlaceOrderArgs
import app.commerce.CommerceApi
import app.device.EmulatorAwareDeviceInfo
import app.model.OrderHistory
import app.order.mapper.OrderHistoryMapper
import app.receipt.ReceiptFileManager
import app.support.DateFormats
import commerce.mapper.AddToCartResponseSkuMapper
import commerce.mapper.CartMapper
import commerce.mapper.CommerceErrorMapper
import commerce.mapper.Payment3dsSessionMapper
import commerce.mapper.PlacedOrderMapper
import commerce.mapper.ProductItemMapper
import java.io.File
import dagger.Lazy
import retrofit2.Call
import retrofit2.Response
import uk.co.brilevia.costa.costa.data.commerce.api.model.CartMigrationRequest
import uk.co.brilevia.costa.costa.data.commerce.api.model.CouponsRequest
import uk.co.brilevia.costa.costa.data.commerce.api.model.CsdRequest
import uk.co.brilevia.costa.costa.data.commerce.api.model.EatInRequest
import uk.co.brilevia.costa.costa.data.commerce.api.model.ErrorResponse
import uk.co.brilevia.costa.costa.data.commerce.api.model.FcmTokenRequest
import uk.co.brilevia.costa.costa.data.commerce.api.model.BrarevelRequest
import uk.co.brilevia.costa.costa.data.commerce.api.model.PlaceOrderRequest
import uk.co.brilevia.costa.costa.data.commerce.api.model.RedeemRequest
import uk.co.brilevia.costa.costa.data.commerce.api.model.Session3dsRequest
import uk.co.brilevia.costa.costa.data.commerce.api.model.UpsertProductToCartRequest
import uk.co.brilevia.costa.costa.data.commerce.api.model.product.ProductCategoryResponse
import uk.co.brilevia.costa.costa.data.commerce.api.model.shops.StoreGroupItemsMapper
import uk.co.renmerex.coremodule.commerce.model.Cart
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder
import uk.co.renmerex.coremodule.commerce.model.ProductItem
import uk.co.renmerex.coremodule.model.OrderStore

/**
 * Holds no mutable state of its own. Every store-dependent call re-reads the current store group
 * or store, so a store change takes effect on the next call.
 */
class CommerceRepository @Inject constructor(
    private val commerceService: CommerceApi,
    private val receiptFileStore: ReceiptFileManager,
    private val storeRepository: Lazy<StoreRepository>,
    private val botManager: EmulatorAwareDeviceInfo,
    private val placedOrderMapper: PlacedOrderMapper,
    private val orderHistoryMapper: OrderHistoryMapper,
    private val cartMapper: CartMapper,
    private val productItemMapper: ProductItemMapper,
    private val handleApiError: ResponseExceptionMapper
) : CartRepository {

    /**
     * Re-evaluated on every access and blocks on the store repository; requireNotNull throws
     * IllegalArgumentException when no group is set. Lazy defers creating the repository until
     * first use.
     */
    private val currentStoreGroup: String
        get() = requireNotNull(storeRepository.get().getCurrentStoreGroup().blockingGet())

    /**
     * Same lookup as currentStoreGroup but for the selected store, used wherever the API needs a
     * store id.
     */
    private val currentOrderStore: OrderStore
        get() = requireNotNull(storeRepository.get().getCurrentStore().blockingGet())

    /**
     * A null storeGroup falls back to the current group, while the store id always comes from the
     * current store.
     */
    override fun getCart(storeGroup: String?): Cart = execute(
        commerceService.getCart(currentOrderStore.storeId, storeGroup ?: currentStoreGroup)
    ).let { cartMapper.map(it) }

    /**
     * Uses the caller's store and group rather than the current ones, so the server builds the
     * cart in the order's own context.
     */
    override fun getCartForOrder(orderId: String, orderStoreGroup: String, storeId: String): Cart = execute(
        commerceService.createCartFromOrder(storeId, orderStoreGroup, orderId)
    ).let { cartMapper.map(it) }

    /**
     * The body is returned as the new cart id with no mapper applied.
     */
    override fun cartId(): String = execute(commerceService.createCart(currentStoreGroup))

    override fun addItemToCart(item: CartItemPayload, cartId: String): String {
        // Option lists map one-to-one from the payload, so an empty selection sends an empty list
        // rather than omitting the field.
        val request = UpsertProductToCartRequest(
            UpsertProductToCartRequest.CartItem(
                qty = item.quantity,
                quoteId = cartId,
                sku = item.sku,
                productOption = UpsertProductToCartRequest.CartItem.ProductOption(
                    UpsertProductToCartRequest.CartItem.ProductOption.ExtensionAttributes(
                        configurableItemOptions = item.selectedConfigurableOptions.map {
                            UpsertProductToCartRequest.CartItem.ProductOption.ExtensionAttributes.ConfigurableItemOption(
                                optionValue = it.valueId,
                                optionId = it.optionId
                            )
                        },
                        customOptions = item.selectedCustomOptions.map {
                            // Custom options are sent in the same value-id/option-id shape as
                            // configurable options.
                            UpsertProductToCartRequest.CartItem.ProductOption.ExtensionAttributes.ConfigurableItemOption(
                                optionValue = it.valueId,
                                optionId = it.optionId
                            )
                        }
                    )
                ),
                itemId = item.itemId
            )
        )

        // Only the sku is kept from the add-to-cart response; the caller gets no cart back.
        val skuResponse = execute(
            commerceService.addProductToCart(currentStoreGroup, request)
        )
        return AddToCartResponseSkuMapper.map(skuResponse)
    }

    override fun updateCartItem(idInCart: Int, item: CartItemPayload, cartId: String) {
        // Builds the same body as addItemToCart; the line to change is passed separately as
        // idInCart.
        val request = UpsertProductToCartRequest(
            UpsertProductToCartRequest.CartItem(
                qty = item.quantity,
                quoteId = cartId,
                sku = item.sku,
                productOption = UpsertProductToCartRequest.CartItem.ProductOption(
                    UpsertProductToCartRequest.CartItem.ProductOption.ExtensionAttributes(
                        configurableItemOptions = item.selectedConfigurableOptions.map {
                            UpsertProductToCartRequest.CartItem.ProductOption.ExtensionAttributes.ConfigurableItemOption(
                                optionValue = it.valueId,
                                optionId = it.optionId
                            )
                        },
                        customOptions = item.selectedCustomOptions.map {
                            UpsertProductToCartRequest.CartItem.ProductOption.ExtensionAttributes.ConfigurableItemOption(
                                optionValue = it.valueId,
                                optionId = it.optionId
                            )
                        }
                    )
                ),
                itemId = item.itemId
            )
        )

        // The body is discarded but still required: a null body makes execute throw even on a
        // successful status.
        execute(
            commerceService.updateCartItem(currentStoreGroup, idInCart, request)
        )
    }

    override fun removeCartItem(idInCart: Int) {
        // As with updates, an empty response body is treated as a failure.
        execute(
            commerceService.deleteCartItem(currentStoreGroup, idInCart)
        )
    }

    /**
     * Cart-changing calls like this one return the server's updated cart, mapped through
     * cartMapper.
     */
    override fun setEatIn(isEatIn: Boolean): Cart = execute(
        commerceService.setEatIn(
            currentOrderStore.storeId,
            currentStoreGroup,
            EatInRequest(isEatIn)
        )
    ).let { cartMapper.map(it) }

    override fun setClosedSiteDeliveryCart(csdRequest: CsdRequest): Cart = execute(
        commerceService.setClosedSiteDelivery(
            currentOrderStore.storeId,
            currentStoreGroup,
            csdRequest
        )
    ).let { cartMapper.map(it) }

    override fun setBrarevelCart(brarevelRequest: BrarevelRequest): Cart = execute(
        commerceService.createBrarevelCart(
            currentOrderStore.storeId,
            currentStoreGroup,
            brarevelRequest
        )
    ).let { cartMapper.map(it) }

    override fun migrateCart(newStoreGroup: String, oldStoreGroup: String, mergeCart: Boolean) {
        // Checked before any request, so for example migrateCart("A", "A", true) throws
        // IllegalStateException and nothing is sent.
        if (newStoreGroup == oldStoreGroup) throw IllegalStateException("You cannot migrate to the same store group.")
        execute(
            commerceService.migrateCart(newStoreGroup, CartMigrationRequest(oldStoreGroup, mergeCart))
        )
    }

    override fun redeemLoyalty(isRedeeming: Boolean): Cart = execute(
        commerceService.redeemLoyalty(
            currentOrderStore.storeId,
            currentStoreGroup,
            RedeemRequest(isRedeeming)
        )
    ).let { cartMapper.map(it) }

    override fun applyDiscounts(couponsRequest: CouponsRequest): Cart = execute(
        commerceService.applyDiscounts(currentOrderStore.storeId, currentStoreGroup, couponsRequest)
    ).let { cartMapper.map(it) }

    override fun getProductCategories(skipCache: Boolean): Pair<ProductCategoryResponse, Boolean> {
        // skipCache = true passes "no-cache" to the call; false passes null.
        val noCache: String? = if (skipCache) "no-cache" else null

        // The Boolean in the returned pair comes straight from executeWithNetworkFlag.
        return executeWithNetworkFlag(
            commerceService.getCategories(noCache, currentStoreGroup)
        )
    }

    /**
     * The store id is read once so the request and every mapped product share it, even if the
     * current store changes during the call.
     */
    override fun getProducts(skipCache: Boolean): Pair<List<ProductItem>, Boolean> =
        currentOrderStore.storeId.let { storeId ->
            val noCache: String? = if (skipCache) "no-cache" else null

            // Requests only page 1 with a page size of 200, so products beyond the first 200 are
            // not fetched.
            executeWithNetworkFlag(
                commerceService.getProducts(
                    noCache,
                    storeId = storeId,
                    storeGroup = currentStoreGroup,
                    "visibility",
                    4,
                    pageSize = 200,
                    currentPage = 1,
                    "DESC",
                    "name"
                )
            ).let { itemPair ->
                itemPair.first.items.map { product ->
                    productItemMapper.map(ProductItemMapper.Args(product, storeId))
                } to itemPair.second
            }
        }

    /**
     * The shops response is turned into a string map by StoreGroupItemsMapper.
     */
    override fun getStoreGroups(): Map<String, String> = execute(commerceService.getShops()).let {
        StoreGroupItemsMapper.map(it)
    }

    /**
     * Returns the API model without mapping; its type is whatever getProduct yields.
     */
    override fun getProductItem(sku: String) = execute(
        commerceService.getProduct(currentOrderStore.storeId, currentStoreGroup, sku)
    )

    /**
     * Paging and sort values go to the API unchanged, with no defaults applied here.
     */
    override fun getOrderHistory(
        pageSize: Int,
        pageIndex: Int,
        sortBy: String,
        sortOrder: String
    ): OrderHistory = execute(
        commerceService.getOrderHistory(pageSize, pageIndex, sortBy, sortOrder)
    ).let { orderHistoryMapper.map(it) }

    /**
     * Calls checkInOrder for the id and maps the result the same way getOrderById does.
     */
    override fun getOrder(orderId: String): PlacedOrder = execute(
        commerceService.checkInOrder(orderId)
    ).let { placedOrderMapper.map(it) }

    override fun getOrderById(orderId: String): PlacedOrder {
        val response = execute(commerceService.getOrder(orderId))
        return placedOrderMapper.map(response)
    }

    /**
     * Only success matters here, but a null body still throws through execute.
     */
    override fun registerToken(fcmToken: String) {
        execute(
            commerceService.registerDevice(FcmTokenRequest(fcmToken))
        )
    }

    /**
     * The place-order variants differ only in the payment method string and optional additional
     * data; the shop id always comes from the args' store, not from currentOrderStore.
     */
    override fun placeWorldpayOrder(placeOrderArgs: PlaceOrderArgs): PlacedOrder = placeOrder(
        shop = PlaceOrderRequest.Shop(placeOrderArgs.orderStore.storeId),
        payment = PlaceOrderRequest.Payment("costa_worldpay"),
        placeOrderArgs
    )

    override fun placeFreeOrder(placeOrderArgs: PlaceOrderArgs): PlacedOrder = placeOrder(
        shop = PlaceOrderRequest.Shop(placeOrderArgs.orderStore.storeId),
        payment = PlaceOrderRequest.Payment("free"),
        placeOrderArgs
    )

    /**
     * Sends exactly the same request as placeFreeOrder.
     */
    override fun placeOrderFree(placeOrderArgs: PlaceOrderArgs): PlacedOrder =
        placeOrder(
            shop = PlaceOrderRequest.Shop(placeOrderArgs.orderStore.storeId),
            payment = PlaceOrderRequest.Payment("free"),
            placeOrderArgs
        )

    /**
     * requireNotNull throws IllegalArgumentException before any request when gPayToken is missing.
     */
    override fun placeGooglePayOrder(placeOrderArgs: PlaceOrderArgs): PlacedOrder {
        return placeOrder(
            shop = PlaceOrderRequest.Shop(placeOrderArgs.orderStore.storeId),
            payment = PlaceOrderRequest.Payment(
                "ewallet",
                PlaceOrderRequest.Payment.AdditionalData("googlePay", requireNotNull(placeOrderArgs.gPayToken))
            ),
            placeOrderArgs
        )
    }

    /**
     * Posts under the current store group while the shop id comes from the caller, so the two can
     * refer to different stores if the args were built elsewhere.
     */
    private fun placeOrder(
        shop: PlaceOrderRequest.Shop,
        payment: PlaceOrderRequest.Payment,
        placeOrderArgs: PlaceOrderArgs
    ): PlacedOrder = execute(
        commerceService.placeOrder(
            currentStoreGroup,
            PlaceOrderRequest(
                shop = shop,
                payment = payment,
                tableNumber = placeOrderArgs.tableNumber,
                requiredFor = placeOrderArgs.selectedTimeslot?.let {
                    // A null timeslot sends a null requiredFor; otherwise the time is formatted by
                    // DateFormats.formatDate.
                    DateFormats.formatDate(it)
                },
                isClickAndServePhase2Order = placeOrderArgs.isClickAndServePhase2
            )
        )
    ).let { placedOrderMapper.map(it) }

    /**
     * Device sensor data and a header value from botManager are sent with the session request.
     */
    override fun create3dsSession(session3dsRequest: Session3dsRequest): Payment3dsSession =
        execute(
            commerceService.createPayment3dsSession(
                sensorData = botManager.sensorData2,
                botManager.headerValue,
                storeGroup = currentStoreGroup,
                session3dsRequest = session3dsRequest
            )
        ).let { Payment3dsSessionMapper.map(it) }

    /**
     * A stored receipt is reused if present; otherwise the PDF is downloaded for the order id as a
     * string and saved, and the saved file is returned.
     */
    override fun getReceiptFile(lastPlacedOrder: PlacedOrder): File =
        receiptFileStore.getReceiptFile(lastPlacedOrder) ?: receiptFileStore.saveReceipt(
            lastPlacedOrder,
            execute(commerceService.getOrderReceiptPdf(lastPlacedOrder.orderId.toString())).byteStream()
        )

    /**
     * Runs the call on the calling thread. A failed status and a null body both end in
     * throwApiError, which never returns, so the result is always a non-null T.
     */
    private fun <T> execute(apiCall: Call<T>): T {
        val response = apiCall.execute()

        if (!response.isSuccessful) throwApiError(response)

        return response.body() ?: throwApiError(response)
    }

    // The flag is true when the response was not fetched from the network.
    private fun <T> executeWithNetworkFlag(apiCall: Call<T>): Pair<T, Boolean> {
        val response = apiCall.execute()

        // Failure handling matches execute: a bad status or an empty body throws.
        if (!response.isSuccessful) throwApiError(response)

        return (response.body() ?: throwApiError(response)) to (response.raw().networkResponse == null)
    }

    /**
     * Delegates to handleApiError with ErrorResponse as the error type and CommerceErrorMapper as
     * the conversion, then throws the result; the Nothing return type lets callers use it after an
     * elvis operator.
     */
    private fun <T> throwApiError(response: Response<T>): Nothing =
        throw handleApiError.toException(response, ErrorResponse::class.java) { CommerceErrorMapper.map(this) }

    companion object {
        const val DEFAULT_PAGE_SIZE = 8
    }
}
