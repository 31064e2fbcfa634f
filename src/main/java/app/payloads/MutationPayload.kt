package app.payloads

import app.graphql.Callback
import app.graphql.GraphQLRequest

/**
 * Wraps a GraphQL mutation request, kept apart from QueryPayload.
 */
class MutationPayload<D : Callback.GraphQLOperationDataMarker>(val request: GraphQLRequest<D>) :
    Payload
