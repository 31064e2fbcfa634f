/*
 * Payload wrapping a GraphQLRequest; the query counterpart of MutationPayload.
 */
package app.payloads

import com.apollographql.apollo3.api.Operation
import app.graphql.GraphQLRequest

class QueryPayload<D : Operation.GraphQLOperationDataMarker>(val request: GraphQLRequest<D>) :
    Payload
