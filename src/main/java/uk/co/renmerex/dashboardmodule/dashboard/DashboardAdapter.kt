/*
 * Feeds a RecyclerView dashboard from a ListAdapter of DashboardItem subtypes, mapping each
 * subtype to a view type ordinal, a data-binding layout and a view holder that binds it and
 * forwards taps to the optional ItemClickListener. The host's scroll callback calls
 * emitVisiblePosition, which pushes a position into a PublishSubject. The subscription made at
 * construction turns each new position into AnimationPlayEvent payloads. The payload overload of
 * onBindViewHolder passes those to AnimatedViewHolder.postPlayState to play or pause Lottie
 * animations. The host calls clearDisposables to release that subscription.
 */
package uk.co.renmerex.dashboardmodule.dashboard

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.animation4.AnimationEndListener
import app.dashboard.databinding.BeansStampsBinding
import app.dashboard.databinding.CardImageBinding
import app.dashboard.databinding.CarouselBinding
import app.dashboard.databinding.DashboardItemBinding
import app.dashboard.databinding.MinimisedStampBinding
import app.dashboard.databinding.WeldeTorItemBinding
import app.dashboard.databinding.StringBinding
import app.dashboard.databinding.TextStateBinding
import app.formatting.ExpiryDateFormatter
import app.onboarding2.DashboardItemDiffCallback
import app.resources4.R
import app.sections.loadImage
import analytics.events.AnalyticsEvent.GameDashboardTileTap as GameDashboardTileTapEvent
import analytics.AnalyticsEvent2
import cards.CardRoute as DashboardItemType
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import uk.co.renmerex.dashboardmodule.dashboard.DashboardItem.AnimationItem
import uk.co.renmerex.dashboardmodule.dashboard.DashboardItem.AnimationItem.AnimationPlayEvent
import uk.co.renmerex.dashboardmodule.dashboard.DashboardItem.BackgroundItem
import uk.co.renmerex.dashboardmodule.dashboard.DashboardItem.BeansItem
import uk.co.renmerex.dashboardmodule.dashboard.DashboardItem.DashboardCarousel as CarouselItem
import uk.co.renmerex.dashboardmodule.dashboard.DashboardItem.CommonGameItem
import uk.co.renmerex.dashboardmodule.dashboard.DashboardItem.InverseSegmentItem
import uk.co.renmerex.dashboardmodule.dashboard.DashboardItem.PriorityItem
import uk.co.renmerex.dashboardmodule.dashboard.DashboardItem.SegmentItem
import uk.co.renmerex.dashboardmodule.dashboard.DashboardItem.SimpleAnimationItem

/**
 * DashboardItemDiffCallback drives the ListAdapter diffing, but onCurrentListChanged below also
 * forces a full rebind whenever a new list is submitted.
 */
class DashboardAdapter : ListAdapter<DashboardItem, RecyclerView.ViewHolder>(DashboardItemDiffCallback) {

    /**
     * Carries the reported position together with the RecyclerView to post work on; its only
     * subscriber is created in init.
     */
    private val scrollRequests = PublishSubject.create<Pair<Int, RecyclerView>>()
    /**
     * Holds only the scroll subscription; once clearDisposables disposes it, the
     * CompositeDisposable stays disposed and this adapter no longer reacts to scrolls.
     */
    private val disposables = CompositeDisposable()
    /**
     * Null means taps do nothing; holders read it at tap time through this@DashboardAdapter, so
     * setting it after binding still takes effect.
     */
    var listener: ItemClickListener? = null


    /**
     * distinctUntilChanged compares whole pairs, so repeated reports of the same position for the
     * same RecyclerView are dropped: reporting 4 several times runs the play/pause pass once, and
     * it runs again only when the position changes. A position of -1, which LinearLayoutManager
     * returns when nothing is visible, is filtered out before getItem sees it.
     */
    init {
        // Plays the animation of the reported visible item and pauses all the others
        disposables.add(scrollRequests
            .distinctUntilChanged()
            .subscribe { (firstVisibleItemPosition, recyclerView) ->

                if (firstVisibleItemPosition > -1 && getItem(firstVisibleItemPosition) is DashboardItem.AnimationItem) {
                    // Posting moves the notify calls out of the scroll callback onto the
                    // RecyclerView's queue. The first two calls queue a pause payload and the
                    // third queues play for the chosen position; payloads for one position pile up
                    // until its next bind, so that holder gets pause then play in that order.
                    recyclerView.post {
                        // Covers positions from 0 up to but not including the chosen one; with
                        // position 3 that is 0, 1 and 2, and with position 0 the count is 0 so
                        // nothing is notified.
                        notifyItemRangeChanged(0, firstVisibleItemPosition, AnimationItem.AnimationPlayEvent(false))
                        notifyItemRangeChanged(firstVisibleItemPosition, itemCount, AnimationItem.AnimationPlayEvent(false))
                        notifyItemChanged(firstVisibleItemPosition, AnimationItem.AnimationPlayEvent(true))
                    }
                }
            }
        )
    }

    /**
     * Only the ordinal reaches RecyclerView as the view type, and onCreateViewHolder maps it back
     * through values(), so both sides agree whatever order the constants have.
     */
    enum class ItemViewType {
        BEANS,
        SEGMENT,
        INVERSE_SEGMENT,
        BACKGROUND,
        COMMON_GAME,
        SIMPLE_ANIMATION,
        CAROUSEL_ITEM,
        PRIORITY_ITEM
    }

    /**
     * The background, game, priority and carousel holders pass an analytics event, while beans and
     * simple animation taps leave it null; fromCarousel is true only for carousel card taps.
     */
    interface ItemClickListener {
        fun onItemClicked(
            dashboardItemType: DashboardItemType,
            analyticsEvent2: AnalyticsEvent2? = null,
            fromCarousel : Boolean = false
        )
    }

    /**
     * Casts the holder to the class onCreateViewHolder made for the same subtype, so an item bound
     * to a holder of another type, for instance through a payload, throws ClassCastException.
     */
    private fun bindItem(holder: RecyclerView.ViewHolder, item: DashboardItem) {
        when (item) {
            is CarouselItem -> (holder as CarouselItemViewHolder).bindCarouselItems(item.carouselCardItems)
            is BeansItem -> (holder as BeansViewHolder).bind(item)
            is SegmentItem -> (holder as SegmentViewHolder).bindSegmentText(item.segmentText)
            is InverseSegmentItem -> (holder as InverseSegmentViewHolder).bindSegmentText(item.segmentText)
            is BackgroundItem -> (holder as BackgroundItemViewHolder).bind(item)
            is SimpleAnimationItem -> (holder as SimpleAnimationItemViewHolder).bind(item)
            is CommonGameItem -> (holder as CommonGameItemViewHolder).bind(item)
            is PriorityItem -> (holder as PriorityItemViewHolder).bind(item)
        }
    }

    fun clearDisposables() {
        disposables.dispose()
    }

    /**
     * dx is the horizontal scroll delta: a positive value reports the last visible item, zero or
     * negative the first. The cast assumes a LinearLayoutManager.
     */
    fun emitVisiblePosition(recyclerView: RecyclerView, dx: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val position =  if (dx > 0) layoutManager.findLastVisibleItemPosition() else layoutManager.findFirstVisibleItemPosition()
        scrollRequests.onNext(position to recyclerView)
    }

    /**
     * Uses the same item classes as bindItem, so the holder created for a position is the one
     * bindItem will cast to.
     */
    override fun getItemViewType(position: Int) =
        when (getItem(position)) {
            is BeansItem -> ItemViewType.BEANS
            is SegmentItem -> ItemViewType.SEGMENT
            is InverseSegmentItem -> ItemViewType.INVERSE_SEGMENT
            is BackgroundItem -> ItemViewType.BACKGROUND
            is SimpleAnimationItem -> {
                ItemViewType.SIMPLE_ANIMATION
            }
            is CommonGameItem -> ItemViewType.COMMON_GAME
            is CarouselItem -> ItemViewType.CAROUSEL_ITEM
            is PriorityItem -> ItemViewType.PRIORITY_ITEM
        }.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder,  getItem(position))
    }


    /**
     * viewType always comes from getItemViewType, so indexing values() stays in range. Layouts are
     * inflated with attachToRoot false because RecyclerView attaches item views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (ItemViewType.values()[viewType]) {
            ItemViewType.BEANS -> {
                val binding = BeansStampsBinding.inflate(layoutInflater, parent, false)
                BeansViewHolder(binding)
            }
            ItemViewType.SEGMENT -> {
                val binding = TextStateBinding.inflate(layoutInflater, parent, false)
                SegmentViewHolder(binding)
            }
            ItemViewType.INVERSE_SEGMENT -> {
                val binding = StringBinding.inflate(layoutInflater, parent, false)
                InverseSegmentViewHolder(binding)
            }
            ItemViewType.BACKGROUND -> {
                val binding = WeldeTorItemBinding.inflate(layoutInflater, parent, false)
                BackgroundItemViewHolder(binding)
            }
            ItemViewType.SIMPLE_ANIMATION -> {
                val binding = DashboardItemBinding.inflate(layoutInflater, parent, false)
                SimpleAnimationItemViewHolder(binding)
            }
            ItemViewType.COMMON_GAME -> {
                val binding = MinimisedStampBinding.inflate(layoutInflater, parent, false)
                CommonGameItemViewHolder(binding)
            }
            ItemViewType.CAROUSEL_ITEM -> {
                val binding = CarouselBinding.inflate(layoutInflater,parent,false)
                CarouselItemViewHolder(binding)
            }
            ItemViewType.PRIORITY_ITEM -> {
                val binding = CardImageBinding.inflate(layoutInflater,parent,false)
                PriorityItemViewHolder(binding)
            }

        }
    }

    inner class BeansViewHolder(private val binding: BeansStampsBinding) :
        RecyclerView.ViewHolder(binding.root) {


        private fun resolveDimen(id: Int, resources: Resources) =
            resources.getDimension(id)

        private fun resolveDimenPixels(id: Int, resources: Resources) =
            resources.getDimensionPixelSize(id)

        /**
         * The click listener is replaced on every bind so taps always report the latest item. The
         * view work runs only when the item differs from the one in the binding. Fields such as
         * stampsMarginTop and beansTextSize are dimension resource ids resolved here against the
         * view's resources.
         */
        fun bind(beansItem: BeansItem) {
            with(binding) {
                root.setOnClickListener {
                    this@DashboardAdapter.listener?.onItemClicked(beansItem.itemType)
                }

                if (beansStamps != beansItem) {
                    beansStamps = beansItem
                    // Applies pending binding updates now, before the manual view changes below,
                    // instead of on a later frame.
                    executePendingBindings()

                    with(beansStampsView) {
                        setBeansScheme(beansItem.beansScheme)
                        setStampList(beansItem.beans)
                        setStampsInnerMargin(beansItem.stampsInnerMargin)
                        // Layout params are edited in place and then assigned back, because
                        // assigning them is what makes the view request a new layout with the new
                        // margin.
                        with(layoutParams as ConstraintLayout.LayoutParams) {
                            topMargin = resolveDimenPixels(beansItem.stampsMarginTop, resources)
                            layoutParams = this
                        }
                    }

                    with(countText) {
                        // getDimension keeps the fractional pixel value and COMPLEX_UNIT_PX stops
                        // setTextSize from scaling it again; a resource that resolves to 32f is
                        // applied as 32 pixels.
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, resolveDimen(beansItem.beansTextSize, resources))
                        with(layoutParams as ConstraintLayout.LayoutParams) {
                            marginStart = resolveDimenPixels(beansItem.cardSidesMargin, resources)
                            layoutParams = this
                        }
                    }

                    with(labelText) {
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, resolveDimen(beansItem.totalTextSize, resources))
                    }

                    with(guideline) {
                        with(layoutParams as ConstraintLayout.LayoutParams) {
                            // guideBegin is a whole-pixel offset from the guideline's start edge,
                            // so the resource is resolved with getDimensionPixelSize.
                            guideBegin = resolveDimenPixels(beansItem.guidelinePos, resources)
                            layoutParams = this
                        }
                    }
                }
            }
        }
    }

    inner class CarouselItemViewHolder(private val binding: CarouselBinding):
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Hands the whole list to the carousel with a tap callback. Only the first card kind in
         * the when forwards to the listener, with fromCarousel true; the other two kinds ignore
         * taps.
         */
        fun bindCarouselItems(carouselItemsList: List<CarouselCardItem>) {

            binding.carousel.setItems(carouselItemsList) { carouselItem ->
                when(carouselItem){
                    is CarouselCardItem.ContentfulCarouselCardItem -> {
                        this@DashboardAdapter.listener?.onItemClicked(carouselItem.itemType,carouselItem.tapAnalyticsEvent, fromCarousel = true)
                    }
                    is CarouselCardItem.BrazeCarouselCardItem -> {
                        // No action for this card type
                    }
                    is CarouselCardItem.EmptyCarouselCardItem -> {
                        // No action for the loading card
                    }
                }
            }
        }
    }


    inner class SimpleAnimationItemViewHolder(private val binding: DashboardItemBinding) :
        AnimatedViewHolder<SimpleAnimationItem>(binding.root, binding.animationView) {

        /**
         * Never changed after this line, so shouldRepeat is false and bindAnimationItem sets
         * repeatCount to 0: each animation plays once.
         */
        private var repeatAnimation = false

        override fun bindItemData(item: SimpleAnimationItem) {
            binding.item = item
        }

        override fun shouldRepeat() = repeatAnimation

        /**
         * Skipped when the binding already holds an equal item, so an animation in progress is not
         * cancelled by bindAnimationItem. Because the click listener is set inside this check, it
         * keeps the item from the last real rebind.
         */
        fun bind(simpleAnimationItem: SimpleAnimationItem) {
            if (binding.item != simpleAnimationItem) {
                bindAnimationItem(simpleAnimationItem)

                with(binding) {
                    root.setOnClickListener {
                        this@DashboardAdapter.listener?.onItemClicked(simpleAnimationItem.itemType)
                    }

                    executePendingBindings()
                }
            }
        }
    }

    inner class BackgroundItemViewHolder(private val binding: WeldeTorItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Unlike the data check below, the listener is set on every bind, so a tap reports the
         * current item's type and analytics event.
         */
        fun bind(backgroundItem: BackgroundItem) {
            binding.root.setOnClickListener {
                this@DashboardAdapter.listener?.onItemClicked(backgroundItem.itemType, backgroundItem.tapAnalyticsEvent)
            }

            if (binding.cardItem != backgroundItem) {
                binding.cardItem = backgroundItem
                binding.executePendingBindings()
            }
        }
    }

    inner class SegmentViewHolder(private val binding: TextStateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindSegmentText(segmentText: String) {
            // Rebinds only when the text differs, which keeps the full rebinds from
            // onCurrentListChanged cheap.
            if (binding.value != segmentText) {
                binding.value = segmentText
                binding.executePendingBindings()
            }
        }
    }

    inner class CommonGameItemViewHolder(private val binding: MinimisedStampBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * All work here, including the click listener, runs only when the item differs from the
         * bound one. secondText receives the image URL, and thirdText is the expiry date formatted
         * with the R.string.days and R.string.single_day resources.
         */
        fun bind(commonGameItem: CommonGameItem) {
            if (commonGameItem != binding.weldeTorItem) {
                val context = binding.root.context

                binding.weldeTorItem = commonGameItem
                binding.firstText = commonGameItem.cardTitle

                binding.secondText = commonGameItem.imageUrl
                binding.thirdText =
                    ExpiryDateFormatter.format(context, commonGameItem.gameData.expiryDate, R.string.days, R.string.single_day)

                binding.root.setOnClickListener {

                    // The analytics event is built from the game's type and id each time the tile
                    // is tapped.
                    this@DashboardAdapter.listener?.onItemClicked(
                        commonGameItem.itemType,
                        GameDashboardTileTapEvent(
                            commonGameItem.gameData.gameType,
                            commonGameItem.gameData.gameId
                        )
                    )
                }

                binding.executePendingBindings()
            }
        }
    }

    inner class PriorityItemViewHolder(private val binding: CardImageBinding):
        RecyclerView.ViewHolder(binding.root) {

            /**
             * Has no equality check, so the image load and listener are redone on every bind,
             * including each full rebind after a list change.
             */
            fun bind(priorityItem: PriorityItem) {
                binding.imageView.loadImage(priorityItem.imageUrl, null)
                binding.root.setOnClickListener {
                    this@DashboardAdapter.listener?.onItemClicked(priorityItem.itemType, priorityItem.tapAnalyticsEvent)
                }

            }
    }

    inner class InverseSegmentViewHolder(private val binding: StringBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Follows the same pattern as SegmentViewHolder, on the StringBinding layout.
         */
        fun bindSegmentText(segmentText: String) {
            if (binding.value != segmentText) {
                binding.value = segmentText
                binding.executePendingBindings()
            }
        }
    }

    /**
     * Base for holders that own a LottieAnimationView. Subclasses supply bindItemData and
     * shouldRepeat, and the adapter drives play and pause through postPlayState.
     */
    abstract inner class AnimatedViewHolder<A : AnimationItem>(
        private val rootView: View,
        private val animationView: LottieAnimationView
    ) : RecyclerView.ViewHolder(rootView) {
        /**
         * Read only by postPlayState; starts false, is set true by onAnimationEnd and false by
         * onAnimationCancel.
         */
        private var animating = false

        private val animationListener: AnimationEndListener = object: AnimationEndListener {
            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                setAnimating(false)
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                setAnimating(true)
            }

        }
        /**
         * Added once when the holder is created, so reusing the holder for other positions adds no
         * extra listeners.
         */
        init {
            animationView.addAnimatorListener(animationListener)
        }


        private fun startOrStopAnimation(playAnimation: Boolean) {
            when (playAnimation) {
                true -> animationView.playAnimation()
                false -> animationView.pauseAnimation()
            }
        }

        /**
         * Cancels whatever was playing before loading the new file, and sets repeatCount to
         * INFINITE when shouldRepeat is true and 0 otherwise. Playback then waits for an
         * AnimationPlayEvent.
         */
        protected fun bindAnimationItem(animationItem: A) {
            bindItemData(animationItem)

            with(animationView) {
                cancelAnimation()
                repeatCount = if (shouldRepeat()) LottieDrawable.INFINITE else 0
                setAnimation(animationItem.animationFile)
            }
        }

        /**
         * After a non-repeating animation ends, animating stays true, so later play or pause
         * requests are dropped until a cancel sets it false. Repeating holders accept every
         * request. The post runs the change after the current bind pass.
         */
        fun postPlayState(playAnimation: Boolean) {
            if (!animating || shouldRepeat()) rootView.post {
                startOrStopAnimation(playAnimation)
            }
        }

        abstract fun shouldRepeat() : Boolean

        protected fun setAnimating(animating: Boolean) {
            this@AnimatedViewHolder.animating = animating
        }

        abstract fun bindItemData(item : A)

    }

    /**
     * Each new list causes a full notifyDataSetChanged on top of the diff, so every visible holder
     * is rebound; the holders' equality checks keep most of those rebinds cheap.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onCurrentListChanged(
        previousList: MutableList<DashboardItem>,
        currentList: MutableList<DashboardItem>
    ) {
        notifyDataSetChanged()
        super.onCurrentListChanged(previousList, currentList)
    }

    /**
     * Payloads are handled in arrival order. An AnimationPlayEvent reaches only AnimatedViewHolder
     * instances and other holders ignore it. Any other payload is cast to DashboardItem and bound
     * in place, and the cast throws for anything else. An empty payload list means a full bind.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isNotEmpty()) {
            payloads.forEach { payload ->
                when(payload) {
                    is AnimationPlayEvent -> {
                        (holder as? AnimatedViewHolder<*>)?.postPlayState(payload.shouldPlay)
                    }
                    else -> {
                        bindItem(holder, payload as DashboardItem)
                    }
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}
