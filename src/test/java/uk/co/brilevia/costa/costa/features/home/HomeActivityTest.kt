package uk.co.brilevia.costa.costa.features.home

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import account.startServer
import app.navigation2.HomeNavHost
import app.resources6.ViewIds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.R

/** HomeActivity under the manifest's Application and its graph, started as DestinationRouter starts it. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    // The home tab (the dashboard) calls the backend: the stand-in server answers.
    private val server = startServer()

    @After
    fun stop() {
        server.stop()
        System.clearProperty("app.apiBase")
    }

    private fun start(intent: Intent): HomeActivity {
        // The account tab (settings) warms up custom tabs: no browser here.
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun assertOnTab(activity: HomeActivity, tabId: Int) {
        assertEquals(tabId, activity.binding.bottomNavigationView.selectedItemId)
        assertEquals(tabId, HomeNavHost.findNavController(activity).currentDestination?.id)
    }

    @Test
    fun initialTabIntentOpensThatTab() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertOnTab(start(HomeActivity.launcher.createInitialTabIntent(app, ViewIds.accountTab)), ViewIds.accountTab)
    }

    @Test
    fun selectingATabNavigatesToIt() {
        val activity = start(HomeActivity.launcher.createInitialTabIntent(ApplicationProvider.getApplicationContext()))
        activity.binding.bottomNavigationView.selectedItemId = ViewIds.storesTab
        shadowOf(Looper.getMainLooper()).idle()
        assertOnTab(activity, ViewIds.storesTab)
    }

    @Test
    fun tabAndFragmentIntentOpensTheFragmentUnderThatTab() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val activity = start(HomeActivity.launcher.createTabAndFragmentIntent(app, ViewIds.storesTab, R.id.main_destination))
        assertEquals(ViewIds.storesTab, activity.binding.bottomNavigationView.selectedItemId)
        assertEquals(R.id.main_destination, HomeNavHost.findNavController(activity).currentDestination?.id)
    }
}
