/*
 * Runs ForgotPasswordActivity against a StandInServer that records every reset email it is asked
 * to send in resetEmailsSent. The server, the app.apiBase property and the activity are all field
 * initialisers, which run in order, so the property is set before the activity is built. JUnit
 * creates a fresh set for each test. The success test registers the account, submits its email and
 * polls with waitFor for the confirmation dialog. The malformed test checks that nothing is sent
 * and no dialog appears.
 */
package uk.co.brilevia.costa.costa.features.login.forgotpassword

import android.content.DialogInterface
import android.os.Looper
import app.resources6.ViewIds
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import standin.StandInServer
import standin.resetEmailsSent
import uk.co.brilevia.costa.costa.common.android.widget.CostaTextInput
import uk.co.brilevia.costa.costa.features.login.credentials.LoginActivity
import uk.co.renmerex.uimodule.widget.ProgressButton
import uk.co.renmerex.welcomemodule.welcome.WelcomeActivity

/** Forgot password through the manifest's Application and its graph, against the stand-in loyalty service. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordActivityTest {

    private val server = StandInServer().start().also { System.setProperty("app.apiBase", it.baseUrl) }
    private val activity = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()
    private val input = activity.findViewById<CostaTextInput>(ViewIds.formInput)
    private val submit = activity.findViewById<ProgressButton>(ViewIds.formSubmitButton)

    @After
    fun stop() {
        server.stop()
        System.clearProperty("app.apiBase")
    }

    @Test
    fun registeredEmailIsSentTheResetLinkAndTheScreenSaysSoThenGoesBackToLogIn() {
        val account = """{"username":"ann@example.com","email":"ann@example.com","password":"Secret#123"}"""
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "loyalty/v2/accounts")
            .post(account.toRequestBody("application/json".toMediaType())).build()).execute().close()

        input.setText("ann@example.com")
        submit.performClick()
        // waitFor returns the dialog once one exists and fails after 10 s otherwise.
        val dialog = waitFor { ShadowAlertDialog.getLatestAlertDialog() }

        // Exactly one reset email was requested, and it was for the submitted address.
        assertEquals(listOf("ann@example.com"), server.resetEmailsSent)
        assertEquals(activity.getString(resources.R.string.email_registration_dialog_title), shadowOf(dialog).title)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // generateSequence stops at the first null, which drains every started intent. Comparing
        // as a set ignores the order the two activities were started in.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()
        assertEquals(setOf(WelcomeActivity::class.java.name, LoginActivity::class.java.name), started.toSet())
    }

    @Test
    fun malformedEmailKeepsTheSendButtonOffAndSendsNothing() {
        input.setText("ann@example")
        // The address has no domain ending, and the button is expected to stay disabled for it.
        assertFalse(submit.isEnabled)
        // The click is made anyway, to show that nothing is sent through a disabled button.
        submit.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(server.resetEmailsSent.isEmpty())
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog())
    }

    /**
     * Idles the looper before each check and returns the first non-null value. After 10 s of real
     * time, error throws an IllegalStateException saying "timed out".
     */
    private fun <T> waitFor(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        error("timed out")
    }
}
