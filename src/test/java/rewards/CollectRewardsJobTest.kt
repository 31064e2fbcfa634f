package rewards

import account.awaitUntil
import account.signIn
import account.startServer
import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.di.DaggerAppComponent
import app.di.prefs.CollectVouchersPrefs
import kotlinx.coroutines.runBlocking
import java.time.Duration
import java.time.ZonedDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import routes.visibleTexts
import standin.addVoucher
import uk.co.brilevia.costa.costa.R
import uk.co.brilevia.costa.costa.features.offers.collect.CollectRewardsActivity

/**
 * Collect rewards, started by its own intent as the basket's rewards list starts it: the account's vouchers
 * from the stand-in, one chosen and applied to the collect order (kept as the order's selected vouchers).
 */
@RunWith(RobolectricTestRunner::class)
class CollectRewardsJobTest {

    private val server = startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun aChosenVoucherIsAppliedToTheCollectOrder() {
        server.signIn("ann@example.com", "Secret123!")
        val muffin = server.addVoucher("ann@example.com", "Free muffin", ZonedDateTime.now().plusDays(10).toString(), iconCategory = "food")
            .apply {
                optedIn = false
                activeHours = "1".repeat(24)
                activeDays = "1".repeat(7)
            }
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService") // no browser here
        // the screen shows the stored offers, as the basket's refresh stored them
        runBlocking { DaggerAppComponent.factory().create(app).requestRefreshOffers().execute() }
        val activity = Robolectric.buildActivity(CollectRewardsActivity::class.java,
            CollectRewardsActivity.createIntent(app, emptySet(), emptySet())).setup().get()
        awaitUntil { "Free muffin" in texts(activity) }

        val row = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, "Free muffin", View.FIND_VIEWS_WITH_TEXT) }
            .first().let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.id == R.id.pickerView } }
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.progressButton).performClick()

        awaitUntil { activity.isFinishing }
        val selected = CollectVouchersPrefs(app.getSharedPreferences("COSTA_SHARED_PREF", Context.MODE_PRIVATE))
        assertEquals(listOf(muffin.id), selected.observeSelectedCollectVouchers().value)
    }

    private fun texts(activity: CollectRewardsActivity): List<String> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return visibleTexts(activity.window.decorView)
    }
}
