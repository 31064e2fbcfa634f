/*
 * Builds the store name shown for an order from a basket state. A CSD basket uses the label of the
 * sub-location looked up by store id and CSD sub-location id. An OTT basket formats a string with
 * the stored collect store number. Any other basket uses the order store's name.
 */
package app.talneno

import app.basket.BasketState
import app.basket.hasCsd
import app.di.prefs.CollectStoreState
import app.orderdetails.GetSubLocationByIdUseCase
import app.resources2.StringProvider
import app.resources6.ResourceIdsSecondary

class GetOrderStoreNameUseCase(
    private val getSubLocationByIdUseCase: GetSubLocationByIdUseCase,
    private val stringProvider: StringProvider,
    private val ottStorage: CollectStoreState
) {

    fun execute(basketState: BasketState): String {
        // A null from any branch becomes an empty string. This covers a missing store, a missing
        // CSD sub-location or a failed lookup.
        return when {
            basketState.hasCsd() -> basketState.run {
                orderStore
                    ?.storeId
                    ?.let { storeId ->
                        csd?.subLocationId?.toInt()?.let { getSubLocationByIdUseCase.execute(storeId, it) }
                    }
                    ?.label
            }
            basketState.isOtt -> {
                stringProvider.getString(ResourceIdsSecondary.ottStoreName, ottStorage.collectStoreNumber)
            }
            else -> basketState.orderStore?.storeName
        } ?: ""
    }
}
