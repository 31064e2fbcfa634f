package rewards

import account.startServer
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.rewards.history.RewardsHistoryFragment
import app.splash.Destination
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import routes.awaitShown
import routes.routedIntent
import routes.signInWithCard
import standin.addTransaction
import uk.co.renmerex.yourrewardsmodule.ui.YourRewardsActivity

/** The rewards history of Your rewards (as DestinationRouter opens it): pull to refresh and the error state. */
@RunWith(RobolectricTestRunner::class)
class RewardsHistoryRulesTest {

    private val server = startServer()

    @After
    fun stop() = server.stop()

    private fun openHistory(): YourRewardsActivity {
        server.signInWithCard("ann@example.com")
        server.addTransaction("ann@example.com", "ISSUANCE", "Kings Cross", 2)
        return Robolectric.buildActivity(YourRewardsActivity::class.java, routedIntent(Destination.TutorialDestination)).setup().get()
            .also { activity -> awaitShown(activity) { "Kings Cross" in it } }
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
