/*
 * Checks the rewards tab of Home against a local server. Two vouchers are added to one account,
 * the tab is opened, a row is chosen and the call to action is pressed. Each voucher is built with
 * every hour and day active and not opted in, so only the tap changes opt-in state. The test then
 * reads the server's voucher list to see which one was opted in, and drains the activities Home
 * started to find the QR code screen.
 */
package rewards

import account.awaitUntil
import account.signIn
import account.startServer
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.resources6.ViewIds
import java.time.Duration
import java.time.ZonedDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import routes.visibleTexts
import standin.addVoucher
import standin.vouchers
import uk.co.brilevia.costa.costa.R
import uk.co.brilevia.costa.costa.features.home.HomeActivity
import uk.co.renmerex.qrcodemodule.QRCodeActivity

/**
 * Home's rewards tab (HomeRewardsFragment) as the bottom bar opens it for a signed-in member: the account's
 * vouchers from the stand-in, each row with its own badges, one chosen and used in store (the opt-ins reach the server,
 * the code screen opens).
 */
@RunWith(RobolectricTestRunner::class)
class OffersTabJobTest {

    private val server = startServer()
    /**
     * Ten days after the test instance is created, as a zoned timestamp string, so every voucher
     * is unexpired during the run.
     */
    private val expiry = ZonedDateTime.now().plusDays(10).toString()

    @After
    fun stop() = server.stop()

    /** A voucher of ann's usable at any hour of any day, not yet chosen for the till (no icon category). */
    private fun voucher(name: String, status: String = "I") = server.addVoucher("ann@example.com", name, expiry, status).apply {
        optedIn = false
        activeHours = "1".repeat(24)
        activeDays = "1".repeat(7)
    }

    private fun openRewardsTab(): HomeActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService") // no browser here
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.launcher.createInitialTabIntent(app, ViewIds.rewardsTab))
            .setup().get()
        // Returns only once the voucher every test here adds is on screen, so callers can assert
        // on a loaded list.
        awaitUntil { "10% off" in texts(home) }
        return home
    }

    /** The screens started from Home since the last look (the share-and-gift onboarding opens with the tab). */
    private fun started(home: HomeActivity): List<String?> =
        generateSequence { shadowOf(home).nextStartedActivity }.map { it.component?.className }.toList()

    private fun texts(home: HomeActivity): List<String> {
        // Advances the main looper by 50 ms of virtual time before reading, so posted layout and
        // list updates are shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return visibleTexts(home.window.decorView)
    }

    private fun tapRow(home: HomeActivity, name: String) {
        // Walks up from the view showing the name to the nearest ancestor with id pickerView, the
        // clickable row. first() throws if there is no such ancestor.
        val row = generateSequence(home.window.decorView.findViewWithText(name)) { it.parent as? View }
            .first { it.id == R.id.pickerView }
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Returns the first view whose text matches; first() throws NoSuchElementException when none
     * is found.
     */
    private fun View.findViewWithText(text: String): View =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first()

    @Test
    @Config(qualifiers = "h1000dp") // the whole list on the screen
    fun aChosenVoucherIsUsedInStore() {
        server.signIn("ann@example.com", "Secret123!")
        voucher("Free muffin", status = "S")
        voucher("10% off")
        val home = openRewardsTab()
        // each row shows its own badges only: the gift-only voucher's
        assertEquals(listOf("Gift only"), texts(home).filter { it in listOf("Reward", "Treat drop", "Not giftable", "Gift only") })

        tapRow(home, "10% off")
        home.findViewById<View>(R.id.home_rewards_cta).performClick()

        // started drains the started-activity queue on each call, so activities started before the
        // QR screen are consumed while polling.
        awaitUntil { started(home).contains(QRCodeActivity::class.java.name) }
        assertEquals(mapOf("Free muffin" to false, "10% off" to true), server.vouchers["ann@example.com"]!!.associate { it.name to it.optedIn })
    }
}
