/*
 * Feeds a RecyclerView on the store finder screen from a list of StoreListItem values, turning
 * each item into one of five row kinds: section header, a sideways strip of recent stores, plain
 * store row, detailed store row with collect status, or spacer. getItemViewType picks a layout id
 * for each item, onCreateViewHolder inflates the matching binding for that id, and
 * onBindViewHolder casts the item back to its subtype and hands it to the holder. Click callbacks
 * and the nested recent-store adapter come in through the constructor and are passed into the
 * holders that need them. The selected store id is read from LiveData at bind time to show a tick
 * on the chosen detailed row.
 */
package uk.co.renmerex.storefindermodule.storefinder.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.DetailRowBinding
import app.ui.binding2.HeaderRowBinding
import app.ui.binding2.ListBinding
import app.ui.binding2.SectionBinding
import app.location.StoreStatus as CollectStatus
import app.storefinder2.StoreSummary as StoreDomain
import app.resources.ids.LayoutIds
import app.map.extensions.toOrderStore
import uk.co.renmerex.coremodule.model.OrderStore
import uk.co.renmerex.storefindermodule.storefinder.presentation.PriteBexAdapter.OnStoreClickListener
import uk.co.renmerex.storefindermodule.storefinder.presentation.StoreListItem.HeaderItem
import uk.co.renmerex.storefindermodule.storefinder.presentation.StoreListItem.PriteBexItem
import uk.co.renmerex.storefindermodule.storefinder.presentation.StoreListItem.Spacer
import uk.co.renmerex.storefindermodule.storefinder.presentation.StoreListItem.StoreItem

/**
 * List adapter for the Store Finder screen.
 *
 * @param recentStoreItemListener Click listener for the [PriteBexItem].
 * @param recentStoreAdapter Nested adapter for the recent stores list.
 * @param storeItemClickAction Invoked when a store item is clicked.
 * @param getLastSelectedStore Currently selected store id.
 *
 */
class StoreAdapter(
    diffCallback: DiffUtil.ItemCallback<StoreListItem>,
    private val recentStoreAdapter: PriteBexAdapter,
    private val storeItemClickAction: (StoreDomain) -> Unit,
    private val selectStoreItemClickAction: (OrderStore) -> Unit,
    private val getLastSelectedStore: LiveData<String>,
    private val recentStoreItemListener: OnStoreClickListener
) : ListAdapter<StoreListItem, RecyclerView.ViewHolder>(diffCallback) {
    /**
     * Each returned layout id doubles as the viewType key that onCreateViewHolder switches on, so
     * the two mappings must stay in step; a StoreListItem subtype not listed here throws
     * IllegalArgumentException.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is HeaderItem -> LayoutIds.header
            is PriteBexItem -> LayoutIds.priteBex
            is StoreItem -> {
                // A StoreItem whose shouldShowStoreDetails is true gets the store layout, served
                // by StoreViewHolder without collect status; false gets the detailed layout,
                // served by DetailedStoreViewHolder.
                if (item.shouldShowStoreDetails) LayoutIds.store
                else LayoutIds.detailedStore
            }
            is Spacer -> LayoutIds.spacer
            else -> throw IllegalArgumentException("View type not supported")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val storeItem = getItem(position)
        // The casts below rely on getItemViewType having chosen the holder from the same item, so
        // a header holder only ever sees a HeaderItem; a mismatch would fail with
        // ClassCastException. Only DetailedStoreViewHolder receives the selected-store LiveData,
        // because only it compares store ids.
        when (holder) {
            is PlaceholderViewHolder -> holder.bind()
            is HeaderViewHolder -> holder.bindTitle((storeItem as HeaderItem).headerRes)
            is PriteBexViewHolder -> holder.bind(storeItem as PriteBexItem)
            is DetailedStoreViewHolder -> holder.bind(storeItem as StoreItem, getLastSelectedStore)
            is StoreViewHolder -> holder.bind(storeItem as StoreItem)
            else -> throw IllegalArgumentException("ViewHolder not supported")
        }
    }

    /**
     * Creates the view holder with the correct binding layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            LayoutIds.header -> {
                val binding = SectionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                HeaderViewHolder(binding)
            }
            LayoutIds.priteBex -> {
                val binding = ListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                PriteBexViewHolder(
                    recentStoreAdapter,
                    recentStoreItemListener,
                    binding
                )
            }
            LayoutIds.store -> {
                val binding = HeaderRowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                StoreViewHolder(storeItemClickAction, binding)
            }
            LayoutIds.detailedStore -> {
                val binding = DetailRowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                DetailedStoreViewHolder(selectStoreItemClickAction, binding)
            }
            // The spacer view type is passed straight to inflate as a layout resource, so
            // LayoutIds.spacer must be a layout id; the row has no binding and nothing to fill in.
            LayoutIds.spacer -> {
                PlaceholderViewHolder(
                    LayoutInflater
                        .from(parent.context)
                        .inflate(viewType, parent, false)
                )
            }
            else -> throw IllegalArgumentException("Invalid itemView type")
        }

    /**
     * Generic [RecyclerView.ViewHolder] for layouts that do not require data binding.
     */
    class PlaceholderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Still called on every bind so that each holder type has a branch in onBindViewHolder;
         * the spacer row carries no data.
         */
        fun bind() {
            // No op
        }
    }

    class HeaderViewHolder(private val binding: SectionBinding) :
        RecyclerView.ViewHolder(binding.rootView) {
        fun bindTitle(titleRes: Int) {
            // headerRes is a string resource id, so setText resolves the text from the current
            // resources.
            binding.label.setText(titleRes)
        }
    }

    /**
     * Recent Stores View Type ViewHolder
     */
    class PriteBexViewHolder(
        private val recentStoreAdapter: PriteBexAdapter,
        recentStoreItemListener: OnStoreClickListener,
        binding: ListBinding
    ) :
        RecyclerView.ViewHolder(binding.rootView) {

        /**
         * The nested adapter is shared across every PriteBexViewHolder created, and each one
         * reassigns its listener and attaches it to its own RecyclerView.
         */
        init {
            // Horizontal orientation makes the recent stores scroll sideways inside the vertical
            // outer list.
            val mLayoutManager = LinearLayoutManager(binding.rootView.context)
            mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            recentStoreAdapter.listener = recentStoreItemListener
            binding.recyclerView.layoutManager = mLayoutManager
            binding.recyclerView.adapter = recentStoreAdapter
        }

        /**
         * Replaces the nested adapter's list with this item's recent stores; because the same
         * adapter instance is handed to every holder, this is the list every recent-stores row
         * shows.
         */
        fun bind(priteBex: PriteBexItem) = recentStoreAdapter.submitList(priteBex.priteBex)

    }

    /**
     * Detailed Store View Type ViewHolder
     */
    class DetailedStoreViewHolder(
        private val onStoreClickedAction: (OrderStore) -> Unit,
        private val binding: DetailRowBinding
    ) :
        RecyclerView.ViewHolder(binding.rootView) {
        /**
         * The status supplies two colours: the time colour goes only to the status text, and the
         * details colour goes to the name, address, walking time and distance. The status also
         * sets the three icons and whether the row accepts clicks.
         */
        private fun applyColours(context: Context, collectStatus: CollectStatus) {
            val colorOne = ContextCompat.getColor(context, collectStatus.timeColourRes)
            val dotColorTwo = ContextCompat.getColor(context, collectStatus.detailsColourRes)
            val collectStatusImage = collectStatus.timeImage
            val collectTravelImage = collectStatus.travelTimeImage
            val greenTickMark = collectStatus.greenTickMark
            val isClickable = collectStatus.isClickable

            with(binding) {
                textThree.setTextColor(colorOne)
                iconTwo.setImageResource(collectStatusImage)
                selectStoreItemClick.setImageResource(greenTickMark)
                travelTimeIcon.setImageResource(collectTravelImage)
                rowLayout.isClickable = isClickable
                labelText.setTextColor(dotColorTwo)
                textOne.setTextColor(dotColorTwo)
                walkingTimeTextView.setTextColor(dotColorTwo)
                storeDistanceTextView.setTextColor(dotColorTwo)
            }
        }

        fun bind(store: StoreItem, getLastSelectedStore: LiveData<String>) {
            with(itemView.context) {
                val collectStatusText = store.currentCollectStatus
                val formattedDistance = store.formattedDistance
                val travelTimeDesc = store.travelTimeDesc
                // Details show if either value is present: with a distance of 1.2 mi and no travel
                // time, all three detail views become visible and the walking time text is set to
                // null.
                val detailsExist = formattedDistance != null || travelTimeDesc != null
                // currentCollectStatus is destructured into the status and its display text; a
                // null value throws IllegalStateException with this message, so every detailed row
                // needs a status.
                val (collectStatus, formattedStatusText) = checkNotNull(collectStatusText) {
                    "current collect status must be provided"
                }
                // Must run before the isClickable check further down, which reads the value set
                // here.
                applyColours(this, collectStatus)
                with(binding) {
                    textThree.text = formattedStatusText
                    labelText.text = store.formattedStoreName
                    textOne.text = store.formattedAddress
                    travelTimeIcon.visibility = if (detailsExist) View.VISIBLE else View.GONE
                    walkingTimeTextView.visibility = if (detailsExist) View.VISIBLE else View.GONE
                    storeDistanceTextView.visibility = if (detailsExist) View.VISIBLE else View.GONE
                    if (detailsExist) {
                        storeDistanceTextView.text = formattedDistance
                        walkingTimeTextView.text = travelTimeDesc
                    }
                    // The LiveData value is read once per bind, not observed, so the tick only
                    // moves when this row is bound again.
                    selectStoreItemClick.visibility = if (store.storeDomain.id == getLastSelectedStore.value) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    // The click listener is attached only when the status allowed clicks; the
                    // store is converted to an OrderStore when the click happens, not at bind
                    // time.
                    if (rowLayout.isClickable) {
                        rowLayout.setOnClickListener {
                            onStoreClickedAction(
                                store.storeDomain.toOrderStore()
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Store View Type ViewHolder
     */
    class StoreViewHolder(
        private val onStoreClickedAction: (StoreDomain) -> Unit,
        private val binding: HeaderRowBinding
    ) :
        RecyclerView.ViewHolder(binding.rootView) {

        /**
         * Unlike the detailed row, this row has no collect status and always gets a click
         * listener, which passes the store summary on unchanged.
         */
        fun bind(store: StoreItem) {
            val formattedDistance = store.formattedDistance
            val travelTimeDesc = store.travelTimeDesc
            // Same visibility rule as the detailed row, here toggling the walking-time image
            // instead of the travel-time icon.
            val detailsExist = formattedDistance != null || travelTimeDesc != null
            with(binding) {
                labelText.text = store.formattedStoreName
                textOne.text = store.formattedAddress
                walkingTimeImageView.visibility = if (detailsExist) View.VISIBLE else View.GONE
                walkingTimeTextView.visibility = if (detailsExist) View.VISIBLE else View.GONE
                storeDistanceTextView.visibility = if (detailsExist) View.VISIBLE else View.GONE
                if (detailsExist) {
                    storeDistanceTextView.text = formattedDistance
                    walkingTimeTextView.text = travelTimeDesc
                }
                rowLayout.setOnClickListener {
                    onStoreClickedAction(store.storeDomain)
                }
            }
        }
    }

    /**
     * Overloaded method which extracts any payload for a list object and calls rebind on the affected views.
     * This ensures data-bound fields for a particular view type is updated.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Each payload entry is cast to the holder's item type, so for headers and recent stores
        // the payloads produced through diffCallback must be the list items themselves. Store
        // holders fall back to super, which runs the full two-argument bind once per payload
        // entry, so two payloads mean two full binds.
        if (payloads.isNotEmpty()) {
            // Only update the view if payload for an item changes
            for (item: Any in payloads) {
                when (holder) {
                    is PriteBexViewHolder -> holder.bind(item as PriteBexItem)
                    is HeaderViewHolder -> holder.bindTitle((item as HeaderItem).headerRes)
                    is PlaceholderViewHolder -> holder.bind()
                    else -> super.onBindViewHolder(holder, position, payloads)
                }
            }
        } else {
            // Bind without payload.
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}
