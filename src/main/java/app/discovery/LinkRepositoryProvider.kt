/*
 * Builds a new LinkRepository with a fresh DiscoverLinksUseCaseFactory on every call.
 */
package app.discovery

object LinkRepositoryProvider {

    fun provide() = LinkRepository(DiscoverLinksUseCaseFactory())
}
