/*
 * Holds the menu entries and turns adapter clicks into observable events. A product click goes to
 * selectedProduct, while a view-all click logs an analytics event and then emits scrollPosition.
 * updateItems replaces the list. All values are set with setValue, so calls must run on the main
 * thread, and each assignment notifies observers even when the value repeats.
 */
package app.customisation.categories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics3.AnalyticsEvent
import app.customisation.categories.MenuItemAdapter.MenuItem
import app.resources6.ResourceIdsSecondary
import analytics.CompositeAnalyticsTracker

class MenuViewModel(
    menuItems: List<MenuItem>,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
) : ViewModel() {

    private val mutableMenuItems: MutableLiveData<List<MenuItem>> = MutableLiveData(menuItems)
    val menuItems: LiveData<List<MenuItem>> = mutableMenuItems

    private val mutableSelectedProduct: MutableLiveData<MenuItem.ProductItem> = MutableLiveData()
    val selectedProduct: LiveData<MenuItem.ProductItem> = mutableSelectedProduct

    private val mutableScrollPosition: MutableLiveData<Int> = MutableLiveData()
    val scrollPosition: LiveData<Int> = mutableScrollPosition

    fun updateItems(menuItems: List<MenuItem>) {
        mutableMenuItems.value = menuItems
    }

    private fun selectProduct(product: MenuItem.ProductItem) {
        mutableSelectedProduct.value = product
    }

    /**
     * Segment and footer entries throw here; the adapter only reports clicks for products and the
     * view-all entry.
     */
    fun onItemClick(item: MenuItem) {
        when (item) {
            is MenuItem.ProductItem -> selectProduct(item)
            is MenuItem.ViewAllItem -> requestScroll(ResourceIdsSecondary.viewAllScrollId)
            else -> throw UnsupportedOperationException("No click action exists for $item")
        }
    }

    private fun requestScroll(to: Int) {
        compositeAnalyticsTracker.track(AnalyticsEvent.NutritionInfo)

        mutableScrollPosition.value = to
    }
}
