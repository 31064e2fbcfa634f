/*
 * StoreChangeUseCase writes this id after a store is picked for a collect order.
 */
package app.di.prefs

import app.store2.Clearable

/** The id of the store last chosen for collection; null when unset or after clear(). */
interface LastCollectStoreIdStorage : Clearable {
    var lastCollectStoreId: String?
}
