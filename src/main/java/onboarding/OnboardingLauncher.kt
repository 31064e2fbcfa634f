/*
 * Declares opening onboarding in full or at one given Onboarding page.
 */
package onboarding

import android.content.Context
import uk.co.renmerex.coremodule.onboarding.Onboarding

interface OnboardingLauncher {

  fun showOnboarding(context: Context)

  fun showOnboardingPage(context: Context, onboarding: Onboarding)
}
