/*
 * Chains two steps in one Completable: the repository save, then a synchronous look at the current
 * cart that decides whether the store id is also recorded. Only the second step is deferred to
 * subscription by this class.
 */
package app.di.providers

import app.auth.StoreRepository
import app.cart4.CartRepository
import app.di.prefs.LastCollectStoreIdStorage
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import uk.co.brilevia.costa.costa.domain.feature.commerce.model.CartState
import uk.co.renmerex.coremodule.model.OrderStore

/**
 * Saves the store the user has picked as the selected one (the cart migration's last step); a store picked for a
 * collect order (the cart, as the app holds it, none yet or neither eat in, closed-site delivery nor click and serve)
 * is also kept as the last collect store.
 */
class StoreChangeUseCase @Inject constructor(
    private val storeRepository: StoreRepository,
    private val cartRepository: CartRepository,
    private val lastCollectStoreIdStorage: LastCollectStoreIdStorage
) {
    /**
     * The cart check and the id write run at subscription, after the save completes. If the save
     * errors, andThen skips them and the last collect store keeps its old value.
     */
    fun selectStore(store: OrderStore): Completable = storeRepository.saveSelectedStore(store)
        .andThen(Completable.fromAction { if (isCollect()) lastCollectStoreIdStorage.lastCollectStoreId = store.storeId })

    /**
     * Any state other than CartCreated counts as collect, so having no cart yet gives true. A
     * created cart with eat in, CSD or brarevel set gives false.
     */
    private fun isCollect() = (cartRepository.getCurrentCartState() as? CartState.CartCreated)?.cart
        ?.let { !it.eatIn.isEatIn && !it.csd.isCsd && !it.brarevel.isBrarevel } ?: true
}
