/*
 * Returns the view-model store of a lazily resolved owner, forcing the owner on first invoke.
 */
package uk.co.brilevia.costa.costa.features.home.orders

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreSupplier(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
