/*
 * Adapts StoreProvider.storeConfig to the CartFlowSource contract. Each collection runs the
 * Completable on the IO dispatcher and emits a single Result. A failed fetch therefore reaches the
 * collector as a failure value rather than as a thrown exception.
 */
package app.store

import actions.CartFlowSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.rx3.await
import javax.inject.Inject

/**
 * Fetches the remote configuration once and emits the outcome; a failed fetch leaves the values
 * already active (or the defaults) in place.
 */
class FetchRemoteConfigUseCase @Inject constructor(private val storeProvider: StoreProvider) : CartFlowSource {

    override suspend fun loadCartFlow(): Flow<Result<Unit>> =
        flow { emit(runCatching { storeProvider.storeConfig().await() }) }.flowOn(Dispatchers.IO)
}
