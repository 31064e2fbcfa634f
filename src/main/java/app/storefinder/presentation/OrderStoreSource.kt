package app.storefinder.presentation

import tl.l_2
import uk.co.renmerex.coremodule.model.OrderStore

interface OrderStoreSource {

    /**
     * Returns the store wrapped in the l_2 type.
     */
    fun execute(): l_2<OrderStore>

}
