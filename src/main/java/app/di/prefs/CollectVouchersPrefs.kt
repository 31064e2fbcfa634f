/*
 * Persists the selected collect voucher numbers as a string set in SharedPreferences and mirrors
 * them in a MutableStateFlow that callers can observe. The flow is seeded once from storage at
 * construction. After that, each setter call and clear writes preferences first and then updates
 * the flow.
 */
package app.di.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import app.storage.CollectVouchersStorage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CollectVouchersPrefs(private val sharedPreferences: SharedPreferences) : CollectVouchersStorage {

    /**
     * Seeded from storage once; later writes elsewhere to the same key reach this flow only
     * through this instance's methods.
     */
    private val selectedVouchersState = MutableStateFlow(loadSelectedCollectVouchers())

    override fun clear() {
        sharedPreferences.edit {
            remove(SELECTED_COLLECT_VOUCHERS_BARCODES)
        }

        selectedVouchersState.value = emptyList()
    }

    override fun setSelectedCollectVouchers(value: List<Int>) {
        sharedPreferences.edit {
            // Stored as a set, so duplicates collapse and order is lost on reload: [3, 1, 3] comes
            // back as the two values 3 and 1, while the flow holds [3, 1, 3] until the next
            // construction.
            putStringSet(SELECTED_COLLECT_VOUCHERS_BARCODES, value.map { it.toString() }.toSet())
        }

        selectedVouchersState.value = value
    }

    override fun observeSelectedCollectVouchers(): StateFlow<List<Int>> {
        return selectedVouchersState.asStateFlow()
    }

    /**
     * orEmpty covers a null set; an entry that isn't an integer makes toInt throw
     * NumberFormatException.
     */
    private fun loadSelectedCollectVouchers(): List<Int> {
        return sharedPreferences.getStringSet(SELECTED_COLLECT_VOUCHERS_BARCODES, emptySet())
            .orEmpty()
            .map { it.toInt() }
    }

    private companion object {
        private const val SELECTED_COLLECT_VOUCHERS_BARCODES = "SELECTED_COLLECT_VOUCHERS"
    }
}
