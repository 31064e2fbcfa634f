package app.storefinder.presentation

import io.reactivex.rxjava3.core.Maybe
import uk.co.renmerex.coremodule.model.OrderStore

interface OrderStoreSource {

    /**
     * Returns the store wrapped in the Maybe type.
     */
    fun execute(): Maybe<OrderStore>

}
