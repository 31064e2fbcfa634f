/*
 * Runs InviteFriendsActivity against a StandInServer that is started before and stopped after each
 * test, with app.apiBase pointing the app at it. A test registers an account with a raw POST and
 * gets back the promoter code the server assigned. It then writes that email into the app's
 * session store to count as signed in, starts the activity, and polls the main looper with
 * idleUntil until the view it checks has changed. One test follows the share button to the chooser
 * and its wrapped ACTION_SEND; the other signs in an email that was never registered and expects
 * the error panel.
 */
package uk.co.brilevia.costa.costa.features.invitefriends

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di.prefs.UserSessionPrefs
import app.serialisation.ModelSerialiser
import com.squareup.moshi.Moshi
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer
import uk.co.brilevia.costa.costa.MainApplication
import uk.co.brilevia.costa.costa.R

/** Invite friends, started through the real Application and its graph, as DestinationRouter starts it. */
@RunWith(RobolectricTestRunner::class)
class InviteFriendsActivityTest {

    private val server = StandInServer()
    private val context get() = ApplicationProvider.getApplicationContext<MainApplication>()

    @Before
    fun startServer() {
        server.start()
        // The property is set before start() so that the activity's calls reach this server.
        // @After clears it so it does not outlast the test.
        System.setProperty("app.apiBase", server.baseUrl)
        // No browser with a Custom Tabs service is installed here (Robolectric would connect any bind).
        shadowOf(context).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("app.apiBase")
    }

    /** The signed-in user, as sign-in leaves the session: its email in the app's session store. */
    private fun signIn(email: String) {
        // The file name and mode have to match those the app's session store reads, or the email
        // written here is not seen.
        val prefs = context.getSharedPreferences("COSTA_SHARED_PREF", Context.MODE_PRIVATE)
        // Only the email is written, with no token, so the activity has to find the account from
        // the email alone.
        UserSessionPrefs(ModelSerialiser(Moshi.Builder().build()), prefs).email = email
    }

    /** Registers an account on the server and returns the promoter code the service gave it. */
    private fun register(email: String): String {
        val connection = URL(server.baseUrl + "loyalty/v2/accounts").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use {
            // The password, first name and date of birth are fixed; only the email differs between
            // calls.
            it.write("""{"username":"$email","email":"$email","password":"Secret123!","firstName":"Ann","dateOfBirth":"1990-04-01"}""".toByteArray())
        }
        // Reading inputStream sends the request and throws an IOException on an error status, so a
        // failed registration fails the test here.
        val body = connection.inputStream.bufferedReader().readText()
        // The first promoterCode value in the body is returned; for example "promoterCode":"ABC12"
        // gives ABC12. If the body has none, the !! throws.
        return Regex("\"promoterCode\":\"([^\"]+)\"").find(body)!!.groupValues[1]
    }

    private fun start(): InviteFriendsActivity =
        Robolectric.buildActivity(InviteFriendsActivity::class.java, Intent(context, InviteFriendsActivity::class.java))
            .setup().get()

    private fun idleUntil(condition: () -> Boolean) {
        // The deadline is 10 s of real time. On timeout the loop returns without failing, leaving
        // the assertions that follow to report the state.
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // One final idle runs work that was posted after the condition first held.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun showsTheUsersReferralCodeAndSharesAnInviteWithIt() {
        val code = register("ann@example.com")
        signIn("ann@example.com")
        val activity = start()
        val codeView = activity.findViewById<TextView>(R.id.status_text)
        idleUntil { codeView.text.isNotEmpty() }

        assertEquals(code, codeView.text.toString())
        // The expected text comes from the app's own string resource filled with "100 beans", so
        // only the amount is checked, not the wording.
        assertEquals(context.getString(R.string.raf_invite_step3_complete_sentence, "100 beans"),
            activity.findViewById<TextView>(R.id.quantity_label).text.toString())

        activity.findViewById<View>(R.id.detail_submit_button).performClick()
        // The Dynamic Links stand-in makes no short link, so the invite carries the code itself.
        var shared: Intent? = null
        // nextStartedActivity removes the intent it returns, so the first non-null read is
        // captured into shared before the loop ends.
        idleUntil { shadowOf(activity).nextStartedActivity?.also { shared = it } != null }
        // The started intent is the chooser; the invite itself travels as its EXTRA_INTENT.
        val invite = shared!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, invite.action)
        assertTrue(invite.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Use promotional code $code when you sign up and get 50 bonus beans"))
    }

    @Test
    fun anAccountTheServiceDoesNotKnowShowsTheErrorPanel() {
        signIn("nobody@example.com")
        val activity = start()
        val errorPanel = activity.findViewById<View>(R.id.error_include)
        idleUntil { errorPanel.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, errorPanel.visibility)
        assertEquals(context.getString(R.string.error_title), activity.findViewById<TextView>(R.id.empty_state_title_text).text.toString())
        // The content layout stays hidden while the error panel shows.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.content_layout).visibility)
    }
}
