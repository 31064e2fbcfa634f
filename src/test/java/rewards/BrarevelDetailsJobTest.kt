/*
 * Drives the car-details screen end to end against a local test server. Each test signs in,
 * selects a store and empties the cart on a worker thread, then builds the activity through
 * Robolectric and types into its fields. Typing goes through type, which idles the main looper so
 * the form's enabled state is current before the next assertion. Results are read back in one of
 * two ways: from the server's cart, fetched over HTTP with the sign-in token, or from a second
 * activity instance built after the first one finishes.
 */
package rewards

import account.awaitUntil
import account.signIn
import account.startServer
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di.DaggerAppComponent
import com.google.gson.JsonParser
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.addShop
import uk.co.brilevia.costa.costa.R
import uk.co.brilevia.costa.costa.features.brarevel.BrarevelYourDetailsActivity
import uk.co.renmerex.coremodule.model.OrderStore

/**
 * Click and serve's car details, as the basket opens them (BrarevelYourDetailsActivity.createIntent) for a
 * signed-in user with a cart in the selected store: the details go onto the stand-in's cart.
 */
@RunWith(RobolectricTestRunner::class)
class BrarevelDetailsJobTest {

    private val server = startServer()
    /**
     * Set by openWithCart and read by serverCart, so serverCart can only run after openWithCart in
     * the same test.
     */
    private lateinit var token: String

    @After
    fun stop() = server.stop()

    private fun openWithCart(): BrarevelYourDetailsActivity {
        token = server.signIn("ann@example.com", "Secret123!")
        server.addShop("1042", "uk_collect")
        val app = ApplicationProvider.getApplicationContext<Application>()
        val component = DaggerAppComponent.factory().create(app)
        // get() waits for both blocking writes to finish, and rethrows any failure, before the
        // activity is built. The screen therefore always opens on a selected store with an empty
        // cart.
        Executors.newSingleThreadExecutor().submit {
            component.storeRepository().saveSelectedStore(OrderStore("1042", "High Street", 51.5, -0.12, false, false)).blockingAwait()
            component.cartRepository().emptyCart().blockingAwait()
        }.get()
        return Robolectric.buildActivity(BrarevelYourDetailsActivity::class.java, BrarevelYourDetailsActivity.createIntent(app))
            .setup().get()
    }

    private fun BrarevelYourDetailsActivity.type(id: Int, text: String) {
        findViewById<EditText>(id).setText(text)
        // Runs whatever the edit posted to the main looper before the caller asserts on the form.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads the signed-in user's cart from the server and returns only its extension_attributes
     * object, where the car fields are kept. use closes the response once the body has been
     * parsed.
     */
    private fun serverCart() = OkHttpClient().newCall(
        Request.Builder().url(server.baseUrl + "collect/rest/uk_collect/V1/carts/mine").header("Authorization", "Bearer $token").build()
    ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject.getAsJsonObject("extension_attributes") }

    @Test
    fun theCarsDetailsGoOnTheCart() {
        val activity = openWithCart()
        val continueButton = activity.findViewById<View>(R.id.brarevel_continue)

        activity.type(R.id.brarevel_registration, "AB12 CDE")
        assertFalse(continueButton.isEnabled) // the colour is still missing
        activity.type(R.id.brarevel_colour, "Red")
        assertTrue(continueButton.isEnabled)
        continueButton.performClick()

        // Waiting for the activity to finish before reading the cart means the check sees the cart
        // after the continue action has completed.
        awaitUntil { activity.isFinishing }
        val cart = serverCart()
        assertEquals(listOf("AB12 CDE", "Red", true), listOf(cart["reg_number"].asString, cart["vehicle_colour"].asString, cart["is_clickandserve"].asBoolean))
    }

    @Test
    fun theNextVisitStartsWithTheSavedDetails() {
        val first = openWithCart()
        first.type(R.id.brarevel_registration, "AB12 CDE")
        first.type(R.id.brarevel_colour, "Red")
        first.findViewById<View>(R.id.brarevel_continue).performClick()
        awaitUntil { first.isFinishing }

        // Built after the first activity finished, with it as the intent's context. The fields
        // fill asynchronously, so the test waits for the button to enable before reading them.
        val next = Robolectric.buildActivity(BrarevelYourDetailsActivity::class.java, BrarevelYourDetailsActivity.createIntent(first))
            .setup().get()
        awaitUntil { next.findViewById<View>(R.id.brarevel_continue).isEnabled } // both fields filled from what was saved
        assertEquals(listOf("AB12 CDE", "Red"), listOf(R.id.brarevel_registration, R.id.brarevel_colour).map { next.findViewById<EditText>(it).text.toString() })
    }

    @Test
    fun aRefusedCarShowsTheErrorAndLetsTheUserRetry() {
        val activity = openWithCart()
        activity.type(R.id.brarevel_registration, "AB12 CDE")
        activity.type(R.id.brarevel_colour, "   ") // blank: the form takes it, the service refuses it
        activity.findViewById<View>(R.id.brarevel_continue).performClick()

        val error = activity.findViewById<TextView>(R.id.brarevel_error)
        awaitUntil { error.isShown }
        assertEquals(activity.getString(R.string.brarevel_enable_failed), error.text.toString())
        // On the error path the button stays enabled and the activity stays open, which is what
        // lets the user edit the fields and press continue again.
        assertTrue(activity.findViewById<View>(R.id.brarevel_continue).isEnabled)
        assertFalse(activity.isFinishing)
    }
}
