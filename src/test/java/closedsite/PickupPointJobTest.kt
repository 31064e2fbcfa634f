package closedsite

import account.signIn
import account.startServer
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.DaggerAppComponent
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.time.Duration
import java.util.concurrent.Executors
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import routes.awaitShown
import standin.StandInServer
import standin.addShop
import standin.carts
import uk.co.brilevia.costa.costa.MainApplication
import uk.co.brilevia.costa.costa.domain.feature.commerce.model.CartState
import uk.co.brilevia.costa.costa.features.closedsitedelivery.CsdPickupPointSelectorActivity
import uk.co.renmerex.coremodule.model.OrderStore

/**
 * Closed-site delivery's pick-up point, under the real Application and graph: with a closed-site store selected (the
 * remote configuration's `csd_stores_list` names its pick-up points) and a cart, the pick-up point screen lists the
 * store's points; the one chosen is set on the cart on the server and in the app's cart, and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
class PickupPointJobTest {

    private val server: StandInServer = startServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var component: AppComponent

    @Before
    fun closedSiteStore() {
        server.signIn("csd@example.com", "Secret123!")
        server.addShop("2077", "uk_collect")
        val config = """{"csd_stores_list":{"stores":[{"store_id":"2077","name":"Head Office","sublocations":[""" +
            """{"location_id":1,"label":"Gate A","description":"By the north gate"},""" +
            """{"location_id":2,"label":"Reception","description":"The main reception desk"}]}]}}"""
        okhttp3.OkHttpClient().newCall(
            okhttp3.Request.Builder().url(server.baseUrl + "remote-config").put(config.toRequestBody("application/json".toMediaType())).build()
        ).execute().close()
        component = DaggerAppComponent.factory().create(app).also { it.inject(app as MainApplication) }
        Executors.newSingleThreadExecutor().submit {
            Tasks.await(FirebaseRemoteConfig.getInstance().fetchAndActivate())
            component.storeRepository().saveSelectedStore(OrderStore("2077", "Head Office", 51.5, -0.12, false, false)).blockingAwait()
            component.cartRepository().emptyCart().blockingAwait()
        }.get()
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("app.apiBase")
    }

    @Test
    fun aChosenPickUpPointIsSetOnTheCart() {
        val screen = Robolectric.buildActivity(CsdPickupPointSelectorActivity::class.java, CsdPickupPointSelectorActivity.createIntent(app))
            .setup().get()
        awaitShown(screen) { it.containsAll(listOf("Pick-up points at Head Office", "Gate A", "Reception", "The main reception desk")) }

        var row: View = shown(screen.window.decorView, "Reception")!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        repeat(200) {
            if (screen.isFinishing) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }

        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(2, server.carts["csd@example.com"]!!.closedSiteDelivery["location_id"])
        val csd = (component.cartRepository().getCurrentCartState() as CartState.CartCreated).cart.csd
        assertEquals(listOf(true, 2, "Reception"), listOf(csd.isCsd, csd.subLocationId, csd.subLocationLabel))
    }

    private fun shown(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shown(view.getChildAt(it), text) }
        else -> null
    }
}
