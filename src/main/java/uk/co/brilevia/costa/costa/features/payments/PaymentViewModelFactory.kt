/*
 * Builds Payment3dsViewModel from a runtime URL plus an injected use case and tracker. Dagger
 * generates the Factory implementation, so callers pass only the URL.
 */
package uk.co.brilevia.costa.costa.features.payments

import analytics.CompositeAnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import threeds.ExtractAny3dChallengeErrorUseCase
import threeds.Payment3dsViewModel

class PaymentViewModelFactory @AssistedInject constructor(
    @Assisted private val url: String,
    private val useCase: ExtractAny3dChallengeErrorUseCase,
    private val tracker: CompositeAnalyticsTracker
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return Payment3dsViewModel(url, useCase, tracker) as T
    }

    /**
     * Creates a factory for the given 3DS page url.
     */
    @AssistedFactory
    interface Factory {
        fun create(url: String): PaymentViewModelFactory
    }
}
