/*
 * Holds the text for the screen that explains offers and exposes it to the activity as LiveData.
 * The text is built once for the given rewards type by the injected GetAboutOffersText. A terms
 * click is sent out as a navigation event, and screen tracking is a separate call that the
 * activity makes.
 */
package uk.co.renmerex.offersmodule.offersabout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.CompositeAnalyticsTracker
import app.events.Event
import app.offers.event.PopUpView
import app.rewards.RewardsType
import app.store2.Defaults

internal class AboutOffersViewModel(
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    getAboutOffersText: GetAboutOffersText, userFlow: RewardsType
) : ViewModel() {

    private val _stringResId = MutableLiveData<Int>()
    val stringResId: LiveData<Int> = _stringResId

    private val _aboutText = MutableLiveData<AboutOffersText>()
    val aboutText: LiveData<AboutOffersText> = _aboutText

    /**
     * Wrapped in Event so the observer can take the content once through getContentIfNotHandled.
     */
    private val _navigationEvent = MutableLiveData<Event<Defaults>>()
    val navigationEvent: LiveData<Event<Defaults>> = _navigationEvent

    init {
        // Set in init, so the text is ready before the activity first observes it and is not
        // rebuilt while this ViewModel survives a configuration change.
        _aboutText.value = getAboutOffersText.createAboutOffersText(userFlow)
    }

    fun onTermsClicked() {
        _navigationEvent.value = Event(Defaults)
    }

    fun trackAboutScreen() {
        compositeAnalyticsTracker.track(PopUpView.AboutOffersPopUp)
    }

    /**
     * The share and terms fields are nullable, and the activity only shows their views when they
     * have a value.
     */
    internal data class AboutOffersText(
        val aboutRewardsTitle: String,
        val aboutRewardsText: String,
        val howToClaimTitle: String,
        val howToClaimText: String,
        val howToShareTitle: String?,
        val howToShareText: String?,
        val termsAndConditionsText: String?,
    )
}
