/*
 * Runs a list of interceptors in order: proceed hands the request to the interceptor at index,
 * with a new chain one step further. Proceeding past the last interceptor throws
 * IllegalStateException.
 */
package app.interceptor

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import kotlinx.coroutines.flow.Flow

internal class RealInterceptorChain(
    private val interceptors: List<ApolloInterceptor>,
    private val index: Int,
) : InterceptorChain {

    override fun <D : Operation.GraphQLOperationDataMarker> proceed(
        request: ApolloRequest<D>
    ): Flow<ApolloResponse<D>> {
        check(index < interceptors.size)
        return interceptors[index].intercept(request, RealInterceptorChain(interceptors, index + 1))
    }
}
