/*
 * Wraps a cart with the schema version it was saved under.
 */
package uk.co.brilevia.costa.costa.data.commerce.cache

import androidx.annotation.Keep
import uk.co.renmerex.coremodule.commerce.model.Cart

@Keep
data class SerializableCart(
    val cart: Cart,
    val schemaVersion: Int
)
