/*
 * Runs change password through its screen. change() signs an account in, starts
 * ChangePasswordActivity, fills the current and new password fields and clicks save. The tests
 * then read the dialog through awaitDialog and check on the server which password signs in. The
 * failing case also looks for the tracking call in Robolectric's captured log.
 */
package uk.co.brilevia.costa.costa.features.changepassword

import account.awaitDialog
import account.canSignIn
import account.message
import account.signIn
import account.startServer
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import app.resources6.ViewIds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Change password, started by its intent through the real Application and graph, signed in on the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordActivityTest {

    private val server = startServer()

    @After
    fun stop() = server.stop()

    /** Starts the screen for a signed-in account, types [old] and [new] and saves. */
    private fun change(old: String, new: String) {
        server.signIn("ann@example.com", "Secret#123")
        val activity = Robolectric.buildActivity(
            ChangePasswordActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), ChangePasswordActivity::class.java)
        ).setup().get()
        // The current password goes in the form input of password_email_layout. The new one is
        // nested a level deeper, inside the password input of the validation view.
        activity.findViewById<View>(ViewIds.password_email_layout).findViewById<EditText>(ViewIds.formInput).setText(old)
        activity.findViewById<View>(ViewIds.password_validation_view).findViewById<View>(ViewIds.passwordInputLayout)
            .findViewById<EditText>(ViewIds.formInput).setText(new)
        // Lets the text changes settle on the main looper before the click.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(ViewIds.password_submit_button).performClick()
    }

    @Test
    fun theNewPasswordSignsIn() {
        change("Secret#123", "Better#456")
        assertEquals("Your password has been changed.", awaitDialog().message)
        // The dialog is awaited first, so the server has answered by the time sign-in is checked.
        assertTrue(server.canSignIn("ann@example.com", "Better#456"))
    }

    @Test
    fun aWrongCurrentPasswordIsRefusedWithItsMessage() {
        change("Wrong#123", "Better#456")
        assertEquals("Your email or password is incorrect.", awaitDialog().message)
        // The refused change leaves the old password in place.
        assertTrue(server.canSignIn("ann@example.com", "Secret#123"))
        // the error shown is tracked with its code (errors2.TrackingErrorMapper)
        assertTrue(ShadowLog.getLogsForTag("MobileCore").any { it.msg.startsWith("trackAction exception {error_code=") })
    }
}
