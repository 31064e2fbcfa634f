/*
 * Holds one menu category as a Parcelable tree node: its own products, plus child categories keyed
 * by CategoryId, each child a full MainCategory.
 */
package app.menu

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import uk.co.brilevia.costa.costa.features.home.orders.productMenu.model.MenuProduct
import uk.co.renmerex.coremodule.home.orders.CategoryId

@Parcelize
 data class MainCategory(
     val id: CategoryId,
     val parentId: CategoryId,
     val name: String,
     val isActive: Boolean,
     val position: Int,
     val subcategories: Map<CategoryId, MainCategory>,
     val categoryProducts: List<MenuProduct>
): Parcelable
