/*
 * Opens Your rewards through the router with a signed-in card and one transaction. It then checks
 * that pulling to refresh shows a newly added transaction and that a failed retry shows the retry
 * text. The app's io scheduler is replaced with a pool the test can inspect, and reset after each
 * test. This lets openHistory wait until no io work is still running before a test acts.
 */
package rewards

import account.startServer
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.rewards.history.RewardsHistoryFragment
import app.splash.Destination
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import routes.awaitShown
import routes.routedIntent
import routes.signInWithCard
import standin.addTransaction
import uk.co.renmerex.yourrewardsmodule.ui.YourRewardsActivity
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/** The rewards history of Your rewards (as DestinationRouter opens it): pull to refresh and the error state. */
@RunWith(RobolectricTestRunner::class)
class RewardsHistoryRulesTest {

    private val server = startServer()

    // the app's io work, so that a test can wait for the fetches the screen starts on opening
    private val io = ThreadPoolExecutor(0, 64, 1, TimeUnit.SECONDS, SynchronousQueue())
        .also { pool -> RxJavaPlugins.setIoSchedulerHandler { Schedulers.from(pool) } }

    @After
    fun stop() {
        server.stop()
        // Restores the default scheduler handlers so this pool does not carry into later tests.
        RxJavaPlugins.reset()
    }

    private fun openHistory(): YourRewardsActivity {
        server.signInWithCard("ann@example.com")
        server.addTransaction("ann@example.com", "ISSUANCE", "Kings Cross", 2)
        return Robolectric.buildActivity(YourRewardsActivity::class.java, routedIntent(Destination.TutorialDestination)).setup().get()
            // until the opening's fetches (the screen's, and the one the card's change starts) are over: a late one would
            // show the list it fetched over what the test brings about
            .also { activity -> awaitShown(activity) { "Kings Cross" in it && "2 points" in it && io.activeCount == 0 } }
    }

    @Test
    fun pullToRefreshFetchesTheNewTransactions() {
        val activity = openHistory()
        server.addTransaction("ann@example.com", "ISSUANCE", "Euston", 1)

        val history = activity.supportFragmentManager.findFragmentByTag(RewardsHistoryFragment.getTag())!!
        val refreshLayout = history.requireView().findViewById<SwipeRefreshLayout>(rewards.R.id.swipeRefresh)
        // the layout's own listener, as a pull calls it
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

        awaitShown(activity) { "Euston" in it && "Kings Cross" in it }
    }

    @Test
    fun aFailedRefreshShowsTheRetryButton() {
        val activity = openHistory()
        server.stop() // the service can't be reached

        activity.window.decorView.findViewById<View>(rewards.R.id.retryButton)!!.performClick()

        awaitShown(activity) { "Try again" in it }
    }
}
