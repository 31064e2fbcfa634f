/*
 * Turns any owner-returning function into this type, calling it on every invoke.
 */
package uk.co.brilevia.costa.costa.features.home.orders

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerSupplier(private val supplier: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = supplier()
}
