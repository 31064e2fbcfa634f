/*
 * Backs the welcome screen. On creation it records a screen view and fills ViewState with two
 * feature flags from use cases. Each user action logs analytics where relevant and posts one
 * NavigationEvent to LiveData for the screen to act on. Persistent flags live in a StateFlow,
 * while one-off routing goes through LiveData that starts at Idle. Disposables are released when
 * the view model is cleared.
 */
package uk.co.renmerex.welcomemodule.welcome

import analytics.AnalyticsEvent
import analytics.CompositeAnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import loyalty.GetRegLoyaltySubtitleUseCase
import screen.ScreenName
import usecase.IsDevSettingsButtonEnabledUseCase
import usecase.IsSocialSignInSupportedUseCase
import welcomeanalytics.WelcomeEvent
import welcomeanalytics.WelcomeScreenEvent

class WelcomeViewModel @Inject constructor(
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    private val getRegLoyaltySubtitleUseCase: GetRegLoyaltySubtitleUseCase,
    private val isDevSettingsButtonEnabledUseCase: IsDevSettingsButtonEnabledUseCase,
    private val isSocialSignInSupported: IsSocialSignInSupportedUseCase
) : ViewModel() {
    private val mutableState = MutableStateFlow(ViewState())
    val state = mutableState.asStateFlow()

    /**
     * LiveData keeps the last event, so an observer that subscribes again, for example after
     * rotation, receives the latest navigation value again.
     */
    private val navigationEvent = MutableLiveData<NavigationEvent>(NavigationEvent.Idle)
    val navigation: LiveData<NavigationEvent> = navigationEvent

    private val disposables = CompositeDisposable()

    init {
        compositeAnalyticsTracker.trackScreen(WelcomeScreenEvent.Viewed)

        // Both flags are read once here, so later changes to them are not seen by this instance.
        mutableState.update {
            it.copy(
                isSocialSignInSupported = isSocialSignInSupported.execute(),
                isDevSettingsButtonVisible = isDevSettingsButtonEnabledUseCase.execute()
            )
        }
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    fun onBackClicked() {
        navigationEvent.value = NavigationEvent.Navigation.NavigateForward
    }

    fun onSignInClicked() {
        compositeAnalyticsTracker.trackEvent(WelcomeEvent.SIGN_IN_CLICKED)
        // Setting value directly requires the main thread, as with every navigation update in this
        // class.
        navigationEvent.value = NavigationEvent.Navigation.NavigateToAlternate
    }

    fun onRegisterClicked() {
        // The screen name is lowercased, so WELCOME is sent as welcome.
        compositeAnalyticsTracker.trackEvent(AnalyticsEvent.RegisterClicked(ScreenName.WELCOME.name.lowercase()))

        navigationEvent.value =
            NavigationEvent.Navigation.NavigateToRegisterScreen(getRegLoyaltySubtitleUseCase.execute())
    }

    fun onSocialOptionClicked(socialOption: SocialOption) {
        // Social clicks log the same event as plain sign-in, and the chosen provider travels only
        // in the navigation event.
        compositeAnalyticsTracker.trackEvent(WelcomeEvent.SIGN_IN_CLICKED)
        navigationEvent.value = NavigationEvent.Navigation.NavigateToSocialScreen(socialOption)
    }

    /**
     * Both flags default to false until the init update replaces them.
     */
    data class ViewState(
        val isDevSettingsButtonVisible: Boolean = false,
        val isSocialSignInSupported: Boolean = false
    )

    sealed interface NavigationEvent {
        sealed class Navigation : NavigationEvent {
            object NavigateForward : Navigation()
            object NavigateToAlternate : Navigation()
            data class NavigateToSocialScreen(val socialOption: SocialOption) : Navigation()

            data class NavigateToRegisterScreen(val shouldUseSkipSubHeader: Boolean) : Navigation()
        }

        /**
         * Idle is the initial value, so observers get a non-navigating event before any click.
         */
        object Idle : NavigationEvent
    }
}
