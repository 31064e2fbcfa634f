/*
 * Launches SplashActivity from the manifest's launch intent under MainApplication and asserts
 * which activity it starts next. The cases are a logged-out first start, a stored token, and a
 * remote config that requires an update. Before each test a StandInServer starts and its base URL
 * is published as the app.apiBase system property; both are undone after the test, so each test
 * sees a fresh server. Each test shapes state before the launch, either by writing the token
 * preferences or by sending a config to the server. nextStartedFromLauncher then polls for the
 * activity that follows.
 */
package splash

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer
import uk.co.brilevia.costa.costa.MainApplication
import uk.co.brilevia.costa.costa.features.home.HomeActivity
import uk.co.renmerex.forceupdatemodule.ForceUpdateActivity
import uk.co.renmerex.welcomemodule.splash.SplashActivity
import uk.co.renmerex.welcomemodule.welcome.WelcomeActivity

/** The start: the launcher activity under the real Application and graph, with the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SplashStartTest {

    private val server = StandInServer()
    /**
     * A getter, so each use fetches the current test's Application rather than one captured when
     * the test instance was made.
     */
    private val context get() = ApplicationProvider.getApplicationContext<MainApplication>()

    @Before
    fun startServer() {
        server.start()
        // Set before any activity is built, so the launch below sees this server's URL.
        System.setProperty("app.apiBase", server.baseUrl)
    }

    @After
    fun stopServer() {
        server.stop()
        // Cleared so the property does not leak into later tests in the same JVM.
        System.clearProperty("app.apiBase")
    }

    @Test
    fun firstStartLoggedOutGoesToWelcome() {
        assertEquals(WelcomeActivity::class.java.name, nextStartedFromLauncher().component?.className)
    }

    @Test
    fun storedTokenGoesToHome() {
        // Uses commit rather than apply, so the token is written before the splash starts. Its
        // refreshAfter lies far in the future.
        context.getSharedPreferences("token_preferences", 0).edit()
            .putString("TOKEN_DETAILS", """{"refreshAfter":"2099-01-01T00:00:00Z","value":"token-1"}""").commit()

        assertEquals(HomeActivity::class.java.name, nextStartedFromLauncher().component?.className)
    }

    @Test
    fun remoteConfigWithARequiredUpdateGoesToForceUpdate() {
        // A config whose update entry shows a modal that cannot be dismissed; the test expects it
        // to send the start to ForceUpdateActivity.
        put("""{"update_experience":{"available":[{"build":26000,"minimumSupportedOS":23,"versionName":"4.49.0"}],""" +
            """"updateExperience":{"25995":{"versionName":"4.48.1","showInSettings":true,"modalDismissable":false,"showModal":true}}}}""")

        assertEquals(ForceUpdateActivity::class.java.name, nextStartedFromLauncher().component?.className)
    }

    /** Starts the manifest's launcher activity and waits (remote config fetch on IO) for the activity it starts. */
    private fun nextStartedFromLauncher(): Intent {
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val splash: Activity = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // A wall-clock cap of ten seconds. Each pass idles the main looper so posted results run,
        // checks for a started activity, then sleeps 20 ms to let background work progress.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            // peekNextStartedActivity leaves the intent queued. The first intent found ends the
            // wait.
            shadowOf(splash).peekNextStartedActivity()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("the splash screen started no activity")
    }

    private fun put(json: String) {
        val connection = URL(server.baseUrl + "remote-config").openConnection() as HttpURLConnection
        connection.requestMethod = "PUT"
        connection.doOutput = true
        connection.outputStream.use { it.write(json.toByteArray()) }
        // A rejected config fails the test here, rather than later as a wrong destination.
        assertEquals(200, connection.responseCode)
        connection.disconnect()
    }
}
