/*
 * Converts an Apollo request, whose data type is bounded by Callback's marker, into an
 * HttpRequest.
 */
package net.jalvovia

import com.apollographql.apollo3.api.ApolloRequest
import app.graphql.Callback

interface RequestConverter {
    fun <D : Callback.GraphQLOperationDataMarker> convert(apolloRequest: ApolloRequest<D>): HttpRequest
}
