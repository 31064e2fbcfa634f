/*
 * Runs the login screen against a live server. Before each test the server starts, its URL goes
 * into app.apiBase and an account is registered with a raw POST. logIn fills the form, taps log in
 * and pumps the main looper until a given condition holds or ten seconds pass. The tests then
 * check either the next screen and the stored token, or the message of the dialog shown on
 * failure.
 */
package login

import account.message
import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import uk.co.brilevia.costa.costa.R
import uk.co.brilevia.costa.costa.features.login.credentials.LoginActivity

/** Log in against the stand-in server, with an account registered on it through its API. */
@RunWith(RobolectricTestRunner::class)
class LoginJobTest {

    /**
     * Built without starting, so that each test's Before method starts it and a test can stop it
     * early.
     */
    private val server = StandInServer()

    @Before
    fun startServer() {
        server.start()
        // Set before any activity is built, so the app's API calls go to this server.
        System.setProperty("app.apiBase", server.baseUrl)
        val connection = URL(server.baseUrl + "loyalty/v2/accounts").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use {
            it.write("""{"email":"ann@example.com","username":"ann@example.com","password":"Secret123!","firstName":"Ann"}""".toByteArray())
        }
        // Setup stops here unless registration returns 200, so later failures are not blamed on
        // login.
        check(connection.responseCode == 200)
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("app.apiBase")
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Types the credentials, taps log in and lets the sign-in call (on the io scheduler) answer. */
    private fun logIn(email: String, password: String, done: (LoginActivity) -> Boolean): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.createIntent(app)).setup().get()
        activity.findViewById<EditText>(R.id.login_email).setText(email)
        activity.findViewById<EditText>(R.id.login_password).setText(password)
        activity.findViewById<View>(R.id.login_button).performClick()
        // The loop ends on the condition or on the 10 s deadline, and logIn returns either way,
        // leaving the assertions to report what did not happen.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done(activity) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return activity
    }

    @Test
    fun registeredAccountSignsInStoresTheTokenAndGoesHome() {
        // Done once any activity start has been queued on the Application.
        logIn("ann@example.com", "Secret123!") { shadowOf(app).peekNextStartedActivity() != null }

        assertEquals(
            "uk.co.brilevia.costa.costa.features.home.HomeActivity",
            shadowOf(app).nextStartedActivity.component!!.className,
        )
        // Only the presence of the stored token is checked, not its value.
        assertNotNull(app.getSharedPreferences("token_preferences", Context.MODE_PRIVATE).getString("TOKEN_DETAILS", null))
    }

    @Test
    fun wrongPasswordShowsTheReadableError() {
        logIn("ann@example.com", "wrong") { ShadowDialog.getLatestDialog()?.isShowing == true }

        assertEquals(app.getString(R.string.loyalty_error_invalid_credentials), ShadowDialog.getLatestDialog().message)
    }

    @Test
    fun unreachableServerShowsTheGeneralError() {
        // Stopped before the tap, so the request cannot connect and the general error is shown
        // rather than the credentials error.
        server.stop()
        logIn("ann@example.com", "Secret123!") { ShadowDialog.getLatestDialog()?.isShowing == true }

        assertEquals(app.getString(R.string.error_message), ShadowDialog.getLatestDialog().message)
    }

    @Test
    fun forgotPasswordLinkOpensTheResetScreen() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.createIntent(app)).setup().get()
        // The reset screen is read from the activity's started intents right after the click, with
        // no looper wait.
        activity.findViewById<View>(R.id.login_forgot_password).performClick()

        assertEquals(
            "uk.co.brilevia.costa.costa.features.login.forgotpassword.ForgotPasswordActivity",
            shadowOf(activity).nextStartedActivity.component!!.className,
        )
    }
}
