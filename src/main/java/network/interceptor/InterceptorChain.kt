package network.interceptor

import q6.g_2
import q6.i_2

class InterceptorChain(
    private val interceptors: List<Interceptor2>,
    private val index: Int,
) : Chain {
    override suspend fun proceed(request: g_2): i_2 {
        // Fails when the last interceptor calls proceed, since no further interceptor exists to
        // answer.
        check(index < interceptors.size)
        return interceptors[index].intercept(
            request,
            chain = InterceptorChain(interceptors, index + 1),
        )
    }
}
