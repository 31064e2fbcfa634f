/*
 * Sealed cart states: a created cart holding its Cart, no cart, or loading.
 */
package uk.co.brilevia.costa.costa.domain.feature.commerce.model

import androidx.annotation.Keep
import uk.co.renmerex.coremodule.commerce.model.Cart

/**
 * States of the cart
 */
sealed class CartState {
    @Keep
    data class CartCreated(val cart: Cart) : CartState()
    object CartStateNone : CartState()
    object CartStateLoading : CartState()
}
