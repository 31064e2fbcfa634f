/*
 * Process-wide map from a link chain to the ResultStore holding its discovered link, usable from
 * several threads at once.
 */
package app.discovery

import app.result.ResultStore
import java.util.concurrent.ConcurrentHashMap

object DiscoveredLinkCache {

    // Entries are keyed by the first endpoint of the link chain.
    private val cache = ConcurrentHashMap<String, ResultStore<String>>()

    /**
     * Every method reads endpoints[0], so a chain with no endpoints throws
     * IndexOutOfBoundsException, and two chains with the same first endpoint share one entry.
     */
    fun remove(discoverLinks: DiscoverLinks) {
        cache.remove(discoverLinks.endpoints[0].endpoint)
    }
    fun get(discoverLinks: DiscoverLinks) = cache[discoverLinks.endpoints[0].endpoint]
    fun put(discoverLinks: DiscoverLinks, resultStore: ResultStore<String>) {
        cache.put(discoverLinks.endpoints[0].endpoint, resultStore)
    }
}
