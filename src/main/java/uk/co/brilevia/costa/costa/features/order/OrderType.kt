/*
 * The two order kinds, read by the prepare-order screen from its "orderType" argument.
 */
package uk.co.brilevia.costa.costa.features.order

import androidx.annotation.Keep

@Keep
enum class OrderType {
    OTT,
    COLLECT
}
