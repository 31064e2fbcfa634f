/*
 * Builds a DiscoverLinksUseCase from a chain's endpoints and the caller's String callback, with a
 * new default RetryPolicy each time.
 */
package app.discovery

import app.result.ResultCallback
import app.result.RetryPolicy

class DiscoverLinksUseCaseFactory {

    fun create(
        callback: ResultCallback<String>,
        discoverLinks: DiscoverLinks
    ) = DiscoverLinksUseCase(callback, discoverLinks.endpoints, RetryPolicy())
}
