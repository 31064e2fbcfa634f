/*
 * Opens the login, registration and developer settings screens from the welcome activity; social
 * sign-in is not supported and provides no auth results.
 */
package app.di.screens

import android.content.Intent
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LiveData
import devsettings.DevSettingsActivity
import uk.co.brilevia.costa.costa.features.login.credentials.LoginActivity
import uk.co.brilevia.costa.costa.features.registration.register.OneStepRegisterActivity
import uk.co.renmerex.welcomemodule.welcome.AuthResult
import uk.co.renmerex.welcomemodule.welcome.SocialOption
import uk.co.renmerex.welcomemodule.welcome.WelcomeActivity
import welcomeflow.WelcomeActions

class WelcomeNavigator(private val welcomeActivity: WelcomeActivity) : WelcomeActions {

    override fun openLogin() {
        welcomeActivity.startActivity(Intent(welcomeActivity, LoginActivity::class.java))
    }

    /**
     * The coroutine scope and isNewUser are ignored, and the same one-step registration screen
     * opens every time.
     */
    override fun openRegistration(lifecycleCoroutineScope: LifecycleCoroutineScope, isNewUser: Boolean) {
        welcomeActivity.startActivity(OneStepRegisterActivity.newIntent(welcomeActivity))
    }

    override fun openDevSettings() {
        welcomeActivity.startActivity(DevSettingsActivity.createIntent(welcomeActivity))
    }

    override fun authResult(): LiveData<AuthResult>? {
        // Returns null, so callers have no auth result stream to observe.
        return null
    }

    override fun socialLogin(socialOption: SocialOption) {
        // Throws IllegalStateException for every social option.
        error("not supported in uk yet")
    }
}
