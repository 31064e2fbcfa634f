package app.network5

import kotlinx.coroutines.flow.Flow
import app.graphql.f_2
import app.graphql.g_2
import app.graphql.s_2

/**
 * Fetches a request as a flow of responses; dispose releases the handler.
 */
interface NetworkRequestHandler {
    fun <D : s_2.a_2> fetch(request: f_2<D>): Flow<g_2<D>>
    fun dispose()
}
