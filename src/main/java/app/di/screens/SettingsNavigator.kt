/*
 * Carries out settings-screen actions from the home activity. Most of them open another activity
 * or open a string-resource URL in a Custom Tab. A few also record an analytics event, and logout
 * restarts at the splash screen in a new task. Gift cards and offers throw when called. The only
 * mutable state is selectedTab, which must be assigned before openPlayStore is called for anything
 * other than -1 to reach the store intent.
 */
package app.di.screens

import android.content.Intent
import analytics.AnalyticsEvent
import analytics.CompositeAnalyticsTracker
import analytics3.AnalyticsEvent as TrackingEvent
import app.navigation.intents.playStoreIntent
import app.resources2.StringProvider
import app.resources6.R
import app.ui2.startActivityInNewTask
import app.browser.CustomTabLauncher
import devsettings.DevSettingsActivity
import settings.SettingsActions
import uk.co.brilevia.costa.costa.features.changeemail.ChangeEmailActivity
import uk.co.brilevia.costa.costa.features.changepassword.ChangePasswordActivity
import uk.co.brilevia.costa.costa.features.quavinor.QuaviNorActivity
import uk.co.brilevia.costa.costa.features.deleteaccount.DeleteAccountActivity
import uk.co.brilevia.costa.costa.features.dob.ChangeDobActivity
import uk.co.brilevia.costa.costa.features.home.HomeActivity
import uk.co.brilevia.costa.costa.features.home.settings.changepayment.ChangePaymentActivity
import uk.co.brilevia.costa.costa.features.invitefriends.InviteFriendsActivity
import uk.co.renmerex.welcomemodule.splash.SplashActivity
import uk.co.renmerex.yourrewardsmodule.ui.YourRewardsActivity

class SettingsNavigator(
    private val activity: HomeActivity,
    private val stringProvider: StringProvider,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    private val playStoreApplicationId: String
) : SettingsActions {

    /**
     * -1 until set; the store page's URL format (a string resource), passed to the store intent.
     */
    @JvmField
    var selectedTab: Int = -1

    /**
     * Starts an explicit intent carrying no extras, so screens opened this way get no arguments
     * from here.
     */
    private fun launchActivity(activityClass: Class<*>) {
        activity.startActivity(Intent(activity, activityClass))
    }

    /**
     * Throws IllegalStateException whenever called, as openOffers does.
     */
    override fun openGiftCards() = error("Not supported by this version")

    override fun openPlayStore() {
        // The update event is tracked before the launch, so it is recorded even if starting the
        // store intent then fails.
        compositeAnalyticsTracker.track(TrackingEvent.UpdateAppSettings)
        // selectedTab is passed as playStoreAppUrl, and is -1 if nothing has assigned it.
        activity.startActivity(
            playStoreIntent(
                activity,
                applicationId = playStoreApplicationId,
                playStoreAppUrl = selectedTab
            )
        )
    }

    override fun openInviteFriends() = activity.run {
        launchActivity(InviteFriendsActivity::class.java)
    }

    /**
     * logoutAction is never invoked here; the delete-account screen is started without it.
     */
    override fun deleteAccount(logoutAction: () -> Unit) = activity.run {
        startActivity(DeleteAccountActivity.createIntent(this))
    }

    override fun openQuaviNor() {
        launchActivity(QuaviNorActivity::class.java)
    }

    override fun openChangeDob() {
        launchActivity(ChangeDobActivity::class.java)
    }

    override fun openChangeEmail() {
        launchActivity(ChangeEmailActivity::class.java)
    }

    override fun openHelpPage() {
        // The help URL comes from app.resources6 strings, while the legal and privacy URLs come
        // from app.resources4.
        CustomTabLauncher.openUrl(activity, stringProvider.getString(R.string.settings_mainview_help_link_url))
    }

    override fun openDevSettings() = activity.run {
        launchActivity(DevSettingsActivity::class.java)
    }

    override fun openLegalPage() {
        CustomTabLauncher.openUrl(activity, stringProvider.getString(app.resources4.R.string.settings_mainview_open_source_links_url))
        // Unlike in openPlayStore, this event is tracked after the tab is opened.
        compositeAnalyticsTracker.track(AnalyticsEvent.Help)
    }

    override fun openYourRewards() = activity.run {
        startActivity(YourRewardsActivity.createIntent(this))
    }

    override fun logout() {
        compositeAnalyticsTracker.track(AnalyticsEvent.Logout)
        // Tracks first, then restarts at the splash screen through startActivityInNewTask instead
        // of a plain startActivity.
        activity.startActivityInNewTask(SplashActivity.newIntent(activity))
    }

    override fun openOffers() =
        error("Not supported by this version")

    override fun openChangePayment() {
        launchActivity(ChangePaymentActivity::class.java)
    }

    override fun openPrivacyPolicy() {
        CustomTabLauncher.openUrl(
            activity,
            stringProvider.getString(app.resources4.R.string.settings_mainview_privacy_policy_link_url)
        )
    }

    override fun openChangePassword() {
        launchActivity(ChangePasswordActivity::class.java)
    }
}
