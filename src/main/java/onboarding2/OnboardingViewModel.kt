/*
 * Drives the onboarding pager. setOnboarding supplies the pages, and the screen reports page views
 * and button presses. Answers come back on three LiveData streams: UI state, navigation events,
 * and dialog events that carry a deferred completion action. Forward exits through the last page,
 * skip-all or completion record the flow as seen before emitting where to go, and the notification
 * opt-in kept in ActionStateListener can add a system prompt step first.
 */
package onboarding2

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.CompositeAnalyticsTracker
import app.events.Event
import app.notification.permission.NotificationPromptChecker
import app.onboarding.ContentfulOnboardingPage
import app.onboarding.DefaultOnboardingPage
import app.onboarding.NavigationTarget
import app.onboarding.OnboardingPageSpec
import app.splash.DestinationResolver
import app.storage.NotificationPromptDisplayedStorage
import notification.landing.ActionStateListener
import onboarding3.OnBoardingAction
import uk.co.renmerex.coremodule.onboarding.Onboarding
import uk.co.renmerex.welcomemodule.onboarding.model.OnboardingPageDetails

class OnboardingViewModel @javax.inject.Inject constructor(
    private val notificationsPreferenceManager: ActionStateListener,
    private val notificationPromptDisplayed: NotificationPromptDisplayedStorage,
    private val updateOnboardingStorageUseCase: OnboardingCompletionUseCase,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    private val shouldShowSystemNotificationsUseCase: NotificationPromptChecker,
    private val getNavigationDestinationUseCase: DestinationResolver,
) : ViewModel() {
    /**
     * Navigation and UI state are set synchronously with value, so these calls must run on the
     * main thread; dialog events use postValue and reach observers later.
     */
    private val navigationDestinationLiveData = MutableLiveData<OnboardingNavigationEvent>()
    val navigationDestination: LiveData<OnboardingNavigationEvent> = navigationDestinationLiveData
    private val uiStateLiveData = MutableLiveData<OnboardingUiState>()
    val uiState: LiveData<OnboardingUiState> = uiStateLiveData
    private val dialogEventLiveData = MutableLiveData<Event<() -> Unit>>()
    val dialogEvent: LiveData<Event<() -> Unit>> = dialogEventLiveData

    /**
     * Placeholder until setOnboarding runs; every method that indexes pages reads whichever
     * onboarding was last set.
     */
    private var onboarding = Onboarding(
        remoteOnboardingId = null,
    )

    fun setOnboarding(onboarding: Onboarding) {
        this.onboarding = onboarding
        uiStateLiveData.value = OnboardingUiState.SetOnboardingPages(onboardingPages = onboarding.pages)
    }

    fun onPageViewed(position: Int) {
        val pageSpec = onboarding.pages[position]
        // A page that shows confirmation options counts as the notification prompt having been
        // shown.
        if (pageSpec.isSkipAllShown) {
            notificationPromptDisplayed.markDisplayed()
        }
        // Skip-all appears only on repeatable pages before the last: with three pages, a
        // repeatable page at position 1 gives true, while position 2 always gives false.
        val showSkipAll = position < onboarding.pages.lastIndex && pageSpec.isRepeatable
        compositeAnalyticsTracker.track(OnBoardingAction.OnBoardingScreen(screenName = pageSpec.pageName))
        emitPageState(pageSpec = pageSpec, showSkipAll = showSkipAll)
    }

    fun onPageChangeRequested(page: Int, totalPages: Int) {
        when {
            // Moves forward while page is below totalPages, so page 1 of 3 goes to position 2;
            // otherwise it completes using pages[page], so page must then be a valid index.
            page < totalPages ->
                navigationDestinationLiveData.value = OnboardingNavigationEvent.GoToPage(pagePosition = page + 1)
            else -> {
                // Storage is written before the destination is emitted, so an observer that
                // navigates away already finds the flow marked seen.
                updateOnboardingStorageUseCase.markOnboardingSeen(
                    onboardingType = onboarding.onboardingType,
                    remoteOnboardingId = onboarding.remoteOnboardingId,
                )
                navigationDestinationLiveData.value =
                    toDestination(onboarding.pages[page].primaryNavigationTarget)
            }
        }
    }

    fun goToNextPage(page: Int) {
        // A single-page flow does not complete at once: it posts a dialog event whose action
        // completes with a deep link, and the destination is resolved only when that action runs.
        if (onboarding.pages.size == 1) {
            dialogEventLiveData.postValue(Event { completeOnboarding(OnboardingNavigationEvent.DeepLink(getNavigationDestinationUseCase.execute())) })
        } else {
            // A forward press on a multi-page flow counts as accepting the prompt, with the page's
            // secondary target as the fallback destination.
            proceedFromPage(showPrompt = true, promptSelected = true, event = toDestination(onboarding.pages[page].secondaryNavigationTarget))
        }
    }

    fun goToPreviousPage(page: Int) {
        when {
            // Back from the first page finishes without recording the onboarding as seen.
            page == FIRST_PAGE -> navigationDestinationLiveData.value = OnboardingNavigationEvent.Finish
            else -> navigationDestinationLiveData.value = OnboardingNavigationEvent.GoToPage(pagePosition = page - 1)
        }
    }

    fun onSkipAll() {
        updateOnboardingStorageUseCase.markOnboardingSeen(
            onboardingType = onboarding.onboardingType,
            remoteOnboardingId = onboarding.remoteOnboardingId,
        )
        val event = toDestination(onboarding.skipAllNavigationTarget)
        navigationDestinationLiveData.value = event
    }

    /**
     * Declining never posts a dialog, since showPrompt is false; the preference is set to false
     * only when it was not already selected, and the flow ends with a deep link.
     */
    fun onPromptDismissed() {
        proceedFromPage(
            showPrompt = false,
            promptSelected = false,
            event = OnboardingNavigationEvent.DeepLink(getNavigationDestinationUseCase.execute()),
        )
    }

    private fun proceedFromPage(
        showPrompt: Boolean,
        promptSelected: Boolean,
        event: OnboardingNavigationEvent,
    ) {
        // If the preference is already selected, the choice is not stored again, and an accepted
        // prompt goes to Complete instead of the given event.
        if (notificationsPreferenceManager.isSelected()) {
            completeOnboarding(if (promptSelected) OnboardingNavigationEvent.Complete else event)
        } else {
            notificationsPreferenceManager.setSelected(promptSelected)

            // The system prompt is offered only when the checker allows it and the caller asked
            // for it; the dialog event then carries the completion, so completion waits until an
            // observer runs the event's action.
            if (shouldShowSystemNotificationsUseCase.canShowPrompt(false) && showPrompt) {
                dialogEventLiveData.postValue(
                    Event { completeOnboarding(event) })
            } else {
                completeOnboarding(event)
            }
        }
    }

    /**
     * Records the flow as seen, then emits the event; onSkipAll and onPageChangeRequested repeat
     * the same order inline.
     */
    private fun completeOnboarding(event: OnboardingNavigationEvent) {
        updateOnboardingStorageUseCase.markOnboardingSeen(
            onboardingType = onboarding.onboardingType,
            remoteOnboardingId = onboarding.remoteOnboardingId,
        )
        navigationDestinationLiveData.value = event
    }

    /**
     * Both branches emit the same two states in turn; an inactive observer receives only the
     * latest one, the background color, so the CTA options reach only active observers.
     */
    private fun emitPageState(pageSpec: OnboardingPageSpec, showSkipAll: Boolean) {
        when (pageSpec) {
            is DefaultOnboardingPage -> {
                uiStateLiveData.value = OnboardingUiState.CtaOptions(
                    showSkipAll = showSkipAll,
                    primaryCtaText = pageSpec.getPageResourceConfiguration().primaryButtonTitle,
                    showConfirmationOptions = pageSpec.isSkipAllShown,
                    confirmationPrimaryButtonTitle = pageSpec.getPageResourceConfiguration().confirmationPrimaryButtonTitle,
                    confirmationSecondaryButtonTitle = pageSpec.getPageResourceConfiguration().confirmationSecondaryButtonTitle,
                )
                uiStateLiveData.value = OnboardingUiState.SetBackgroundColor(pageSpec.getPageResourceConfiguration().pageBackgroundColorInt)
            }
            is ContentfulOnboardingPage -> {
                uiStateLiveData.value = OnboardingUiState.CtaOptions(
                    showSkipAll = showSkipAll,
                    primaryCtaText = pageSpec.getPageResourceConfiguration().primaryButtonTitle,
                    showConfirmationOptions = pageSpec.isSkipAllShown,
                    confirmationPrimaryButtonTitle = pageSpec.getPageResourceConfiguration().confirmationPrimaryButtonTitle,
                    confirmationSecondaryButtonTitle = pageSpec.getPageResourceConfiguration().confirmationSecondaryButtonTitle,
                )
                uiStateLiveData.value = OnboardingUiState.SetBackgroundColor(pageSpec.getPageResourceConfiguration().pageBackgroundColorInt)
            }
        }
    }

    /**
     * HOME_ACTIVITY resolves a deep link at call time, CONTACT_PREFERENCES maps to Complete, and
     * FINISH or any other target ends with Finish.
     */
    private fun toDestination(pageNavigation: NavigationTarget): OnboardingNavigationEvent {
        val event = when (pageNavigation) {
            NavigationTarget.HOME_ACTIVITY -> OnboardingNavigationEvent.DeepLink(getNavigationDestinationUseCase.execute())
            NavigationTarget.CONTACT_PREFERENCES -> OnboardingNavigationEvent.Complete
            NavigationTarget.FINISH -> OnboardingNavigationEvent.Finish
            else -> OnboardingNavigationEvent.Finish
        }
        return event
    }

    /**
     * Builds the pager page for a spec by converting it to parcelable details and passing them
     * through the fragment factory.
     */
    fun createPageFragment(onboardingPage: OnboardingPageSpec): Fragment {
        return OnboardingPageFragment.newInstance(onboardingPage.toPageDetails())
    }

    /**
     * Default pages use named arguments; the remote-content constructor takes nine positional
     * values, so their order must match its parameters. Any other spec type throws
     * IllegalStateException.
     */
    private fun OnboardingPageSpec.toPageDetails(): OnboardingPageDetails {
        return when (this) {
            is DefaultOnboardingPage -> OnboardingPageDetails.DefaultOnboardingPageDetails(
                title = getPageResourceConfiguration().pageHeadingText,
                description = getPageResourceConfiguration().pageSubHeadingText,
                animationRes = getPageResourceConfiguration().animationRes,
                drawableRes = getPageResourceConfiguration().drawableRes,
                repeatCount = getPageConstraints().repeatCount,
                animationImagesPath = getPageResourceConfiguration().animationImagesPath,
                backgroundColorInt = getPageResourceConfiguration().pageBackgroundColorInt,
            )
            is ContentfulOnboardingPage -> OnboardingPageDetails.ContentfulOnboardingPageDetails(
                getPageResourceConfiguration().pageName,
                getPageResourceConfiguration().pageBackgroundColorInt,
                getPageResourceConfiguration().pageHeadingText,
                getPageResourceConfiguration().pageSubHeadingText,
                getPageResourceConfiguration().imageUrl,
                getPageResourceConfiguration().showSkipAll,
                getPageResourceConfiguration().primaryButtonTitle,
                getPageResourceConfiguration().confirmationPrimaryButtonTitle,
                getPageResourceConfiguration().confirmationSecondaryButtonTitle,
            )
            else -> throw IllegalStateException()
        }
    }

    private companion object {
        const val FIRST_PAGE = 0
    }
}
