/*
 * Renders a mixed list of reward and offer rows in a RecyclerView, with a layout and view holder
 * for each RewardItem subtype that bind text, colours, labels and an icon. getItemViewType maps
 * each subtype to a view type, onCreateViewHolder inflates the matching binding, and bindItem
 * casts the holder back and dispatches to it, so these three mappings must change together. User
 * choices leave through the listener and rewardCodeListener callbacks. progressStateSubject and
 * quantityChangeSubject push state into attached reward-code rows. Holders that implement
 * LifecycleAware keep Rx subscriptions that are opened on bind or attach and cleared on detach.
 */
package uk.co.renmerex.offersmodule.offers

import android.animation.Animator
import android.animation.LayoutTransition
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.animation4.AnimationEndListener
import com.jakewharton.rxbinding4.view.clicks
import ui.color.ColorResolver
import databinding.CheckableRowBinding
import databinding.DefaultCheckItemBinding
import databinding.ExpandedItemBinding
import databinding.ImageItemBinding
import databinding.InputFormBinding
import databinding.LabelBinding
import databinding.ToggleRowBinding
import app.time2.format as toDisplayDate
import onboarding.ListItemDiffCallback
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.events.Event
import app.offers2.VoucherExpiryMessageMapper
import app.ui.navigation.ImageLoader
import layouts.LayoutIds
import app.counter.QuantityCounter as BoundedQuantityChanges
import app.resources4.ColorIds
import app.resources4.ErrorCodes
import resources.PluralIds
import rewards.RewardItem
import app.schedulers.Schedulers
import app.store2.Defaults
import app.resources2.StringProvider
import io.reactivex.rxjava3.subjects.PublishSubject
import uk.co.renmerex.uimodule.widget.ProgressButton
import app.obnotia.VoucherStatus
import com.jakewharton.rxbinding4.widget.checkedChanges as checkedChanged
import kotlin.NoWhenBranchMatchedException

/**
 * A ListAdapter, so submitted lists are diffed with ListItemDiffCallback. The colours are resolved
 * once at construction and then read by every inner holder class.
 */
class YourOffersItemAdapter(
    private val offerIconRenderer: ImageLoader,
    private val schedulersProvider: Schedulers,
    private val rewardVouchersToExpiryMapper: VoucherExpiryMessageMapper,
    colorProvider: ColorResolver,
    private val stringProvider: StringProvider
) : ListAdapter<RewardItem, RecyclerView.ViewHolder>(ListItemDiffCallback) {

    /**
     * Holders subscribe in onAttach and a PublishSubject only emits to its current subscribers, so
     * a state pushed while the reward-code row is detached is not replayed when it reattaches.
     */
    val progressStateSubject: PublishSubject<ProgressButton.ButtonState> = PublishSubject.create()
    /**
     * Each emission clears the input field of every attached reward-code row; the Event payload
     * itself is not read.
     */
    val quantityChangeSubject: PublishSubject<Event<Defaults>> = PublishSubject.create()
    /**
     * Nullable, and every call site uses a safe call, so selection callbacks are dropped while it
     * is unset.
     */
    var listener: YourOffersListener? = null
    var rewardCodeListener: RewardCodeListener? = null
    /**
     * Titles use primaryColor and secondary text uses secondaryColor; both switch to disabledColor
     * when a row is unavailable (vouchers, promotions) or expired (Cex rows).
     */
    val primaryColor = colorProvider.resolveColor(ColorIds.PRIMARY)
    val secondaryColor = colorProvider.resolveColor(ColorIds.SECONDARY)
    val disabledColor = colorProvider.resolveColor(ColorIds.DISABLED)
    private val highlightColor = colorProvider.resolveColor(ColorIds.HIGHLIGHT)
    private val accentColor = colorProvider.resolveColor(ColorIds.ACCENT)

    /**
     * Casts the holder to the class that onCreateViewHolder built for this item's view type, so a
     * mismatch between the two mappings shows up here as a ClassCastException. An unlisted subtype
     * never gets this far because getItemViewType throws first.
     */
    private fun bindItem(holder: RecyclerView.ViewHolder, item: RewardItem) {
        when {
            item is RewardItem.YourOffersHeader -> (holder as HeaderViewHolder).bindHeader(item)
            item is RewardItem.SingleRewardItem -> (holder as SingleRewardItemViewHolder).bindSingleRewardItem(item)
            item is RewardItem.MultipleRewardsItem -> (holder as MultipleRewardsItemViewHolder).bindMultipleRewardsItem(
                item
            )
            item is RewardItem.VoucherItem -> (holder as DefaultVoucherItemHolder).bind(item)
            item is RewardItem.PromotionItem -> (holder as PromotionItemViewHolder).bindPromotionItem(item)
            item is RewardItem.AddRewardCodeItem -> (holder as AddARewardCodeItemViewHolder).bindAddARewardCodeItem(
                item
            )
            item is RewardItem.CexVoucherItem -> (holder as CexRewardsItemViewHolder).bindCexVoucherItem(item)
            item is RewardItem.CexMultipleRewardItem -> (holder as CexMultipleRewardsItemViewHolder).bindCexMultipleRewardItem(
                item
            )
        }
    }

    /**
     * The returned value is the key that onCreateViewHolder switches on. An item of any subtype
     * not listed here throws NoWhenBranchMatchedException.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Single rewards and plain vouchers share one layout, so they get their own view type ids
        return when {
            item is RewardItem.YourOffersHeader -> LayoutIds.HEADER
            // The literal -42 here and -21 below are matched literally in onCreateViewHolder, so
            // each pair must be edited together.
            item is RewardItem.SingleRewardItem -> -42
            item is RewardItem.MultipleRewardsItem -> LayoutIds.MULTIPLE_REWARDS
            item is RewardItem.VoucherItem -> -21
            item is RewardItem.PromotionItem -> LayoutIds.PROMOTION
            item is RewardItem.AddRewardCodeItem -> LayoutIds.ADD_REWARD_CODE
            item is RewardItem.CexVoucherItem -> LayoutIds.CEX_REWARDS
            item is RewardItem.CexMultipleRewardItem -> LayoutIds.CEX_MULTIPLE_REWARDS
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Full bind; all per-type work is in bindItem.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        bindItem(holder, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Views are inflated with attachToParent false because RecyclerView adds them itself.
        // SingleRewardItemViewHolder and DefaultVoucherItemHolder both inflate
        // DefaultCheckItemBinding, and their distinct view types stop RecyclerView from recycling
        // one holder class for the other's items. An unknown view type throws
        // IllegalArgumentException.
        return when (viewType) {
            -42 -> SingleRewardItemViewHolder(
                DefaultCheckItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            -21 -> DefaultVoucherItemHolder(
                DefaultCheckItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            LayoutIds.MULTIPLE_REWARDS -> MultipleRewardsItemViewHolder(
                ExpandedItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            LayoutIds.PROMOTION -> PromotionItemViewHolder(
                ImageItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            LayoutIds.HEADER -> HeaderViewHolder(
                LabelBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            LayoutIds.ADD_REWARD_CODE -> AddARewardCodeItemViewHolder(
                InputFormBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
            LayoutIds.CEX_REWARDS -> CexRewardsItemViewHolder(
                CheckableRowBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
            LayoutIds.CEX_MULTIPLE_REWARDS -> CexMultipleRewardsItemViewHolder(
                ToggleRowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> throw IllegalArgumentException("Unknown itemViewType $viewType")
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // After the view reaches the window, holders with subscriptions start them.
        super.onViewAttachedToWindow(holder)
        (holder as? LifecycleAware)?.onAttach()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as? LifecycleAware)?.onDetach()
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Inverts the shareable flag; DefaultVoucherItemHolder uses it to choose its label branch.
     */
    fun isNotShareable(isVoucherShareable: Boolean): Boolean {
        return !isVoucherShareable
    }

    /**
     * Both paths end in a full rebind. With payloads, bindItem runs directly. With no payloads,
     * the base implementation calls the two-argument onBindViewHolder, which also calls bindItem,
     * so payload contents are never inspected.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isNotEmpty()) {
            val item = getItem(position)
            bindItem(holder, item)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * A nested, not inner, class because it reads no adapter state; it only shows the header
     * title.
     */
    class HeaderViewHolder(private val binding: LabelBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindHeader(yourOffersHeader: RewardItem.YourOffersHeader) {
            binding.labelText.text = yourOffersHeader.title
        }
    }

    /**
     * Binds a promotion row. isUnavailable greys the title, icon and channel text. isExpired hides
     * the description, active time and label container. Expiry text shows whenever it is non-null,
     * even for expired items.
     */
    inner class PromotionItemViewHolder(private val binding: ImageItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindPromotionItem(promotionItem: RewardItem.PromotionItem) {
            val titleColor =
                if (promotionItem.isUnavailable) disabledColor else primaryColor
            val valueColor =
                if (promotionItem.isUnavailable) disabledColor else secondaryColor
            binding.detailView.text = promotionItem.name
            binding.detailView.setTextColor(titleColor)
            binding.description.text = promotionItem.description
            binding.description.visibility =
                if (promotionItem.description != null && !promotionItem.isExpired) View.VISIBLE else View.GONE
            binding.description.setTextColor(valueColor)
            binding.activeTime.text = promotionItem.activeTimeText
            binding.activeTime.visibility =
                if (promotionItem.activeTimeText != null && !promotionItem.isExpired) View.VISIBLE else View.GONE
            binding.activeTime.setTextColor(valueColor)
            binding.expiry.text = promotionItem.expiry
            binding.expiry.setTextColor(titleColor)
            binding.expiry.visibility =
                if (promotionItem.expiry != null) View.VISIBLE else View.GONE
            // The container gates both child labels. For example, new, expired and available gives
            // a hidden container, so labelNew is invisible even though it is set VISIBLE below.
            binding.label.root.visibility =
                if (promotionItem.isNew && !promotionItem.isExpired) View.VISIBLE else View.GONE
            binding.label.labelNew.root.visibility =
                if (promotionItem.isNew && !promotionItem.isUnavailable) View.VISIBLE else View.GONE
            binding.label.labelNewDisabled.root.visibility =
                if (promotionItem.isNew && !promotionItem.isExpired && promotionItem.isUnavailable) View.VISIBLE else View.GONE
            offerIconRenderer.loadImage(binding.offersImage, promotionItem.iconFileName)
            binding.offersImage.setColorFilter(titleColor)
            binding.channel.visibility =
                if (promotionItem.activeChannels.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.channel.text = promotionItem.activeChannels
            binding.channel.setTextColor(titleColor)
        }
    }

    /**
     * Uses the base bind, not DefaultVoucherItemHolder's override, so uses-remaining text stays
     * hidden and the treat-drop and gifting labels are not touched. Of the two beans-reward
     * labels, exactly one is visible.
     */
    inner class SingleRewardItemViewHolder(private val binding: DefaultCheckItemBinding) :
        BaseVoucherItemViewHolder(binding) {

        fun bindSingleRewardItem(rewardItem: RewardItem.SingleRewardItem) {
            bind(rewardItem.rewardsVoucher)
            binding.label.labelBeansReward.root.visibility =
                if (rewardItem.rewardsVoucher.isUnavailable) View.GONE else View.VISIBLE
            binding.label.labelBeansRewardDisabled.root.visibility =
                if (rewardItem.rewardsVoucher.isUnavailable) View.VISIBLE else View.GONE
        }
    }

    /**
     * Adds label selection and uses-remaining text to the base bind. isNew ends up deciding
     * whether the whole label container is visible, so every label set below only shows when isNew
     * is true.
     */
    inner class DefaultVoucherItemHolder(private val binding: DefaultCheckItemBinding) :
        BaseVoucherItemViewHolder(binding) {

        override fun bind(voucherItem: RewardItem.VoucherItem) {
            super.bind(voucherItem)
            val valueColor =
                if (voucherItem.isUnavailable) disabledColor else secondaryColor

            var isNew = false

            // A treat drop suppresses both new labels here, and the later branch leaves them
            // untouched when isTreatDrop is set.
            if (voucherItem.isTreatDrop) {
                binding.label.labelTreatDrop.root.visibility = View.VISIBLE
                binding.label.labelNew.root.visibility = View.GONE
                binding.label.labelNewDisabled.root.visibility = View.GONE
            } else {
                binding.label.labelTreatDrop.root.visibility = View.GONE
            }
            binding.label.labelGiftingOnly.root.visibility = View.GONE

            // Non-shareable vouchers show the non-giftable label while not expired, in its
            // disabled form when unavailable. Example: not expired and unavailable gives isNew
            // true and shows labelNonGiftableDisabled.
            if (isNotShareable(voucherItem.shareable)) {
                isNew = !voucherItem.isExpired
                binding.label.labelNonGiftable.root.visibility =
                    if (isNew && !voucherItem.isUnavailable) View.VISIBLE else View.GONE
                binding.label.labelNonGiftableDisabled.root.visibility =
                    if (isNew && voucherItem.isUnavailable) View.VISIBLE else View.GONE
                binding.label.labelNew.root.visibility = View.GONE
                binding.label.labelNewDisabled.root.visibility = View.GONE
            } else {
                // Status is matched by enum constant name, not by identity. Gifting-only vouchers
                // always keep the container visible, but the label inside is only shown when the
                // voucher is available.
                if (voucherItem.status.name == VoucherStatus.GIFTING_ONLY.name) {
                    isNew = true
                    binding.label.labelGiftingOnly.root.visibility =
                        if (!voucherItem.isUnavailable) View.VISIBLE else View.GONE
                } else {
                    // Example: isNew true, not expired, unavailable and not a treat drop shows
                    // labelNewDisabled inside a visible container. If isNew is false, the
                    // container is hidden, which also hides a treat-drop label set above.
                    isNew = voucherItem.isNew && !voucherItem.isExpired
                    if (!voucherItem.isTreatDrop) {
                        binding.label.labelNew.root.visibility =
                            if (isNew && !voucherItem.isUnavailable) View.VISIBLE else View.GONE
                        binding.label.labelNewDisabled.root.visibility =
                            if (isNew && voucherItem.isUnavailable) View.VISIBLE else View.GONE
                    }
                    binding.label.labelNonGiftable.root.visibility = View.GONE
                    binding.label.labelNonGiftableDisabled.root.visibility = View.GONE
                }

            }

            binding.label.root.visibility = if (isNew) View.VISIBLE else View.GONE

            // The base bind hides this text; here it is shown again for every voucher that has not
            // expired.
            binding.usesRemaining.visibility = if (voucherItem.isExpired) View.GONE else View.VISIBLE
            binding.usesRemaining.text = voucherItem.usesRemainingText
            binding.usesRemaining.setTextColor(valueColor)
        }
    }

    /**
     * Holders that own subscriptions implement this; the adapter calls it from its attach and
     * detach hooks.
     */
    private interface LifecycleAware {

        fun onAttach()

        fun onDetach()
    }

    interface RewardCodeListener {

        fun onRewardCodeSubmitted(rewardCode: String)
    }

    interface YourOffersListener {

        /**
         * isSelected is the negation of the checkbox state at click time, i.e. the requested new
         * state. The checkbox itself is not toggled on click and only changes on a rebind from
         * isOptedIn.
         */
        fun onCexVoucherSelectionChanged(cexVoucherItem: RewardItem.CexVoucherItem, isSelected: Boolean)

        fun onVoucherSelectionChanged(voucherItem: RewardItem.VoucherItem, isSelected: Boolean)

        /**
         * Receives the prefix of a multiple-rewards group chosen by its quantity stepper. It is
         * sent on bind when some vouchers are opted in, and on each later quantity change.
         */
        fun onVouchersSelected(vouchers: List<RewardItem.VoucherItem>)

        /**
         * Receives the first N codes of a Cex multi-reward row, where N is the current quantity.
         */
        fun onRewardsSelected(rewards: List<RewardItem.CexMultipleRewardItem.Code>)
    }

    /**
     * A quantity stepper over a group of vouchers. The counter is rebuilt on each bind with range
     * 0 to the group size. Counter events and button clicks are held in disposables, so the
     * counter and multipleRewardsItem must be set before onAttach reads them.
     */
    inner class MultipleRewardsItemViewHolder(private val binding: ExpandedItemBinding) :
        RecyclerView.ViewHolder(binding.root), LifecycleAware {

        private val disposables = CompositeDisposable()

        private lateinit var boundedQuantityChanges: BoundedQuantityChanges
        private lateinit var multipleRewardsItem: RewardItem.MultipleRewardsItem

        /**
         * Puts vouchers with shared false first and shared true after, keeping list order within
         * each group, then takes the first selectionNumber. Example: [S1 shared, U1, S2 shared,
         * U2] with 3 gives [U1, U2, S1]; a count above the size returns all of them.
         */
        private fun selectedVouchersList(
            multipleRewardsItem: RewardItem.MultipleRewardsItem,
            selectionNumber: Int
        ) = multipleRewardsItem.rewardVoucherItems
            .groupBy { it.shared }
            .run {
                (get(false) ?: emptyList()) + (get(true) ?: emptyList())
            }.take(selectionNumber)

        /**
         * Shows selectionNumber minus extraAdditions without animation, then, when extraAdditions
         * is positive, plays the icon animation and switches to the full count when it ends.
         * Example: 5 vouchers with 2 counted shows "3", then animates to "5".
         */
        private fun setupRewardIconAndTextAnimations(
            extraAdditions: Int,
            selectionNumber: Int,
            voucherItem: RewardItem.VoucherItem
        ) {
            // If the current view is not a TextView, this yields the string "null", which never
            // matches a number, so the update goes ahead.
            val currentText = (binding.switcherView.currentView as? TextView)?.text.toString()
            val newText = (selectionNumber - extraAdditions).toString()

            // Returns early when the switcher already shows the full count, so rebinding the same
            // row does not replay the animation.
            if (currentText == selectionNumber.toString()) return

            binding.switcherView.setCurrentText(newText)
            binding.switcherView.visibility = if (selectionNumber > 1) View.VISIBLE else View.GONE
            binding.numberOfVouchersLeftRemainingText.visibility = if (selectionNumber > 1) View.VISIBLE else View.GONE

            if (extraAdditions > 0) {
                // footerLayout must have a LayoutTransition, because it is dereferenced without a
                // null check.
                binding.footerLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
                binding.offersImage.visibility = View.GONE
                binding.offersAnimatedImage.visibility = View.VISIBLE
                binding.offersAnimatedImage.addAnimatorListener(object : AnimationEndListener {
                    override fun onAnimationEnd(animation: Animator) {
                        binding.switcherView.setText(selectionNumber.toString())
                        // The listener removes itself after the first end, so a later
                        // playAnimation does not set the text again through a stale listener.
                        binding.offersAnimatedImage.removeAllAnimatorListeners()
                    }
                })
                binding.offersAnimatedImage.playAnimation()
            } else {
                binding.offersAnimatedImage.visibility = View.GONE
                binding.offersImage.visibility = View.VISIBLE
                offerIconRenderer.loadImage(binding.offersImage, voucherItem.iconFileName)
            }
        }

        /**
         * Button enablement follows the counter's bounds, e.g. decrement is disabled at a quantity
         * of 0.
         */
        private fun refreshQuantityButtons() {
            binding.rewardsItemDecrementQuantity.isEnabled = boundedQuantityChanges.canDecrease()
            binding.rewardsItemIncrementQuantity.isEnabled = boundedQuantityChanges.canIncrease()
        }

        override fun onAttach() {

            // The first emission is the initial quantity, which bind already reports
            val quantityChanges = boundedQuantityChanges.observeEvents()
                .doOnNext {
                    binding.rewardsItemQuantity.text = it.getQuantity().toString()
                    refreshQuantityButtons()
                }
                .skip(1)
                .observeOn(schedulersProvider.mainThread2())
                .subscribe {
                    listener?.onVouchersSelected(selectedVouchersList(multipleRewardsItem, it.getQuantity()))
                }
            val decrements = binding.rewardsItemDecrementQuantity.clicks()
                .subscribe { boundedQuantityChanges.decrement() }

            val increments = binding.rewardsItemIncrementQuantity.clicks()
                .subscribe { boundedQuantityChanges.increment() }

            disposables.addAll(quantityChanges, decrements, increments)
        }

        /**
         * clear, not dispose, keeps the CompositeDisposable usable for the next onAttach.
         */
        override fun onDetach() {
            disposables.clear()
        }

        /**
         * Order matters: store the item, drop subscriptions on the old counter, count opted-in
         * vouchers, report the initial selection, build a new counter, then resubscribe. Example:
         * 4 vouchers with 2 opted in sends 2 vouchers to the listener, and the counter starts at 2
         * in the range 0..4.
         */
        fun bindMultipleRewardsItem(multipleRewardsItem: RewardItem.MultipleRewardsItem) {
            this.multipleRewardsItem = multipleRewardsItem
            onDetach()

            val maximumCount = multipleRewardsItem.rewardVoucherItems.size
            var selectedCount = 0
            var hasBeenSeenCount = 0
            // hasBeenSeenCount counts vouchers whose hasBeenSeen is false, and is passed below as
            // extraAdditions.
            this.multipleRewardsItem.rewardVoucherItems.forEach {
                if (it.isOptedIn) selectedCount++
                if (!it.hasBeenSeen) hasBeenSeenCount++
            }

            if (selectedCount > 0) {
                listener?.onVouchersSelected(selectedVouchersList(multipleRewardsItem, selectedCount))
            }

            boundedQuantityChanges =
                BoundedQuantityChanges.QuantityCounterFactory().create(selectedCount, 0, maximumCount)
            onAttach()

            // first() throws on an empty list, so each group must hold at least one voucher. All
            // text fields come from that first voucher.
            val firstVoucher = multipleRewardsItem.rewardVoucherItems.first()
            binding.detailView.text = firstVoucher.name
            binding.description.text = firstVoucher.description
            binding.description.visibility =
                if (firstVoucher.description != null && !firstVoucher.isExpired) View.VISIBLE else View.GONE
            binding.activeTime.text = firstVoucher.activeTimeText
            binding.activeTime.visibility =
                if (firstVoucher.activeTimeText != null && !firstVoucher.isExpired) View.VISIBLE else View.GONE
            val channelsText = firstVoucher.activeChannels
            binding.channel.visibility =
                if (channelsText.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.channel.text = channelsText

            // The full group size is passed as selectionNumber, so the switcher and its remaining
            // text are only visible for groups of more than one.
            setupRewardIconAndTextAnimations(hasBeenSeenCount, maximumCount, firstVoucher)

            binding.label.labelBeansReward.root.visibility = View.VISIBLE
            binding.label.root.visibility = View.VISIBLE

            // The expiry message is built from the whole group; a null result hides the expiry
            // view.
            val expiryMessage =
                rewardVouchersToExpiryMapper.map(multipleRewardsItem.rewardVoucherItems)

            binding.expiry.text = expiryMessage
            binding.expiry.visibility =
                if (expiryMessage == null) View.GONE else View.VISIBLE
        }
    }

    /**
     * A code entry field with a submit button. While attached, its button state follows
     * progressStateSubject, and its field is cleared by any quantityChangeSubject emission.
     */
    inner class AddARewardCodeItemViewHolder(private val binding: InputFormBinding) :
        RecyclerView.ViewHolder(binding.root), LifecycleAware {

        private val disposables = CompositeDisposable()

        private fun onRewardCodeClick(
            adapter: YourOffersItemAdapter,
            holder: YourOffersItemAdapter.AddARewardCodeItemViewHolder,
            view: View
        ) {
            // Sends the raw field text, untrimmed, although the button's enabled check trims it.
            adapter.rewardCodeListener?.onRewardCodeSubmitted(holder.binding.inputField.text.toString())
        }

        override fun onDetach() {
            disposables.clear()
        }

        override fun onAttach() {
            disposables.addAll(
                progressStateSubject
                    .subscribe {
                        binding.submitButton.setState(it)
                    },
                quantityChangeSubject
                    .subscribe {
                        binding.inputField.text.clear()
                    }
            )
        }

        fun bindAddARewardCodeItem(addARewardCodeItem: RewardItem.AddRewardCodeItem) {
            // setOnClickListener replaces any listener from an earlier bind.
            binding.submitButton.setOnClickListener{ view ->onRewardCodeClick(this@YourOffersItemAdapter,this@AddARewardCodeItemViewHolder,view)}
            // The field is filled before this bind's watcher is added, so this setText does not go
            // through that watcher.
            binding.inputField.setText(addARewardCodeItem.rewardCode)
            binding.inputField.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable) {}

                override fun beforeTextChanged(
                    sequence: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    sequence: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Leading and trailing whitespace is ignored. Example: "  AB12C " trims to 5
                    // characters and disables the button, while "AB12CD" enables it.
                    binding.submitButton.isEnabled = sequence.trim().length >= 6
                }
            })
        }
    }

    /**
     * Shared binding for rows built on DefaultCheckItemBinding; subclasses call this bind first
     * and then adjust labels and uses-remaining text.
     */
    open inner class BaseVoucherItemViewHolder(private val binding: DefaultCheckItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun onVoucherCheckChanged(
            adapter: YourOffersItemAdapter,
            voucherItem: RewardItem.VoucherItem,
            holder: YourOffersItemAdapter.BaseVoucherItemViewHolder,
            view: View
        ) {
            // Sends the opposite of the checkbox's current state without changing the checkbox.
            adapter.listener?.onVoucherSelectionChanged(voucherItem, !holder.binding.checkBox.isChecked)
        }

        open fun bind(voucherItem: RewardItem.VoucherItem) {
            val titleColor = if (voucherItem.isUnavailable) disabledColor else primaryColor
            val valueColor = if (voucherItem.isUnavailable) disabledColor else secondaryColor
            binding.detailView.text = voucherItem.name
            binding.detailView.setTextColor(titleColor)
            binding.description.text = voucherItem.description
            binding.description.visibility =
                if (voucherItem.description != null && !voucherItem.isExpired) View.VISIBLE else View.GONE
            binding.description.setTextColor(valueColor)
            binding.activeTime.text = voucherItem.activeTimeText
            binding.activeTime.visibility =
                if (voucherItem.activeTimeText != null && !voucherItem.isExpired) View.VISIBLE else View.GONE
            binding.activeTime.setTextColor(valueColor)
            binding.expiry.text = voucherItem.expiry
            binding.expiry.visibility =
                if (voucherItem.expiry != null) View.VISIBLE else View.GONE
            binding.checkBox.isChecked = (voucherItem.isOptedIn)
            // Unavailable vouchers hide the checkbox, and the click listener below is removed for
            // them too.
            binding.checkBox.visibility = if (voucherItem.isUnavailable) View.GONE else View.VISIBLE
            offerIconRenderer.loadImage(binding.offersImage, voucherItem.iconFileName)
            binding.offersImage.setColorFilter(titleColor)
            binding.usesRemaining.visibility = View.GONE
            binding.channel.visibility = if (voucherItem.activeChannels.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.channel.text = voucherItem.activeChannels
            binding.channel.setTextColor(titleColor)

            // Vouchers that start out opted in are reported as selected
            if(!voucherItem.isUnavailable && voucherItem.isOptedIn) {
                // This runs on every bind, including rebinds, so the listener can receive true for
                // the same voucher more than once.
                listener?.onVoucherSelectionChanged(voucherItem,true)
            }
            // A null listener means taps on an unavailable voucher do nothing.
            binding.pickerView.setOnClickListener(
                if (voucherItem.isUnavailable) {
                    null
                } else {
                    View.OnClickListener {
                        onVoucherCheckChanged(
                            this@YourOffersItemAdapter, voucherItem,
                            this@BaseVoucherItemViewHolder, it
                        )
                    }
                })
        }
    }

    /**
     * A checkable Cex voucher row. Here expiry, not unavailability, greys the row and blocks
     * selection. Taps anywhere on the row go through onVoucherClick.
     */
    inner class CexRewardsItemViewHolder(private val binding: CheckableRowBinding) :
        RecyclerView.ViewHolder(binding.root){


        private fun onVoucherClick(
            cexVoucherItem: RewardItem.CexVoucherItem,
            adapter: YourOffersItemAdapter,
            holder: YourOffersItemAdapter.CexRewardsItemViewHolder,
            view: View
        ) {
            // Taps on expired vouchers are ignored; otherwise the requested state is the negated
            // checkbox state.
            if (!cexVoucherItem.isExpired) {
                adapter.listener?.onCexVoucherSelectionChanged(
                    cexVoucherItem,
                    !holder.binding.checkBox.isChecked
                )
            }
        }

        fun bindCexVoucherItem(cexVoucherItem: RewardItem.CexVoucherItem) {
            val titleColor = if (cexVoucherItem.isExpired) disabledColor else primaryColor
            val totalCount = cexVoucherItem.total
            binding.badgeText.text = cexVoucherItem.name
            binding.badgeText.setTextColor(titleColor)
            binding.priceText.text =
                stringProvider.getString(ErrorCodes.REMAINING_COUNT, totalCount.toString())

            // Subtitle text is cleared first and only set when there is an expiration date.
            binding.subtitleText.text = null
            // Expired: the EXPIRY_DATE string with the formatted date. Otherwise: the
            // EXPIRY_FORMAT plural, whose form is chosen by expirationNum; expirationNum is also
            // the first format argument and the date the second. Example: expirationNum 3 picks
            // the plural form for 3.
            cexVoucherItem.expirationDate?.let { dateString ->
                binding.subtitleText.text =
                    if (cexVoucherItem.isExpired) stringProvider.getString(
                        ErrorCodes.EXPIRY_DATE,
                        dateString.toDisplayDate()
                    ) else stringProvider.getQuantityString(
                        PluralIds.EXPIRY_FORMAT,
                        cexVoucherItem.expirationNum,
                        cexVoucherItem.expirationNum,
                        dateString.toDisplayDate()
                    )
            }

            offerIconRenderer.loadImage(binding.offersImage, cexVoucherItem.iconFileName)
            binding.offersImage.setColorFilter(titleColor)
            binding.checkBox.isChecked = (cexVoucherItem.isOptedIn)
            binding.checkBox.visibility = if (cexVoucherItem.isExpired) View.GONE else View.VISIBLE
            binding.description.visibility =
                if (cexVoucherItem.redeemDescription.isNullOrBlank()) View.GONE else View.VISIBLE
            binding.description.text = cexVoucherItem.redeemDescription
            binding.root.setOnClickListener {onVoucherClick(cexVoucherItem,this@YourOffersItemAdapter,this@CexRewardsItemViewHolder,it)}
        }


    }

    /**
     * A Cex multi-code row with two modes chosen on bind. A total of exactly 1 gives a checkbox
     * that the whole row toggles. Any other total gives a minus and plus stepper. Both modes drive
     * one counter, and its later changes report the first N codes to the listener.
     */
    inner class CexMultipleRewardsItemViewHolder(private val binding: ToggleRowBinding) :
        RecyclerView.ViewHolder(binding.root), LifecycleAware {

        private val disposables = CompositeDisposable()

        private lateinit var boundedQuantityChanges: BoundedQuantityChanges
        private lateinit var cexMultipleRewardItem: RewardItem.CexMultipleRewardItem
        private var isSelectable = false


        /**
         * Takes codes in list order; a count larger than the list returns every code.
         */
        private fun selectedRewardsList(
            cexMultipleRewardItem: RewardItem.CexMultipleRewardItem,
            selectionNumber: Int
        ) = cexMultipleRewardItem.codeList.take(selectionNumber)

        private fun onCheckBoxClick(
            holder: YourOffersItemAdapter.CexMultipleRewardsItemViewHolder,
            view: View
        ) {
            // Toggling the checkbox emits through checkedChanged in onAttach, which moves the
            // counter, so a row tap reaches the listener by that route.
            holder.binding.checkBox.toggle()

        }

        private fun refreshQuantityButtons() {
            binding.rewardsItemDecrementQuantity.isEnabled = boundedQuantityChanges.canDecrease()
            binding.rewardsItemIncrementQuantity.isEnabled = boundedQuantityChanges.canIncrease()
        }

        /**
         * isSelectable must already be set by bind, because it chooses which inputs are wired up.
         */
        override fun onAttach() {

            // The first emission is the initial quantity, which bind already reports
            val quantityChanges = boundedQuantityChanges.observeEvents()
                .doOnNext {
                    binding.rewardsItemQuantity.text = it.getQuantity().toString()
                    refreshQuantityButtons()
                }
                .skip(1)
                .observeOn(schedulersProvider.mainThread2())
                .subscribe {
                    listener?.onRewardsSelected(selectedRewardsList(cexMultipleRewardItem, it.getQuantity()))
                }
            disposables.add(quantityChanges)
            if (isSelectable) {
                // The checkbox is synced to the counter before the subscription below starts, so
                // this sync is not delivered to it.
                binding.checkBox.isChecked = boundedQuantityChanges.getQuantity() == 1
                disposables.add(binding.checkBox.checkedChanged().subscribe {
                    if (it) {
                        boundedQuantityChanges.increment()
                    } else {
                        boundedQuantityChanges.decrement()
                    }
                })
                binding.root.setOnClickListener {
                    onCheckBoxClick(
                        this@CexMultipleRewardsItemViewHolder,
                        it
                    )
                }
            } else {
                val decrements = binding.rewardsItemDecrementQuantity.clicks()
                    .subscribe { boundedQuantityChanges.decrement() }

                val increments = binding.rewardsItemIncrementQuantity.clicks()
                    .subscribe { boundedQuantityChanges.increment() }
                disposables.addAll(decrements, increments)
            }
            // Description text is set here, so it is also refreshed on every attach.
            binding.description.visibility =
                if (cexMultipleRewardItem.redeemDescription.isNullOrBlank()) View.GONE else View.VISIBLE
            binding.description.text = cexMultipleRewardItem.redeemDescription
        }

        override fun onDetach() {
            disposables.clear()
        }

        /**
         * Order matters: store the item, choose the mode, show its controls, count opted-in codes,
         * report the initial selection, build the counter, then attach. Example: total 3 with 1
         * opted-in code shows the stepper, sends the first code, and starts the counter at 1 in
         * the range 0..3.
         */
        fun bindCexMultipleRewardItem(cexMultipleRewardItem: RewardItem.CexMultipleRewardItem) {
            this.cexMultipleRewardItem = cexMultipleRewardItem
            val titleColor = if (cexMultipleRewardItem.isExpired) disabledColor else primaryColor

            val maximumCount = cexMultipleRewardItem.total
            // Only a total of exactly 1 uses checkbox mode; totals of 0 or 2 and up use the
            // stepper.
            isSelectable = maximumCount == 1
            binding.root.isClickable = isSelectable
            binding.root.isFocusable = isSelectable
            binding.checkBox.visibility = if (isSelectable) View.VISIBLE else View.GONE
            binding.rewardsItemDecrementQuantity.visibility = if (isSelectable) View.GONE else View.VISIBLE
            binding.rewardsItemIncrementQuantity.visibility = if (isSelectable) View.GONE else View.VISIBLE
            binding.rewardsItemQuantity.visibility = if (isSelectable) View.GONE else View.VISIBLE


            var selectedCount = 0
            binding.totalText.text = cexMultipleRewardItem.name
            binding.totalText.setTextColor(titleColor)


            binding.priceText.text = stringProvider.getString(ErrorCodes.REMAINING_COUNT,
                maximumCount.toString());

            this.cexMultipleRewardItem.codeList.forEach {
                if (it.isOptedIn) selectedCount++
            }

            if (selectedCount > 0) {
                listener?.onRewardsSelected(selectedRewardsList(cexMultipleRewardItem, selectedCount))
            }

            // Must be assigned before onAttach, which reads this lateinit counter.
            boundedQuantityChanges =
                BoundedQuantityChanges.QuantityCounterFactory().create(
                    selectedCount,
                    0,
                    maximumCount
                )
            onAttach()

            // Cleared so a recycled view shows no subtitle when there is no expiration date; the
            // text then follows the same rule as the single Cex row.
            binding.subtitleText.text = null
            cexMultipleRewardItem.expirationDate?.let { dateString ->
                binding.subtitleText.text =
                    if (cexMultipleRewardItem.isExpired) stringProvider.getString(
                        ErrorCodes.EXPIRY_DATE,
                        dateString.toDisplayDate()
                    ) else stringProvider.getQuantityString(
                        PluralIds.EXPIRY_FORMAT,
                        cexMultipleRewardItem.expirationNum,
                        cexMultipleRewardItem.expirationNum,
                        dateString.toDisplayDate()
                    )
            }

            offerIconRenderer.loadImage(binding.offersImage, cexMultipleRewardItem.iconFileName)
            binding.offersImage.setColorFilter(titleColor)

        }

    }
}
