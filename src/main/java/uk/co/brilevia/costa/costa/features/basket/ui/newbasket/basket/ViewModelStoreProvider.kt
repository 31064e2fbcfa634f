/*
 * Returns the owner's ViewModelStore, resolving the lazy owner on the first invoke rather than at
 * construction.
 */
package uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
