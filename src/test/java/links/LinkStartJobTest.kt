package links

import account.awaitUntil
import account.signIn
import account.startServer
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.DaggerAppComponent
import app.resources6.ViewIds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer
import standin.addShop
import standin.addStore
import stores.store
import uk.co.brilevia.costa.costa.MainApplication
import uk.co.brilevia.costa.costa.features.invitefriends.InviteFriendsActivity
import uk.co.brilevia.costa.costa.features.ordertotable.OttActivity
import uk.co.brilevia.costa.costa.features.overview.OverviewFragment

/**
 * A link as a signed-in user opens it: the dynamic link goes to the activity the manifest routes it to, and the
 * start (the splash screen's link check and start route, real Application and graph) opens the link's tab.
 */
@RunWith(RobolectricTestRunner::class)
class LinkStartJobTest {

    private val server: StandInServer = startServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val component = DaggerAppComponent.factory().create(app).also { it.inject(app as MainApplication) }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("app.apiBase")
    }

    @Test
    fun anOrderToTableLinkOpensOrderToTableAtItsStore() {
        server.signIn("table@example.com", "Secret123!")
        server.addShop("1042", "uk_collect")
        server.addStore(store("1042", "High Street", 51.5, -0.12))

        val opened = openLink("tab=ordertotable&store_id=1042")

        assertEquals(OttActivity::class.java.name, opened.component?.className)
        assertEquals("1042", component.ottStorage().collectStoreCode)
        val ott = Robolectric.buildActivity(OttActivity::class.java, opened).setup().get()
        val navHost = ott.supportFragmentManager.findFragmentById(ViewIds.navHostFragment) as NavHostFragment
        awaitUntil { navHost.childFragmentManager.fragments.any { it is OverviewFragment } }
    }

    @Test
    fun anotherTabsLinkOpensThatTab() {
        server.signIn("friend@example.com", "Secret123!")

        assertEquals(InviteFriendsActivity::class.java.name, openLink("tab=tell_a_friend").component?.className)
    }

    /** Opens the app's dynamic link for a deep link with [query]; the screen the start opens on top. */
    private fun openLink(query: String): Intent {
        val deepLink = "https://www.cafe-rewards.example/loyalty/app/?$query"
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://example.page.link/").buildUpon()
            .appendQueryParameter("link", deepLink).appendQueryParameter("apn", app.packageName).build())
        val target = app.packageManager.resolveActivity(link, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val start = Robolectric.buildActivity(Class.forName(target) as Class<Activity>, link.setClassName(app, target)).setup().get()
        repeat(500) {
            ShadowLooper.idleMainLooper()
            if (shadowOf(start).peekNextStartedActivity() != null) return shadowOf(start).nextStartedActivity
            Thread.sleep(20)
        }
        throw AssertionError("the start opened no screen")
    }
}
