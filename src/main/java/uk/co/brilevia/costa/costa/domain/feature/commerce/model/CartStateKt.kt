/*
 * True only when a created cart has a non-null, non-empty item list.
 */
package uk.co.brilevia.costa.costa.domain.feature.commerce.model

fun CartState.hasCartItems(): Boolean {
    return when (this) {
        is CartState.CartCreated -> this.cart?.items?.isNotEmpty() ?: false
        else -> false
    }
}
