/*
 * Copies the current request with the given deferred fragment ids swapped in, then rebuilds.
 */
package app.graphql

fun ScalarAdapters.withDeferredFragmentIds(deferredFragmentIds: Set<DeferredFragmentIdentifier>) =
    operation().withRequest(request().toBuilder().setDeferredFragmentIds(deferredFragmentIds).build()).build()
