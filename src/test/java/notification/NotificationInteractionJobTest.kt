/*
 * Drives NotificationInteractionActivity with intents taken from notifications that
 * NotificationBuilder builds, then checks which activities it starts. tap builds the notification
 * and pulls the intent out of its content PendingIntent through the Robolectric shadow, so nothing
 * is really sent. started drains Robolectric's queue of started activities and reverses it into
 * launch order; because draining empties the queue, each call sees only launches made since the
 * previous call. The order tests read orders from a StandInServer through a freshly created Dagger
 * graph and stop that server in finally. The last test depends on its steps running in sequence,
 * because its second tap is made while ShownScreen is resumed.
 */
package notification

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import account.awaitUntil
import account.signIn
import account.startServer
import app.di.DaggerAppComponent
import app.resources6.ViewIds
import app.notification.Notification
import app.notification.NotificationBuilder
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import java.math.BigDecimal
import java.time.Duration
import routes.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInOrderItem
import uk.co.brilevia.costa.costa.R
import standin.addOrder
import uk.co.brilevia.costa.costa.features.express.scan.ExpressCodeScanActivity
import uk.co.brilevia.costa.costa.features.home.HomeActivity
import uk.co.brilevia.costa.costa.features.notification.NotificationInteractionActivity
import uk.co.brilevia.costa.costa.features.placedorder.PlacedOrderActivity
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder
import uk.co.renmerex.coremodule.features.express.scan.ExpressScanMode
import uk.co.renmerex.welcomemodule.splash.SplashActivity

/** A tapped notification, as the app's NotificationBuilder makes it, through the real Application and graph. */
@RunWith(RobolectricTestRunner::class)
class NotificationInteractionJobTest {

    /**
     * One Robolectric application serves tap, started and every activity built here, so its
     * started-activity queue collects the launches of all of them.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** The intent of the notification's content, as the system delivers it on a tap. */
    private fun tap(order: PlacedOrder?, actionCode: String? = null): Intent {
        // notificationId is 3 when there is no action code and otherwise the code's hashCode; the
        // order goes in as notificationData, so the content intent carries it.
        val notification = NotificationBuilder(app, NotificationInteractionActivity::class.java).buildNotification(
            messageId = "m-1", notificationId = actionCode?.hashCode() ?: 3, channelId = "orders", title = "Your order is ready",
            body = "Collect it at the counter", customActionCode = actionCode, notificationData = order,
        )
        // savedIntent is the intent the PendingIntent wraps, which is what the trampoline would
        // receive from the system on a tap.
        return shadowOf(notification.contentIntent).savedIntent
    }

    /** The activities started, in order (Robolectric hands the latest first). */
    private fun started(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed()

    @Test
    fun anOrderNotificationOpensThePlacedOrderOverSplashAndHome() {
        // The order as the stand-in server keeps it, read through the app's commerce repository.
        val server = startServer()
        try {
            server.signIn("ann@example.com", "Secret123!")
            val id = server.addOrder("ann@example.com", "1042", "High Street", listOf(StandInOrderItem("latte", "Latte", BigDecimal("3.10"), 2)))
            // A new graph reads the order back from the server, so the PlacedOrder compared below
            // is the one the app itself builds from the response.
            val order = DaggerAppComponent.factory().create(app).commerceRepository().getOrderById(id.toString())
            // setup takes the trampoline through create, start and resume, and it starts its
            // activities during that pass.
            val trampoline = Robolectric.buildActivity(NotificationInteractionActivity::class.java, tap(order)).setup().get()

            // Destructuring reads the first three launches and throws an index error if fewer than
            // three were started; any launches after the third are not checked.
            val (splash, home, placed) = started()
            assertEquals(SplashActivity::class.java.name, splash.component!!.className)
            assertEquals(HomeActivity::class.java.name, home.component!!.className)
            // The flags must be exactly NEW_TASK and CLEAR_TASK, so home starts a fresh task
            // beneath the placed-order screen.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, home.flags)
            assertEquals(PlacedOrderActivity::class.java.name, placed.component!!.className)
            // The class loader is set first so that getParcelableExtra can find the PlacedOrder
            // class when it unparcels the bundle.
            placed.setExtrasClassLoader(PlacedOrder::class.java.classLoader)
            assertEquals(order, placed.getParcelableExtra<PlacedOrder>("uk.co.brilevia.costa.costa.orderSubmittedKey"))
            // isFinishing shows that the trampoline closed itself after it forwarded the tap.
            assertTrue(trampoline.isFinishing)

            // The placed-order screen that intent opens shows the order.
            shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService") // no browser here
            // The intent the trampoline produced is reused to build the screen, so the screen gets
            // exactly the extras that came down the notification path.
            val screen = Robolectric.buildActivity(PlacedOrderActivity::class.java, placed).setup().get()
            // Idling runs the main-looper work that setup posted, so the order's views are bound
            // before they are read.
            shadowOf(Looper.getMainLooper()).idle()
            fun shown(id: Int) = screen.findViewById<TextView>(id).text.toString()
            assertEquals(order.orderNumber, shown(R.id.po_order_number))
            // The order was added with quantity 2 at 3.10, so 2 × £3.10 = £6.20.
            assertEquals("£6.20", shown(R.id.po_total_price)) // two lattes at £3.10
            // addOrder was given no status here, and the screen shows the pending status string.
            assertEquals(app.getString(R.string.order_status_pending), shown(R.id.po_status_text))
            // Its details tab draws the order's lines.
            screen.findViewById<TabLayout>(R.id.po_tabs).getTabAt(1)!!.select()
            // A second of looper time lets the delayed work posted by the tab change run before
            // the list is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val lines = screen.findViewById<RecyclerView>(R.id.po_items)
            // The visible texts are the failure message, so a failed check prints what the list
            // actually drew.
            assertTrue(visibleTexts(lines).toString(), "2 x Latte" in visibleTexts(lines))
        } finally {
            // The server is stopped even when an assertion fails.
            server.stop()
        }
    }

    @Test
    fun anOrderUpdateReadsTheOrdersStatusAndItsTapOpensTheOrder() {
        val server = startServer()
        try {
            server.signIn("ann@example.com", "Secret123!")
            // The server holds this order with status "processing", which the notification's text
            // is checked against below.
            val id = server.addOrder("ann@example.com", "1042", "High Street", listOf(StandInOrderItem("latte", "Latte", BigDecimal("3.10"), 1)), status = "processing")
            // The handler is given notification id 7 and the order's id; the test then looks the
            // notification up under 7.
            DaggerAppComponent.factory().create(app).notificationHandler().onNewNotification(Notification.OrderUpdate(7, id.toString()))
            val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
            // The notification is posted asynchronously, so awaitUntil polls until it appears.
            awaitUntil { notifications.getNotification(7) != null }

            val posted = notifications.getNotification(7)
            // The server's "processing" status comes out as "In preparation", so the handler maps
            // the status to display text rather than copying it.
            assertEquals("Status: In preparation", shadowOf(posted).contentText.toString())
            // The posted notification's own content intent goes to the trampoline, not one made by
            // tap.
            Robolectric.buildActivity(NotificationInteractionActivity::class.java, shadowOf(posted.contentIntent).savedIntent).setup()
            val placed = started().last()
            assertEquals(PlacedOrderActivity::class.java.name, placed.component!!.className)
            placed.setExtrasClassLoader(PlacedOrder::class.java.classLoader)
            // Only the order id is compared, because this order was fetched by the handler and not
            // by the test.
            assertEquals(id, placed.getParcelableExtra<PlacedOrder>("uk.co.brilevia.costa.costa.orderSubmittedKey")!!.orderId)
        } finally {
            server.stop()
        }
    }

    @Test
    fun aNotificationWithNothingToOpenStartsTheAppOnlyWhenNoScreenIsShowing() {
        // With no order, no action code and no screen showing, the tap starts only SplashActivity.
        Robolectric.buildActivity(NotificationInteractionActivity::class.java, tap(null)).setup()
        // This started() call also empties the queue, so the assertNull below sees only the
        // launches of the second tap.
        assertEquals(listOf(SplashActivity::class.java.name), started().map { it.component!!.className })

        // A screen of the app is on show: the tap leaves it there.
        Robolectric.buildActivity(ShownScreen::class.java).setup()
        Robolectric.buildActivity(NotificationInteractionActivity::class.java, tap(null)).setup()
        // A null here means the second tap started nothing at all.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aPushsActionCodeOpensItsScreen() {
        // Intent has no value equality, so two intents count as equal when they name the same
        // activity class and their extras print the same way.
        fun shown(intent: Intent) = "${intent.component!!.className} ${intent.extras}"
        // Each call builds a new trampoline and takes the last activity it started.
        fun opened(actionCode: String): String {
            Robolectric.buildActivity(NotificationInteractionActivity::class.java, tap(null, actionCode)).setup()
            return shown(started().last())
        }
        assertEquals(shown(HomeActivity.createInitialTabIntent(app, ViewIds.rewardsTab)), opened("offers_tab"))
        assertEquals(shown(ExpressCodeScanActivity.createIntent(app, ExpressScanMode.EXPRESS_MACHINE)), opened("scan_machine"))
        assertEquals(shown(ExpressCodeScanActivity.createIntent(app, ExpressScanMode.DELIVERY)), opened("scan_delivery"))
        // An order's id used as the action code opens home on its orders tab rather than opening
        // the order.
        assertEquals(shown(HomeActivity.createInitialTabIntent(app, ViewIds.ordersTab)), opened("1042")) // an order's id
        // "home_tab" gives a plain HomeActivity intent with no extras.
        assertEquals(shown(Intent(app, HomeActivity::class.java)), opened("home_tab"))
    }

    /** Any activity of the app (not the trampoline) started and resumed. */
    class ShownScreen : android.app.Activity()
}
