/*
 * Persists the last OrderFlow as a literal name string in SharedPreferences and maps it back on
 * read; clear() removes the key. The two when blocks use matching strings, so a change to one must
 * be mirrored in the other.
 */
package app.di.prefs

import android.content.SharedPreferences
import app.di.providers.OrderFlow
import app.di.providers.PreviousOrderFlowStorage

class PreviousOrderFlowPreferences(
    private val sharedPreferences: SharedPreferences
) : PreviousOrderFlowStorage {

    override fun getOrderFlow(): OrderFlow {
        // A missing key yields the "UNKNOWN" default, and any unrecognised string falls to else,
        // so reads never throw; for example a stored "PICKUP" gives OrderFlow.UNKNOWN.
        return when (sharedPreferences.getString(PREVIOUS_ORDER_FLOW, "UNKNOWN")) {
            "COLLECT" -> OrderFlow.COLLECT
            "BRAREVEL" -> OrderFlow.BRAREVEL
            "CSD" -> OrderFlow.CSD
            "OTT" -> OrderFlow.OTT
            "UNKNOWN" -> OrderFlow.UNKNOWN
            else -> OrderFlow.UNKNOWN
        }
    }

    override fun setOrderFlow(value: OrderFlow) {
        sharedPreferences.edit()
            .putString(
                PREVIOUS_ORDER_FLOW,
                when (value) {
                    OrderFlow.COLLECT -> "COLLECT"
                    OrderFlow.BRAREVEL -> "BRAREVEL"
                    OrderFlow.CSD -> "CSD"
                    OrderFlow.OTT -> "OTT"
                    OrderFlow.UNKNOWN -> "UNKNOWN"
                }
            )
            .apply()
    }

    override fun clear() {
        sharedPreferences.edit()
            .remove(PREVIOUS_ORDER_FLOW)
            .apply()
    }

    companion object {
        private const val PREVIOUS_ORDER_FLOW = "PREVIOUS_ORDER_FLOW"
    }
}
