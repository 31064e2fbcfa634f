/*
 * Shows a basket as a RecyclerView list with three kinds of row: product lines with a quantity
 * stepper, a points-redemption switch, and a potential-points message. Each kind uses its layout
 * id as its view type. Whole rows are rebound from list items. Changes to the adapter-wide loading
 * and selectedItem fields reach every row as IsLoadingChanged and LockChanged payloads, which
 * refresh only the enabled state of controls. User actions go out through listener: quantity taps
 * on a line ask for that line to be selected, and after a 500 ms pause they report the final
 * quantity and clear the selection. A product line keeps its Rx subscriptions only while its row
 * is attached to the window.
 */
package basket2

import android.content.Context
import android.graphics.Paint
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.basket.model.BasketLineItem
import app.basket.model.LineItemBase
import app.basket.model.PotentialPointsBasketItem
import app.basket.model.RedemptionBasketItem
import app.clicks.debouncedClicks
import app.counter.QuantityCounter
import app.resources6.R
import app.resources4.R as ColorR
import app.schedulers.Schedulers
import app.spans.highlightLabel
import app.support.selectedLabels
import app.ui.binding3.BasketLineItemBinding as ListItemBinding
import app.ui.binding3.SettingsToggleBinding
import app.ui.binding3.TextViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.RequestOptions
import analytics3.AnalyticsEvent
import com.jakewharton.rxbinding4.view.clicks
import images.signature
import analytics.CompositeAnalyticsTracker
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import uk.co.renmerex.coremodule.commerce.model.Cart
import uk.co.renmerex.coremodule.commerce.model.ProductImage
import uk.co.renmerex.coremodule.commerce.model.ProductOption
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class BasketAdapter @Inject constructor(
    private val schedulersProvider: Schedulers,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
) : ListAdapter<LineItemBase, RecyclerView.ViewHolder>(ItemDiffCallback) {

    /**
     * Layout ids double as view types, so onCreateViewHolder can switch on them. This when has no
     * else branch, so it compiles only because these three cases cover every LineItemBase.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is BasketLineItem -> R.layout.binding3_list_item
        is RedemptionBasketItem -> R.layout.binding3_settings_toggle
        is PotentialPointsBasketItem -> R.layout.binding3_text_view
    }

    var loading: Boolean = false
        set(value) {
            field = value
            // Every assignment notifies every row, even when the value is unchanged. The
            // IsLoadingChanged payload sends the call to the payload overload of onBindViewHolder,
            // which updates only enabled states instead of rebinding the row.
            notifyItemRangeChanged(0, itemCount, IsLoadingChanged(value))
        }

    var selectedItem: LineItemBase? = null
        set(value) {
            // The comparison is by equality, so assigning an equal item does nothing. A real
            // change sends LockChanged to every row so each product line works out again whether
            // its controls are blocked.
            if (value != field) {
                field = value
                notifyItemRangeChanged(0, itemCount, LockChanged(value))
            }
        }

    fun refreshRedemptionItem() {
        // indexOfFirst gives -1 when there is no redemption row, and takeIf drops that. Otherwise
        // the row gets a change with no payload, so it is fully rebound and picks up the current
        // loading flag.
        currentList.indexOfFirst { it is RedemptionBasketItem }.takeIf { it >= 0 }?.let(::notifyItemChanged)
    }

    /**
     * RedemptionViewHolder reads this only when it is created, while product lines read it at
     * event time. A redemption row created before this is set keeps a null listener.
     */
    var listener: BasketListener? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on getItemViewType and onCreateViewHolder pairing each item type with its
        // own holder class.
        when (getItem(position)) {
            is BasketLineItem -> bindBasketLine(holder as BasketLineItemViewHolder, position)
            is RedemptionBasketItem -> bindRedemption(holder as RedemptionViewHolder, position)
            is PotentialPointsBasketItem -> bindPotentialPoints(holder as PotentialPointsViewHolder, position)
        }
    }

    private fun bindBasketLine(holder: BasketLineItemViewHolder, position: Int) {
        holder.bind(getItem(position) as BasketLineItem)
    }

    private fun bindPotentialPoints(holder: PotentialPointsViewHolder, position: Int) {
        holder.bindPoints((getItem(position) as PotentialPointsBasketItem).potentialPointsEarned)
    }

    private fun bindRedemption(holder: RedemptionViewHolder, position: Int) {
        val redemptionBasketItem = getItem(position) as RedemptionBasketItem
        holder.bind(redemptionBasketItem.pointsRedemption)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Views are inflated with attachToParent false because RecyclerView adds the view itself.
        // Any view type other than the three layout ids throws.
        return when (viewType) {
            R.layout.binding3_list_item -> BasketLineItemViewHolder(
                ListItemBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
            // The listener passed here is the adapter's value at creation time and is not
            // refreshed later.
            R.layout.binding3_settings_toggle -> RedemptionViewHolder(
                SettingsToggleBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ), listener
            )
            R.layout.binding3_text_view -> PotentialPointsViewHolder(
                TextViewBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
            else -> throw IllegalArgumentException("Unknown itemViewType $viewType")
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as? AttachListener)?.attach()
    }

    /**
     * Only product lines implement AttachListener. Detaching clears their subscriptions, so an
     * off-screen or recycled row stops reacting to taps and stepper events until it is attached
     * again.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as? AttachListener)?.detach()
        super.onViewDetachedFromWindow(holder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind, which super routes to the two-argument
        // onBindViewHolder. Otherwise each payload is applied in order.
        if (payloads.isNotEmpty()) {
            // A payload that is itself a list item is bound as new data. The flag payloads use
            // safe casts, so rows without the matching interface, such as the potential-points
            // row, skip them. Any other payload type throws.
            payloads.forEach { variant ->
                when (variant) {
                    is BasketLineItem -> (holder as BasketLineItemViewHolder).bind(variant)
                    is RedemptionBasketItem -> (holder as RedemptionViewHolder).bind(variant.pointsRedemption)
                    is PotentialPointsBasketItem -> (holder as PotentialPointsViewHolder).bindPoints(variant.potentialPointsEarned)
                    is IsLoadingChanged -> (holder as? LoadingBindable)?.setLoading(variant.isLoading)
                    is LockChanged -> (holder as? SelectableBindable)?.setSelected(variant.basketItem)
                    else -> throw IllegalArgumentException("Unknown payload $variant")
                }
            }
        } else super.onBindViewHolder(holder, position, payloads)
    }

    /**
     * Product line row. Its minus, plus and edit buttons are enabled only while isQuantityBlocked
     * is false and the stepper allows the move.
     */
    private inner class BasketLineItemViewHolder(private val itemBinding: ListItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root), AttachListener, LoadingBindable, SelectableBindable {

        /**
         * The quantity cannot go below 0. While the user is changing it, the stepper, not the
         * bound item, holds the quantity shown in the caption.
         */
        private val quantityStepper = QuantityCounter.QuantityCounterFactory().create(min = 0)
        /**
         * The container is cleared rather than disposed on detach, so it can take new
         * subscriptions on the next attach.
         */
        private val disposables = CompositeDisposable()
        private lateinit var basketLineItem: BasketLineItem

        // Blocked until an item is bound; afterwards free only while this item is the selected one,
        // or while nothing is selected and nothing is loading
        private val isQuantityBlocked: Boolean
            get() = !::basketLineItem.isInitialized ||
                ((basketLineItem == selectedItem) || (selectedItem == null && !loading)).not()

        private val textViews = listOf(
            itemBinding.subtitleText,
            itemBinding.productOptions,
            itemBinding.productExtras,
            itemBinding.basketItemPrice
        )

        /**
         * setSelected and setLoading both ignore their argument and recompute from the adapter's
         * current selectedItem and loading.
         */
        override fun setSelected(basketItem: LineItemBase?) {
            updateControls()
        }

        override fun setLoading(isLoading: Boolean) {
            updateControls()
        }

        override fun attach() {

            // Every stepper event first writes its quantity to the caption. The filter then passes
            // only when an item is bound and either the quantity differs from the bound item's
            // quantity or this line is already the selected one.
            disposables.addAll(

                quantityStepper.observeEvents()
                    .doOnNext { itemBinding.captionText.text = it.getQuantity().toString() }
                    .filter {
                        ::basketLineItem.isInitialized &&
                            (basketLineItem.quantity != it.getQuantity() || selectedItem == basketLineItem)
                    }
                    .doOnNext {
                        // Example: the bound quantity is 2 and a plus tap gives 3, so the event
                        // passes and the line asks to become selected before the debounce starts.
                        listener?.onItemSelected(basketLineItem)
                        updateControls()
                    }
                    .debounce(500, TimeUnit.MILLISECONDS)
                    .observeOn(schedulersProvider.mainThread())
                    .subscribe {
                        // debounce keeps only the last event after 500 ms with no newer one, and
                        // it emits on the computation scheduler, hence observeOn. For example,
                        // three quick plus taps from 2 send one onQuantityChanged with 5 and then
                        // clear the selection.
                        listener?.apply {
                            onQuantityChanged(basketLineItem, it.getQuantity())
                            onItemSelected(null)
                        }
                    },

                itemBinding.basketItemDecrementQuantity.clicks().subscribe {
                    // The stepper's events feed the quantity stream subscribed above. Analytics is
                    // tracked once per tap.
                    quantityStepper.decrement()
                    compositeAnalyticsTracker.track(AnalyticsEvent.ChangeCartItemQuantityMinus)
                },

                itemBinding.basketItemIncrementQuantity.clicks().subscribe {
                    quantityStepper.increment()
                    compositeAnalyticsTracker.track(AnalyticsEvent.ChangeCartItemQuantityPlus)
                },

                itemBinding.basketItemEdit.debouncedClicks()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { listener?.onEditClicked(basketLineItem) }
            )
        }

        override fun detach() {
            disposables.clear()
        }

        fun bind(basketLineItem: BasketLineItem) {
            // The item is stored first so the stream filter and isQuantityBlocked see it.
            // updateControls runs last so the button states reflect the new stepper quantity and
            // the current selection.
            this.basketLineItem = basketLineItem

            setName(basketLineItem.name)
            setPrice(basketLineItem.totalPrice)
            bindOptions(basketLineItem)
            loadImage(basketLineItem.image)
            setQuantity(basketLineItem.quantity)
            bindAvailability(basketLineItem.isRestricted, basketLineItem.isAvailable)

            updateControls()
        }

        private fun loadImage(image: ProductImage?) {
            // Glide shows the placeholder while loading and also as the fallback when the url is
            // null. The signature becomes part of the cache key, so a changed signature loads a
            // fresh bitmap instead of reusing the cached one.
            Glide.with(itemBinding.root.context)
                .asBitmap()
                .load(image?.url)
                .apply(RequestOptions.signatureOf(image.signature))
                .apply(
                    RequestOptions.placeholderOf(R.drawable.basket_item_placeholder)
                        .fallback(R.drawable.basket_item_placeholder)
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .fitCenter()
                )
                .transition(BitmapTransitionOptions.withCrossFade())
                .into(itemBinding.iconImage)
        }

        private fun setQuantity(quantity: Int) {
            quantityStepper.setQuantity(quantity)
        }

        private fun bindOptions(basketItem: BasketLineItem) {
            val prettyOptions = selectedLabels(
                basketItem.selectedConfigurableOptions,
                ProductOption.Type.CONFIGURABLE
            )

            // Single-choice and multiple-choice extras are merged into one label.
            val prettyExtras = selectedLabels(
                basketItem.selectedExtraSingleOptions + basketItem.selectedExtraMultipleOptions,
                ProductOption.Type.EXTRA
            )

            itemBinding.productOptions.text = prettyOptions
            itemBinding.productExtras.text = prettyExtras

            // Each label view is hidden when its text is empty, so a line without options or
            // extras takes no space.
            itemBinding.productOptions.visibility = when {
                prettyOptions.isNotEmpty() -> View.VISIBLE
                else -> View.GONE
            }

            itemBinding.productExtras.visibility = when {
                prettyExtras.isNotEmpty() -> View.VISIBLE
                else -> View.GONE
            }
        }

        private fun setName(name: String) {
            itemBinding.subtitleText.text = name
        }

        private fun setPrice(price: BigDecimal) {
            // price_template receives the BigDecimal total as its format argument.
            itemBinding.basketItemPrice.text = itemBinding.root.context.getString(R.string.price_template, price)
        }

        private fun bindAvailability(isRestricted: Boolean?, isAvailable: Boolean?) {
            // Both flags null counts as available and leaves the text styling untouched. Otherwise
            // the line is restricted if isRestricted is true or isAvailable is false. For example,
            // null and false gives restricted, while false and null does not.
            if (isAvailable == null && isRestricted == null) updateUnavailableViews(unavailable = false)
            else applyRestricted(isRestricted == true || isAvailable == false)
        }

        private fun applyRestricted(restricted: Boolean) {
            updateUnavailableViews(restricted)

            // Only the strike-through bit is set or cleared, and other paint flags are kept. The
            // clearing branch lets a recycled row drop the styling of a previously bound
            // restricted item.
            textViews.forEach { textView ->
                textView.apply {
                    // Constant enables strike through
                    paintFlags = if (restricted) paintFlags.or(Paint.STRIKE_THRU_TEXT_FLAG)
                    else paintFlags.and(Paint.STRIKE_THRU_TEXT_FLAG.inv())

                    setTextColor(
                        ContextCompat.getColor(
                            itemBinding.root.context,
                            if (restricted) ColorR.color.text_disabled else ColorR.color.text_primary
                        )
                    )
                }
            }
        }

        private fun updateUnavailableViews(unavailable: Boolean) {
            // The price and the unavailable label are never shown together.
            itemBinding.basketItemPrice.visibility = if (unavailable.not()) View.VISIBLE else View.GONE
            itemBinding.unavailable.visibility = if (unavailable) View.VISIBLE else View.GONE
        }

        private fun updateControls() {
            itemBinding.apply {
                // Example: if another line is selected, this line is blocked. If nothing is
                // selected but loading is true, it is blocked. If this line is the selected one,
                // it is free even while loading.
                val enableActions = isQuantityBlocked.not()

                // The minus and plus buttons also follow the stepper bounds, so a button stays
                // disabled when the stepper cannot move that way.
                basketItemDecrementQuantity.isEnabled = enableActions && quantityStepper.canDecrease()
                basketItemIncrementQuantity.isEnabled = enableActions && quantityStepper.canIncrease()
                basketItemEdit.isEnabled = enableActions
            }
        }
    }

    /**
     * formatPoints turns the number into text with formatted_points, inserts that text into
     * stringRes, and highlights the inserted number in the result.
     */
    private companion object PointsFormatter {
        fun formatPoints(pointsValue: Int, stringRes: Int, context: Context): SpannableString {
            val formattedPoints = context.getString(R.string.formatted_points, pointsValue)
            val prettyString = context.getString(stringRes, formattedPoints)
            return SpannableString(prettyString).highlightLabel(context, formattedPoints)
        }
    }

    private inner class PotentialPointsViewHolder(private val itemBinding: TextViewBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bindPoints(points: Int) {
            itemBinding.textView.text =
                PointsFormatter.formatPoints(points, R.string.potential_points_earned, itemBinding.root.context)
        }
    }

    /**
     * This holder keeps the listener given at creation rather than reading the adapter's field.
     */
    private inner class RedemptionViewHolder(
        private val itemBinding: SettingsToggleBinding,
        private val listener: BasketListener?
    ) : RecyclerView.ViewHolder(itemBinding.root), LoadingBindable {

        override fun setLoading(isLoading: Boolean) {
            // The switch is disabled while loading. bind applies the adapter's current loading so
            // a rebound row matches the rows updated by payload.
            setCheckboxEnabled(isLoading)
        }

        fun bind(pointsRedemption: Cart.PointsRedemption) {
            bindPointsBalance(pointsRedemption.pointsBalance)
            bindRemainingPoints(pointsRedemption.remainingPointsBalance)
            bindRedeeming(pointsRedemption.isRedeeming)
            setCheckboxEnabled(loading)
        }

        private fun bindPointsBalance(points: Int) {
            itemBinding.titleText.text = PointsFormatter.formatPoints(points, R.string.points_balance, itemBinding.root.context)
        }

        private fun setCheckboxEnabled(isLoading: Boolean) {
            itemBinding.toggleSwitch.isEnabled = isLoading.not()
        }

        private fun bindRedeeming(isRedeeming: Boolean) {
            // The listener is removed before isChecked is set so the change made in code does not
            // call onRedeemToggled. It is then restored for user taps.
            itemBinding.toggleSwitch.setOnCheckedChangeListener(null)
            itemBinding.toggleSwitch.isChecked = isRedeeming

            itemBinding.toggleSwitch.setOnCheckedChangeListener { _, checked ->
                listener?.onRedeemToggled(checked)
            }
        }

        private fun bindRemainingPoints(points: Int) {
            itemBinding.valueText.text =
                PointsFormatter.formatPoints(points, R.string.remaining_points_balance, itemBinding.root.context)
        }
    }

    /**
     * Only product lines implement this, and the adapter calls it from its attach and detach
     * hooks.
     */
    private interface AttachListener {
        fun attach()
        fun detach()
    }

    /**
     * Implemented by product and redemption rows, this is the target of IsLoadingChanged payloads.
     */
    private interface LoadingBindable {
        fun setLoading(isLoading: Boolean)
    }

    /**
     * Implemented only by product lines, this is the target of LockChanged payloads.
     */
    private interface SelectableBindable {
        fun setSelected(basketItem: LineItemBase?)
    }
}
