/*
 * Shows segment headings, product tiles, a view-all entry and a footer in one RecyclerView grid
 * fed by ListAdapter. Each MenuItem subclass carries its own span width, which spanSizeLookup
 * reports to the grid. getItemViewType and onCreateViewHolder pair each subclass with one view
 * type and one holder. Every bind goes through bindItem, with or without a DiffUtil payload, and
 * the product holder compares the new item with the one it last bound so only changed parts are
 * redrawn. Product and view-all clicks go to the nullable listener field.
 */
package app.customisation.categories

import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FooterItemBinding
import app.databinding.OutOfStockLayoutBinding
import app.databinding.ProductGridItemBinding
import app.databinding.SectionTextHeadingBinding
import app.databinding.ViewAllItemBinding
import imaging.ImageSignatureFactory
import app.resources6.DrawableIds
import app.resources6.ResourceIdsPrimary
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.RequestOptions
import kotlinx.parcelize.Parcelize
import uk.co.brilevia.costa.costa.features.home.orders.productMenu.model.MenuProduct
import uk.co.renmerex.coremodule.commerce.model.ProductImage

/**
 * The Glide RequestManager is shared by every product holder for image and placeholder loads.
 */
class MenuItemAdapter(private val requestManager: RequestManager) :
    ListAdapter<MenuItemAdapter.MenuItem, RecyclerView.ViewHolder>(MenuItemDiffCallback) {

    companion object {
        /**
         * Grid width in spans: at 8, a row holds eight product tiles of span 1 or four span-2
         * entries.
         */
        const val SPAN_COUNT = 8
    }

    interface OnItemClickListener {

        /**
         * Receives a ProductItem from a product tile or the ViewAllItem singleton from the
         * view-all entry; no other entry reports clicks.
         */
        fun onItemClick(item: MenuItem)
    }

    /**
     * Reads the current list through getItem, so it only answers for positions inside the
     * submitted list.
     */
    val spanSizeLookup: GridLayoutManager.SpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {

        override fun getSpanSize(position: Int): Int {
            return getItem(position).spanSize
        }
    }

    /**
     * Holders read this field when a click happens, not when they are created, so replacing it
     * affects tiles already on screen; while it is null, clicks are dropped.
     */
    var listener: OnItemClickListener? = null

    /**
     * spanSize is fixed by each subclass's constructor call: 2 for segment, view-all and footer, 1
     * for products. Every subclass can be written to a Parcel.
     */
    sealed class MenuItem(val spanSize: Int) : Parcelable {

        // Items of the same type compare equal unless a subclass defines its own equality.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Comparing runtime classes makes distinct objects equal only when they share a
            // subclass; the data classes below generate their own equals that also compare fields.
            if (javaClass != other?.javaClass) return false
            return true
        }

        /**
         * Hashing by class keeps hashCode consistent with equals, since equal items always share a
         * class.
         */
        override fun hashCode(): Int = javaClass.hashCode()

        /**
         * Equality and hash come from name, so two headings with the same text count as unchanged
         * content.
         */
        data class SegmentItem(
            val name: String
        ) : MenuItem(spanSize = 2), Parcelable {

            override fun describeContents(): Int = 0

            // Writes only name; createFromParcel reads it back in the same order.
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(name)
            }

            companion object {

                @JvmField
                val CREATOR: Parcelable.Creator<SegmentItem> = object : Parcelable.Creator<SegmentItem> {

                    // readString()!! throws if a null string sits where name was expected.
                    override fun createFromParcel(source: Parcel): SegmentItem = SegmentItem(
                        name = source.readString()!!
                    )

                    override fun newArray(size: Int): Array<SegmentItem?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Equality delegates to MenuProduct's equals, which both the diff and the holder's rebind
         * check rely on.
         */
        data class ProductItem(
            val product: MenuProduct
        ) : MenuItem(spanSize = 1), Parcelable {

            override fun describeContents(): Int = 0

            /**
             * The product's fields are written with no wrapper, so MenuProduct.CREATOR must read
             * them from the same parcel position.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                product.writeToParcel(dest, flags)
            }

            companion object {

                @JvmField
                val CREATOR: Parcelable.Creator<ProductItem> = object : Parcelable.Creator<ProductItem> {

                    override fun createFromParcel(source: Parcel): ProductItem = ProductItem(
                        product = MenuProduct.CREATOR.createFromParcel(source)
                    )

                    override fun newArray(size: Int): Array<ProductItem?> = arrayOfNulls(size)
                }
            }
        }

        @Parcelize
        object ViewAllItem : MenuItem(spanSize = 2)

        @Parcelize
        object FooterItem : MenuItem(spanSize = 2)
    }

    /**
     * Only segment and product holders take data, because the view-all and footer layouts are
     * static. The casts hold because getItemViewType and onCreateViewHolder pair each subclass
     * with its holder class.
     */
    private fun bindItem(holder: RecyclerView.ViewHolder, item: MenuItem) {
        when (item) {
            is MenuItem.SegmentItem -> (holder as SegmentItemViewHolder).bind(item)
            is MenuItem.ProductItem -> (holder as ProductItemViewHolder).bind(item)
            is MenuItem.ViewAllItem -> Unit
            is MenuItem.FooterItem -> Unit
        }
    }

    /**
     * The when is an exhaustive expression over the sealed class, so a new subclass will not
     * compile until it gets a view type here.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is MenuItem.SegmentItem -> ResourceIdsPrimary.segmentItemType
        is MenuItem.ProductItem -> ResourceIdsPrimary.productItemType
        is MenuItem.ViewAllItem -> ResourceIdsPrimary.viewAllItemType
        is MenuItem.FooterItem -> ResourceIdsPrimary.footerItemType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        bindItem(holder, item)
    }

    /**
     * Bindings inflate with attachToParent false because RecyclerView attaches the item views
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == ResourceIdsPrimary.segmentItemType) {
            val binding = SectionTextHeadingBinding.inflate(inflater, parent, false)
            SegmentItemViewHolder(binding)
        } else if (viewType == ResourceIdsPrimary.productItemType) {
            val binding = ProductGridItemBinding.inflate(inflater, parent, false)
            ProductItemViewHolder(binding)
        } else if (viewType == ResourceIdsPrimary.viewAllItemType) {
            val binding = ViewAllItemBinding.inflate(inflater, parent, false)
            ViewAllViewHolder(binding)
        } else if (viewType == ResourceIdsPrimary.footerItemType) {
            val binding = FooterItemBinding.inflate(inflater, parent, false)
            FooterViewHolder(binding)
        } else {
            throw IllegalArgumentException("Unknown itemViewType $viewType")
        }
    }

    /**
     * A non-empty payload list comes from MenuItemDiffCallback.getChangePayload. The payload
     * itself is ignored: the item is read again by position, and ProductItemViewHolder.bind then
     * skips unchanged parts. An empty list falls back to the full bind, which also ends in
     * bindItem.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        if (payloads.isNotEmpty()) {
            val item = getItem(position)
            bindItem(holder, item)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Sets the heading text on every bind, without comparing it to the previous name.
     */
    inner class SegmentItemViewHolder(
        private val itemBinding: SectionTextHeadingBinding,
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(segmentItem: MenuItem.SegmentItem) {
            itemBinding.textView.text = segmentItem.name
        }
    }

    inner class ProductItemViewHolder(
        private val itemBinding: ProductGridItemBinding,
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Stays null until the first bind. That first bind therefore always applies availability
         * and name, and applies the image only when it is non-null.
         */
        private var boundProduct: MenuItem.ProductItem? = null
        /**
         * Assigned only once the out-of-stock stub inflates; it stays null while this holder has
         * only shown available products.
         */
        private var outOfStockBinding: OutOfStockLayoutBinding? = null

        private fun onProductClick(item: MenuItem.ProductItem, view: View) {
            listener?.onItemClick(item)
        }

        /**
         * The inflate listener must be registered before inflate() so that onStubInflated captures
         * the binding. An inflated ViewStub leaves the hierarchy, so a null parent means inflation
         * already ran; the stub is never inflated twice, and never at all for available products.
         */
        private fun updateAvailability(available: Boolean) {
            itemBinding.stubView.setOnInflateListener(this::onStubInflated)
            val visible = !available
            if (visible && itemBinding.stubView.parent != null) {
                itemBinding.stubView.inflate()
            }

            // Both views are toggled on every call, so a recycled holder moving between stock
            // states shows or hides the veil and the inflated content together.
            itemBinding.outOfStockVeil.isVisible = visible
            outOfStockBinding?.content?.isVisible = visible
        }

        private fun onStubInflated(stub: ViewStub, inflated: View) {
            this.outOfStockBinding = OutOfStockLayoutBinding.bind(inflated)
        }

        /**
         * The signature from ImageSignatureFactory becomes part of Glide's cache key. One drawable
         * serves as the placeholder while loading and as the fallback for a null url. fitCenter
         * scales the bitmap to fit the view.
         */
        private fun loadImage(image: ProductImage?) {
            requestManager.asBitmap()
                .load(image?.url)
                .apply(RequestOptions.signatureOf(ImageSignatureFactory.create(image)))
                .apply(
                    RequestOptions
                        .placeholderOf(DrawableIds.drawableIconR)
                        .fallback(DrawableIds.drawableIconR)
                        .fitCenter()
                )
                .transition(BitmapTransitionOptions.withCrossFade())
                .into(itemBinding.iconImage)
        }

        private fun showName(label: String) {
            itemBinding.titleText.text = label
        }

        /**
         * Runs when the image or its url is absent, or when the url is empty. Loading through
         * Glide into the same view also cancels any earlier request still pending on it.
         */
        private fun loadPlaceholderImage() {
            requestManager.load(DrawableIds.drawableIconR).into(itemBinding.iconImage)
        }

        /**
         * Each part is refreshed only when it differs from boundProduct, so payload rebinds do not
         * reload images or re-inflate views. Example: if only isAvailable changes from true to
         * false, the veil appears and the name and image are left untouched.
         */
        fun bind(productItem: MenuItem.ProductItem) {
            if (boundProduct?.product?.isAvailable != productItem.product.isAvailable) {
                updateAvailability(productItem.product.isAvailable)
            }

            if (boundProduct?.product?.name != productItem.product.name) {
                showName(productItem.product.name)
            }

            if (boundProduct?.product?.image != productItem.product.image) {
                if (!productItem.product.image?.url.isNullOrEmpty()) {
                    loadImage(productItem.product.image)
                } else {
                    loadPlaceholderImage()
                }
            }

            // The click lambda captures productItem, so it is replaced whenever the item changes
            // and clicks always report the current product. boundProduct is updated last so that
            // the checks above compare against the previous item.
            if (boundProduct != productItem) {
                itemBinding.root.setOnClickListener { view ->
                    onProductClick(productItem, view)
                }
                boundProduct = productItem
            }
        }
    }

    inner class ViewAllViewHolder(
        private val itemBinding: ViewAllItemBinding,
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Set once at creation, because every view-all entry reports the same singleton.
         */
        init {
            itemBinding.contentLayout.setOnClickListener(this::onViewAllClicked)
        }

        private fun onViewAllClicked(view: View) {
            listener?.onItemClick(MenuItem.ViewAllItem)
        }
    }

    /**
     * The footer holds no data and handles no clicks.
     */
    inner class FooterViewHolder(
        private val itemBinding: FooterItemBinding,
    ) : RecyclerView.ViewHolder(itemBinding.root)
}
