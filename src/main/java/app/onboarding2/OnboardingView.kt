/*
 * Declares the operations an onboarding screen exposes: showing onboardings, notification cards
 * and game results, toggling loading, empty and button states, and reacting to navigation and user
 * actions such as skip, close and retry.
 */
package app.onboarding2

import notification.landing.NotificationLandingData
import uk.co.renmerex.coremodule.loyalty.model.GameData
import uk.co.renmerex.coremodule.onboarding.Onboarding

interface OnboardingView {
    fun showOnboarding(currentOnboarding: Onboarding)
    fun onBackPressed()
    fun showNext()
    fun setButtonEnabled(buttonEnabled: Boolean)
    fun navigateToUrl(url: String)
    fun onGetStarted()
    fun onStartGame()
    fun showGameResult(unit: GameData)
    fun onSkip()
    fun onComplete()
    fun showCard(currentCard: NotificationLandingData)
    fun showLoading()
    fun hideLoading()
    fun onClose()
    fun onDismiss()
    fun showEmpty()
    fun onRetry()
}
