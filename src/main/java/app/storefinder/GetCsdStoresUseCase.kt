/*
 * Reads the CSD store list from the selected store's configuration at call time.
 */
package app.storefinder

import app.store.StoreProvider
import uk.co.renmerex.coremodule.storefinder.model.CsdStores

class GetCsdStoresUseCase(private val configManager: StoreProvider) {

    fun getCsdStores(): List<CsdStores.CsdStore> {
        return configManager.selectedStore().csdStoresList.value
    }
}
