/*
 * Lists the screens the splash flow can route to. Most are plain singleton objects.
 * AppIsDecommissioned carries the Idle update state, and UpdateAvailable carries the update state
 * plus whether the user is logged in.
 */
package app.splash

import app.update.UpdateState

sealed class Destination {
    data class AppIsDecommissioned(val experience: UpdateState.Idle) : Destination()
    object OnboardingDestination : Destination()
    object TutorialDestination : Destination()
    object MaintenanceDestination : Destination()
    object SplashDestination : Destination()
    object LoginDestination : Destination()
    object RegisterDestination : Destination()
    object SettingsDestination : Destination()
    object RewardsDestination : Destination()
    object OffersDestination : Destination()
    object StoresDestination : Destination()
    object ProfileDestination : Destination()
    object WelcomeDestination : Destination()
    object HomeDestination : Destination()
    object TermsDestination : Destination()
    /**
     * As a data class, two UpdateAvailable values with equal fields compare equal, which matters
     * for LiveData observers that compare values.
     */
    data class UpdateAvailable(
        val isLoggedIn: Boolean,
        val experience: UpdateState.UpdateAvailable
    ) : Destination()
}
