/*
 * Loads onboarding pages onto a StandInServer with HTTP PUTs, syncs the Vault content store
 * through the graph's contentfulVaultSync, reads flows from onboardingProvider and drives
 * OnboardingActivity with them. Content must be put before the sync, and the store is released
 * before each test because Vault caches it statically. sync waits for its callback by sleeping and
 * idling the main looper, because the result is posted there. An empty flow shows up as null from
 * blockingGet, which the tests use to tell whether pages were stored.
 */
package onboarding

import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.di.AppComponent
import app.di.DaggerAppComponent
import app.onboarding.RemoteOnboardingId
import com.contentful.vault.Vault
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import uk.co.brilevia.costa.costa.MainApplication
import uk.co.brilevia.costa.costa.R
import uk.co.renmerex.datamodule.contentful.PolandContentfulAppSpace
import uk.co.renmerex.welcomemodule.onboarding.OnboardingActivity

/**
 * The new users' onboarding as the register screen starts it once an account is made
 * (RegisterViewModel.completeRegistration): the content store is synced from the content service,
 * the NEW_USERS flow read from it, and OnboardingActivity started with it; all through the real
 * Application's graph against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobTest {

    /**
     * The server starts, and app.apiBase is set, before any graph is created, so every graph made
     * in a test points at it.
     */
    private val server = StandInServer().start().also { System.setProperty("app.apiBase", it.baseUrl) }
    private val app get() = ApplicationProvider.getApplicationContext<MainApplication>()

    /** Vault keeps its open content store in a static cache across tests: start from an empty one. */
    @Before
    fun freshContentStore() {
        Vault.with(app, PolandContentfulAppSpace::class.java).releaseAll()
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("app.apiBase")
    }

    @Test
    fun theServedPagesAreShownInTurnAndTheLastButtonEndsTheOnboarding() {
        // Two pages, with button labels "Next" and "Start"; one background colour has a leading #
        // and the other has none.
        putFlow("new_users", """[
            {"pageName":"Beans","pageBackgroundColor":"FF6600","pageHeadingText":"Collect beans","pageSubHeadingText":"One for every coffee","imageUrl":"${server.baseUrl}images/beans.png","primaryButtonTitle":"Next"},
            {"pageName":"Rewards","pageBackgroundColor":"#336699","pageHeadingText":"Free drinks","pageSubHeadingText":"Ten beans make one","imageUrl":"${server.baseUrl}images/rewards.png","primaryButtonTitle":"Start"}]""")
        // The existing users' flow is stored as well, so its absence at the end comes from
        // onboarding being marked seen, not from missing content.
        putFlow("existing_users", """[{"pageName":"Back","pageBackgroundColor":"000000","pageHeadingText":"Welcome back","pageSubHeadingText":"","imageUrl":""}]""")
        val graph = DaggerAppComponent.factory().create(app)
        assertTrue(sync(graph))
        // checkNotNull fails if the provider completes empty for NEW_USERS.
        val onboarding = checkNotNull(graph.onboardingProvider().fetchOnboarding(RemoteOnboardingId.NEW_USERS).blockingGet())

        // The activity is built from the flow the provider read, so its pages come from the synced
        // store.
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java, OnboardingActivity.newIntent(app, onboarding))
            .setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.onboarding_view_pager)
        val next = activity.findViewById<TextView>(R.id.onboarding_next_button)
        assertEquals("Collect beans" to "One for every coffee", shownPage(pager))
        assertEquals("Next", next.text.toString())

        next.performClick()
        // Idling lets the pager move to the next page before that page is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Free drinks" to "Ten beans make one", shownPage(pager))
        assertEquals("Start", next.text.toString())

        // The content's pages all lead to FINISH: the last button closes onboarding, marked as seen,
        // so the existing users' flow is no longer offered.
        next.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        // blockingGet returns null when the provider completes empty.
        assertNull(graph.onboardingProvider().fetchOnboarding(RemoteOnboardingId.EXISTING_USERS).blockingGet())
    }

    @Test
    fun anUnreachableContentServiceFailsTheSyncAndLeavesNoPages() {
        putFlow("new_users", """[{"pageName":"Beans","pageBackgroundColor":"FF6600","pageHeadingText":"Collect beans","pageSubHeadingText":"","imageUrl":""}]""")
        // The server is stopped before the graph syncs, so every request of the sync fails.
        server.stop()
        val graph = DaggerAppComponent.factory().create(app)
        assertFalse(sync(graph))
        // Nothing was stored, so the flow comes back empty even though the content was put on the
        // server before it went down.
        assertNull(graph.onboardingProvider().fetchOnboarding(RemoteOnboardingId.NEW_USERS).blockingGet())
    }

    /** Runs the graph's content sync; its result comes on the main looper. */
    private fun sync(graph: AppComponent): Boolean {
        // The callback sets this; it stays null until the sync reports.
        var result: Boolean? = null
        graph.contentfulVaultSync().execute { result = it }
        // 400 rounds of 25 ms give up to about 10 s of real waiting, and the looper is idled each
        // round so a posted result is delivered.
        repeat(400) {
            if (result != null) return result!!
            Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Reached only when no result arrived in that time.
        error("no sync result")
    }

    /** The heading and sub-heading of the page the pager shows. */
    private fun shownPage(pager: ViewPager2): Pair<String, String> {
        // ViewPager2's first child is its internal RecyclerView, and the holder at currentItem is
        // the page on show; checkNotNull fails if that page is not laid out.
        val page = checkNotNull((pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)).itemView
        return page.findViewById<TextView>(R.id.onboarding_page_heading).text.toString() to
            page.findViewById<TextView>(R.id.onboarding_page_subheading).text.toString()
    }

    private fun putFlow(onboardingId: String, pages: String) {
        // The path is appended to baseUrl with no slash between them, so baseUrl must end with
        // one.
        val connection = URL("${server.baseUrl}content/onboardings/$onboardingId").openConnection() as HttpURLConnection
        connection.requestMethod = "PUT"
        connection.doOutput = true
        // use closes the stream once the body is written; Kotlin's toByteArray encodes the body as
        // UTF-8.
        connection.outputStream.use { it.write(pages.toByteArray()) }
        // Reading responseCode sends the request and waits for the reply; anything other than 200
        // fails the check.
        check(connection.responseCode == 200)
        connection.disconnect()
    }
}
