package app.converter

import app.navigation3.DeepLinkDestination

/**
 * Maps a deep-link string to a DeepLinkDestination; a null link has a destination too.
 */
interface DeepLinkResolver {
    fun resolve(value: String?): DeepLinkDestination
}
