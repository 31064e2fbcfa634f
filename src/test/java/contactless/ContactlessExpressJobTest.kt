package contactless

import account.signIn
import account.startServer
import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import routes.awaitShown
import standin.StandInContactlessDrink
import standin.StandInContactlessMachine
import standin.StandInContactlessVend
import standin.StandInServer
import standin.addContactlessMachine
import uk.co.brilevia.costa.costa.features.contactlessexpress.ContactlessActivity
import uk.co.brilevia.costa.costa.features.express.scan.ExpressCodeScanActivity
import uk.co.brilevia.costa.costa.features.home.HomeActivity
import uk.co.renmerex.coremodule.features.express.scan.ExpressScanMode

/**
 * Contactless express, under the real Application and graph: the scan screen (contactless mode) reads a machine's
 * code and opens the contactless flow, which loads the machine's menu from the stand-in (and holds the machine); a
 * drink is chosen and customised, the cup placed, and the order the machine gets names the drink, size and flavour
 * and pays the drink's price. A machine that can't take the order shows the error screen, whose retry sends it again.
 */
@RunWith(RobolectricTestRunner::class)
class ContactlessExpressJobTest {

    /**
     * JUnit 4 builds the class once per test method, so each test gets its own server.
     */
    private val server: StandInServer = startServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Latte costs 2.5 small or 3.0 medium, and a flavour adds 0.5; Americano has only a small at
     * 2.0 and takes no flavour, which is why its vend carries null for the flavour.
     */
    private val machine = StandInContactlessMachine(
        token = "cx-machine-7", machineId = "M7", siteName = "Station Concourse", siteNo = "4321", loyalty = true,
        currency = "GBP", cupSizes = linkedMapOf("S" to "Small", "M" to "Medium"),
        flavours = linkedMapOf("VAN" to "Vanilla", "CAR" to "Caramel"),
        groups = linkedMapOf(
            "Coffee" to listOf(
                StandInContactlessDrink("LAT", "Latte", "LAT-{size}-{additives}", linkedMapOf("S" to 2.5, "M" to 3.0), flavourCost = 0.5),
                StandInContactlessDrink("AME", "Americano", "AME-{size}-{additives}", linkedMapOf("S" to 2.0), allowFlavour = false),
            ),
        ),
    )

    @Before
    fun machine() {
        server.signIn("cx@example.com", "Secret123!")
        server.addContactlessMachine(machine)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
    }

    @After
    fun stop() {
        // Clearing the shown code, stopping the server and clearing the app.apiBase property keeps
        // state from one test out of the next, since the code and the property outlive this
        // instance.
        ProcessCameraProvider.showCode(null)
        server.stop()
        System.clearProperty("app.apiBase")
    }

    @Test
    fun aDrinkChosenAtTheMachineIsMadeThere() {
        val flow = scanMachine()
        awaitShown(flow) { "Latte" in it && "Americano" in it }
        assertEquals(listOf("cx-machine-7"), machine.holds)

        tap(flow, "Latte")
        awaitShown(flow) { "Vanilla" in it }
        tap(flow, "Medium")
        tap(flow, "Vanilla")
        // Medium at 3.0 plus the vanilla flavour cost of 0.5 gives £3.50.
        awaitShown(flow) { "£3.50" in it }
        tap(flow, "Add to order")

        // the choices, then the button: no empty text between
        awaitShown(flow) { "Make my drink" in it && "Latte" in it && "£3.50" in it && it[it.indexOf("Make my drink") - 1].startsWith("You've chosen") }
        tap(flow, "Make my drink")
        awaitShown(flow) { "Your drink is being made." in it && "Got it" in it }
        // The vend names the user, drink LAT, size M and flavour VAN, and pays 3.5, matching the
        // price shown.
        assertEquals(listOf(StandInContactlessVend("cx@example.com", "LAT", "M", "VAN", 0, 3.5)), machine.vends)

        tap(flow, "Got it")
        assertTrue(flow.isFinishing)
        assertEquals(HomeActivity::class.java.name, shadowOf(flow).nextStartedActivity.component!!.className)
    }

    @Test
    fun anOrderTheMachineRefusesIsSentAgainFromTheErrorScreen() {
        val flow = scanMachine()
        awaitShown(flow) { "Americano" in it }
        tap(flow, "Americano")
        awaitShown(flow) { "£2.00" in it }
        tap(flow, "Add to order")
        awaitShown(flow) { "Make my drink" in it }

        // The machine goes offline only after the menu has loaded, so only the order send fails.
        machine.online = false
        tap(flow, "Make my drink")
        awaitShown(flow) { "We couldn't send your order to the machine." in it && "Try again" in it }
        // Nothing is vended while the machine is offline, so the retry below makes the only vend.
        assertEquals(emptyList<StandInContactlessVend>(), machine.vends)

        machine.online = true
        tap(flow, "Try again")
        awaitShown(flow) { "Your drink is being made." in it }
        assertEquals(listOf(StandInContactlessVend("cx@example.com", "AME", "S", null, 0, 2.0)), machine.vends)
    }

    @Test
    fun anOfflineMachineShowsItCantTakeOrders() {
        machine.online = false
        val flow = scanMachine()
        awaitShown(flow) { "This machine can't take orders right now." in it && "Back to home" in it }
        assertEquals(emptyList<String>(), machine.holds)

        tap(flow, "Back to home")
        assertEquals(HomeActivity::class.java.name, shadowOf(flow).nextStartedActivity.component!!.className)
    }

    @Test
    fun aSessionThatRunsOutEndsTheFlowSoBackLeavesIt() {
        val flow = scanMachine()
        awaitShown(flow) { "Latte" in it }
        tap(flow, "Latte")
        awaitShown(flow) { "Vanilla" in it }

        // Five minutes on, the session has ended: the screen says so, and back leaves rather than returning into the flow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        awaitShown(flow) { "Your session with the machine has ended." in it }
        flow.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(flow.isFinishing)
    }

    /** The scan screen in contactless mode reads the machine's code and opens the contactless flow, which is started. */
    private fun scanMachine(): Activity {
        // The camera provider reports this token as the decoded code, so the scan screen reads it
        // without a real camera.
        ProcessCameraProvider.showCode(machine.token)
        val scan = Robolectric.buildActivity(
            ExpressCodeScanActivity::class.java, ExpressCodeScanActivity.createIntent(app, ExpressScanMode.EXPRESS_CONTACTLESS)
        ).setup().get()
        // The scan activity must hand over and finish. The flow is then launched from the very
        // intent it started, so the token travels exactly as the app passes it.
        val started = awaitStarted(scan, ContactlessActivity::class.java.name)
        assertTrue(scan.isFinishing)
        return Robolectric.buildActivity(ContactlessActivity::class.java, started).setup().get()
    }

    private fun awaitStarted(activity: Activity, className: String): Intent {
        // Polls up to 300 times, each time advancing the main looper's clock by 100 ms and
        // sleeping 20 ms of real time for background work. It gives up after about 30 s of looper
        // time and 6 s of sleep.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // nextStartedActivity consumes each started intent, so intents for other activities
            // are dropped while waiting.
            shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == className }?.let { return it }
            Thread.sleep(20)
        }
        error("$className not started")
    }

    /** Taps the shown view with [text] (or the nearest of its parents that takes taps). */
    private fun tap(activity: Activity, text: String) {
        var view: View = shown(activity.window.decorView, text) ?: error("$text not shown")
        // Climbs to the nearest parent with a click listener, since the text may sit inside a
        // container that holds the listener; compound buttons are clicked themselves.
        while (!view.hasOnClickListeners() && view !is android.widget.CompoundButton) view = view.parent as View
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun shown(view: View, text: String): View? = when {
        // A hidden view and its whole subtree are skipped, so text on a screen that isn't shown is
        // never tapped.
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        // Children are searched depth first in order, so the first match in layout order wins.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shown(view.getChildAt(it), text) }
        else -> null
    }
}
