/*
 * Builds the view model factory for the about-offers screen. The injectable PresenterProvider
 * holds the analytics tracker and the text source. On each call it returns a factory that creates
 * AboutOffersViewModel for the given rewards flow.
 */
package app.offers.di

import analytics.CompositeAnalyticsTracker
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.rewards.RewardsType
import javax.inject.Inject
import uk.co.renmerex.offersmodule.offersabout.AboutOffersViewModel
import uk.co.renmerex.offersmodule.offersabout.GetAboutOffersText

/** The about-offers screen's view model (AboutOffersViewModel), made for the rewards flow it explains. */
internal class OffersAboutPresenter private constructor() {

    /**
     * The outer class has only a private constructor and serves as a namespace; this nested class
     * is what gets injected.
     */
    class PresenterProvider @Inject constructor(
        private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
        private val getAboutOffersText: GetAboutOffersText,
    ) {
        /**
         * The initializer runs only when the ViewModelProvider holds no view model of this class
         * yet. An existing one is returned as it is, even if it was made for another userFlow.
         */
        fun create(userFlow: RewardsType): ViewModelProvider.Factory = viewModelFactory {
            initializer { AboutOffersViewModel(compositeAnalyticsTracker, getAboutOffersText, userFlow) }
        }
    }
}
