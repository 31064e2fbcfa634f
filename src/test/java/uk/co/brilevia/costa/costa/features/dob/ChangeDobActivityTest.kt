/*
 * Drives ChangeDobActivity against the server from startServer, created afresh for each test
 * instance. @Before signs in and PATCHes the account's date of birth to 1990-05-17, and start()
 * waits until the input shows it as 17/05/1990. Tests then type ddMMyyyy digits into the field and
 * read the stored yyyy-MM-dd value back through serverDob; for example 02111988 should be stored
 * as 1988-11-02. The server is stopped in @After.
 */
package uk.co.brilevia.costa.costa.features.dob

import account.awaitUntil
import account.signIn
import account.startServer
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.resources6.ViewIds
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Change date of birth, started by its intent through the real Application and graph, signed in on the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChangeDobActivityTest {

    private val server = startServer()
    private val client = OkHttpClient()
    private val email = "ann@example.com"

    @Before
    fun signedInWithADob() {
        val token = server.signIn(email, "Secret#123")
        // The PATCH carries the bearer token from signIn and its response is closed unread. The
        // GET in serverDob sends no Authorization header.
        client.newCall(
            Request.Builder().url(server.baseUrl + "loyalty/v2/accounts/$email").header("Authorization", "Bearer $token")
                .patch("""{"dateOfBirth":"1990-05-17"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().close()
    }

    @After
    fun stop() = server.stop()

    private fun serverDob(): String = client.newCall(Request.Builder().url(server.baseUrl + "loyalty/v2/accounts/$email").build())
        .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject.get("dateOfBirth").asString }

    private fun start(): ChangeDobActivity {
        val activity = Robolectric.buildActivity(
            ChangeDobActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), ChangeDobActivity::class.java)
        ).setup().get()
        // start() returns only once the preset date has loaded into the field. Without this wait,
        // the text a test types could be overwritten by the date loading afterwards.
        awaitUntil { activity.field().text.toString() == "17/05/1990" }
        return activity
    }

    /**
     * The date input is a compound view, so the EditText is looked up inside the view with
     * dobInputId rather than from the activity's root.
     */
    private fun ChangeDobActivity.field(): EditText =
        findViewById<android.view.View>(ViewIds.dobInputId).findViewById(ViewIds.formEditField)

    @Test
    fun aNewDateIsSavedOnTheServer() {
        val activity = start()
        activity.field().setText("02111988")
        // A click made before validation makes the button clickable could be ignored, so the test
        // waits for it.
        awaitUntil { activity.findViewById<android.view.View>(ViewIds.dobPrimaryButton).isClickable }
        activity.findViewById<android.view.View>(ViewIds.dobPrimaryButton).performClick()
        awaitUntil { serverDob() == "1988-11-02" }
    }

    @Test
    fun anImpossibleDateShowsTheErrorAndIsNotSent() {
        val activity = start()
        // 31021988 reads as 31 February 1988, a date that does not exist.
        activity.field().setText("31021988")
        awaitUntil { activity.findViewById<TextView>(ViewIds.formErrorText).text.isNotEmpty() }
        assertEquals("Enter a valid date of birth", activity.findViewById<TextView>(ViewIds.formErrorText).text.toString())
        activity.findViewById<android.view.View>(ViewIds.dobPrimaryButton).performClick()
        // The click above must not have changed the stored date, so it still holds the value
        // @Before set.
        assertEquals("1990-05-17", serverDob())
    }
}
