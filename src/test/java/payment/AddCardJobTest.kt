/*
 * Robolectric tests that drive the add-card activity as a user would. Each test clicks the primary
 * button on the payment-card screen, replays the intent it starts for a result into a newly built
 * add-card activity, then fills and submits the form. A plain OkHttp request reads the card list
 * back from the server that startServer launched, using the bearer token from signIn. Each check
 * therefore compares what the screen did with what the server holds.
 */
package payment

import account.awaitUntil
import account.signIn
import account.startServer
import android.app.Activity
import android.view.View
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uk.co.brilevia.costa.costa.R
import uk.co.brilevia.costa.costa.common.android.widget.CostaTextInput
import uk.co.brilevia.costa.costa.features.addcard.WorldpayAddCardActivity
import uk.co.brilevia.costa.costa.features.home.settings.changepayment.ChangePaymentActivity

/** The add-card screen, opened from the payment-card screen's add action through the real Application, signed in on the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AddCardJobTest {

    private val server = startServer()

    @After
    fun stop() = server.stop()

    /**
     * Returns the raw body of the card-list endpoint as text. The tests match on that text instead
     * of parsing it, so an empty list is compared as the literal "[]".
     */
    private fun cards(token: String): String =
        OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl + "cardmanagement/v2/cards").header("Authorization", "Bearer $token").build()
        ).execute().use { it.body!!.string() }

    private fun openAddCard(): WorldpayAddCardActivity {
        val cardsScreen = Robolectric.buildActivity(ChangePaymentActivity::class.java).setup().get()
        cardsScreen.findViewById<View>(R.id.primary_button).performClick()
        // nextStartedActivityForResult takes the intent the add action started off the shadow's
        // queue, so the new activity receives the same extras the real screen passed.
        val intent = shadowOf(cardsScreen).nextStartedActivityForResult.intent
        return Robolectric.buildActivity(WorldpayAddCardActivity::class.java, intent).setup().get()
    }

    /**
     * Holder name and expiry are fixed, so only the number and CVC vary between tests. The submit
     * click comes last, after every field holds its text.
     */
    private fun Activity.fill(number: String, cvc: String) {
        findViewById<CostaTextInput>(R.id.add_card_holder_input).setText("Ann Smith")
        findViewById<CostaTextInput>(R.id.add_card_number_input).setText(number)
        findViewById<CostaTextInput>(R.id.add_card_expiry_input).setText("12/39")
        findViewById<CostaTextInput>(R.id.add_card_cvc_input).setText(cvc)
        findViewById<View>(R.id.add_card_submit_button).performClick()
    }

    @Test
    fun aCardAddedThroughTheScreenLandsOnTheServer() {
        val token = server.signIn("ann@example.com", "Secret#123")
        val screen = openAddCard()
        screen.fill("4111 1111 1111 1111", "123")

        // The result code is read only once the screen is finishing; before that it would not yet
        // hold RESULT_OK.
        awaitUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The regex collects every cardNumber value in the body. The server must hold exactly one
        // card, stored as its last four digits, "1111"; a duplicate add would give two entries and
        // fail.
        assertEquals(listOf("1111"), Regex("\"cardNumber\":\"(\\d+)\"").findAll(cards(token)).map { it.groupValues[1] }.toList())
    }

    @Test
    fun aCardOfABrandNotAcceptedShowsTheBrandErrorAndIsNotSent() {
        val token = server.signIn("ann@example.com", "Secret#123")
        val screen = openAddCard()
        screen.fill("6011 1111 1111 1117", "123")

        val number = screen.findViewById<CostaTextInput>(R.id.add_card_number_input)
        assertEquals("We can't accept this type of card", number.topError.text.toString())
        // Both sides are checked: the error appears above the number field, and the server's list
        // is still the empty JSON array.
        assertEquals("[]", cards(token))
    }

    @Test
    fun aPastExpiryShowsItsErrorOnceTheFieldIsLeft() {
        server.signIn("ann@example.com", "Secret#123")
        val screen = openAddCard()
        val expiry = screen.findViewById<CostaTextInput>(R.id.add_card_expiry_input)
        // Focus enters expiry first, the past date is typed, then focus moves to the CVC field.
        // The error is checked only after focus has left the field, which is what the test name
        // describes.
        expiry.inputEditText.requestFocus()
        expiry.setText("01/20")
        screen.findViewById<CostaTextInput>(R.id.add_card_cvc_input).inputEditText.requestFocus()

        // Visibility and text are paired so that a single assertion reports both when either one
        // differs.
        assertEquals(View.VISIBLE to screen.getString(R.string.payment_card_expiry_error), expiry.topError.visibility to expiry.topError.text.toString())
    }
}
