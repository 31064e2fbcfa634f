/*
 * Renders the settings list in a RecyclerView and maps each SettingsItem kind to one of four row
 * layouts. getItemViewType picks the layout from the item's class, onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder fills it. These steps must agree, because binding casts
 * the item to the type its holder expects. Taps go to the one SettingsItemListener given at
 * construction, and the logout row also passes itself along so that the receiver can report logout
 * progress back to it.
 */
package settings.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.CardItemBinding
import databinding.LogoutItemBinding
import databinding.TitleBinding
import databinding.UpdateAvailableBinding

class SettingsAdapter(
    private val listener: SettingsItemListener
) : ListAdapter<SettingsItem, RecyclerView.ViewHolder>(SettingsItemDiffCallback) {

    /**
     * Only the four values returned by getItemViewType are expected; any other view type throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            viewtypes.SettingsViewType.TITLE -> TitleViewHolder(TitleBinding.inflate(inflater, parent, false))
            viewtypes.SettingsViewType.CARD -> CardViewHolder(CardItemBinding.inflate(inflater, parent, false))
            viewtypes.SettingsViewType.LOGOUT -> LogoutViewHolder(LogoutItemBinding.inflate(inflater, parent, false))
            viewtypes.SettingsViewType.UPDATE_AVAILABLE -> UpdateAvailableViewHolder(UpdateAvailableBinding.inflate(inflater, parent, false))
            else -> throw IllegalArgumentException("Unknown itemViewType $viewType")
        }
    }

    /**
     * Dispatch is on the holder type, followed by a cast of the item. A mismatch throws
     * ClassCastException, or IllegalStateException when a card holder gets an item that is not a
     * card.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is TitleViewHolder -> holder.bindTitle(item as SettingsItem.TitleItem)
            is CardViewHolder -> when (item) {
                is SettingsItem.SettingsCardItem -> holder.bindSettingsCard(item, listener)
                is SettingsItem.CardNumber -> holder.bindCardNumber(item, listener)
                else -> throw IllegalStateException("item type not supported")
            }
            is UpdateAvailableViewHolder -> holder.bindUpdateAvailable(item as SettingsItem.UpdateAvailableItem, listener)
            is LogoutViewHolder -> holder.bindLogout(item as SettingsItem.LogoutItem, listener)
        }
    }

    /**
     * The when must cover every subclass of the sealed SettingsItem, so a new subclass does not
     * compile here until it gets a view type. SettingsCardItem and CardNumber share the card
     * layout.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is SettingsItem.TitleItem -> viewtypes.SettingsViewType.TITLE
            is SettingsItem.SettingsCardItem,
            is SettingsItem.CardNumber -> viewtypes.SettingsViewType.CARD
            is SettingsItem.LogoutItem -> viewtypes.SettingsViewType.LOGOUT
            is SettingsItem.UpdateAvailableItem -> viewtypes.SettingsViewType.UPDATE_AVAILABLE
        }

    inner class TitleViewHolder(private val binding: TitleBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindTitle(item: SettingsItem.TitleItem) {
            binding.titleText.setText(item.title)
        }
    }

    inner class CardViewHolder(private val binding: CardItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Both card binders reuse the same label, so each bind replaces the text and click handler
         * left by the item the recycled holder showed before.
         */
        fun bindSettingsCard(item: SettingsItem.SettingsCardItem, listener: SettingsItemListener) {
            binding.label.setText(item.title)
            binding.label.setOnClickListener { listener.onItemClicked(item) }
        }

        fun bindCardNumber(item: SettingsItem.CardNumber, listener: SettingsItemListener) {
            binding.label.setText(item.cardNumber)
            binding.label.setOnClickListener { listener.onItemClicked(item) }
        }
    }

    inner class UpdateAvailableViewHolder(private val binding: UpdateAvailableBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The dot and the update button are shown or hidden together based on updateAvailable. The
         * click listener is set even while the button is GONE, but a GONE view gets no taps.
         */
        fun bindUpdateAvailable(item: SettingsItem.UpdateAvailableItem, listener: SettingsItemListener) {
            binding.titleText.setText(item.title)
            binding.versionAvailableNotificationDot.visibility = if (item.updateAvailable) View.VISIBLE else View.GONE
            binding.updateVersion.visibility = if (item.updateAvailable) View.VISIBLE else View.GONE
            binding.updateVersion.setOnClickListener { listener.onItemClicked(item) }
        }
    }

    /**
     * Implements LogoutStateListener so that whoever handles the logout tap can toggle this row's
     * loading state.
     */
    inner class LogoutViewHolder(private val binding: LogoutItemBinding) : RecyclerView.ViewHolder(binding.root), LogoutStateListener {

        fun bindLogout(item: SettingsItem.LogoutItem, listener: SettingsItemListener) {
            binding.versionText.setText(item.versionNameAndBuildInfo)
            // Passes this holder as the LogoutStateListener instead of the null default.
            binding.logoutButton.setOnClickListener { listener.onItemClicked(item, this) }
        }

        /**
         * The context argument is ignored; only the loading flag is used.
         */
        override fun onLogoutProgressChanged(loading: Boolean, context: Context) = setLoading(loading)

        /**
         * While loading, the button is disabled and the spinner replaces the icon; passing false
         * restores both.
         */
        private fun setLoading(loading: Boolean) {
            binding.logoutButton.isEnabled = !loading
            binding.logoutProgress.visibility = if (loading) View.VISIBLE else View.GONE
            binding.logoutIcon.visibility = if (!loading) View.VISIBLE else View.GONE
        }
    }
}
