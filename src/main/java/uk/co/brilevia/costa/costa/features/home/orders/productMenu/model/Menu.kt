/*
 * Holds the menu's main product categories keyed by category id; @Keep stops code shrinking from
 * removing it.
 */
package uk.co.brilevia.costa.costa.features.home.orders.productMenu.model

import androidx.annotation.Keep
import app.menu.MainCategory as ProductMainCategory
import uk.co.renmerex.coremodule.home.orders.CategoryId

@Keep
data class Menu(val productMainCategories: Map<CategoryId, ProductMainCategory>)
