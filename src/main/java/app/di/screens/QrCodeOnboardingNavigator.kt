/*
 * Starts onboarding screens from any given Context: one entry opens the QR code activity, the
 * other opens an onboarding page flow.
 */
package app.di.screens

import android.content.Context
import onboarding.OnboardingLauncher
import uk.co.renmerex.coremodule.onboarding.Onboarding
import uk.co.renmerex.qrcodemodule.QRCodeActivity
import uk.co.renmerex.welcomemodule.onboarding.OnboardingActivity

class QrCodeOnboardingNavigator : OnboardingLauncher {

    override fun showOnboarding(context: Context) {
        with(context) {
            startActivity(QRCodeActivity.intentFactory.createIntent(this))
        }
    }

    override fun showOnboardingPage(context: Context, onboarding: Onboarding) {
        // Does nothing when the onboarding has no pages.
        if (onboarding.pages.isNotEmpty()) {
            context.startActivity(OnboardingActivity.newIntent(context, onboarding))
        }
    }

}
