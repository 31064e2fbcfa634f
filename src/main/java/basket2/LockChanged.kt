/*
 * Carries the newly selected basket item, or null, as a row payload.
 */
package basket2

import app.basket.model.LineItemBase

@JvmInline
internal value class LockChanged(val basketItem: LineItemBase?) {
    override fun toString() = "LockChanged(basketItem=$basketItem)"
}
