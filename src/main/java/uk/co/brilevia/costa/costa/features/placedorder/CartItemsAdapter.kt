/*
 * Shows the items of a placed order as rows in a RecyclerView, one row per cart item. Callers get
 * an adapter from the injectable factory, passing the item list and a discount value. The adapter
 * has a single view type, so every row inflates the same binding and gets an ItemViewHolder. Each
 * holder's bind fills in the quantity and name, the price, the option and extras summaries, the
 * divider and the product image.
 */
package uk.co.brilevia.costa.costa.features.placedorder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding3.PlacedOrderItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.RequestOptions
import imaging.ImageSignatureFactory
import java.math.BigDecimal
import javax.inject.Inject
import app.resources6.DrawableIds
import app.resources6.ResourceIdsSecondary
import app.resources4.ErrorCodes
import uk.co.renmerex.coremodule.commerce.model.Cart

class CartItemsAdapter(
    private val items: List<Cart.Item>,
    private val discountAbs: BigDecimal
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Injectable factory, so callers receive it through injection and supply the item list and
     * discount only when they build the adapter.
     */
    class CartItemsAdapterFactory @Inject constructor() {
        fun create(
            items: List<Cart.Item>,
            discountAbs: BigDecimal
        ): CartItemsAdapter = CartItemsAdapter(items, discountAbs)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Positions past the end of the list throw; every valid position maps to the one row type.
        if (position >= items.size) throw IndexOutOfBoundsException("position greater than number of items")
        return viewTypeItem
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            holder.bind(position, items[position])
        }
    }

    /**
     * Only viewTypeItem is handled and any other value throws, which cannot happen while
     * getItemViewType returns nothing else.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            viewTypeItem -> {
                val binding = PlacedOrderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemViewHolder(binding)
            }
            else -> throw IllegalStateException("viewType not supported")
        }
    }

    inner class ItemViewHolder(private val itemBinding: PlacedOrderItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Taken once from the row view and reused for string formatting and for Glide.
         */
        private val context = itemView.context

        fun bind(position: Int, item: Cart.Item) {
            itemBinding.apply {
                subtitleView.text = context.getString(
                    ErrorCodes.itemQuantityName,
                    item.quantity.toString(),
                    item.name
                )
                // The price shown is totalPrice plus discountAmount, so a total of 3.00 with a
                // discount of 0.50 displays 3.50.
                footerText.text = context.getString(
                    ResourceIdsSecondary.itemPrice,
                    item.totalPrice + item.discountAmount
                )

                // When the configurable list is null, options is null and its row stays hidden
                // through the "== true" check. The two extras lists fall back to empty, so extras
                // becomes "" when neither is present; joinToString separates entries with ", ".
                val options = item.selectedConfigurableOptions?.joinToString { it.summary }
                val extraSingleOptions = item.selectedExtraSingleOptions?.map { it.summary }.orEmpty()
                val extraMultipleOptions = item.selectedExtraMultipleOptions?.map { it.summary }.orEmpty()
                val extras = (extraSingleOptions + extraMultipleOptions).joinToString()
                productOptions.text = options
                productExtras.text = extras
                productOptions.visibility = if (options?.isNotEmpty() == true) View.VISIBLE else View.GONE
                productExtras.visibility = if (extras.isNotEmpty()) View.VISIBLE else View.GONE

                // The last row has no divider below it
                divider.visibility = if (position == items.size - 1) View.GONE else View.VISIBLE
                // A null image URL shows the fallback drawable, and the placeholder shows while
                // loading. The signature built from item.image becomes part of Glide's cache key,
                // so a different image value is not served from a stale cache entry.
                Glide.with(context)
                    .asBitmap()
                    .load(item.image?.url)
                    .apply(
                        RequestOptions.signatureOf(
                            ImageSignatureFactory.create(item.image)
                        )
                    )
                    .apply(
                        RequestOptions.placeholderOf(DrawableIds.drawableIconD)
                            .fallback(DrawableIds.drawableIconD)
                            .format(DecodeFormat.PREFER_ARGB_8888)
                            .fitCenter()
                    )
                    .transition(BitmapTransitionOptions.withCrossFade())
                    .into(iconView)
            }
        }
    }

    companion object {
        /**
         * The only view type used.
         */
        private const val viewTypeItem = 0
    }
}
