/*
 * Feeds a RecyclerView with option values, one icon-and-label item each. setProductOptionValues
 * replaces the whole backing list and redraws every item. onBindViewHolder then hands the value at
 * the holder's position to ViewHolder.bind, which sets the label, tints the text and icon and asks
 * the image loader to fill the icon. The nested factory builds adapters that share one image
 * loader and one colour resolver.
 */
package app.productoptions

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.customisation.OptionValue
import app.resources4.ColorIds
import app.resources4.ErrorCodes
import app.ui.binding3.IconTextBinding
import ui.color.ColorResolver

/**
 * Shows [OptionValue]s as items with a label and an image. The label and the image are tinted by
 * the availability of the value.
 *
 * Usage example:
 * ```
 *   val adapter = OptionValueAdapter(customOptionValueImageRenderer, colorProvider)
 *   adapter.setProductOptionValues(productOptionValues)
 * ```
 */
class OptionValueAdapter(
    private val customOptionValueImageRenderer: StorageImageLoader,
    colorProvider: ColorResolver
) : RecyclerView.Adapter<OptionValueAdapter.ViewHolder>() {

    /**
     * The adapter's own copy of the values. The caller's list is copied in, so later changes to it
     * are not seen until setProductOptionValues is called again.
     */
    private val productOptionValues = mutableListOf<OptionValue>()
    /**
     * Colours are resolved once, when the adapter is built. Available values get highlight text
     * and an available-coloured icon, while unavailable ones use the disabled colour for both.
     */
    val availableColor = colorProvider.resolveColor(ColorIds.AVAILABLE)
    val highlightColor = colorProvider.resolveColor(ColorIds.HIGHLIGHT)
    val disabledColor = colorProvider.resolveColor(ColorIds.UNAVAILABLE)
    val clickListener: ClickListener? =
        null

    interface ClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = IconTextBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = productOptionValues.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val productOptionValue = productOptionValues[holder.adapterPosition]
        holder.bind(productOptionValue)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setProductOptionValues(productOptionValueList: List<OptionValue>) {
        productOptionValues.clear()
        productOptionValues.addAll(productOptionValueList)
        notifyDataSetChanged()
    }

    inner class ViewHolder(
        itemBinding: IconTextBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        init {
            itemBinding.root.setOnClickListener {
                clickListener
            }
        }

        private val binding = itemBinding

        fun bind(productOptionValue: OptionValue) {
            val labelText = productOptionValue.valueLabel
            // Only the exact text "Semi-Skimmed" is swapped for a string resource; any other
            // label, including other letter cases, is shown as given.
            val label = if (labelText == "Semi-Skimmed") {
                binding.root.context.getString(ErrorCodes.SEMI_SKIMMED)
            } else {
                labelText
            }
            binding.titleText.text = label
            val textColor = if (productOptionValue.isAvailable) {
                highlightColor
            } else {
                disabledColor
            }
            val iconColor = if (productOptionValue.isAvailable) {
                availableColor
            } else {
                disabledColor
            }
            binding.titleText.setTextColor(textColor)
            // SRC_ATOP paints the colour over the image's non-transparent pixels, so the icon
            // keeps its shape but takes the tint; the filter stays on the view when the loader
            // later sets the image.
            binding.attributeImageView.colorFilter = PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP)

            customOptionValueImageRenderer.loadImage(productOptionValue.imagePng, binding.attributeImageView)
        }
    }

    class OptionValueAdapterFactory(
        private val customOptionValueImageRenderer: StorageImageLoader,
        private val colorProvider: ColorResolver
    ) {
        fun create(): OptionValueAdapter {
            return OptionValueAdapter(customOptionValueImageRenderer, colorProvider)
        }
    }
}
