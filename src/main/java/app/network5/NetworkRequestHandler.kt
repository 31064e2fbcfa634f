/*
 * Runs one Apollo request and returns its responses as a Flow. Disposal is a separate call that
 * takes no arguments.
 */
package app.network5

import kotlinx.coroutines.flow.Flow
import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation

interface NetworkRequestHandler {
    fun <D : Operation.Data> fetch(request: ApolloRequest<D>): Flow<ApolloResponse<D>>
    fun dispose()
}
