/*
 * Wraps the new loading flag as a row-refresh payload for BasketAdapter.
 */
package basket2

@JvmInline
internal value class IsLoadingChanged(val isLoading: Boolean) {
    override fun toString() = "IsLoadingChanged(isLoading=$isLoading)"
}
