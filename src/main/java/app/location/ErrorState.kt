/*
 * Closed set of states: three with no data, and four that carry a throwable, a store unavailable
 * for pre-order, or a visibility flag.
 */
package app.location

import uk.co.renmerex.coremodule.model.OrderStore

sealed class ErrorState {
    object Idle : ErrorState()
    object Ready : ErrorState()
    object Dismissed : ErrorState()
    data class Error(val throwable: Throwable) : ErrorState()
    data class LocationBlocked(val throwable: Throwable) : ErrorState()
    data class PreOrderUnavailable(val store: OrderStore) : ErrorState()
    data class SetPlayServicesErrorVisibility(val isVisible: Boolean) : ErrorState()
}
