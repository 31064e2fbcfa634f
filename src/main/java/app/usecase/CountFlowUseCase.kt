/*
 * Contract for a use case that streams integer counts as a Flow.
 */
package app.usecase

import kotlinx.coroutines.flow.Flow

interface CountFlowUseCase {
    fun execute(): Flow<Int>
}
