/*
 * Runs 3-D Secure for a saved card against a local server. The card is saved through authenticated
 * HTTP calls, the cart is filled through the repositories, and Create3dsSessionUseCase yields the
 * challenge URLs. challenge() drives Payment3dsActivity by following the page's link as a browser
 * would, and returns the screen's result. The card order is refused after a declined challenge,
 * then placed as a click-and-serve order with vehicle details once the server is told to pass
 * challenges.
 */
package paying

import account.signIn
import account.startServer
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.basket.model.CartItemPayload
import app.basket.model.PlaceOrderArgs
import app.card.Card2
import app.cart2.Create3dsSessionUseCase
import app.di.DaggerAppComponent
import com.google.gson.JsonParser
import java.math.BigDecimal
import java.util.concurrent.Executors
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import standin.addProduct
import standin.addShop
import standin.addStore
import standin.orders
import standin.setChallengesPass
import uk.co.brilevia.costa.costa.R
import uk.co.brilevia.costa.costa.features.payments.Payment3dsActivity
import uk.co.brilevia.costa.costa.features.payments.ddc.DeviceDataCollectionData
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder
import uk.co.renmerex.coremodule.model.OrderStore

/**
 * 3-D Secure for a saved card: the checkout's session on the stand-in gives a challenge page, which
 * Payment3dsActivity loads; the page sends the browser to the payment callback, declined until the
 * test lets challenges pass, and only a passed challenge lets the card's order be placed.
 */
@RunWith(RobolectricTestRunner::class)
class SecurePaymentJobTest {
    private val server: StandInServer = startServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * One graph per test instance, shared by every repository call below.
     */
    private val component = DaggerAppComponent.factory().create(app)
    /**
     * One worker thread for the blocking repository calls, so they stay off the test's main
     * thread.
     */
    private val background = Executors.newSingleThreadExecutor()
    private val store = OrderStore("1042", "High Street", 51.5, -0.12, false, false)

    @After
    fun stop() = server.stop()

    /**
     * Sends an authenticated request and returns the body. A null json gives a request with no
     * body, which OkHttp requires for GET.
     */
    private fun call(token: String, method: String, path: String, json: String?): String =
        OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl + path).header("Authorization", "Bearer $token")
                .method(method, json?.toRequestBody("application/json".toMediaType())).build()
        ).execute().use { it.body!!.string() }

    /** A card added to the account on the card service, as the add-card screen adds one. */
    private fun savedCard(token: String): Card2 {
        // Three calls: one creates a card session whose href names it, one turns that session into
        // a saved card, and one lists the account's cards, which must then hold exactly one.
        val session = JsonParser.parseString(
            call(token, "POST", "payments/sessions", """{"sessionType":"CARD","cardNumber":"4111111111111111","expiryDate":"12/39","cvc":"123"}""")
        ).asJsonObject.get("href").asString
        call(token, "POST", "cardmanagement/v2/cards/session", """{"sessionState":"$session","cardHolderName":"Ann"}""")
        val card = JsonParser.parseString(call(token, "GET", "cardmanagement/v2/cards", null)).asJsonArray.single().asJsonObject
        // Built from the number and token the server reports; the expiry repeats the one sent
        // above.
        return Card2(true, card.get("cardNumber").asString, card.get("uniqueTokenIdentifier").asString, "12/39", Card2.CardType.VISA)
    }

    /** The challenge: Payment3dsActivity loads the page, the page sends the browser on; the screen's result. */
    private fun challenge(url: String): Pair<Int, String?> {
        val screen = Robolectric.buildActivity(Payment3dsActivity::class.java, Payment3dsActivity.createIntent(app, url)).setup().get()
        val webView = screen.findViewById<WebView>(R.id.payment_3ds_web_view)
        // The activity has loaded the challenge URL it was given.
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        // What the page does in a browser: it sends the browser to the href it names.
        val page = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
        // The page's first href is taken as where it sends the browser, and !! fails the test if
        // the page names none.
        val target = Regex("href=\"([^\"]+)\"").find(page)!!.groupValues[1]
        // Hands the target to the activity's WebViewClient, then idles the looper so the screen's
        // finish and result take effect.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, target)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
        // The result code paired with the 3DS error extra, which is null when there is no result
        // intent or no such extra.
        return shadowOf(screen).resultCode to shadowOf(screen).resultIntent?.getStringExtra("extra_error_3ds")
    }

    /**
     * The future's get throws ExecutionException wrapping the repository's error, and runCatching
     * turns that into a failed Result instead of a failed test.
     */
    private fun placeCardOrder(clickAndServe2: Boolean? = null): Result<PlacedOrder> = runCatching {
        background.submit<PlacedOrder> {
            component.commerceRepository().placeWorldpayOrder(PlaceOrderArgs(store, null, null, clickAndServe2, null))
        }.get()
    }

    @Test
    fun aDeclinedChallengeEndsInTheGatewaysErrorAndAPassedOneLetsTheCardOrderThrough() {
        val token = server.signIn("ann@example.com", "Secret123!")
        server.addShop("1042", "uk_collect")
        server.addStore(stores.store("1042", "High Street", 51.5081, -0.1281))
        server.addProduct("latte", "Latte", BigDecimal("3.10"))
        val card = savedCard(token)
        background.submit {
            component.storeRepository().saveSelectedStore(store).blockingAwait()
            // Emptied first, so the cart holds only the latte.
            component.cartRepository().emptyCart().blockingAwait()
            component.cartRepository().addCartItem(CartItemPayload("latte", 1, emptyList(), emptyList())).blockingGet()
        }.get()
        val sessions = Create3dsSessionUseCase(component.commerceRepository())
        val device = DeviceDataCollectionData("text/html", "Robolectric", "ddc-1")
        // Each call creates a fresh 3DS session, so the two challenges never share one.
        fun newChallenge() = background.submit<String> { sessions.create3dsSession("1042", card, device).blockingGet().url!! }.get()

        // Until setChallengesPass(true), the screen cancels and reports the DATA_CASH error.
        assertEquals(Activity.RESULT_CANCELED to "DATA_CASH", challenge(newChallenge()))
        // With the challenge declined, placing the card order fails.
        assertTrue(placeCardOrder().isFailure)

        server.setChallengesPass(true)
        assertEquals(Activity.RESULT_OK to null, challenge(newChallenge()))
        // A click-and-serve cart (the car on it) placed for its check-in: the order says so, in the locator's shop.
        background.submit { component.cartRepository().setVehicleDetails("AB12 CDE", "Red") }.get()
        // clickAndServe2 = true is passed into PlaceOrderArgs.
        val placed = placeCardOrder(clickAndServe2 = true).getOrThrow()
        assertEquals(listOf("latte"), server.orders.getValue("ann@example.com").single().items.map { it.sku })
        // The placed order's store carries the coordinates given to addStore (51.5081, -0.1281),
        // not the selected store's 51.5 and -0.12, and both flags are true.
        assertEquals(listOf("High Street", 51.5081, -0.1281, true, true), with(placed) { listOf(store.storeName, store.storeLat, store.storeLon, isBrarevel, isClickAndServe2) })
    }
}
