/*
 * Describes one brand image as a type label plus its URL.
 */
package card

data class RemoteCardBrandImage(
    val type: String,
    val url: String,
)
