/*
 * Tests account deletion through DeleteAccountActivity, started from its createIntent; the delete
 * button acts only once the opt-in switch is on. One test deletes, then checks the dialog, the
 * server and that the settings row hides. The other clicks without the opt-in, then ends the
 * session on the server first, so the delete is refused and the row stays.
 */
package uk.co.brilevia.costa.costa.features.deleteaccount

import account.awaitDialog
import account.canSignIn
import account.deleteElsewhere
import account.message
import account.signIn
import account.startServer
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.test.core.app.ApplicationProvider
import app.resources6.ViewIds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Delete account, started through the real Application and its graph with a signed-in account. */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountActivityTest {

    private val server = startServer()

    @After
    fun stop() = server.stop()

    private fun start() = Robolectric.buildActivity(
        DeleteAccountActivity::class.java, DeleteAccountActivity.createIntent(ApplicationProvider.getApplicationContext())
    ).setup().get()

    @Test
    fun optedInDeleteRemovesTheSignedInAccount() {
        server.signIn("ann@example.com", "Secret#123")
        val activity = start()
        // Turns on the opt-in, then idles the looper so that whatever the switch posted has run
        // before the click.
        activity.findViewById<SwitchCompat>(ViewIds.settingsToggleSwitch).isChecked = true
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(ViewIds.settingsProgressButton).performClick()

        // The dialog is awaited before checking the server, which by then has removed the account.
        assertEquals("Your account has been deleted.", awaitDialog().message)
        assertFalse(server.canSignIn("ann@example.com", "Secret#123"))
        assertEquals(View.GONE, activity.findViewById<View>(ViewIds.settingsRowLayout).visibility)
    }

    @Test
    fun deleteNeedsTheOptInAndARefusedDeleteKeepsThePage() {
        // The token of the session the screen will use, needed to end that session from outside.
        val token = server.signIn("ann@example.com", "Secret#123")
        val activity = start()
        activity.findViewById<View>(ViewIds.settingsProgressButton).performClick() // not opted in: nothing sent
        // Checked on the server: the account is still there.
        assertTrue(server.canSignIn("ann@example.com", "Secret#123"))

        server.deleteElsewhere("ann@example.com", token) // the session the screen holds is gone on the server
        activity.findViewById<SwitchCompat>(ViewIds.settingsToggleSwitch).isChecked = true
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(ViewIds.settingsProgressButton).performClick()
        // The test only checks that some dialog appears, not its text.
        awaitDialog()
        // The refused delete leaves the settings row shown.
        assertEquals(View.VISIBLE, activity.findViewById<View>(ViewIds.settingsRowLayout).visibility)
    }
}
