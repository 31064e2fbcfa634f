package uk.co.brilevia.costa.costa.features.registration.register

import app.splash.Destination
import uk.co.renmerex.coremodule.domain.exception.CostaException
import uk.co.renmerex.coremodule.contentful.GenericPopup
import uk.co.renmerex.coremodule.onboarding.Onboarding

/**
 * What the register screen is told to do next by RegisterViewModel.
 */
sealed class RegisterEvent {
    /** The email is already registered: the email field shows the error. */
    class RegisterError(val error: CostaException) : RegisterEvent()

    /** The marketing opt-in prompt to show before registering. */
    class MarketingPrompt(val popup: GenericPopup) : RegisterEvent()

    /** Registered: the new user's onboarding pages. */
    class ShowOnboarding(val onboarding: Onboarding) : RegisterEvent()

    /** Registered, with no onboarding to show: where to go instead. */
    class NavigateTo(val destination: Destination) : RegisterEvent()
}
