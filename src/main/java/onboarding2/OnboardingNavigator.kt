/*
 * Callbacks for leaving onboarding: dismissing it or going to a chosen destination.
 */
package onboarding2

import app.splash.Destination

interface OnboardingNavigator {
    fun onDismiss()
    fun onDestinationSelected(destination: Destination)
}
