/*
 * Supplies MenuViewModel instances built from a fixed item list and tracker. The nested Factory
 * interface creates one of these factories from an item list alone. create ignores modelClass and
 * always returns a MenuViewModel through an unchecked cast.
 */
package app.customisation.categories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.customisation.categories.MenuItemAdapter.MenuItem
import analytics.CompositeAnalyticsTracker

class MenuViewModelFactory(
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    private val menuItems: List<MenuItem>,
) : ViewModelProvider.Factory {

    interface Factory {

        fun create(menuItems: List<MenuItem>): MenuViewModelFactory
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T = MenuViewModel(
        menuItems = menuItems,
        compositeAnalyticsTracker = compositeAnalyticsTracker
    ) as T
}
