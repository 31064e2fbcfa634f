/*
 * Robolectric tests of the contact-preferences activity against a per-test server. The call helper
 * reads and patches one account's permissions endpoint directly, without an Authorization header.
 * Tests use it to seed a stored preference before the screen starts and to confirm a saved change
 * afterwards. start() always marks the custom-tabs action unbindable before building the activity.
 * One test runs load, change and save; the other calls deleteElsewhere with the signed-in token
 * before the screen starts, so the load fails.
 */
package quavinor

import account.awaitDialog
import account.awaitUntil
import account.deleteElsewhere
import account.message
import account.signIn
import account.startServer
import android.content.Intent
import android.widget.CheckBox
import android.view.View
import androidx.test.core.app.ApplicationProvider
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
import uk.co.brilevia.costa.costa.R
import uk.co.brilevia.costa.costa.features.quavinor.QuaviNorActivity

/** Contact preferences, started by its intent through the real Application and graph, signed in on the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ContactPreferencesTest {

    private val server = startServer()

    @After
    fun stop() = server.stop()

    /**
     * The path is fixed to a single account's permissions. A null json sends no body, and the
     * response body is returned as text.
     */
    private fun call(method: String, json: String?): String =
        OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl + "loyalty/v2/accounts/ann@example.com/permissions")
                .method(method, json?.toRequestBody("application/json".toMediaType())).build()
        ).execute().use { it.body!!.string() }

    private fun start(): QuaviNorActivity {
        // No browser with a custom-tabs service on the host: binding to it fails, as on a device without one.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        return Robolectric.buildActivity(
            QuaviNorActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), QuaviNorActivity::class.java)
        ).setup().get()
    }

    @Test
    fun storedPreferencesShowAndAChangeIsSaved() {
        server.signIn("ann@example.com", "Secret#123")
        // The survey permission is stored before the activity starts. Its checked box must
        // therefore come from the loaded data, not from any click.
        call("PATCH", """{"permissionSurvey":true}""")
        val activity = start()
        val survey = activity.findViewById<CheckBox>(R.id.quavinor_check_box)
        // The main view becomes visible once loading has finished; the checkbox state is read only
        // after that.
        awaitUntil { activity.findViewById<View>(R.id.quavinor_main_view).visibility == View.VISIBLE }
        assertTrue(survey.isChecked)

        // A click toggles the box. If isChecked were set only before performClick, the click would
        // leave it false, so it is set to true again afterwards.
        activity.findViewById<CheckBox>(R.id.email_check_box).apply { isChecked = true; performClick(); isChecked = true }
        activity.findViewById<View>(R.id.quavinor_confirm_button).performClick()

        // The confirmation dialog shows only after a successful save, so the server is read after
        // it appears.
        assertEquals("Your contact preferences have been updated.", awaitDialog().message)
        assertTrue(call("GET", null).contains("\"permissionEmail\":true"))
    }

    @Test
    fun aFailedLoadShowsTheErrorLayoutInsteadOfTheForm() {
        server.deleteElsewhere("ann@example.com", server.signIn("ann@example.com", "Secret#123"))
        val activity = start()
        // When the load fails, the error layout shows while the form and the confirm button both
        // stay GONE.
        awaitUntil { activity.findViewById<View>(R.id.quavinor_error_layout).visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.quavinor_main_view).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.quavinor_confirm_button).visibility)
    }
}
