package orders

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di.DaggerAppComponent
import app.resources6.ViewIds
import com.contentful.vault.Vault
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import resources.R
import routes.awaitShown
import standin.StandInServer
import stores.awaitUntil
import uk.co.brilevia.costa.costa.features.home.HomeActivity
import uk.co.renmerex.dashboardmodule.dashboard.DashboardAdapter
import uk.co.renmerex.dashboardmodule.dashboard.DashboardItem
import uk.co.renmerex.datamodule.contentful.PolandContentfulAppSpace

/**
 * Home's dashboard as the content service serves it: one card, routed to the start of an order (`costa://order`), synced
 * into the content store before Home opens. Vault keeps an earlier test's store open in a static cache, whose cards the
 * dashboard would list instead: it is released first.
 */
fun StandInServer.addOrderCard() {
    val app = ApplicationProvider.getApplicationContext<Application>()
    Vault.with(app, PolandContentfulAppSpace::class.java).releaseAll()
    okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(baseUrl + "content/dashboards/rebrand_v3").put(
        ("""{"title": "Home", "sections": [{"title": "For you", "type": "priority", "cards": [{"title": "Order now", """ +
            """"routeUrl": "costa://order", "imageUrl": "", "days": ["Monday", "Tuesday", "Wednesday", "Thursday", "Friday", """ +
            """"Saturday", "Sunday"], "titleColor": "#FFFFFF", "subtitleColor": "#FFFFFF"}]}]}""").toRequestBody("application/json".toMediaType())
    ).build()).execute().close()
    var synced: Boolean? = null
    DaggerAppComponent.factory().create(app).contentfulVaultSync().execute { synced = it }
    awaitUntil { synced != null }
    check(synced == true) { "the content sync failed" }
}

/** From Home's dashboard, as a user starts an order: the order card, until the start of an order shows [option]'s title. */
fun startAnOrder(option: Int): HomeActivity {
    val app = ApplicationProvider.getApplicationContext<Application>()
    val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.launcher.createInitialTabIntent(app)).setup().get()
    val dashboard = home.supportFragmentManager.findFragmentById(ViewIds.navHostFragment)!!.childFragmentManager.primaryNavigationFragment!!
    val cards = dashboard.requireView().findViewById<RecyclerView>(R.id.recycler_view)
    val items = { (cards.adapter as DashboardAdapter).currentList }
    awaitUntil { items().any { it is DashboardItem.PriorityItem } && cards.findViewHolderForAdapterPosition(1) != null }
    cards.findViewHolderForAdapterPosition(items().indexOfFirst { it is DashboardItem.PriorityItem })!!.itemView.performClick()
    awaitShown(home) { app.getString(option) in it }
    shadowOf(home).clearNextStartedActivities()
    return home
}
