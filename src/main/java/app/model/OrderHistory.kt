package app.model

import uk.co.renmerex.coremodule.commerce.model.PlacedOrder

/** The user's past orders, newest first (also named orders./history./app.order.OrderHistory). */
data class OrderHistory(val orders: List<PlacedOrder>)
