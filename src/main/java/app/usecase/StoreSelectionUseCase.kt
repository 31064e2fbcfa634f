package app.usecase

import io.reactivex.rxjava3.core.Single
import uk.co.renmerex.coremodule.model.OrderStore

interface StoreSelectionUseCase {
    /**
     * The pre-order flag is passed with the store, and the result is a Boolean wrapped in Single.
     */
    fun selectStore(newStore: OrderStore, isPreOrderTimeSelected: Boolean): Single<Boolean>
}
