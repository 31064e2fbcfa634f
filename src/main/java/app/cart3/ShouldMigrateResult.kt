/*
 * Pairs old and new stores with their groups; shouldMigrate defaults true only when both old
 * values are set and the groups differ.
 */
package app.cart3

import uk.co.renmerex.coremodule.model.OrderStore

data class ShouldMigrateResult (
    val oldOrderStore: OrderStore? = null,
    val oldStoreGroup: String? = null,
    val newOrderStore: OrderStore,
    val newStoreGroup: String,
    val shouldMigrate: Boolean = oldOrderStore != null && oldStoreGroup != null && oldStoreGroup != newStoreGroup
)
