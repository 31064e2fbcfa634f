/*
 * Drives the change-email screen through its views. Each test signs an account in on the server
 * from startServer, starts ChangeEmailActivity and types into its fields. It then checks the
 * result either on the server, through canSignIn, or in the error text on screen. The two private
 * extensions locate the email and password inputs inside their composite layouts.
 */
package uk.co.brilevia.costa.costa.features.changeemail

import account.awaitUntil
import account.canSignIn
import account.signIn
import account.startServer
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.resources6.ViewIds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Change email, started by its intent through the real Application and graph, signed in on the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChangeEmailActivityTest {

    private val server = startServer()

    @After
    fun stop() = server.stop()

    /**
     * Signs in before building the activity, so the screen starts with an account.
     */
    private fun start(): ChangeEmailActivity {
        server.signIn("ann@example.com", "Secret#123")
        return Robolectric.buildActivity(
            ChangeEmailActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), ChangeEmailActivity::class.java)
        ).setup().get()
    }

    /**
     * The email input is not found by id: it is the first child of the layout's thumbnail
     * container frame, and the cast fails if that child is not an EditText.
     */
    private fun ChangeEmailActivity.newEmail(): EditText =
        findViewById<View>(ViewIds.login_email_layout).findViewById<FrameLayout>(ViewIds.thumbnailContainer).getChildAt(0) as EditText

    private fun ChangeEmailActivity.password(): EditText =
        findViewById<View>(ViewIds.login_password_layout).findViewById(ViewIds.formInput)

    @Test
    fun theSignedInAccountMovesToTheNewEmail() {
        val activity = start()
        activity.newEmail().setText("ann.new@example.com")
        activity.password().setText("Secret#123")
        // Runs whatever the text changes posted on the main looper, so both fields are seen before
        // the click.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(ViewIds.login_submit_button).performClick()
        // The change completes asynchronously, so the test waits for the server to accept the new
        // address; the old address must then fail.
        awaitUntil { server.canSignIn("ann.new@example.com", "Secret#123") }
        assertFalse(server.canSignIn("ann@example.com", "Secret#123"))
    }

    @Test
    fun theCurrentEmailIsRefusedWithItsMessage() {
        val activity = start()
        activity.newEmail().apply { requestFocus(); setText("ann@example.com") }
        // Moving focus to the password field takes it off the email field after the current
        // address was typed, and the error below the email field is expected then.
        activity.password().requestFocus()
        shadowOf(Looper.getMainLooper()).idle()
        val error = activity.findViewById<View>(ViewIds.login_email_layout).findViewById<TextView>(ViewIds.subtitleText)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals("This is already your email address", error.text.toString())
    }
}
