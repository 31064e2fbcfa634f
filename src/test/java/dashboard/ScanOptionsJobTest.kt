/*
 * Opens Home for a member signed in with a card and clicks the dashboard's scan-in-store card
 * until the QR code screen's intent appears. It then builds that screen and checks that it shows
 * the card number in groups of four and a drawn QR image. The click is repeated inside the polling
 * loop because the card's listener only exists once the dashboard state renders.
 */
package dashboard

import account.startServer
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import app.resources6.ViewIds
import app.di3.ViewIds as QrViewIds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import routes.awaitShown
import routes.signInWithCard
import standin.StandInServer
import ui.R
import uk.co.brilevia.costa.costa.features.home.HomeActivity
import uk.co.renmerex.qrcodemodule.QRCodeActivity
import java.time.Duration

/**
 * The dashboard's scan-in-store card, under the real Application and graph: a signed-in member taps it on Home and
 * the member's code screen opens, showing the card number the service gave (grouped in fours) and its QR code.
 */
@RunWith(RobolectricTestRunner::class)
class ScanOptionsJobTest {

    private val server: StandInServer = startServer()

    @After
    fun stop() {
        server.stop()
        System.clearProperty("app.apiBase")
    }

    @Test
    fun scanInStoreCardOpensTheMembersCode() {
        // signInWithCard returns the card number the server issued, which the code screen must
        // show.
        val cardNumber = server.signInWithCard("scan@example.com")
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService") // no browser here

        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.launcher.createInitialTabIntent(app)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val dashboard = home.supportFragmentManager.findFragmentById(ViewIds.navHostFragment)!!.childFragmentManager.primaryNavigationFragment!!
        // The view is looked up once, and the same view is clicked on every pass.
        val card = dashboard.requireView().findViewById<android.view.View>(R.id.scan_options_second_card)
        // the card's listener is set once the dashboard's state renders (a 200 ms debounce); Home may also open an
        // onboarding the content sync holds
        val codeScreen = QRCodeActivity::class.java.name
        var started: Intent? = null
        var waits = 0
        // Each pass sleeps 50 ms, advances the looper by 250 ms, clicks, and runs what the click
        // posted, for up to 40 passes.
        while (started == null && waits++ < 40) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            card.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Drains every started intent until none is left and keeps the QR screen's, so an
            // onboarding started first doesn't hide it.
            started = generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull { it.component?.className == codeScreen }
        }
        assertEquals(codeScreen, started!!.component!!.className)

        val code = Robolectric.buildActivity(QRCodeActivity::class.java, started).setup().get()
        // chunked(4) groups the number, so for example "12345678" must appear as "1234 5678".
        awaitShown(code) { it.contains(cardNumber.chunked(4).joinToString(" ")) }
        // A non-null drawable shows that the QR image was set.
        assertNotNull(code.findViewById<ImageView>(QrViewIds.resUpperB)?.drawable)
    }
}
