package dashboard

import account.signIn
import account.startServer
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.resources6.ViewIds
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import ui.R
import uk.co.brilevia.costa.costa.features.home.HomeActivity
import uk.co.brilevia.costa.costa.features.order.banner.OrderInFlightBannerFragment
import uk.co.renmerex.dashboardmodule.dashboard.DashboardFragment

/**
 * Home as the splash opens it for a signed-in user (no tab asked for), under the real Application and graph:
 * the dashboard, injected with its view model, navigation and in-flight order banner.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardJobTest {

    private val server: StandInServer = startServer()

    @After
    fun stop() {
        server.stop()
        System.clearProperty("app.apiBase")
    }

    @Test
    fun homeOpensOnTheDashboard() {
        server.signIn("dash@example.com", "Secret123!")
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService") // no browser here

        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.launcher.createInitialTabIntent(app)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val shown = home.supportFragmentManager.findFragmentById(ViewIds.navHostFragment)!!.childFragmentManager.primaryNavigationFragment
        assertTrue(shown is DashboardFragment)
        assertTrue(shown!!.childFragmentManager.findFragmentById(R.id.order_in_flight_banner_container) is OrderInFlightBannerFragment)
    }
}
