/*
 * Adapts an untyped supplier to return a ViewModelStoreOwner; a result that is not an owner throws
 * ClassCastException.
 */
package uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerSupplier(private val supplier: () -> Any) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = supplier() as ViewModelStoreOwner
}
