/*
 * Four side insets; only bottom is var, so only it can change later.
 */
package app.map.padding

data class MapPadding(
    val left: Int,
    val top: Int,
    val right: Int,
    var bottom: Int
)
