/*
 * Keeps the current page list and rebuilds the pager from it on every set. FragmentStateAdapter
 * then uses getItemId and containsItem to decide whether to keep or drop each page's fragment and
 * saved state.
 */
package adapters

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.customisation.categories.CategoryMenuFragment
import app.menu.MenuPage

/**
 * The orders screen's menu pages (OrdersFragment's pager and tabs): one CategoryMenuFragment per
 * page, titled by the page's name. A page is known by its content, so new pages replace old ones.
 */
class MenuAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    var pages: List<MenuPage> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = pages.size

    /**
     * A page whose hashCode is unchanged in a new list keeps its fragment.
     */
    override fun getItemId(position: Int): Long = pages[position].hashCode().toLong()

    /**
     * Must agree with getItemId: an id missing from the current pages makes the adapter discard
     * that fragment.
     */
    override fun containsItem(itemId: Long): Boolean = pages.any { it.hashCode().toLong() == itemId }

    override fun createFragment(position: Int): Fragment =
        CategoryMenuFragment.newInstance(pages[position].items, pages[position].name)

    fun getPageTitle(position: Int): CharSequence = pages[position].title
}
