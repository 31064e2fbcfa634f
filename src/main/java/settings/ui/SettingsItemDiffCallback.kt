/*
 * Diffs settings rows for ListAdapter. Rows of the same subclass count as the same item, so two
 * TitleItems can be matched with each other. Equality decides whether content changed, and the new
 * item is the change payload.
 */
package settings.ui

import androidx.recyclerview.widget.DiffUtil

object SettingsItemDiffCallback : DiffUtil.ItemCallback<SettingsItem>() {
    override fun areItemsTheSame(oldItem: SettingsItem, newItem: SettingsItem): Boolean =
        oldItem::class.java == newItem::class.java

    override fun areContentsTheSame(oldItem: SettingsItem, newItem: SettingsItem): Boolean =
        oldItem == newItem

    override fun getChangePayload(oldItem: SettingsItem, newItem: SettingsItem): Any? =
        newItem
}
