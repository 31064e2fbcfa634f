/*
 * Opens deep links as the system would, on Robolectric. openLink wraps a query in a dynamic link,
 * and start resolves the manifest's activity for an intent, builds it and returns the first screen
 * that activity starts. The first test seeds a store on the server and a previously chosen store,
 * opens an order-to-table link, and checks the screen, the stored store code and the overview
 * showing the link's store. It then checks that a plain launcher start and a second link each open
 * their own screen. composeTexts walks the Compose semantics tree to read on-screen text.
 */
package links

import account.signIn
import account.startServer
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.DaggerAppComponent
import app.resources6.ViewIds
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer
import standin.addShop
import standin.addStore
import stores.awaitUntil
import stores.store
import uk.co.brilevia.costa.costa.MainApplication
import uk.co.brilevia.costa.costa.features.home.HomeActivity
import uk.co.brilevia.costa.costa.features.invitefriends.InviteFriendsActivity
import uk.co.brilevia.costa.costa.features.ordertotable.OttActivity
import uk.co.brilevia.costa.costa.features.overview.OverviewFragment
import uk.co.renmerex.coremodule.model.OrderStore

/**
 * A link as a signed-in user opens it: the dynamic link goes to the activity the manifest routes it to, and the
 * start (the splash screen's link check and start route, real Application and graph) opens the link's tab; an
 * order-to-table link's store replaces the one the user chose before.
 */
@RunWith(RobolectricTestRunner::class)
class LinkStartJobTest {

    private val server: StandInServer = startServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The graph is injected into the real Application, so app code and the test's calls both go
     * through this graph.
     */
    private val component = DaggerAppComponent.factory().create(app).also { it.inject(app as MainApplication) }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("app.apiBase")
    }

    @Test
    fun anOrderToTableLinkOpensOrderToTableAtItsStore() {
        server.signIn("table@example.com", "Secret123!")
        // Store code 1042 is used for the shop, the store and the link, so the link's store can be
        // matched everywhere.
        server.addShop("1042", "uk_collect") // a store the commerce service sells from (its carts need its store group)
        server.addStore(store("1042", "High Street", 51.5, -0.12))
        // The save is blocking, so it runs on a separate single-thread executor and is joined with
        // get() before the link is opened.
        Executors.newSingleThreadExecutor().submit { // the store the user chose before
            component.storeRepository().saveSelectedStore(OrderStore("2001", "Station", 51.5, -0.12, false, false)).blockingAwait()
        }.get()

        val opened = openLink("tab=ordertotable&store_id=1042")

        assertEquals(OttActivity::class.java.name, opened.component?.className)
        // The link's store code 1042 has replaced the earlier choice 2001.
        assertEquals("1042", component.ottStorage().collectStoreCode)
        val ott = Robolectric.buildActivity(OttActivity::class.java, opened).setup().get()
        val navHost = ott.supportFragmentManager.findFragmentById(ViewIds.navHostFragment) as NavHostFragment
        // Waits for the Compose overview to render the store name seeded for 1042.
        awaitUntil { "High Street" in composeTexts(ott.window.decorView) } // the overview's store
        assertTrue(navHost.childFragmentManager.fragments.single() is OverviewFragment)

        // The link's tab led that start alone: a later start from the launcher opens Home, a new link its own tab.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // Home opens here, which shows the earlier link's tab was not kept for later starts.
        assertEquals(HomeActivity::class.java.name, start(launcher).component?.className)
        assertEquals(InviteFriendsActivity::class.java.name, openLink("tab=tell_a_friend").component?.className)
    }

    @Test
    fun anotherTabsLinkOpensThatTab() {
        server.signIn("friend@example.com", "Secret123!")

        assertEquals(InviteFriendsActivity::class.java.name, openLink("tab=tell_a_friend").component?.className)
    }

    /** The texts that the Compose screens under [view] show. */
    private fun composeTexts(view: View): List<String> = when (view) {
        is ViewRootForTest -> generateSequence(listOf(view.semanticsOwner.unmergedRootSemanticsNode)) { nodes ->
            nodes.flatMap { it.children }.ifEmpty { null }
        }.flatten().mapNotNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text } }.toList()
        is ViewGroup -> (0 until view.childCount).flatMap { composeTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Opens the app's dynamic link for a deep link with [query]; the screen the start opens on top. */
    private fun openLink(query: String): Intent {
        // The query becomes the deep link's query. For example, tab=tell_a_friend ends up there,
        // and the whole deep link is URL-encoded into the outer link parameter beside apn.
        val deepLink = "https://www.cafe-rewards.example/loyalty/app/?$query"
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://example.page.link/").buildUpon()
            .appendQueryParameter("link", deepLink).appendQueryParameter("apn", app.packageName).build())
        return start(link)
    }

    /** Starts the activity the manifest routes [intent] to, as the system does; the screen the start opens on top. */
    private fun start(intent: Intent): Intent {
        // The double-bang operator fails the test when the manifest routes the intent to no
        // activity.
        val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        shadowOf(app).clearNextStartedActivities() // a start opens Home beneath its screen; only this start's screens count
        @Suppress("UNCHECKED_CAST")
        val start = Robolectric.buildActivity(Class.forName(target) as Class<Activity>, intent.setClassName(app, target)).setup().get()
        // Runs up to 500 rounds of draining the main looper and sleeping 20 ms, about ten seconds
        // in all, while the start's asynchronous link check decides which screen to launch.
        repeat(500) {
            ShadowLooper.idleMainLooper()
            // Peeking leaves the queue intact, and the returned nextStartedActivity is the one
            // that takes the screen off it.
            if (shadowOf(start).peekNextStartedActivity() != null) return shadowOf(start).nextStartedActivity
            Thread.sleep(20)
        }
        throw AssertionError("the start opened no screen")
    }
}
