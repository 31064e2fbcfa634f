/*
 * Routes the user out of the splash screen. onCreate starts analytics, builds a presenter from the
 * injected factory using the launch intent, and attaches this activity as its view. The presenter
 * then calls back one of the view methods, which opens the welcome, home, notification-prompt or
 * force-update screen. The presenter is detached again in onDestroy.
 */
package uk.co.brilevia.costa.costa.features.splash

import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.os.Bundle
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import uk.co.brilevia.costa.costa.analytics.uxcam.UxAnalytics
import uk.co.brilevia.costa.costa.features.forceupdate.ForceUpdateActivity
import uk.co.brilevia.costa.costa.features.home.HomeActivity
import uk.co.brilevia.costa.costa.features.notificationprompt.NotificationPromptActivity
import uk.co.brilevia.costa.costa.features.updateexperience.model.UpdateExperience
import uk.co.brilevia.costa.costa.features.welcome.WelcomeActivity

class SplashActivity : DaggerAppCompatActivity(), SplashPresenter.SplashView {

    /**
     * Set in onCreate before attach. onDestroy reads it, so it must be assigned before any
     * destroy.
     */
    private lateinit var splashPresenter: SplashPresenter

    override fun launchWelcomeScreen() {
        startActivity(WelcomeActivity.createIntent(this).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }

    @Inject
    lateinit var splashPresenterFactory: SplashPresenter.Factory
    @Inject
    lateinit var uxAnalytics: UxAnalytics


    override fun showAppIsDecommissioned(experience: UpdateExperience.Decommissioned) {
        startActivity(ForceUpdateActivity.createIntent(this, experience).addFlags(FLAG_ACTIVITY_CLEAR_TASK or FLAG_ACTIVITY_NEW_TASK))
    }

    override fun onUserLoggedIn(wasNotificationPromptDisplayed: Boolean) {
        // A displayed prompt means home replaces the whole task. Otherwise the prompt screen opens
        // with no flags. In both cases finishAffinity then closes this activity and the ones below
        // it that share its affinity.
        val intent = when (wasNotificationPromptDisplayed) {
            true -> HomeActivity.createIntent(this).addFlags(FLAG_ACTIVITY_CLEAR_TASK or FLAG_ACTIVITY_NEW_TASK)
            false -> Intent(this, NotificationPromptActivity::class.java)
        }

        startActivity(intent)
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        uxAnalytics.init()

        val reasonForStarting = intent
        // The intent that launched this activity goes to the presenter as the reason for starting.
        splashPresenter = splashPresenterFactory.create(reasonForStarting)
        splashPresenter.attach(this)
    }

    override fun onDestroy() {
        splashPresenter.detach()
        super.onDestroy()
    }

    override fun showUpdateAvailable(isLoggedIn: Boolean, updateExperience: UpdateExperience) {
        val forceUpdateActivityIntent: Intent = ForceUpdateActivity.createIntent(this, updateExperience)
        // For a skippable mandatory update, two activities are started in one call. Home (logged
        // in) or welcome (logged out) goes at the bottom and carries the task-clearing flags, and
        // the update screen goes on top of it. Leaving the update screen therefore lands the user
        // on that screen.
        if (updateExperience is UpdateExperience.Mandatory && updateExperience.canSkip) {
            val intents: Array<Intent> = arrayOf(
                    when (isLoggedIn) {
                        true -> HomeActivity.createIntent(this)
                        false -> Intent(this, WelcomeActivity::class.java)
                    }.addFlags(FLAG_ACTIVITY_CLEAR_TASK or FLAG_ACTIVITY_NEW_TASK),
                    forceUpdateActivityIntent
            )
            startActivities(intents)
        } else {
            // Any other experience opens the update screen alone, as the only activity in a fresh
            // task.
            startActivity(forceUpdateActivityIntent.addFlags(FLAG_ACTIVITY_CLEAR_TASK or FLAG_ACTIVITY_NEW_TASK))
        }
        finish()
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, SplashActivity::class.java)
        }
    }
}
