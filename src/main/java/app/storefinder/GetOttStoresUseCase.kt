/*
 * Supplies order-to-table stores as UI models by taking the current list from the selected store's
 * configuration and mapping it through OttStoreMapper.
 */
package app.storefinder

import javax.inject.Inject
import app.store.StoreProvider
import uk.co.brilevia.costa.costa.features.ordertotable.selecttable.OttStoreMapper
import uk.co.brilevia.costa.costa.features.ordertotable.selecttable.OttStoreUI

class GetOttStoresUseCase @Inject constructor(
    private val configManager: StoreProvider,
    private val ottStoreUIMapper: OttStoreMapper
) {

    fun getOttStores(): List<OttStoreUI> {
        // The list's value is read once per call, so later changes are not observed.
        return ottStoreUIMapper.mapList(configManager.selectedStore().ottStoresList.value)
    }
}
