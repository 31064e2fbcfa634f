package ott

import account.signIn
import account.startServer
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import app.di.DaggerAppComponent
import app.splash.Destination
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import routes.awaitShown
import routes.routedIntent
import standin.StandInServer
import uk.co.brilevia.costa.costa.MainApplication
import uk.co.brilevia.costa.costa.features.ordertotable.OttActivity
import uk.co.brilevia.costa.costa.features.ordertotable.selecttable.OttSelectTableActivity
import uk.co.renmerex.coremodule.model.OrderStore
import java.util.concurrent.Executors

/**
 * Order to table, under the real Application and graph: the store's tables come from the remote configuration, the
 * order-to-table screen (as the router opens it) goes from its overview to the table list, and choosing a table on
 * the table screen keeps its number for the order.
 */
@RunWith(RobolectricTestRunner::class)
class OrderToTableJobTest {

    private val server: StandInServer = startServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() {
        server.stop()
        System.clearProperty("app.apiBase")
    }

    @Test
    fun aChosenTableIsKeptForTheOrder() {
        server.signIn("table@example.com", "Secret123!")
        server.putRemoteConfig(
            """{"ott_stores_list":{"stores":[{"storeId":"1042","storeName":"High Street","tables":""" +
                """[{"number":4,"location":"By the window"},{"number":9,"location":"Upstairs"}]}]}}"""
        )
        val component = DaggerAppComponent.factory().create(app).also { it.inject(app as MainApplication) }
        Executors.newSingleThreadExecutor().submit {
            Tasks.await(FirebaseRemoteConfig.getInstance().fetchAndActivate())
            component.storeRepository().saveSelectedStore(OrderStore("1042", "High Street", 51.5, -0.12, false, false)).blockingAwait()
        }.get()
        component.ottStorage().collectStoreCode = "1042"

        val ott = Robolectric.buildActivity(OttActivity::class.java, routedIntent(Destination.RegisterDestination)).setup().get()
        ott.onOverviewButtonClicked()
        awaitShown(ott) { it.containsAll(listOf("By the window", "Upstairs")) }

        val tables = Robolectric.buildActivity(OttSelectTableActivity::class.java, OttSelectTableActivity.createIntent(app)).setup().get()
        awaitShown(tables) { "Upstairs" in it }
        rowShowing(tables.window.decorView, "Upstairs")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(9, component.ottStorage().collectStoreNumber)
        assertEquals(Activity.RESULT_OK, shadowOf(tables).resultCode)
        assertTrue(tables.isFinishing)
    }

    private fun StandInServer.putRemoteConfig(json: String) {
        okhttp3.OkHttpClient().newCall(
            okhttp3.Request.Builder().url(baseUrl + "remote-config")
                .put(okhttp3.RequestBody.create(null, json)).build()
        ).execute().close()
    }

    /** The clickable row whose texts include [text]. */
    private fun rowShowing(view: View, text: String): View? {
        if (view.isClickable && routes.visibleTexts(view).contains(text)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) rowShowing(view.getChildAt(i), text)?.let { return it }
        return null
    }
}
