/*
 * Shows a list that mixes store heading rows with selectable pickup sub-location rows.
 * getItemViewType returns a layout id for each item kind, and onCreateViewHolder inflates the
 * binding that matches that id. onBindViewHolder then casts the item to the kind its holder
 * expects. A row click goes to whatever listener setListener last stored, and that listener is
 * read when the click happens.
 */
package uk.co.brilevia.costa.costa.features.closedsitedelivery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import javax.inject.Inject
import androidx.recyclerview.widget.RecyclerView
import app.resources.ids.LayoutIds as CommonLayoutIds
import app.ui.binding3.TextImageBinding
import app.resources.ids.LayoutIds
import app.resources6.ResourceIdsSecondary as StringIds
import app.ui.binding2.SectionBinding
import app.resources4.ColorIds
import uk.co.brilevia.costa.costa.features.closedsitedelivery.CsdPickupPointAdapter.PickupPointItem.SubLocationHeadingItem
import uk.co.brilevia.costa.costa.features.closedsitedelivery.CsdPickupPointAdapter.PickupPointItem.SubLocationItem
import uk.co.renmerex.coremodule.storefinder.model.CsdStores.CsdStore.SubLocation

class CsdPickupPointAdapter @Inject constructor() : ListAdapter<CsdPickupPointAdapter.PickupPointItem, RecyclerView.ViewHolder>(PickupPointItemDiffCallback) {

    /**
     * Because the class is sealed, the when in getItemViewType can cover both kinds without an
     * else branch.
     */
    sealed class PickupPointItem {
        data class SubLocationHeadingItem(val storeName: String) : PickupPointItem()
        data class SubLocationItem(
            val isSelected: Boolean,
            val subLocation: SubLocation
        ) : PickupPointItem()
    }

    /**
     * Stays null until setListener is called, and while it is null, row clicks do nothing.
     */
    private var listener: SubLocationClickListener? = null

    /**
     * Layout ids double as view types, so this must return exactly the ids that onCreateViewHolder
     * checks for.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is SubLocationHeadingItem -> CommonLayoutIds.sectionLayout
            is SubLocationItem -> LayoutIds.textImageLayout
        }
    }

    /**
     * Any view type other than the two ids that getItemViewType returns throws
     * IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, bindingType: Int): RecyclerView.ViewHolder {
        return when (bindingType) {
            LayoutIds.textImageLayout -> SubLocationViewHolder(TextImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            CommonLayoutIds.sectionLayout -> SubLocationHeadingViewHolder(SectionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> throw IllegalArgumentException("Unknown bindingType $bindingType")
        }
    }

    /**
     * The casts hold because each holder was created from this position's view type. A holder of
     * neither kind is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is SubLocationViewHolder) {
            holder.bind(item as SubLocationItem)
        } else if (holder is SubLocationHeadingViewHolder) {
            holder.bindStoreName((item as SubLocationHeadingItem).storeName)
        }
    }

    fun setListener(listener: SubLocationClickListener?) {
        this.listener = listener
    }

    fun getListener(): SubLocationClickListener? {
        return listener
    }

    inner class SubLocationHeadingViewHolder(private val binding: SectionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Puts the store name into the StringIds.storeNameFormat string, so the heading text is
         * built from the format rather than from the raw name.
         */
        fun bindStoreName(storeName: String) {
            binding.label.text = binding.root.context.getString(StringIds.storeNameFormat, storeName)
        }
    }

    inner class SubLocationViewHolder(private val binding: TextImageBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holders are recycled, so both the icon visibility and the background are set on every
         * bind. Otherwise an unselected row could keep a selected look from an earlier item.
         */
        fun bind(subLocationItem: SubLocationItem) {
            binding.subtitleText.text = subLocationItem.subLocation.label
            binding.titleText.text = subLocationItem.subLocation.description

            binding.iconImage.visibility = when {
                subLocationItem.isSelected -> View.VISIBLE
                else -> View.GONE
            }

            binding.root.setBackgroundResource(when {
                subLocationItem.isSelected -> ColorIds.selectedBackground
                else -> ColorIds.unselectedBackground
            })

            // The listener is looked up at click time and not captured at bind time, so a listener
            // that is set or cleared later takes effect without rebinding.
            binding.root.setOnClickListener {
                getListener()?.onSubLocationSelected(subLocationItem.subLocation)
            }
        }
    }

    interface SubLocationClickListener {
        fun onSubLocationSelected(subLocation: SubLocation)
    }
}
