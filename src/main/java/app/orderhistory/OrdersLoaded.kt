package app.orderhistory

import uk.co.renmerex.coremodule.commerce.model.PlacedOrder

/** The loaded past orders (an empty list shows the empty screen). */
data class OrdersLoaded(val orders: List<PlacedOrder>) : ViewState()
