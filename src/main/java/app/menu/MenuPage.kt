package app.menu

import app.customisation.categories.MenuItemAdapter

/**
 * Pairs a page id and name with its list of adapter rows.
 */
data class MenuPage(
    val id: String,
    val name: String,
    val items: List<MenuItemAdapter.MenuItem>
) {
    /** The page's tab title (OrdersFragment). */
    val title: String get() = name
}
