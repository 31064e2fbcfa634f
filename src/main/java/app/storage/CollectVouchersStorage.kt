/*
 * A write replaces the whole id list at once, and the StateFlow gives each observer the current
 * list straight away and then every later one.
 */
package app.storage

import app.store2.Clearable
import kotlinx.coroutines.flow.StateFlow

/** The voucher ids selected for a collect order; cleared on logout. */
interface CollectVouchersStorage : Clearable {
    fun setSelectedCollectVouchers(value: List<Int>)

    fun observeSelectedCollectVouchers(): StateFlow<List<Int>>
}
