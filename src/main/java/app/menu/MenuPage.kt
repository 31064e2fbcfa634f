package app.menu

import app.customisation.categories.MenuItemAdapter

/**
 * Pairs a page id and name with its list of adapter rows.
 */
data class MenuPage(
    val id: Long,
    val name: String,
    val menuItems: List<MenuItemAdapter.MenuItem2>
)
