/*
 * Keeps one cart state in memory, backed by CartCache, and pushes every change to observers. Most
 * mutating calls send a request through commerceApi, wrap the returned cart as CartCreated, and
 * run it through amendCart. amendCart applies the current store's restrictions. publishCartState
 * then writes the result to the cache before emitting it. Reads use the in-memory value first and
 * fall back to the cache. Adding or updating an item needs a CartCreated state that has a cartId.
 */
package app.cart

import app.auth.StoreRepository
import app.basket.model.CartItemPayload
import app.cart4.CartRepository
import app.cart2.CartStoreUpdater
import app.commerce.error.CartError
import timber.log.Timber
import app.network.NetworkErrorChecker
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import uk.co.brilevia.costa.costa.data.commerce.api.model.CouponsRequest
import uk.co.brilevia.costa.costa.data.commerce.api.model.CsdRequest
import uk.co.brilevia.costa.costa.data.commerce.api.model.BrarevelRequest
import uk.co.brilevia.costa.costa.data.commerce.cache.CartCache
import uk.co.brilevia.costa.costa.domain.feature.commerce.exception.CommerceException
import uk.co.brilevia.costa.costa.domain.feature.commerce.model.CartState

class CartRepositoryImpl @Inject constructor(
	private val commerceApi: api.CartRepository,
	private val cartCache: CartCache,
	private val storeRepository: StoreRepository,
	private val amendCartWithRestrictions: CartStoreUpdater
) : CartRepository {

	/**
	 * Empty until observeCart seeds it from the cache or something is published; as a
	 * BehaviorSubject it replays the latest state to each new subscriber.
	 */
	private val cartStateSubject = BehaviorSubject.create<CartState>()

	/**
	 * Does not seed the subject, so until a value is published every call reads the cache again.
	 */
	override fun getCurrentCartState(): CartState = cartStateSubject.value
			?: getCartFromCache()

	override fun clearCart(): Completable {
		// fromCallable defers the blocking server fetch until subscription, running it on the
		// subscriber's thread; the fetched cart is then published.
		return Completable.fromCallable {
			fetchCartFromServer()
		}
	}

	override fun observeCart(): Observable<CartState> {
		// Seeding ensures a new subscriber gets a value at once instead of waiting for the first
		// server change.
		if (!cartStateSubject.hasValue()) {
			cartStateSubject.onNext(getCartFromCache())
		}
		return cartStateSubject
	}

	override fun submitCart(): Completable {
		return Completable.fromCallable {
			// Publishing CartStateNone also clears the cached cart through persistCartState.
			markCartNotCreated()
		}
	}

	override fun getCachedCart(): CartState {
		// Posts a brarevel request with brarevel turned off, then restricts and publishes the cart
		// the server returns.
		val sc = CartState.CartCreated(commerceApi.setBrarevelCart(BrarevelRequest(
				state = false,
				vehicleRegistration = null,
				vehicleColour = null
		)))

		return amendCart(sc).also {
			publishCartState(it)
		}
	}

	override fun cancelOrder(): Completable {
		return Completable.fromAction {
			// Re-runs store restrictions on whatever state is current, including one loaded from
			// the cache.
			reapplyCartRestrictions()
		}
	}

	override fun updateOrderLocation(orderId: String, orderStoreGroup: String, storeId: String): Completable {
		return Completable.fromAction {
			createCartFromOrder(orderId, orderStoreGroup, storeId)
		}
	}

	override fun clear() {
		val state = CartState.CartStateLoading
		// Only the in-memory state changes; the cached cart stays, but getCurrentCartState now
		// returns Loading instead of reading the cache.
		cartStateSubject.onNext(state)
		Timber.d("Cleared in-memory cartState")
	}

	override fun setVehicleDetails(vehicleRegistration: String, vehicleColour: String): CartState {
		val sc = CartState.CartCreated(commerceApi.setBrarevelCart(BrarevelRequest(
				state = true,
				vehicleRegistration = vehicleRegistration,
				vehicleColour = vehicleColour
		)))

		return amendCart(sc).also {
			publishCartState(it)
		}
	}

	override fun emptyCart(): Completable {
		return Completable.fromCallable {
			clearServerCart()
		}
	}

	override fun setEatIn(eatIn: Boolean): CartState {
		// Same pattern as the other setters: the server's cart is amended and then both cached and
		// emitted.
		val sc = CartState.CartCreated(commerceApi.setEatIn(eatIn))

		return amendCart(sc).also {
			publishCartState(it)
		}
	}

	override fun getCartFromServer(storeGroup: String?): CartState {
		// Returns without publishing; callers that want observers updated must call
		// publishCartState themselves.
		return try {
			val s = CartState.CartCreated(commerceApi.getCart(storeGroup))
			amendCart(s)
		} catch (ex: Exception) {
			// A network failure yields CartStateNone instead of an error, and publishing that
			// clears the cache; any other exception is rethrown.
			if (NetworkErrorChecker.isNetworkError(ex)) {
				CartState.CartStateNone
			} else {
				throw ex
			}
		}
	}

	override fun setRedeem(redeem: Boolean): CartState {
		val sc = CartState.CartCreated(commerceApi.redeemLoyalty(redeem))
		return amendCart(sc).also {
			publishCartState(it)
		}
	}

	override fun removeCartItem(itemId: Int): CartState {
		// The removal response is ignored; the cart is re-fetched so the published state matches
		// the server.
		commerceApi.removeCartItem(itemId)
		return getCartFromServer().also {
			publishCartState(it)
		}
	}

	override fun setSubLocation(subLocationId: Int): CartState {
		val csd = CartState.CartCreated(commerceApi.setClosedSiteDeliveryCart(CsdRequest(state = true, locationId = subLocationId)))
		return amendCart(csd).also {
			publishCartState(it)
		}
	}

	override fun updateCartItem(id: Int, cartItemPayload: CartItemPayload): CartState {
		// The cartId comes from the in-memory or cached state; Loading, None or a null cartId
		// throw CartNotCreatedError synchronously.
		val cartId = getCurrentCartState().let {
			(it as? CartState.CartCreated)?.cart?.cartId
		} ?: throw CommerceException(CartError.CartNotCreatedError)

		commerceApi.updateCartItem(id, cartItemPayload, cartId)
		return getCartFromServer().also {
			publishCartState(it)
		}
	}

	override fun addCartItem(cartItemPayload: CartItemPayload) = Single.fromCallable {
		// Inside fromCallable, a missing cartId reaches the subscriber as onError instead of being
		// thrown.
		val cartId = getCurrentCartState().let {
			(it as? CartState.CartCreated)?.cart?.cartId
		} ?: throw CommerceException(CartError.CartNotCreatedError)

		// Emits the addItemToCart response itself; the refreshed cart is published as a side
		// effect before that emission.
		commerceApi.addItemToCart(cartItemPayload, cartId).also {
			publishCartState(getCartFromServer())
		}
	}

	override fun applyCoupons(couponsRequest: CouponsRequest): Single<CartState> {
		return Single.fromCallable {
			val sc = CartState.CartCreated(commerceApi.applyDiscounts(couponsRequest))
			// The amended cart is only returned, neither cached nor emitted to observers.
			amendCart(sc)
		}
	}

	/**
	 * Reads the cart from cache
	 */
	override fun getCartFromCache(): CartState {
		// A missing cart, a MigrationNeededException or any other failure all give
		// CartStateLoading, so this method never throws.
		return try {
			cartCache.loadCart()?.let {
				CartState.CartCreated(it)
			} ?: CartState.CartStateLoading
		} catch (ex: CartCache.MigrationNeededException) {
			Timber.w(ex, "Migration of cart required")
			CartState.CartStateLoading
		} catch (e: Exception) {
			Timber.w(e, "Unhandled exception when retrieving cart from cache")
			CartState.CartStateLoading
		}
	}

	private fun amendCart(cart: CartState): CartState {
		return try {
			// onErrorReturn keeps the unamended cart if the store lookup or updater fails. If no
			// store is emitted, blockingGet yields null and requireNotNull throws. The catch then
			// returns the last published state, or Loading, and the server's new cart is not used.
			requireNotNull(
					storeRepository
							.getCurrentStore()
							.flatMapSingle { store -> amendCartWithRestrictions.updateCart(cart, store.storeId) }
							.onErrorReturn { cart }
							.blockingGet()
			)
		} catch (ex: RuntimeException) {
			Timber.d(ex)
			cartStateSubject.value
					?: CartState.CartStateLoading
		}

	}

	private fun clearServerCart() {
		// The result of cartId() is discarded; the cart is then re-fetched and published.
		commerceApi.cartId()
		val finalCartState = getCartFromServer()
		publishCartState(finalCartState)
	}

	private fun createCartFromOrder(orderId: String, orderStoreGroup: String, storeId: String) {
		val newCartResponse = CartState.CartCreated(commerceApi.getCartForOrder(orderId, orderStoreGroup, storeId))
		val amendedCart = amendCart(newCartResponse)

		publishCartState(amendedCart)
	}

	private fun fetchCartFromServer() {
		val finalCartState = getCartFromServer()
		publishCartState(finalCartState)
	}

	private fun markCartNotCreated() {
		publishCartState(CartState.CartStateNone)
	}

	private fun reapplyCartRestrictions() {
		// If the current state is Loading or None, it is still passed to the updater, and the
		// result replaces the published state.
		val current = getCurrentCartState()
		publishCartState(amendCart(current))
	}

	private fun publishCartState(cartState: CartState) {
		// The cache is written before emitting, so observers reacting to the new state find it
		// already cached.
		persistCartState(cartState)
		cartStateSubject.onNext(cartState)
	}

	private fun persistCartState(cartState: CartState) {
		try {
			Timber.d("Cart state: $cartState")
			// CartCreated is saved, while None and Loading clear the cache; other states leave it
			// unchanged.
			if (cartState is CartState.CartCreated) {
				cartCache.saveCart(cartState.cart)
				Timber.d("Storing cart")
			} else if (cartState is CartState.CartStateNone || cartState == CartState.CartStateLoading) {
				cartCache.clear()
				Timber.d("Clearing cart")
			}
		} catch (e: Exception) {
			// Cache errors are logged and swallowed, so the state is still emitted.
			Timber.e(e)
		}
	}
}
