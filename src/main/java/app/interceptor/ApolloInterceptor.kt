package app.interceptor

import app.graphql.ApolloRequest
import app.graphql.ApolloResponse
import app.graphql.Callback
import kotlinx.coroutines.flow.Flow

interface ApolloInterceptor {
    /**
     * An interceptor either returns a flow itself or passes the request on through chain.proceed.
     */
    fun <D : Callback.GraphQLOperationDataMarker> intercept(
        request: ApolloRequest<D>,
        chain: InterceptorChain,
    ): Flow<ApolloResponse<D>>
}
