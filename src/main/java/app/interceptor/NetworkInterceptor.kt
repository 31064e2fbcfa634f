/*
 * Ends the interceptor pipeline by fetching the request through networkTransport without calling
 * the chain. The fetch runs on the given dispatcher, and the collector keeps its own context.
 */
package app.interceptor

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import app.graphql.TypedCallback
import app.network5.NetworkRequestHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The interceptor that performs the network call.
 */
internal class NetworkInterceptor(
    private val networkTransport: NetworkRequestHandler,
    private val subscriptionNetworkTransport: NetworkRequestHandler,
    private val dispatcher: CoroutineDispatcher,
) : ApolloInterceptor {

    override fun <D : Operation.GraphQLOperationDataMarker> intercept(
        request: ApolloRequest<D>,
        chain: InterceptorChain,
    ): Flow<ApolloResponse<D>> {
        // A request whose callback is not a TypedCallback fails here with IllegalStateException
        // before any fetch starts.
        if (request.callback() !is TypedCallback<*>) throw IllegalStateException("")
        val responseFlow = networkTransport.fetch(request)
        return responseFlow.flowOn(dispatcher)
    }
}
