package app.usecase

import kotlinx.coroutines.flow.Flow
import app.activeoffer.OfferGroups

interface OrderFlowUseCase {
    fun execute(): Flow<OfferGroups>
}
