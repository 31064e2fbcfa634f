/*
 * Gives a view model its ViewModelStore by resolving the lazy owner on each call and returning
 * that owner's store.
 */
package uk.co.brilevia.costa.costa.features.contactlessexpress.customisation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class CustomisationViewModelStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
