/*
 * Yields the fetched cart. If the fetch finishes empty, it switches to the fallback Single, which
 * is built on every getCart call but subscribed only in that case.
 */
package app.cart2

import io.reactivex.rxjava3.core.Single
import uk.co.renmerex.coremodule.commerce.model.Cart

class GetOrCreateCartUseCase(
    private val fetchCartUseCase: FetchCartUseCase,
    private val createCartIfNotAvailable: GetCartUseCase
) {
    fun getCart(): Single<Cart> =
        fetchCartUseCase.execute().switchIfEmpty(
            createCartIfNotAvailable.execute()
        )
}
