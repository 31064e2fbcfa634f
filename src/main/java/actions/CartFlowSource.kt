/*
 * Suspending source of a Flow whose Result items report success or failure without data.
 */
package actions

import kotlinx.coroutines.flow.Flow

interface CartFlowSource {

    suspend fun loadCartFlow(): Flow<Result<Unit>>
}
