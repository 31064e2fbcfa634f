package app.graphql

import com.apollographql.apollo3.api.DeferredFragmentIdentifier
import com.apollographql.apollo3.api.Executable as Operation

/**
 * A request for a GraphQL operation.
 *
 * For use in conjunction with a [ScalarAdapters] object.
 */

class OperationRequest private constructor(
    /**
     * The variables.
     */
    val variables: Operation.Variables?,
    /**
     * DeferredFragmentIdentifiers for this request.
     */
    val mergedDeferredFragmentIds: Set<DeferredFragmentIdentifier>?,
    /**
     * Whether to serialize variables that have default boolean values.
     */
    val serializeVariablesWithDefaultBooleanValues: Boolean,
) {
    /**
     * Creates a new [Builder] based on this [OperationRequest].
     */
    fun toBuilder(): Builder {
        // Copies every field, so building the result gives the same values as this request.
        return Builder()
            .setVariables(variables)
            .setDeferredFragmentIds(mergedDeferredFragmentIds)
            .setSerializeVariables(serializeVariablesWithDefaultBooleanValues)
    }

    /**
     * Builder for [OperationRequest].
     */
    class Builder {
        private var variables: Operation.Variables? = null
        private var deferredFragmentIds: Set<DeferredFragmentIdentifier>? = null
        /**
         * Nullable so that an unset flag can be stored. build() treats null as false.
         */
        private var serializeVariables: Boolean? = null

        /**
         * Builds a new [OperationRequest].
         */
        fun build(): OperationRequest {
            // A builder with nothing set gives null variables, null fragment ids and false.
            return OperationRequest(
                variables = variables,
                mergedDeferredFragmentIds = deferredFragmentIds,
                serializeVariablesWithDefaultBooleanValues = serializeVariables ?: false
            )
        }

        /**
         * Sets the variables.
         */
        fun setVariables(variables: Operation.Variables?) = apply {
            this.variables = variables
        }

        /**
         * Sets the [DeferredFragmentIdentifier]
         */
        fun setDeferredFragmentIds(mergedDeferredFragmentIds: Set<DeferredFragmentIdentifier>?) = apply {
            // The set is stored as given, and null clears an earlier value.
            this.deferredFragmentIds = mergedDeferredFragmentIds
        }

        /**
         * Sets whether to serialize variables that have default boolean values.
         */
        fun setSerializeVariables(serializeVariablesWithDefaultBooleanValues: Boolean?) = apply {
            // Passing null resets the flag, which build() then reads as false.
            this.serializeVariables = serializeVariablesWithDefaultBooleanValues
        }
    }
}
