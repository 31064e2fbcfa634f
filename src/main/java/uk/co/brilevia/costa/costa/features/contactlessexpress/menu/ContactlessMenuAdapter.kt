/*
 * Renders a contactless menu as a grid in a RecyclerView from a list of MenuItem2 values: group
 * headings, drinks, a last-ordered drink with its size and additives, and a footer.
 * getItemViewType maps each item kind to a layout id, onCreateViewHolder turns that id back into
 * the matching inner view holder, and bindItem routes each item to that holder's bind.
 * spanSizeLookup lets a GridLayoutManager size each cell from the item's spanSize. Clicks on
 * drinks, the footer and an available reorder button go to the single listener field, and both
 * Glide loads share the injected RequestManager and version signature.
 */
package uk.co.brilevia.costa.costa.features.contactlessexpress.menu

import javax.inject.Inject
import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import app.ui.binding3.EmptyStateBinding
import app.ui.binding3.IconLabelBinding
import app.ui.binding3.LinearImageTextBinding
import app.ui.binding3.SingleTextBinding
import app.resources4.ColorIds
import cache2.VersionCacheKey as GlideImageVersionSignature
import app.contactless.express.ExpressReorderAdditivesMapper.ExpressReorderMenuItemAdditiveData
import resources.R
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.ImageUrls

/**
 * Receives its list through ListAdapter, which compares a new list with the old one using
 * MenuItemDiffCallback before notifying the RecyclerView.
 */
class ContactlessMenuAdapter @Inject constructor(
    private val requestManager: RequestManager,
    private val glideImageVersionSignature: GlideImageVersionSignature
) : ListAdapter<ContactlessMenuAdapter.MenuItem2, RecyclerView.ViewHolder>(MenuItemDiffCallback) {

    companion object {
        /**
         * Every MenuItem2 spanSize must stay at or below this count, or GridLayoutManager cannot
         * place the item.
         */
        const val SPAN_COUNT = 8
    }

    interface OnItemClickListener {
        fun onItemClick(menuItem: MenuItem2)
    }

    /**
     * Starts as null, so no click is reported until a listener is set. Every click path reads it
     * with a safe call when the click happens, so it can be replaced or cleared at any time.
     */
    var listener: OnItemClickListener? = null

    /**
     * Reads spanSize from the current list, so it must be attached to the same GridLayoutManager
     * that shows this adapter. In a grid of SPAN_COUNT spans, a DrinkItem takes 1 of the 8 spans,
     * so eight drinks share a row. Every other kind takes 2.
     */
    val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int) = getItem(position).spanSize
    }

    /**
     * spanSize is fixed for each subtype by its constructor call.
     */
    sealed class MenuItem2(val spanSize: Int) {
        data class GroupItem(val name: String) : MenuItem2(2)
        data class DrinkItem(val id: String, val name: String, val imageUrls: ImageUrls, val isAvailable: Boolean) : MenuItem2(1)
        data class LastOrderedDrinkItem(val id: String?, val name: String, val isBaseDrinkAvailable: Boolean, val sizeId: String?, val sizeName: String, val isSizeAvailable: Boolean, val imageUrls: ImageUrls?, val additives: List<ExpressReorderMenuItemAdditiveData>, val isAvailable: Boolean) : MenuItem2(2)
        object FooterItem : MenuItem2(2)

        /**
         * Compares only the runtime class. The data subclasses generate their own equals and
         * hashCode from their properties, so this class-only rule applies to FooterItem.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            return true
        }

        override fun hashCode(): Int = javaClass.hashCode()
    }

    inner class GroupItemViewHolder(private val binding: SingleTextBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MenuItem2.GroupItem) = binding.run {
            textView.text = item.name
        }
    }

    inner class DrinkItemViewHolder(private val binding: LinearImageTextBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds the last item bound to this holder and is null until the first bind. bind compares
         * against it to skip view work whose input has not changed, including when the holder is
         * recycled for another position.
         */
        private var currentItem: MenuItem2.DrinkItem? = null

        private fun onDrinkClick(adapter: ContactlessMenuAdapter, item: MenuItem2.DrinkItem, view: View) {
            adapter.listener?.onItemClick(item)
        }

        /**
         * Shows both the badge and the veil for an unavailable drink and removes both otherwise.
         */
        private fun updateOutOfStock(isAvailable: Boolean) = binding.run {
            outOfStockBadgeView.outOfStockBadge.visibility = if (!isAvailable) View.VISIBLE else View.GONE
            outOfStockVeil.visibility = if (!isAvailable) View.VISIBLE else View.GONE
        }

        private fun loadThumbnail(url: String?) = binding.run {
            // The placeholder shows while the image loads, and the fallback covers a null url. The
            // version signature becomes part of Glide's cache key, so a changed signature fetches
            // the image again.
            requestManager.asBitmap().load(url).signature(glideImageVersionSignature).placeholder(R.drawable.ic_logo).fallback(R.drawable.ic_logo).fitCenter().transition(BitmapTransitionOptions.withCrossFade()).into(iconImage)
        }

        private fun bindName(name: String) = binding.run {
            labelText.text = name
        }

        fun bind(item: MenuItem2.DrinkItem) {
            // On the first bind currentItem is null, so the stock state is always set. After that
            // it changes only when availability flips.
            if (currentItem == null || currentItem!!.isAvailable != item.isAvailable)
                updateOutOfStock(item.isAvailable)

            if (currentItem?.name != item.name)
                bindName(item.name)

            // For example, rebinding the same drink with only isAvailable changed updates the veil
            // but skips the name and the image, so no new Glide request or cross-fade starts.
            if (currentItem?.imageUrls?.thumbnail != item.imageUrls.thumbnail)
                loadThumbnail(item.imageUrls.thumbnail)

            // Uses data class equality over all fields. The listener is replaced whenever anything
            // in the item changes, so a click always reports the latest bound item.
            if (currentItem != item) {
                binding.root.setOnClickListener {
                    onDrinkClick(this@ContactlessMenuAdapter, item, it)
                }
                currentItem = item
            }
        }
    }

    inner class FooterViewHolder(binding: IconLabelBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Set once at creation because the footer carries no data. bindItem does nothing for
         * FooterItem.
         */
        init {
            binding.contentLayout.setOnClickListener { view -> onFooterClick(this@ContactlessMenuAdapter, view) }
        }

        private fun onFooterClick(adapter: ContactlessMenuAdapter, view: View) {
            adapter.listener?.onItemClick(MenuItem2.FooterItem)
        }
    }

    inner class LastOrderedDrinkItemViewHolder(private val binding: EmptyStateBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Adds a colour span and a strikethrough from start up to end. SPAN_EXCLUSIVE_EXCLUSIVE
         * keeps text appended right after end from taking on the styling, which bindAdditives
         * relies on.
         */
        private fun applyStrikethrough(spannableStringBuilder: SpannableStringBuilder, context: Context, start: Int, end: Int, @ColorRes colorId: Int) {
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, colorId)),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.setSpan(
                StrikethroughSpan(),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        private fun bindAdditives(context: Context, item: MenuItem2.LastOrderedDrinkItem) = binding.run {
            val spannableStringBuilder = SpannableStringBuilder(item.sizeName)

            if (!item.isSizeAvailable)
                applyStrikethrough(spannableStringBuilder, context, 0, item.sizeName.length, ColorIds.errorRedColor)

            // Appends each additive after a comma separator. For example, sizeName Medium and
            // additive Oat give a length of 6 + 2 + 3 = 11, so an unavailable Oat is struck from 8
            // to 11 and the separator stays plain. With no additives, only the size name is shown.
            for (additive in item.additives) {
                spannableStringBuilder.append(", ").append(additive.name)

                if (!additive.isLastOrderedQuantityAvailable)
                    applyStrikethrough(spannableStringBuilder, context, spannableStringBuilder.length - additive.name.length, spannableStringBuilder.length, ColorIds.errorRedColor)
            }

            // Copies the text and its spans into a SpannableString before the view receives it.
            val additivesText = SpannableString(spannableStringBuilder)

            titleText.text = additivesText
        }

        private fun bindThumbnail(item: MenuItem2.LastOrderedDrinkItem) = binding.run {
            // Follows the item-level isAvailable, not the base drink or size flags.
            expressReorderOutOfStockVeil.visibility = if (!item.isAvailable) View.VISIBLE else View.GONE

            // imageUrls may be null. The safe call then loads null, and Glide shows the fallback
            // logo.
            requestManager.asBitmap().load(item.imageUrls?.thumbnail).signature(glideImageVersionSignature).placeholder(R.drawable.ic_logo).fallback(R.drawable.ic_logo).fitCenter().transition(BitmapTransitionOptions.withCrossFade()).into(iconImage)
        }

        private fun bindSizeName(context: Context, item: MenuItem2.LastOrderedDrinkItem) = binding.run {
            val sizeNameSpannableStringBuilder = SpannableStringBuilder(item.name)

            // Strikes the drink name only when the base drink is unavailable, whatever the size
            // flag says.
            if (!item.isBaseDrinkAvailable)
                applyStrikethrough(sizeNameSpannableStringBuilder, context, 0, item.name.length, ColorIds.errorRedColor)

            val sizeNameText = SpannableString(sizeNameSpannableStringBuilder)

            messageText.text = sizeNameText
        }

        private fun bindReorderButton(context: Context, item: MenuItem2.LastOrderedDrinkItem) = binding.run {
            val buttonText = if (item.isAvailable) {
                R.string.contactless_menu_reorder_action
            } else {
                R.string.contactless_menu_reorder_unavailable_action
            }

            retryButton.isEnabled = item.isAvailable
            retryButton.text = context.getText(buttonText)
            // Unavailable items get the disabled state and the unavailable label but no new
            // listener. The disabled button does not deliver clicks.
            if (item.isAvailable) {
                retryButton.setOnClickListener { view ->
                    onReorderClick(this@ContactlessMenuAdapter, item, view)
                }
            }
        }

        private fun onReorderClick(adapter: ContactlessMenuAdapter, item: MenuItem2.LastOrderedDrinkItem, view: View) {
            adapter.listener?.onItemClick(item)
        }

        /**
         * Unlike DrinkItemViewHolder, this re-renders every part on each bind. It takes the
         * context from the root view for colours and strings.
         */
        fun bind(item: MenuItem2.LastOrderedDrinkItem) = binding.run {
            val context = root.context

            bindThumbnail(item)
            bindSizeName(context, item)
            bindAdditives(context, item)
            bindReorderButton(context, item)
        }
    }

    /**
     * The casts hold only because onCreateViewHolder builds each holder from the view type that
     * getItemViewType returns for the same item kind. Adding a MenuItem2 subtype means updating
     * all three.
     */
    private fun bindItem(holder: RecyclerView.ViewHolder, item: MenuItem2) {
        when (item) {
            is MenuItem2.GroupItem -> (holder as GroupItemViewHolder).bind(item)
            is MenuItem2.DrinkItem -> (holder as DrinkItemViewHolder).bind(item)
            is MenuItem2.FooterItem -> {/* do nothing */}
            is MenuItem2.LastOrderedDrinkItem -> (holder as LastOrderedDrinkItemViewHolder).bind(item)
        }
    }

    /**
     * Layout resource ids serve as view types, so each kind gets a distinct value.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is MenuItem2.GroupItem -> R.layout.binding_single_text
        is MenuItem2.DrinkItem -> R.layout.binding_linear_image_text
        is MenuItem2.FooterItem -> R.layout.binding_icon_label
        is MenuItem2.LastOrderedDrinkItem -> R.layout.binding_empty_state
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        bindItem(holder, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type that getItemViewType does not produce throws.
        return when (viewType) {
            R.layout.binding_single_text -> GroupItemViewHolder(SingleTextBinding.inflate(inflater, parent, false))
            R.layout.binding_linear_image_text -> DrinkItemViewHolder(LinearImageTextBinding.inflate(inflater, parent, false))
            R.layout.binding_icon_label -> FooterViewHolder(IconLabelBinding.inflate(inflater, parent, false))
            R.layout.binding_empty_state -> LastOrderedDrinkItemViewHolder(EmptyStateBinding.inflate(inflater, parent, false))
            else -> throw IllegalArgumentException("Unknown itemViewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // A non-empty payload list triggers the same full bindItem. An empty one goes through
        // super, which calls the two-argument onBindViewHolder, so both paths end in bindItem.
        if (payloads.isNotEmpty()) {
            val item = getItem(position)
            bindItem(holder, item)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}
