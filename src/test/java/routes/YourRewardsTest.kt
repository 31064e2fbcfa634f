/*
 * Checks that the router sends the tutorial destination to Your rewards. It also checks that the
 * screen, built from that intent, shows the server's transaction for the signed-in card along with
 * a fresh update time.
 */
package routes

import account.startServer
import app.splash.Destination
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.addTransaction
import uk.co.renmerex.yourrewardsmodule.ui.YourRewardsActivity

/** Your rewards, routed by DestinationRouter and started through the real Application and graph. */
@RunWith(RobolectricTestRunner::class)
class YourRewardsTest {

    private val server = startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun showsTheTransactionsTheServerHoldsForTheSignedInCard() {
        server.signInWithCard("ann@example.com")
        server.addTransaction("ann@example.com", "ISSUANCE", "Kings Cross", 2)

        // The intent is checked before use, so a routing change fails here rather than inside the
        // screen's setup.
        val intent = routedIntent(Destination.TutorialDestination)
        assertEquals(YourRewardsActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(YourRewardsActivity::class.java, intent).setup().get()

        // The header tells when the rewards were brought up to date: the card just loaded.
        awaitShown(activity) { "Kings Cross" in it && "Updated just now" in it }
    }
}
