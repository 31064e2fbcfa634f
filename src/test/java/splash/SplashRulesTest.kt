/*
 * Checks, under Robolectric and against the app's real Dagger graph, the rules the splash screen's
 * waits depend on. The first two tests drive DynamicLinkHandler and the graph's deep link handler,
 * then read the results back through the same prefs classes and StartDestinationResolver the app
 * uses. The third counts how often the voucher manager asks for WorkManager. The fourth runs the
 * metadata refresh with an enqueuer that fails if it is ever used. All tests share one
 * SharedPreferences file, and the component is built lazily, so it exists only for tests that
 * touch it.
 */
package splash

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.di.DaggerAppComponent
import app.di.basket.AcceptRewardVouchersWorkManagerImpl
import app.di.prefs.CsdUserTrialPreferences
import app.di.prefs.LoyaltyStorePrefs
import app.di.prefs.RewardsCodeStore
import app.di.providers.DynamicLinkHandler
import app.di.providers.UtmTracker
import app.fcm2.FcmTokenRepository
import app.fcm2.FirebaseTokenRepository
import app.network2.ConnectivityChecker
import app.navigation.StartDestinationResolver
import app.push.FcmTokenStore
import app.splash.Destination
import app.tracking.TrackingScreen
import app.work3.RefreshFcmMetadataUseCase
import java.util.concurrent.TimeUnit
import uk.co.brilevia.costa.costa.domain.feature.loyalty.firebase.FcmTokenWorkEnqueuer
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The rules the splash screen's waits rest on: the dynamic link check and the vouchers' queueing. */
@RunWith(RobolectricTestRunner::class)
class SplashRulesTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * This is the file that LoyaltyStorePrefs, RewardsCodeStore and CsdUserTrialPreferences are
     * built over below. The assertions read through those classes, not by raw keys.
     */
    private val prefs = context.getSharedPreferences("COSTA_SHARED_PREF", Context.MODE_PRIVATE)
    /**
     * Built on first use from the Robolectric Application. session and deepLinks both come from
     * this one component instance.
     */
    private val component by lazy { DaggerAppComponent.factory().create(context as Application) }
    private val session by lazy { component.userSessionStore() }
    private val deepLinks by lazy { component.deepLinkHandler() }

    @Test
    fun aStartWithoutALinkCompletesAtOnceAndKeepsNothing() {
        val activity = Robolectric.buildActivity(Activity::class.java, Intent(Intent.ACTION_MAIN)).get()
        // A tracker whose every call fails the test. A start without a link must track nothing, so
        // any event or screen that reaches it throws AssertionError.
        val tracker = UtmTracker(object : analytics.CompositeAnalyticsTracker {
            override fun trackEvent(event: analytics.AnalyticsEvent2) = throw AssertionError("tracked $event")
            override fun trackScreen(screen: analytics.AnalyticsScreen) = throw AssertionError("tracked $screen")
        })

        // With a plain MAIN intent the observable must complete, neither erroring nor staying
        // open.
        DynamicLinkHandler(deepLinks, tracker).observeForActivity(activity).test().assertComplete()
        assertNull(session.getTab())
    }

    @Test
    fun aLinkKeepsEachParameterWhereItsReaderLooksAndOpensHomeWithoutATab() {
        // One link carries five parameters, and each is checked where its reader looks. For
        // example, store_id 1042 must appear both as the collect store code and as the loyalty
        // pending token.
        deepLinks.handleDeepLink(Uri.parse(
            "https://links.test/open?tab=ordertotable&store_id=1042&raf_code=RAF1&share_rewards_code=SHARE1&csd_trial=true"
        ))
        // Built once and asked twice, so the second answer differs only by what the second link
        // changed.
        val start = StartDestinationResolver(session, component.ottStorage())

        assertEquals(Destination.RegisterDestination, start.execute())
        assertEquals("1042", component.ottStorage().collectStoreCode)
        assertEquals("1042", LoyaltyStorePrefs(prefs).pendingToken)
        assertEquals("RAF1", session.deepLinkCode)
        assertEquals("SHARE1", RewardsCodeStore(prefs).rewardsCode)
        assertTrue(CsdUserTrialPreferences(prefs).isEnabled())

        // An empty raf_code leaves the earlier code RAF1 in place. Handling this link still sets
        // the home tab in the session, and that moves the start from registration to home.
        deepLinks.handleDeepLink(Uri.parse("https://links.test/open?raf_code="))
        assertEquals(TrackingScreen.HOME_TAB, session.getTab())
        assertEquals(Destination.HomeDestination, start.execute())
        assertEquals("RAF1", session.deepLinkCode)
    }

    @Test
    fun vouchersAreQueuedOnlyForAShareCode() {
        // Counts the Provider's calls, so the test can tell whether WorkManager was looked up at
        // all.
        var asked = 0
        val manager = AcceptRewardVouchersWorkManagerImpl(Provider { asked++; WorkManager.getInstance(context) }, "accept")

        // An empty share code returns before the Provider is asked, so no WorkManager is even
        // fetched.
        manager.enqueue("", false)
        assertEquals(0, asked)

        manager.enqueue("SHARE1", false)
        // The query uses the unique work name passed to the constructor. Exactly one entry means
        // one unique work was queued for the code.
        assertEquals(1, WorkManager.getInstance(context).getWorkInfosForUniqueWork("accept").get().size)
    }

    @Test
    fun theMetadataRefreshCompletesWhenNoTokenCanBeHad() {
        val store = FcmTokenStore(prefs)
        val tokens = FcmTokenRepository(store, FirebaseTokenRepository(context, store, ConnectivityChecker(context)))
        // This Provider throws if it is ever asked. Completing therefore shows that nothing was
        // queued when no token exists.
        val enqueuer = FcmTokenWorkEnqueuer(Provider { throw AssertionError("no token, nothing to send") }, "fcm")

        // awaitDone caps the wait at five seconds, so a refresh that never finishes fails the test
        // instead of hanging it.
        RefreshFcmMetadataUseCase(tokens, enqueuer).execute().test().awaitDone(5, TimeUnit.SECONDS).assertComplete()
    }
}
