package app.usecase

import kotlinx.coroutines.flow.Flow
import orders.OrderState

interface OrderFlowUseCase {
    fun execute(): Flow<OrderState>
}
