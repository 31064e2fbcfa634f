/*
 * A Robolectric test of the payment-card list. Two cards are put on the account over HTTP, as
 * another client would do. The screen is then built, and its RecyclerView must show both cards in
 * the order they were added. Clicking the second row's primary button must make that card the
 * server's default. The call helper is an extension on StandInServer so it can reach baseUrl; it
 * both seeds the data and reads the card list back, so the default change is verified on the
 * server rather than in the UI.
 */
package payment

import account.awaitUntil
import account.signIn
import account.startServer
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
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
import standin.StandInServer
import uk.co.brilevia.costa.costa.R
import uk.co.brilevia.costa.costa.features.home.settings.changepayment.ChangePaymentActivity

/** The payment-card screen (settings' "change payment"), started through the real Application and graph, signed in on the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChangePaymentJobTest {

    private val server = startServer()

    @After
    fun stop() = server.stop()

    /**
     * Sends an authorized request and returns the body as text. A null json sends no body, as the
     * GET needs. The body!! means a response without a body throws.
     */
    private fun StandInServer.call(token: String, method: String, path: String, json: String?): String =
        OkHttpClient().newCall(
            Request.Builder().url(baseUrl + path).header("Authorization", "Bearer $token")
                .method(method, json?.toRequestBody("application/json".toMediaType())).build()
        ).execute().use { it.body!!.string() }

    /** Adds a card to the account as another device of the user would: a checkout session, then the card of it. */
    private fun StandInServer.addCard(token: String, number: String) {
        // The session call answers with JSON whose href is the session handle. That handle is sent
        // as sessionState on the next call, so the two requests must run in this order.
        val session = JsonParser.parseString(
            call(token, "POST", "payments/sessions", """{"sessionType":"CARD","cardNumber":"$number","expiryDate":"12/39","cvc":"123"}""")
        ).asJsonObject.get("href").asString
        call(token, "POST", "cardmanagement/v2/cards/session", """{"sessionState":"$session","cardHolderName":"Ann"}""")
    }

    @Test
    fun listsTheServersCardsAndMakesAnotherOneDefault() {
        val token = server.signIn("ann@example.com", "Secret#123")
        server.addCard(token, "4111111111111111")
        server.addCard(token, "5555555555554444")

        val activity = Robolectric.buildActivity(ChangePaymentActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        fun row(i: Int) = list.getChildAt(i)
        // Each poll measures and lays the list out at 1080x1920 before counting. Without a layout
        // pass the RecyclerView attaches no rows, and childCount would stay at zero.
        awaitUntil { list.measure(0, 0); list.layout(0, 0, 1080, 1920); list.childCount == 2 }
        // Rows follow the order in which the cards were added. Each title is the last four digits
        // followed by the brand in parentheses.
        assertEquals("1111 (Visa)", row(0).findViewById<TextView>(R.id.card_title_text).text.toString())
        assertEquals("4444 (Mastercard)", row(1).findViewById<TextView>(R.id.card_title_text).text.toString())

        row(1).findViewById<android.view.View>(R.id.card_primary_button).performClick()

        // The default is read back from the server. single requires exactly one card with
        // defaultCard true and throws otherwise; that card must be the one stored as "4444".
        awaitUntil {
            JsonParser.parseString(server.call(token, "GET", "cardmanagement/v2/cards", null)).asJsonArray
                .single { it.asJsonObject.get("defaultCard").asBoolean }.asJsonObject.get("cardNumber").asString == "4444"
        }
    }
}
