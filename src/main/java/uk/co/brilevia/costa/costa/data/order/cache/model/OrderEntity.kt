/*
 * Holds one placed order as an immutable record of ids, status, store, items, money amounts,
 * points and beans counts, timing and table details. The items come wrapped in CartItems, so the
 * list can be serialized as one value.
 */
package uk.co.brilevia.costa.costa.data.order.cache.model

import androidx.annotation.Keep
import java.math.BigDecimal
import java.util.Date
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder
import uk.co.renmerex.coremodule.model.OrderStore

/**
 * The money amounts are non-null BigDecimal values, while counts, dates, subLocationId and
 * tableNumber may be null.
 */
@Keep
data class OrderEntity(
        val orderId : Int,
        val orderNumber : String,
        val creationTime : Date?,
        val status : PlacedOrder.OrderStatus,
        val store : OrderStore,
        val cartItems : CartItems,
        val totalPrice : BigDecimal,
        val subTotal : BigDecimal,
        val pointsRedeemedDiscountAmount : BigDecimal,
        val pointsEarned : Int?,
        val pointsRedeemed : Int?,
        val isEatIn : Boolean,
        val isBrarevel : Boolean,
        val discountAmount : BigDecimal,
        val beansEarned : Int?,
        val potentialBeansEarned : Int?,
        val requiredFor : Date?,
        val checkInStatus : PlacedOrder.CheckInStatus,
        val isClickAndServe2 : Boolean,
        val isCsd : Boolean,
        val subLocationId : Int?,
        val tableNumber : String?
) {
}
