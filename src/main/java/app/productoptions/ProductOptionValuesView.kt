/*
 * Lays out one option's values as horizontal rows of tiles appended to a parent container, all
 * during construction. The init block pairs each value with its option, asks ItemRowSplitter how
 * many rows of three and rows of two to use, and slices the list into those rows. addRow builds
 * each row, and createOptionView builds each tile. The selection mark comes from the
 * selectedOptions map, and clicks report the option and value to the listener. Every construction
 * adds new rows, so building twice for the same parent shows the values twice.
 */
package app.productoptions

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isInvisible
import app.customisation.LabelledOptionValues
import app.customisation.OptionValue
import app.resources4.ColorIds
import app.ui.binding3.ImageHolderBinding
import ui.color.ColorResolver

/**
 * Lays out the values of a product option inside a parent container as rows of tiles: rows of three
 * first, then rows of two. Each tile shows the value's label and image, tinted by the value's
 * availability, and marks whether the value is selected.
 *
 * A click on a tile passes the option and the value to the listener and toggles the tile's mark.
 */
class ProductOptionValuesView<K : LabelledOptionValues<V>, V : OptionValue>
constructor(
    private val customOptionValueImageRenderer: StorageImageLoader,
    private val listener: (K, V) -> Unit,
    private val colorProvider: ColorResolver,
    productOption: K,
    selectedOptions: Map<K, Set<V>>,
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
) {

    private val availableColor = colorProvider.resolveColor(ColorIds.AVAILABLE)
    private val unavailableColor = colorProvider.resolveColor(ColorIds.UNAVAILABLE)

    init {
        val linearLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        // Each value travels with its option so a tile click can report both to the listener.
        val items = productOption.toPairs()
        // With min 2 and max 3, 7 values give (1, 2): 7 leaves remainder 1, so the splitter strips
        // 2 twice to reach 3, giving one row of three then two rows of two. 5 values give (1, 1),
        // 4 give (0, 2), and 1 or 2 values give (0, 1).
        val rowLayout = ItemRowSplitter.calculateRowLayout(items, 2, 3)

        var splitIndex = 0
        // Full rows take the front of the list; splitIndex records where they end so the short
        // rows start right after them.
        if (rowLayout.first > 0) {
            val rowCount = rowLayout.first
            val rowSize = 3
            val rowRange = rowCount * rowSize
            val rowItems = items.subList(0, rowRange)
            (0 until rowRange).step(rowSize).forEach { index ->
                addRow(
                        rowItems.subList(index, index + 3),
                        selectedOptions,
                        layoutInflater,
                        parent,
                        linearLayoutParams
                )
            }
            splitIndex = rowRange
        }

        if (rowLayout.second > 0) {
            val rowCount = rowLayout.second
            val rowSize = 2
            // The loop emits every short row but the last as exactly two items, for example index
            // 0 only when there are two short rows. The last row takes whatever is left, which is
            // how a single value still gets a row of one.
            val rowItems = items.subList(splitIndex, items.size)
            (0 until rowSize * (rowCount - 1)).step(rowSize).forEach { index ->
                addRow(
                    rowItems.subList(index, index + 2),
                    selectedOptions,
                    layoutInflater,
                    parent,
                    linearLayoutParams
                )
            }
            // The last row takes all remaining items.
            addRow(
                rowItems.subList(rowSize * (rowCount - 1), rowItems.size),
                selectedOptions,
                layoutInflater,
                parent,
                linearLayoutParams
            )
        }
    }

    /**
     * Each row is a centred horizontal LinearLayout added to the container with the shared params,
     * so every row matches the parent's width and wraps its height.
     */
    private fun addRow(
        list: List<Pair<V, K>>,
        selectedOptions: Map<K, Set<V>>,
        inflater: LayoutInflater,
        group: ViewGroup,
        params: LinearLayout.LayoutParams
    ) {
        LinearLayout(group.context).apply {
            orientation = LinearLayout.HORIZONTAL
            horizontalGravity = Gravity.CENTER_HORIZONTAL
            list.forEach {
                val isOptionValueSelected =
                    isOptionValueSelected(it, selectedOptions)
                addView(createOptionView(it, isOptionValueSelected, inflater, this))
            }
            group.addView(this, params)
        }
    }

    private fun createOptionView(
        pair: Pair<V, K>,
        isSelected: Boolean,
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): View {
        val productOptionValue = pair.first
        val productOption = pair.second
        val binding = ImageHolderBinding.inflate(layoutInflater, parent, false)

        binding.productOptionLayout.titleText.text = productOptionValue.valueLabel
        // isInvisible keeps the mark's space, so tiles keep the same size whether selected or not.
        binding.multipleImage.isInvisible = !isSelected
        // The click calls the listener first and then flips the mark locally. The mark is not
        // re-read from selectedOptions, so it stays right only if the caller's selection toggles
        // in the same way.
        binding.root.setOnClickListener {
            listener(productOption, productOptionValue)
            binding.multipleImage.isInvisible = !binding.multipleImage.isInvisible
        }

        val color =
            if (productOptionValue.isAvailable) availableColor else unavailableColor

        binding.productOptionLayout.attributeImageView.colorFilter =
            PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)

        customOptionValueImageRenderer.loadImage(
            productOptionValue.imagePng,
            binding.productOptionLayout.attributeImageView
        )

        return binding.root
    }

    private fun isOptionValueSelected(
        pair: Pair<V, K>,
        selectedOptions: Map<K, Set<V>>,
    ): Boolean {
        val optionValue = pair.first
        // An option missing from the map counts as nothing selected, so the mark starts hidden.
        val set = selectedOptions[pair.second]
        return set?.contains(optionValue) ?: false
    }

    private fun K.toPairs():
        List<Pair<V, K>> = values.map { value -> Pair(value, this) }

    class ProductOptionValuesViewFactory(
        private val customOptionValueImageRenderer: StorageImageLoader,
        private val colorProvider: ColorResolver
    ) {
        /**
         * Each call builds and attaches a new view immediately; the shared image loader and colour
         * resolver are reused across all views this factory makes.
         */
        fun <K : LabelledOptionValues<V>, V : OptionValue> create(
            productOption: K,
            selectedOptions: Map<K, Set<V>>,
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            listener: (K, V) -> Unit
        ): ProductOptionValuesView<K, V> {
            return ProductOptionValuesView(
                customOptionValueImageRenderer,
                listener,
                colorProvider,
                productOption,
                selectedOptions,
                layoutInflater,
                parent,
            )
        }
    }
}
