package app.payloads

import app.graphql.Callback
import app.graphql.GraphQLRequest

/**
 * Wraps a GraphQL query request.
 */
class QueryPayload<D : Callback.GraphQLOperationDataMarker>(val request: GraphQLRequest<D>) :
    Payload
