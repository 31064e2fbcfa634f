/*
 * End-to-end Robolectric test of the receipt flow. An order is added on the server, fetched
 * through the repository of a freshly built Dagger component, and used to build the placed-order
 * activity, so the screen gets exactly what the repository returns. Clicking the view-receipt
 * control must start the receipt activity; that activity is built from the captured intent and
 * polled until its share item appears. The share is then checked through the wrapped intent's type
 * and URI, and by reading the file behind that URI. The main looper is idled after each click so
 * that posted work runs before the next check.
 */
package placedorder

import account.signIn
import account.startServer
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import app.di.DaggerAppComponent
import java.math.BigDecimal
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInOrderItem
import standin.addOrder
import uk.co.brilevia.costa.costa.R
import uk.co.brilevia.costa.costa.features.placedorder.PlacedOrderActivity
import uk.co.brilevia.costa.costa.features.receipt.ReceiptActivity

/** A completed order's placed-order screen opens its receipt, downloaded from the stand-in, through the real Application. */
@RunWith(RobolectricTestRunner::class)
class ReceiptJobTest {

    @Test
    fun aCompletedOrderOpensAndSharesItsReceipt() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The server is started inside the test rather than as a field, so the finally block stops
        // it whatever fails.
        val server = startServer()
        try {
            server.signIn("ann@example.com", "Secret123!")
            val id = server.addOrder("ann@example.com", "1042", "High Street", listOf(StandInOrderItem("latte", "Latte", BigDecimal("3.10"), 2)), status = "complete")
            // The component is created from the real factory only to reach the repository. The
            // server's numeric order id is passed as a string.
            val order = DaggerAppComponent.factory().create(app).commerceRepository().getOrderById(id.toString())
            shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService") // no browser here
            val placed = Robolectric.buildActivity(PlacedOrderActivity::class.java, PlacedOrderActivity.create(app, order, false)).setup().get()
            // Idling runs the work the activity posted to the main looper, so the screen has
            // settled before the click.
            shadowOf(Looper.getMainLooper()).idle()
            placed.findViewById<View>(R.id.po_view_receipt)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The intent is taken from the placed-order activity's shadow and replayed below to
            // build the receipt screen.
            val intent = shadowOf(placed).nextStartedActivity
            assertEquals(ReceiptActivity::class.java.name, intent.component!!.className)

            // The screen downloads the receipt on a background thread; its share action appears once it is shown.
            val receipt = Robolectric.buildActivity(ReceiptActivity::class.java, intent).setup().get()
            val menu = receipt.findViewById<Toolbar>(R.id.receipt_toolbar)!!.menu
            // The loop runs at most 40 times. Each pass sleeps 50 ms of real time so the
            // background download can progress, then advances the looper by 250 ms. If the item
            // never appears the loop simply ends, and the assertions below fail instead of the
            // test hanging.
            var waits = 0
            while (menu.findItem(R.id.share_receipt) == null && waits++ < 40) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            }
            assertEquals(app.getString(R.string.your_receipt), receipt.findViewById<TextView>(R.id.receipt_toolbar_title)!!.text.toString())
            assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.receipt_loading_view, R.id.receipt_error_layout).map { receipt.findViewById<View>(it)!!.visibility })
            // Its page is not drawn here: PdfRenderer is native, so R.id.receipt_pages stays empty under Robolectric.

            // Sharing hands the downloaded PDF on through the FileProvider's authority (getUriForFile maps it to the cache
            // directory by res/xml/receipt_file_paths.xml; Robolectric can't close a provider's stream, so the file is read).
            shadowOf(receipt).clickMenuItem(R.id.share_receipt)
            shadowOf(Looper.getMainLooper()).idle()
            // The started intent wraps the share intent in EXTRA_INTENT, as a chooser does, so the
            // type and stream are read from the inner intent.
            val share = shadowOf(receipt).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
            assertEquals(listOf("application/pdf", "uk.co.example.app.fileprovider"), listOf(share.type, uri.authority))
            assertEquals("receipts", uri.pathSegments[0])
            // The path is rebuilt from cacheDir plus the URI's last segment, so the receipt must
            // sit directly in the cache directory under that name.
            val pdf = java.io.File(app.cacheDir, uri.lastPathSegment!!).readText()
            // Read as text, the PDF must start with its %PDF header and contain the order number
            // and the line "2 x Latte" with two spaces before the price, both as parenthesized
            // string literals. That only matches while those strings are stored uncompressed.
            assertTrue(pdf.startsWith("%PDF") && "(Order ${order.orderNumber})" in pdf && "(2 x Latte  3.10)" in pdf)
        } finally {
            server.stop()
        }
    }
}
