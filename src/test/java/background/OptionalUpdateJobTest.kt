/*
 * Drives an optional update from launch to dismissal under Robolectric. The test PUTs an
 * update-experience config to the server's remote-config endpoint and stores a token so the user
 * counts as signed in. It then launches the splash from the launcher intent and collects the
 * activities the splash starts. The update screen is built from the second of those intents, and
 * its message and dismiss button are checked before the button is tapped. The teardown stops the
 * server and clears the app.apiBase system property.
 */
package background

import account.startServer
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import uk.co.brilevia.costa.costa.MainApplication
import uk.co.brilevia.costa.costa.R
import uk.co.brilevia.costa.costa.features.home.HomeActivity
import uk.co.renmerex.forceupdatemodule.ForceUpdateActivity
import uk.co.renmerex.welcomemodule.splash.SplashActivity

/**
 * An optional update (remote config's update experience, a dismissable modal) for a signed-in user: the
 * splash opens home with the update screen over it, and dismissing that screen leaves the user in the app.
 */
@RunWith(RobolectricTestRunner::class)
class OptionalUpdateJobTest {
    private val server = startServer()
    private val app = ApplicationProvider.getApplicationContext<MainApplication>()

    @After
    fun stop() {
        server.stop()
        System.clearProperty("app.apiBase")
    }

    @Test
    fun theUpdateScreenOpensOverHomeAndTheUserGoesOn() {
        val connection = URL(server.baseUrl + "remote-config").openConnection() as HttpURLConnection
        connection.requestMethod = "PUT"
        connection.doOutput = true
        connection.outputStream.use {
            // The updateExperience entry sets showModal and modalDismissable. The test expects
            // this to produce a modal that offers a not-now button.
            it.write(("""{"update_experience":{"available":[{"build":26000,"minimumSupportedOS":23,"versionName":"4.49.0"}],""" +
                """"updateExperience":{"25995":{"versionName":"4.48.1","showInSettings":true,"modalDismissable":true,"showModal":true}}}}""").toByteArray())
        }
        assertEquals(200, connection.responseCode)
        // commit writes synchronously, so the token is stored before the splash activity is built.
        app.getSharedPreferences("token_preferences", 0).edit()
            .putString("TOKEN_DETAILS", """{"refreshAfter":"2099-01-01T00:00:00Z","value":"token-1"}""").commit()

        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val started = mutableListOf<Intent>()
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s until two intents are collected. Each one is inserted at index 0,
        // which reverses the order nextStartedActivity hands them back. The assertion below
        // expects home first and the update screen second.
        while (started.size < 2 && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            shadowOf(splash).nextStartedActivity?.let { started.add(0, it) }
            Thread.sleep(20)
        }
        assertEquals(listOf(HomeActivity::class.java.name, ForceUpdateActivity::class.java.name), started.map { it.component!!.className })

        // started[1] is the update screen's intent, so the extras the splash put on it reach the
        // built activity.
        val update = Robolectric.buildActivity(ForceUpdateActivity::class.java, started[1]).setup().get()
        assertEquals(app.getString(R.string.update_available_message), update.findViewById<android.widget.TextView>(R.id.message).text.toString())
        // The dismiss action is the view with id progress. Because the modal is dismissable, it
        // must be visible and carry the not-now label, and tapping it must finish the update
        // screen.
        val dismiss = update.findViewById<android.widget.Button>(R.id.progress)
        assertEquals(View.VISIBLE, dismiss.visibility)
        assertEquals(app.getString(R.string.update_not_now), dismiss.text.toString())
        dismiss.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(update.isFinishing)
    }
}
