/*
 * Navigation contract for the welcome screen. Its calls start navigation or sign-in, and any
 * social sign-in result comes back through the authResult LiveData.
 */
package welcomeflow

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LiveData
import uk.co.renmerex.welcomemodule.welcome.AuthResult
import uk.co.renmerex.welcomemodule.welcome.SocialOption

/**
 * Where the welcome screen leads: log in, registration, developer settings and social sign-in.
 * app.di.screens.WelcomeNavigator implements it for WelcomeActivity.
 */
interface WelcomeActions {

    fun openLogin()

    /**
     * Takes the screen's lifecycle scope, so any coroutine the implementation starts in it ends
     * with that lifecycle.
     */
    fun openRegistration(lifecycleCoroutineScope: LifecycleCoroutineScope, isNewUser: Boolean)

    fun openDevSettings()

    /** The results of social sign-in, or null where there is none. */
    fun authResult(): LiveData<AuthResult>?

    fun socialLogin(socialOption: SocialOption)
}
