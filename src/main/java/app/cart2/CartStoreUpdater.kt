/*
 * Marks each item of a created cart as available or not at a given store. It collects the distinct
 * parent SKUs and loads each one's product variants on the io2 scheduler. The results are gathered
 * into a map keyed by parent SKU. It then sets isAvailable on every item by checking its selected
 * configurable options against the options offered at the store. Any other cart state, or an empty
 * store id, is returned unchanged; a failed variant load or availability check fails the whole
 * Single.
 */
package app.cart2

import api.CartRepository
import app.schedulers.Schedulers
import javax.inject.Inject
import commerce.mapper.VariantOptionsMapper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import uk.co.brilevia.costa.costa.data.commerce.api.model.product.ProductItemResponse
import uk.co.brilevia.costa.costa.domain.feature.commerce.model.CartState
import uk.co.renmerex.coremodule.commerce.model.Cart

class CartStoreUpdater @Inject constructor(
    private val commerceApi: CartRepository,
    private val schedulersProvider: Schedulers
) {

    fun updateCart(
        cartState: CartState,
        storeId: String
    ): Single<CartState> {
        return when (cartState) {
            is CartState.CartCreated -> updateCartForStore(cartState, storeId)
            else -> Single.just(cartState)
        }
    }

    private fun updateCartForStore(
        cartState: CartState.CartCreated,
        storeId: String
    ): Single<CartState> {
        return when {
            // An empty store id skips every variant request and keeps each item's current
            // availability.
            storeId.isEmpty() -> Single.just(cartState)
            else -> Observable.just(cartState)
                .flatMapIterable { cartState.cart.items.map { it.parentSku }.filterNotNull().distinct() }
                .flatMap { parentSku ->
                    fetchProductVariants(parentSku)
                        .map { parentSku to it }
                        .toObservable()
                }
                .toMap({ it.first }, { it.second })
                .flatMap { variants ->
                    Observable
                        .fromIterable(cartState.cart.items)
                        .flatMap { cartItem ->
                            isItemAvailable(cartItem, storeId, variants)
                                .map { isAvailable -> cartItem.copy(isAvailable = isAvailable) }
                                .toObservable()
                        }
                        .toList()
                        .map { updatedCartItems -> cartState.cart.copy(items = updatedCartItems) }
                }
                .map { updatedCart -> CartState.CartCreated(updatedCart) }
        }

    }

    private fun isItemAvailable(
        cartItem: Cart.Item,
        storeId: String,
        variants: Map<String, List<ProductItemResponse.ExtensionAttributes.ProductVariant>>
    ): Single<Boolean> {
        return Single.fromCallable { computeAvailability(cartItem, variants, storeId) }
    }

    // True when the item has selected options and every one of them is offered at the store.
    private fun computeAvailability(
        cartItem: Cart.Item,
        variants: Map<String, List<ProductItemResponse.ExtensionAttributes.ProductVariant>>,
        storeId: String
    ): Boolean {
        // Every item must carry a parent SKU: requireNotNull throws otherwise, and that error
        // fails the whole update.
        val parentSku = requireNotNull(cartItem.parentSku) { "Parent SKU must not be null" }
        val options = VariantOptionsMapper.variantOptionsForShop(variants[parentSku], storeId)
        // Example: two selected options mapping to [true, true] give true, while [true, null]
        // gives false; the check looks for the selected option's quantity as text, so quantity 2
        // matches a listed value of "2".
        val cartItemOptions = cartItem.selectedConfigurableOptions
        // Null or empty selected options give false; a single option missing from the store's
        // list, or an unknown option id, gives false.
        return cartItemOptions
            ?.map { selectedOption ->
                options[selectedOption.optionId]?.contains(selectedOption.quantity.toString())
            }
            ?.let { isAvailable -> isAvailable.isNotEmpty() && isAvailable.all { it == true } }
            ?: false
    }

    private fun fetchProductVariants(
        parentSku: String
    ): Single<List<ProductItemResponse.ExtensionAttributes.ProductVariant>> {
        // subscribeOn moves each variant request onto the io2 scheduler, off the thread that
        // subscribes.
        return Single
            .fromCallable { loadProductVariants(parentSku) }
            .subscribeOn(schedulersProvider.io2())
    }

    private fun loadProductVariants(
        parentSku: String
    ): List<ProductItemResponse.ExtensionAttributes.ProductVariant> {
        // A product with no variant data yields an empty list rather than null, so every fetched
        // SKU still gets a map entry.
        return commerceApi.getProductItem(parentSku).extensionAttributes.productVariants.orEmpty()
    }
}
