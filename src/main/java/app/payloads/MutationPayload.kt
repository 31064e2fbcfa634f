/*
 * Payload wrapping a GraphQLRequest; the mutation counterpart of QueryPayload.
 */
package app.payloads

import com.apollographql.apollo3.api.Operation
import app.graphql.GraphQLRequest

class MutationPayload<D : Operation.GraphQLOperationDataMarker>(val request: GraphQLRequest<D>) :
    Payload
