/*
 * Converts one store from the order-to-table store list into its UI model, copying the store id
 * and mapping each table to a number and description in the same order.
 */
package uk.co.brilevia.costa.costa.features.ordertotable.selecttable

import javax.inject.Inject
import app.mapping.Mapper
import unnamed.OttStores

class OttStoreMapper @Inject constructor() : Mapper<OttStores.OttStore, OttStoreUI> {
    override fun map(value: OttStores.OttStore): OttStoreUI {
        return OttStoreUI(
            storeId = value.storeId,
            tables = value.tables.map { table ->
                OttStoreUI.Table(
                    number = table.number,
                    description = table.description
                )
            }
        )
    }
}
