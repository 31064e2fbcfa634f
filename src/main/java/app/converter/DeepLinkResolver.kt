package app.converter

import app.mapping.Mapper
import app.navigation3.DeepLinkDestination

/**
 * Maps a deep-link string to a DeepLinkDestination through Mapper.
 */
interface DeepLinkResolver : Mapper<String, DeepLinkDestination>
