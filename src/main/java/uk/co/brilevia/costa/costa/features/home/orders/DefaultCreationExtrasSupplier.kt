/*
 * Supplies the CreationExtras used when creating view models, each time it is invoked. The lazy
 * owner is read only when no producer was given, because a producer's result is never null.
 */
package uk.co.brilevia.costa.costa.features.home.orders

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultCreationExtrasSupplier(private val extrasProducer: (() -> CreationExtras)?,
                                    private val owner: Lazy<ViewModelStoreOwner>): () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Producer first, then the owner's default extras, then empty extras
        return extrasProducer?.let { it() } ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
    }
}
