package app.usecase

import io.reactivex.rxjava3.core.Single as v_2
import uk.co.renmerex.coremodule.model.OrderStore

interface StoreSelectionUseCase {
    /**
     * The pre-order flag is passed with the store, and the result is a Boolean wrapped in v_2.
     */
    fun selectStore(newStore: OrderStore, isPreOrderTimeSelected: Boolean): v_2<Boolean>
}
