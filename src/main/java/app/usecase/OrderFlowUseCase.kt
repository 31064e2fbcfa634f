/*
 * Contract that streams OfferGroups values, imported under the alias OrderState, as a Flow.
 */
package app.usecase

import kotlinx.coroutines.flow.Flow
import app.activeoffer.OfferGroups as OrderState

interface OrderFlowUseCase {
    fun execute(): Flow<OrderState>
}
