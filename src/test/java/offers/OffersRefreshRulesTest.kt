/*
 * Runs the offers refresh through the real graph against a StandInServer: requestRefreshOffers
 * fetches the signed-in account's vouchers and stores them, and storedOffers reads back what was
 * stored. Among the three vouchers, the one with status "S" that cannot be shared is left out. A
 * voucher added after the first refresh is still missing after an immediate second refresh.
 */
package offers

import account.signIn
import account.startServer
import androidx.test.core.app.ApplicationProvider
import app.di.DaggerAppComponent
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.addVoucher
import uk.co.brilevia.costa.costa.MainApplication

/**
 * The offers refresh the dashboard asks for, through the real graph against the stand-in server: the
 * account's vouchers are stored (a gifting-only voucher that can't be shared is left out, one that can is kept), and a second
 * request within the minute fetches nothing.
 */
@RunWith(RobolectricTestRunner::class)
class OffersRefreshRulesTest {

    /**
     * The server starts at construction, so each test instance has its own.
     */
    private val server = startServer()

    @After
    fun stopServer() {
        server.stop()
        // app.apiBase is cleared so that a later graph does not point at this stopped server.
        System.clearProperty("app.apiBase")
    }

    @Test
    fun theVouchersAreStoredAndARepeatWithinTheMinuteFetchesNothing() = runBlocking {
        server.signIn("offers@example.com", "Secret123!")
        server.addVoucher("offers@example.com", "Free coffee", ZonedDateTime.now().plusDays(10).toString())
        // This voucher differs from "Gift" below only by shareable = false, and it is the one left
        // out of the stored list.
        server.addVoucher("offers@example.com", "Gift only", ZonedDateTime.now().plusDays(10).toString(), status = "S", shareable = false)
        server.addVoucher("offers@example.com", "Gift", ZonedDateTime.now().plusDays(10).toString(), status = "S")
        val graph = DaggerAppComponent.factory().create(ApplicationProvider.getApplicationContext<MainApplication>())

        graph.requestRefreshOffers().execute(false)
        // Only the stored list is read, and its order follows the order the vouchers were added.
        assertEquals(listOf("Free coffee", "Gift"), graph.storedOffers().execute().first().vouchers.map { it.name })

        // "Free cake" is added after the first refresh, so it shows up only if the second refresh
        // fetches again.
        server.addVoucher("offers@example.com", "Free cake")
        graph.requestRefreshOffers().execute(false)
        // The list is unchanged, so the repeat within the minute fetched nothing.
        assertEquals(listOf("Free coffee", "Gift"), graph.storedOffers().execute().first().vouchers.map { it.name })

    }
}
