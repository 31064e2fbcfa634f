/*
 * Pairs a private key with a composable wrapper; getItemKey exposes the key.
 */
package app.animation3

import androidx.compose.runtime.Composable

private data class FadeInFadeOutAnimationItem<T>(
    private val key: T,
    val transition: @Composable (content: @Composable () -> Unit) -> Unit
) {
    fun getItemKey(): T = key
}
