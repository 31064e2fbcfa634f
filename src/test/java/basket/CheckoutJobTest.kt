package basket

import account.awaitDialog
import account.awaitUntil
import account.message
import account.signIn
import account.startServer
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId
import app.basket.model.CartItemPayload
import app.di.DaggerAppComponent
import app.preorder.PreOrderNotificationWorkManager
import app.support.formatDisplay
import com.google.gson.JsonParser
import java.math.BigDecimal
import java.time.ZonedDateTime
import java.util.concurrent.Executors
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resources.R
import standin.StandInServer
import standin.addProduct
import standin.addVoucher
import standin.addShop
import standin.addStore
import standin.orders
import standin.setChallengesPass
import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.NewBasketActivity
import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.fulfilment.BasketFulfilmentFragment
import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.fulfilment.BasketFulfilmentFragment2
import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.fulfilment.BasketFulfilmentSelectionFragmentNew
import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.fulfilment.BasketTimeSelectionFragment
import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.paymentmethod.BelbeTiaMethodFragment
import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.rewards.BasketRewardsListFragment
import uk.co.brilevia.costa.costa.features.offers.collect.CollectRewardsActivity
import uk.co.brilevia.costa.costa.features.payments.Payment3dsActivity
import uk.co.brilevia.costa.costa.features.payments.ddc.DeviceDataCollectionFragment
import uk.co.brilevia.costa.costa.features.placedorder.PlacedOrderActivity
import uk.co.renmerex.coremodule.model.OrderStore

/**
 * Checkout from the basket with the account's saved card: the store confirmed, the checkout sheet's
 * place-order button, the card's device data and its 3-D Secure challenge, then the placed-order
 * screen for the order the stand-in keeps; or Google Pay, whose sheet answers with its token.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutJobTest {

    private val server: StandInServer = startServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var token: String
    private lateinit var basketScreen: org.robolectric.android.controller.ActivityController<NewBasketActivity>

    @After
    fun stop() = server.stop()

    private fun call(token: String, method: String, path: String, json: String?): String =
        OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl + path).header("Authorization", "Bearer $token")
                .method(method, json?.toRequestBody("application/json".toMediaType())).build()
        ).execute().use { it.body!!.string() }

    /** A card added to the account on the card service, as the add-card screen adds one. */
    private fun saveCard(token: String, number: String) {
        val session = JsonParser.parseString(
            call(token, "POST", "payments/sessions", """{"sessionType":"CARD","cardNumber":"$number","expiryDate":"12/39","cvc":"123"}""")
        ).asJsonObject.get("href").asString
        call(token, "POST", "cardmanagement/v2/cards/session", """{"sessionState":"$session","cardHolderName":"Ann"}""")
    }

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    private inline fun <reified T : Fragment> NewBasketActivity.find(): T? = supportFragmentManager.all().filterIsInstance<T>().firstOrNull()

    /** From the basket with the account's saved cards to its checkout sheet, the store confirmed. */
    private fun openCheckout(cards: List<String>, lattes: Int = 1, beforeCheckout: (NewBasketActivity) -> Unit = {}): NewBasketActivity {
        token = server.signIn("ann@example.com", "Secret123!")
        server.addShop("1042", "uk_collect")
        server.addStore(stores.store("1042", "High Street", 51.5, -0.12))
        server.addProduct("latte", "Latte", BigDecimal("3.10"))
        cards.forEach { saveCard(token, it) }
        val component = DaggerAppComponent.factory().create(app)
        Executors.newSingleThreadExecutor().submit {
            component.storeRepository().saveSelectedStore(OrderStore("1042", "High Street", 51.5, -0.12, false, false)).blockingAwait()
            component.cartRepository().emptyCart().blockingAwait()
            component.cartRepository().addCartItem(CartItemPayload("latte", lattes, emptyList(), emptyList())).blockingGet()
        }.get()
        basketScreen = Robolectric.buildActivity(NewBasketActivity::class.java, NewBasketActivity.createIntent(app)).setup()
        val basket = basketScreen.get()

        // Checkout asks to confirm the store, then the checkout sheet offers to place the order.
        awaitUntil { basket.findViewById<View>(R.id.progress_button)?.findViewsWithText(R.string.checkout_checkout) == true }
        beforeCheckout(basket)
        basket.findViewById<View>(R.id.progress_button).performClick()
        awaitUntil { basket.find<app.melterio.ConfirmStoreDialog>()?.view != null }
        basket.find<app.melterio.ConfirmStoreDialog>()!!.requireView().findViewById<View>(R.id.confirm_store_confirm).performClick()
        return basket
    }

    /** From the basket to the card's 3-D Secure challenge, passed or declined, whose result the basket gets. */
    private fun checkoutThroughTheChallenge(
        challengesPass: Boolean,
        cards: List<String> = listOf("4111111111111111"),
        lattes: Int = 1,
        beforeCheckout: (NewBasketActivity) -> Unit = {},
        beforePlacing: (NewBasketActivity) -> Unit = {},
    ): NewBasketActivity {
        server.setChallengesPass(challengesPass)
        val basket = openCheckout(cards, lattes, beforeCheckout)
        awaitUntil { basket.find<checkout.basket.BasketFragment>()?.view?.findViewsWithText(R.string.checkout_place_order) == true }
        beforePlacing(basket)
        return payThroughTheChallenge(basket)
    }

    /** The sheet's place-order button, the card's device-data page and its challenge, whose result the basket gets. */
    private fun payThroughTheChallenge(basket: NewBasketActivity): NewBasketActivity {
        val earlierPage = basket.find<DeviceDataCollectionFragment>()?.view
        basket.find<checkout.basket.BasketFragment>()!!.requireView().performClick()

        // The card's device-data page reports its session, as its script does in a browser.
        awaitUntil { basket.find<DeviceDataCollectionFragment>()?.view.let { it != null && it !== earlierPage } }
        val page = basket.find<DeviceDataCollectionFragment>()!!.requireView() as WebView
        shadowOf(page).webViewClient.shouldInterceptRequest(page, request())
        val message = Regex("receiveMessage\\('([^']+)'\\)").find(shadowOf(page).lastLoadData.data)!!.groupValues[1]
        shadowOf(page).getJavascriptInterface("Android").let { it.javaClass.getMethod("receiveMessage", String::class.java).apply { isAccessible = true }.invoke(it, message) }

        // The 3-D Secure challenge: its page sends the browser on to the callback, as in a browser.
        val challenge = awaitStarted(basket, Payment3dsActivity::class.java.name)
        basketScreen.pause().stop()
        val screen = Robolectric.buildActivity(Payment3dsActivity::class.java, challenge).setup().get()
        val browser = screen.findViewById<WebView>(R.id.payment_3ds_web_view)
        val challengePage = OkHttpClient().newCall(Request.Builder().url(shadowOf(browser).lastLoadedUrl).build()).execute().use { it.body!!.string() }
        shadowOf(browser).webViewClient.shouldOverrideUrlLoading(browser, Regex("href=\"([^\"]+)\"").find(challengePage)!!.groupValues[1])
        shadowOf(Looper.getMainLooper()).idle()
        basketScreen.restart()
        shadowOf(basket).receiveResult(challenge, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        basketScreen.resume()
        return basket
    }

    @Test
    fun placingTheOrderWithTheSavedCardOpensThePlacedOrderScreen() {
        val basket = checkoutThroughTheChallenge(challengesPass = true)
        val placed = awaitStarted(basket, PlacedOrderActivity::class.java.name)

        assertEquals(PlacedOrderActivity::class.java.name, placed.component!!.className)
        assertEquals(listOf("latte"), server.orders.getValue("ann@example.com").single().items.map { it.sku })
        awaitUntil { basket.isFinishing }
    }

    @Test
    fun choosingTheOtherSavedCardPlacesTheOrderWithIt() {
        var offered = emptyList<String>()
        val basket = checkoutThroughTheChallenge(true, listOf("4111111111111111", "5555555555554444")) { basket ->
            // The sheet's payment row shows the default card; a tap lists the saved cards.
            awaitUntil { basket.find<BelbeTiaMethodFragment>()?.view?.findViewsWithText("ending 1111") == true }
            val rows = listedCards(basket)
            // Google Pay is not offered: the stand-in answers that it is unavailable.
            offered = rows.map { (it.findViewById<TextView>(R.id.card_subtitle)).text.toString() }
            rows.single { it.findViewsWithText("ending 4444") }.performClick()
            awaitUntil { basket.find<BelbeTiaMethodFragment>()?.view?.findViewsWithText("ending 4444") == true }
        }
        awaitStarted(basket, PlacedOrderActivity::class.java.name)

        assertEquals(2, offered.size)
        val chosen = JsonParser.parseString(call(token, "GET", "cardmanagement/v2/cards", null)).asJsonArray
            .map { it.asJsonObject }.single { it.get("cardNumber").asString.endsWith("4444") }
        assertEquals(chosen.get("uniqueTokenIdentifier").asString, server.orders.getValue("ann@example.com").single().paidWith)
    }

    @Test
    fun theChosenCardIsListedOnceWhenTheCardsAreListedAgain() {
        val basket = openCheckout(listOf("4111111111111111", "5555555555554444"))
        awaitUntil { basket.find<BelbeTiaMethodFragment>()?.view?.findViewsWithText("ending 1111") == true }
        listedCards(basket).single { it.findViewsWithText("ending 4444") }.performClick()
        awaitUntil { basket.find<BelbeTiaMethodFragment>()?.view?.findViewsWithText("ending 4444") == true }
        awaitUntil { basket.find<dialogs.PaymentSelectorFragment>() == null }
        assertEquals(2, listedCards(basket).size)
    }

    @Test
    fun aRewardChosenInTheBasketLowersThePlacedOrdersTotal() {
        // An issued voucher for collect orders (channel X), usable now, not yet chosen.
        server.addVoucher("ann@example.com", "Free latte", ZonedDateTime.now().plusDays(10).toString(), iconCategory = "drink").apply {
            optedIn = false
            activeHours = "1".repeat(24)
            activeDays = "1".repeat(7)
            channels = listOf("X")
        }
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService") // no browser here
        val basket = checkoutThroughTheChallenge(true, lattes = 2, beforeCheckout = { basket ->
            // The basket's rewards section opens the rewards to choose; the one applied is named there.
            basket.find<BasketRewardsListFragment>()!!.requireView().performClick()
            val rewards = Robolectric.buildActivity(CollectRewardsActivity::class.java, awaitStarted(basket, CollectRewardsActivity::class.java.name)).setup().get()
            awaitUntil { rewards.window.decorView.findViewsWithText("Free latte") }
            ArrayList<View>().also { rewards.window.decorView.findViewsWithText(it, "Free latte", View.FIND_VIEWS_WITH_TEXT) }.first()
                .let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.id == R.id.pickerView } }.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            rewards.findViewById<View>(R.id.progressButton).performClick()
            awaitUntil { rewards.isFinishing && basket.find<BasketRewardsListFragment>()!!.requireView().findViewsWithText("Free latte") }
        })
        awaitStarted(basket, PlacedOrderActivity::class.java.name)

        // The stand-in applies the voucher's coupon to one of the two lattes.
        val order = server.orders.getValue("ann@example.com").single()
        assertEquals(BigDecimal("6.20") to BigDecimal("3.10"), order.total to order.discount)
    }

    @Test
    fun aPreOrderForATimeChosenInTheSheetIsPlacedForItAndItsNotificationPostsThen() {
        var chosen = ""
        val basket = checkoutThroughTheChallenge(challengesPass = true, beforeCheckout = { basket ->
            // The fulfilment row opens the pre-order sheet: take away, then the second time it offers.
            openPreOrderSheet(basket)
            awaitUntil { preOrderTakeAway(basket) != null }
            preOrderTakeAway(basket)!!.performClick()
            awaitUntil { (basket.find<BasketTimeSelectionFragment>()?.view?.findViewById<Spinner>(R.id.button_spinner_spinner)?.count ?: 0) > 2 }
            val page = basket.find<BasketTimeSelectionFragment>()!!.requireView()
            page.findViewById<Spinner>(R.id.button_spinner_spinner).setSelection(2)
            shadowOf(Looper.getMainLooper()).idle()
            chosen = page.findViewById<Spinner>(R.id.button_spinner_spinner).selectedItem as String
            page.findViewById<View>(R.id.button_spinner_action).performClick()
            awaitUntil { basket.find<BasketFulfilmentFragment2>() == null }
        })
        awaitStarted(basket, PlacedOrderActivity::class.java.name)

        val order = server.orders.getValue("ann@example.com").single()
        assertEquals(chosen, order.requiredFor!!.formatDisplay())
        val work = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("${PreOrderNotificationWorkManager.WORK_NAME}${order.id}").get() }
        awaitUntil { work().isNotEmpty() }
        assertEquals(listOf(WorkInfo.State.ENQUEUED), work().map { it.state })
        // At the order's time WorkManager runs the queued work (started here, as its scheduler does then: its
        // clock is the machine's), and the worker posts the order's notification.
        WorkManagerImpl.getInstance(app).startWork(StartStopToken(WorkGenerationalId(work().single().id.toString(), 0)))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        awaitUntil { notifications.getNotification(order.id) != null }
        assertEquals(app.getString(R.string.order_notification_title, order.incrementId), shadowOf(notifications.getNotification(order.id)).contentTitle.toString())
    }

    @Test
    fun thePreOrderSheetTicksTakeAwayWhenItIsChosenAndOffersTimes() {
        openCheckout(listOf("4111111111111111"), beforeCheckout = { basket ->
            // The cart is take away (not eat in); the sheet's take away row offers times (its chevron) and is ticked.
            openPreOrderSheet(basket)
            awaitUntil { preOrderTakeAway(basket)?.findViewById<View>(R.id.fulfilment_method_chevron)?.visibility == View.VISIBLE }
            assertEquals(View.VISIBLE, preOrderTakeAway(basket)!!.findViewById<View>(R.id.fulfilment_method_tick).visibility)
        })
    }

    @Test
    fun aDeclinedChallengeShowsItsErrorAndTheUserPaysAgainFromTheBasket() {
        val basket = checkoutThroughTheChallenge(challengesPass = false)

        val sheet = basket.find<dialogs.CheckoutBottomModal>()?.dialog
        val error = awaitDialog(previous = sheet)
        assertEquals(app.getString(R.string.payment_3ds_declined_message), error.message)
        assertEquals(null, server.orders["ann@example.com"])
        assertEquals(false, basket.isFinishing)

        // The checkout is still open: placing the order again goes through the card's pages once more.
        error.dismiss()
        server.setChallengesPass(true)
        Thread.sleep(500) // the button takes a tap within half a second of the last as a repeat
        awaitStarted(payThroughTheChallenge(basket), PlacedOrderActivity::class.java.name)
        assertEquals(listOf("latte"), server.orders.getValue("ann@example.com").single().items.map { it.sku })
    }

    @Test
    fun payingWithGooglePayPlacesTheOrderWithIt() {
        com.google.android.gms.wallet.PaymentsClient.setAvailable("gpay-token-1")
        try {
            val basket = openCheckout(listOf("4111111111111111"))

            // The payment row lists Google Pay beside the card; the user picks it and pays with its button.
            ott.payWithGooglePay(basket)

            // The order is placed with Google Pay's token, Base64-encoded as the app sends it.
            assertEquals(android.util.Base64.encodeToString("gpay-token-1".toByteArray(), 0), server.orders.getValue("ann@example.com").single().paidWith)
        } finally {
            com.google.android.gms.wallet.PaymentsClient.setAvailable(null)
        }
    }

    /** The basket's fulfilment row tapped, once it is enabled: the pre-order sheet opens. */
    private fun openPreOrderSheet(basket: NewBasketActivity) {
        awaitUntil { basket.find<BasketFulfilmentFragment>()?.view?.findViewById<View>(R.id.button_row_button)?.isEnabled == true }
        basket.find<BasketFulfilmentFragment>()!!.requireView().findViewById<View>(R.id.button_row_button).performClick()
    }

    /** The pre-order sheet's take away row as it is bound now, or null while the sheet doesn't list it. */
    private fun preOrderTakeAway(basket: NewBasketActivity): View? =
        basket.find<BasketFulfilmentSelectionFragmentNew>()?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.let { methods ->
            (0 until methods.adapter!!.itemCount).map { position ->
                methods.adapter!!.createViewHolder(methods, 0).also { methods.adapter!!.bindViewHolder(it, position) }.itemView
            }.singleOrNull { it.findViewsWithText(R.string.fulfilment_take_away_preorder_title) }
        }

    /** The sheet's payment row tapped: the rows of the cards it lists. */
    private fun listedCards(basket: NewBasketActivity): List<View> {
        basket.find<BelbeTiaMethodFragment>()!!.requireView().performClick()
        awaitUntil { basket.find<dialogs.PaymentSelectorFragment>()?.view != null }
        val list = basket.find<dialogs.PaymentSelectorFragment>()!!.requireView() as RecyclerView
        return (0 until list.adapter!!.itemCount).map { position ->
            list.adapter!!.createViewHolder(list, 0).also { list.adapter!!.bindViewHolder(it, position) }.itemView
        }
    }

    private fun awaitStarted(activity: Activity, name: String): android.content.Intent {
        var started: android.content.Intent? = null
        awaitUntil {
            started = started ?: shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == name }
            started != null
        }
        return started!!
    }

    private fun request() = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse("about:blank")
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = mapOf("Accept" to "text/html")
    }

    private fun View.findViewsWithText(text: Int): Boolean = findViewsWithText(context.getString(text))

    private fun View.findViewsWithText(text: String): Boolean =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
}
