/*
 * Defines one step of a GraphQL request pipeline: a step takes a request and the rest of the
 * chain, and returns a flow of responses.
 */
package app.interceptor

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import kotlinx.coroutines.flow.Flow

interface ApolloInterceptor {
    fun <D : Operation.GraphQLOperationDataMarker> intercept(
        request: ApolloRequest<D>,
        chain: InterceptorChain,
    ): Flow<ApolloResponse<D>>
}
