/*
 * Holds loading text and an animation file name, which may be null.
 */
package app.game

data class LoadingResources(
    val animationFileName: String?,
    val text: String
)
