/*
 * Binds OrderItem rows for a RecyclerView through ListAdapter and forwards taps to a handler set
 * from outside. OrderItemDiff matches rows by order id, so a known order with a changed title or
 * ready time is rebound in place, while a new id inserts a row. The click listener reads the
 * handler field at tap time, so replacing the handler also covers rows already on screen.
 */
package uk.co.brilevia.costa.costa.features.order.banner.botomsheet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.resources6.ResourceIdsPrimary
import app.resources6.ViewIds
import javax.inject.Inject
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder

/**
 * The rows of the order selection sheet (MultipleOrderSelectionBottomSheet): one per order in
 * flight, its type as the title and its ready time when it has one; a tap goes to the click handler.
 */
class MultipleOrderSelectionBottomSheetAdapter @Inject constructor() :
    ListAdapter<MultipleOrderSelectionBottomSheetAdapter.OrderItem, MultipleOrderSelectionBottomSheetAdapter.OrderViewHolder>(OrderItemDiff) {

    /** A row: the order type's title, the ready time (null when none) and the order it opens. */
    data class OrderItem(val title: String, val readyTime: String?, val order: PlacedOrder)

    /**
     * Null until set, and taps are then ignored.
     */
    private var itemClickHandler: ((OrderItem) -> Unit)? = null

    fun setItemClickHandler(handler: ((OrderItem) -> Unit)?) {
        itemClickHandler = handler
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder =
        OrderViewHolder(LayoutInflater.from(parent.context).inflate(ResourceIdsPrimary.orderInFlightItem, parent, false))

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val item = getItem(position)
        holder.title.text = item.title
        holder.readyTime.text = item.readyTime
        // A null ready time clears the text and hides the view, so a recycled holder never shows a
        // previous order's time.
        holder.readyTime.isVisible = item.readyTime != null
        holder.itemView.setOnClickListener { itemClickHandler?.invoke(item) }
    }

    class OrderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(ViewIds.orderInFlightItemTitle)
        val readyTime: TextView = view.findViewById(ViewIds.orderInFlightItemReadyTime)
    }

    private object OrderItemDiff : DiffUtil.ItemCallback<OrderItem>() {
        override fun areItemsTheSame(oldItem: OrderItem, newItem: OrderItem) = oldItem.order.orderId == newItem.order.orderId
        /**
         * Uses data class equality, PlacedOrder included. An order with the same id and a new
         * ready time, say, differs here and is rebound.
         */
        override fun areContentsTheSame(oldItem: OrderItem, newItem: OrderItem) = oldItem == newItem
    }
}
