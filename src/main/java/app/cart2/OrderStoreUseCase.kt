/*
 * Supplies the current order store to OrderStoreSource by returning
 * StoreRepository.getCurrentStore() directly, as a Maybe that can finish with no store.
 */
package app.cart2

import javax.inject.Inject
import app.auth.StoreRepository
import app.storefinder.presentation.OrderStoreSource
import io.reactivex.rxjava3.core.Maybe
import uk.co.renmerex.coremodule.model.OrderStore

class OrderStoreUseCase @Inject constructor(
    private val storeRepository: StoreRepository
) : OrderStoreSource {

    override fun execute(): Maybe<OrderStore> {
        return storeRepository.getCurrentStore()
    }
}
