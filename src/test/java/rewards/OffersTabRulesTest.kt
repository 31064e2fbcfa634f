/*
 * Tests the offers tab of Home and its about screen under Robolectric against a local server per
 * test. Tests seed vouchers with the voucher helper and open Home on the offers tab through
 * openOffersTab, which can wait until a given text is visible. They read what is shown through
 * texts and what was launched through started. Error paths come from stopping the server at the
 * right moment, while the about tests build OffersAboutActivity from its intent and check its
 * texts and that the terms link launches once across a recreation.
 */
package rewards

import account.awaitDialog
import account.awaitUntil
import account.message
import account.signIn
import account.startServer
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.resources6.ViewIds
import app.rewards.RewardsType
import java.time.Duration
import java.time.ZonedDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import routes.visibleTexts
import standin.addVoucher
import standin.shareVouchers
import standin.vouchers
import uk.co.brilevia.costa.costa.R
import uk.co.brilevia.costa.costa.features.home.HomeActivity
import uk.co.renmerex.offersmodule.offersabout.OffersAboutActivity
import uk.co.renmerex.qrcodemodule.QRCodeActivity

/** The offers tab's error paths, its reward code and its about screen, under the real Application and graph. */
@RunWith(RobolectricTestRunner::class)
class OffersTabRulesTest {

    private val server = startServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() = server.stop()

    /**
     * The voucher expires ten days from now; activeHours and activeDays get one flag per hour of a
     * day (24) and per day of a week (7), all set.
     */
    private fun voucher(owner: String, name: String) =
        server.addVoucher(owner, name, ZonedDateTime.now().plusDays(10).toString(), iconCategory = "drink").apply {
            activeHours = "1".repeat(24)
            activeDays = "1".repeat(7)
        }

    /**
     * With shown left null, the screen is returned without waiting for any text.
     */
    private fun openOffersTab(shown: String? = null): HomeActivity {
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService") // no browser here
        return Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.launcher.createInitialTabIntent(app, ViewIds.offersTab))
            .setup().get().also { home -> shown?.let { awaitUntil { it in texts(home) } } }
    }

    private fun texts(home: HomeActivity): List<String> {
        // Each call advances the main looper by 50 ms, so when texts is polled inside awaitUntil,
        // posted and delayed work keeps moving between reads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return visibleTexts(home.window.decorView)
    }

    /**
     * nextStartedActivity returns null once no recorded starts remain, which ends the sequence;
     * the starts are consumed, so a second call sees none.
     */
    private fun started(home: HomeActivity): List<String?> =
        generateSequence { shadowOf(home).nextStartedActivity }.map { it.component?.className }.toList()

    @Test
    fun aRefusedChoiceShowsTheErrorAndStaysOnTheTab() {
        server.signIn("ann@example.com", "Secret123!")
        voucher("ann@example.com", "Free muffin")
        val home = openOffersTab(shown = "Free muffin")
        server.stop() // the offers service can't be reached

        // The server is already stopped, so opting in through the call-to-action cannot succeed.
        home.findViewById<View>(R.id.home_rewards_cta).performClick()

        // The failure must surface as a dialog carrying the opt-in error.
        assertEquals(home.getString(R.string.opt_in_rewards_error), awaitDialog().message)
        // Neither a QR code screen is opened nor the button left disabled, so the user can try
        // again.
        assertFalse(started(home).contains(QRCodeActivity::class.java.name))
        assertEquals(true, home.findViewById<View>(R.id.home_rewards_cta).isEnabled)
    }

    @Test
    fun anUnreachableServiceShowsTheRefreshError() {
        server.signIn("ann@example.com", "Secret123!")
        // The server is stopped before the tab opens, so its very first refresh fails.
        server.stop()

        openOffersTab()

        // The refresh error shows as a toast; the test polls until the latest toast carries that
        // text.
        awaitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.home_rewards_refresh_error) }
    }

    @Test
    fun aRewardCodeAddsTheSharedRewardsToTheAccount() {
        server.signIn("bob@example.com", "Secret123!")
        val shared = voucher("bob@example.com", "Free cake")
        // shareVouchers returns the code under which one account's voucher can be claimed by
        // another.
        val code = server.shareVouchers("bob@example.com", shared.id)
        // Signing in the second account makes it the one the tab is opened as.
        server.signIn("ann@example.com", "Secret123!")
        voucher("ann@example.com", "Free muffin")
        val home = openOffersTab(shown = "Free muffin")

        home.findViewById<EditText>(R.id.inputField).setText(code)
        // Runs main-thread work queued by the text change before the submit click.
        shadowOf(Looper.getMainLooper()).idle()
        home.findViewById<View>(R.id.submitButton).performClick()

        awaitUntil { "Free cake" in texts(home) }
        // The server's list for the receiving account holds its own voucher and then the shared
        // one, in that order.
        assertEquals(listOf("Free muffin", "Free cake"), server.vouchers["ann@example.com"]!!.map { it.name })
    }

    @Test
    fun aboutExplainsRewardsAndSharing() {
        server.signIn("ann@example.com", "Secret123!")
        val home = openOffersTab()
        // The about entry appears only after the tab has loaded.
        awaitUntil { home.findViewById<View>(R.id.home_rewards_about) != null }

        home.findViewById<View>(R.id.home_rewards_about).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Skips any other recorded starts and takes the first aimed at OffersAboutActivity;
        // first() throws if there is none.
        val intent = generateSequence { shadowOf(home).nextStartedActivity }
            .first { it.component?.className == OffersAboutActivity::class.java.name }
        val about = Robolectric.buildActivity(OffersAboutActivity::class.java, intent).setup().get()

        val expected = listOf(R.string.about_offers_title, R.string.about_offers_claim_in_store_text,
            R.string.about_offers_share_title, R.string.about_offers_terms).map { about.getString(it) }
        // containsAll allows other visible texts as long as all four expected strings are shown.
        assertTrue(visibleTexts(about.window.decorView).containsAll(expected))
    }

    @Test
    fun aboutOpensTheTermsOnceThoughTheScreenIsRecreated() {
        val terms = app.getString(R.string.rewards_terms_and_conditions_url)
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService") // a plain browser
        // Registers an activity for a VIEW intent on the terms URL, so the link can be resolved
        // without a browser.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(terms)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.browser"; name = "org.browser.Main" } })
        val about = Robolectric.buildActivity(OffersAboutActivity::class.java,
            OffersAboutActivity.createIntent(app, RewardsType.HOME_REWARDS)).setup()
        val link = about.get().findViewById<TextView>(R.id.termsAndConditions)
        (link.text as Spanned).getSpans(0, link.text.length, ClickableSpan::class.java).single().onClick(link)

        about.recreate() // e.g. the device is rotated
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one start, with the terms URL: the recreation must not launch it a second time.
        assertEquals(listOf(terms), generateSequence { shadowOf(about.get()).nextStartedActivity }.map { it.dataString }.toList())
    }
}
