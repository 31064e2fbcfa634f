/*
 * Shows placed orders as cards in a RecyclerView, with a date header over each group of orders.
 * updateOrders replaces the whole backing list and redraws every row. Each bind compares the
 * order's formatted creation date with the previous row's to decide whether to show a header. It
 * then fills in an item summary, the store name, a UK currency total, and a status text and icon
 * picked from the order status and the isCsd flag. Tapping the left panel passes the order and a
 * first-item flag to the injected navigation.
 */
package app.orderhistory

import javax.inject.Inject
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import view.binding.OfferCardBinding
import app.util.format
import yourrewards.YourRewardsNavigation
import resources.R
import uk.co.renmerex.coremodule.commerce.model.Cart
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder
import java.text.NumberFormat
import java.util.Locale
import ordericons.R as OrderIconsR

class PastOrdersAdapter @Inject constructor(private var yourRewardsNavigation: YourRewardsNavigation) : RecyclerView.Adapter<PastOrdersAdapter.PastOrderViewHolder>() {

    // region Member variables
    private val orders = ArrayList<PlacedOrder>()

    // endregion

    @SuppressLint("NotifyDataSetChanged")
    fun updateOrders(orders: List<PlacedOrder>) {
        // The adapter keeps its own list, so later changes to the caller's list are not seen until
        // the next call.
        this.orders.clear()
        this.orders.addAll(orders)
        // There is no diffing, so every visible row is rebound whenever the list is replaced.
        notifyDataSetChanged()
    }

    // region RecyclerView.Adapter
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PastOrderViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        val binding = OfferCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PastOrderViewHolder(binding)
    }

    override fun getItemCount() = orders.size

    override fun onBindViewHolder(holder: PastOrderViewHolder, position: Int) {
        // firstItem is true only for the holder at adapter position 0, and it is used only as an
        // argument to openOrderDetails.
        holder.bind(holder.adapterPosition == 0, orders, position)
    }
    // endregion

    inner class PastOrderViewHolder(private val binding: OfferCardBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(firstItem: Boolean, pastOrders: List<PlacedOrder>, position: Int) {
            val order = pastOrders[position]
            // The listener captures this bind's order and firstItem, and the next bind of a
            // recycled holder replaces it.
            binding.leftPanel.setOnClickListener { yourRewardsNavigation.openOrderDetails(order, firstItem, "order_history") }
            // The header appears only where the formatted date differs from the previous row's.
            // With dates A, A, B at positions 0, 1 and 2, rows 0 and 2 show headers A and B, and
            // row 1 hides its header. Orders with the same date are grouped only when they sit
            // next to each other in the list.
            val date = order.creationTime.format()
            // associate dates with first items
            if (position == 0 || date.compareTo(pastOrders[position - 1].creationTime.format()) != 0) {
                binding.headerText.visibility = View.VISIBLE
                binding.divider.visibility = View.VISIBLE
                binding.headerText.text = date
            } else { // related to not-first item
                // Rows are recycled, so a row that showed a header earlier must hide it here. GONE
                // also removes the space the header took.
                binding.headerText.visibility = View.GONE
                binding.divider.visibility = View.GONE
            }

            // General info section
            binding.rightTitle.text = formatProductSummary(countProducts(order.items))
            binding.rightDetail.text =
                order.store.storeName
            // Uses the UK currency format whatever the device locale is.
            binding.rightSubtitle.text = NumberFormat.getCurrencyInstance(Locale.UK).format(order.totalPrice)
            // Status section
            binding.leftTitle.setText(getStatusTextResId(order.status, order.isCsd))
            // The icon is chosen from the same status and isCsd inputs as the text above.
            setStatusIcon(binding.leftIcon, order.status, order.isCsd)
        }

        // region private methods
        private fun formatProductSummary(productCountMap: Map<String, Int>): String {
            // Entries come out in first-seen order, because mutableMapOf keeps insertion order,
            // giving text such as "3 Latte, 1 Muffin". An empty map gives an empty string.
            return productCountMap.entries.map { "${it.value} ${it.key}" }.joinToString(", ")
        }

        /**
         * Sums quantities of items whose names match exactly. For example, Latte×1, Muffin×1 and
         * Latte×2 become {Latte=3, Muffin=1}.
         */
        private fun countProducts(products: List<Cart.Item>): Map<String, Int> {
            val result = mutableMapOf<String, Int>()
            products.forEach {
                if (result.containsKey(it.name)) {
                    // The !! cannot fail here because the key was just found and the values are
                    // non-null.
                    result[it.name] = result[it.name]!! + it.quantity
                } else {
                    result[it.name] = it.quantity
                }
            }
            return result
        }

        /**
         * RECEIVED, PROCESSING and PENDING all map to the preparation text. COMPLETE and
         * IN_DELIVERY depend on isCsd, and any other status gets the unknown text.
         */
        private fun getStatusTextResId(status: PlacedOrder.OrderStatus, isCsd: Boolean) = when (status) {
            PlacedOrder.OrderStatus.RECEIVED -> R.string.your_rewards_fragment_status_preparation
            PlacedOrder.OrderStatus.CANCELED -> R.string.your_rewards_fragment_status_cancelled
            PlacedOrder.OrderStatus.PROCESSING -> R.string.your_rewards_fragment_status_preparation
            PlacedOrder.OrderStatus.COMPLETE -> if (isCsd) R.string.your_rewards_fragment_status_csd_complete else R.string.your_rewards_fragment_status_complete
            PlacedOrder.OrderStatus.IN_DELIVERY -> if (isCsd) R.string.your_rewards_fragment_status_out_for_delivery else R.string.your_rewards_fragment_status_preparation
            PlacedOrder.OrderStatus.PENDING -> R.string.your_rewards_fragment_status_preparation
            else -> R.string.your_rewards_fragment_status_unknown
        }

        private fun setStatusIcon(imageView: ImageView, status: PlacedOrder.OrderStatus, isCsd: Boolean) {
            when (status) {
                // AppCompatResources loads the drawable for the view's own context, so it picks up
                // that context's theme.
                PlacedOrder.OrderStatus.RECEIVED -> imageView.setImageDrawable(AppCompatResources.getDrawable(imageView.context, OrderIconsR.drawable.ic_cup_with_progress_bar))
                PlacedOrder.OrderStatus.CANCELED -> imageView.setImageDrawable(AppCompatResources.getDrawable(imageView.context, R.drawable.ic_status_cancelled))
                PlacedOrder.OrderStatus.PROCESSING -> imageView.setImageDrawable(AppCompatResources.getDrawable(imageView.context, OrderIconsR.drawable.ic_cup_with_progress_bar))
                // When isCsd is true, COMPLETE shows the truck icon; otherwise it shows the boxed
                // checkmark.
                PlacedOrder.OrderStatus.COMPLETE -> if (isCsd) imageView.setImageDrawable(
                    AppCompatResources.getDrawable(
                        imageView.context,
                        OrderIconsR.drawable.ic_truck
                    )
                ) else imageView.setImageDrawable(AppCompatResources.getDrawable(imageView.context, R.drawable.ic_boxed_checkmark))
                // When isCsd is true, IN_DELIVERY shows the cup-in-panel icon; otherwise it shows
                // the same progress icon as the preparation statuses.
                PlacedOrder.OrderStatus.IN_DELIVERY -> if (isCsd) imageView.setImageDrawable(
                    AppCompatResources.getDrawable(
                        imageView.context,
                        OrderIconsR.drawable.ic_cup_in_panel
                    )
                ) else imageView.setImageDrawable(AppCompatResources.getDrawable(imageView.context, OrderIconsR.drawable.ic_cup_with_progress_bar))
                PlacedOrder.OrderStatus.PENDING -> imageView.setImageDrawable(AppCompatResources.getDrawable(imageView.context, OrderIconsR.drawable.ic_cup_with_progress_bar))
                else -> imageView.setImageDrawable(AppCompatResources.getDrawable(imageView.context, R.drawable.ic_card_with_stripe))
            }
        }

        // endregion
    }
}
