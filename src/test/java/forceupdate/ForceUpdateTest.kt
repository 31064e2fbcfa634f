/*
 * Opens ForceUpdateActivity under Robolectric in three forms, with a local server started before
 * each test and stopped after it. The server's address is passed through the app.apiBase system
 * property. The first test PUTs update JSON to the server, then stores and reads the remote config
 * through RemoteConfigStoreProvider. It opens the screen with the UpdateState it gets and taps
 * update. The other two build the state themselves and check the decommissioned layout, or the
 * state line the screen logs.
 */
package forceupdate

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.provider.UpdateExperienceMapper
import app.provider.UpdateExperienceParser
import app.store.RemoteConfigStoreProvider
import app.update.UpdateState
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.rxjava3.schedulers.Schedulers
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import uk.co.brilevia.costa.costa.MainApplication
import uk.co.renmerex.forceupdatemodule.ForceUpdateActivity

/** Force update, started through the real Application and its graph (the manifest's Application). */
@RunWith(RobolectricTestRunner::class)
class ForceUpdateTest {

    /**
     * Only constructed here; it listens once startServer runs before each test.
     */
    private val server = StandInServer()
    /**
     * A getter, so each read asks ApplicationProvider for the application again.
     */
    private val context get() = ApplicationProvider.getApplicationContext<MainApplication>()

    @Before
    fun startServer() {
        server.start()
        // Set after start, so baseUrl is the running server's address.
        System.setProperty("app.apiBase", server.baseUrl)
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("app.apiBase")
    }

    @Test
    fun updateTheRemoteConfigMarksRequiredOpensForceUpdateWhoseButtonGoesToTheStore() {
        // The experience entry is keyed 25995, the first value the mapper below is built with. The
        // expected state carries that entry's flags: modal shown, not dismissable, shown in
        // settings.
        put("""{"update_experience":{"available":[{"build":26000,"minimumSupportedOS":23,"versionName":"4.49.0"}],""" +
            """"updateExperience":{"25995":{"versionName":"4.48.1","showInSettings":true,"modalDismissable":false,"showModal":true}}}}""")
        // Defaults come from the bundled XML, so keys the server omits still have values.
        val remoteConfig = FirebaseRemoteConfig.getInstance().apply { setDefaultsAsync(app.R.xml.remote_config_defaults) }
        val store = RemoteConfigStoreProvider(remoteConfig, UpdateExperienceParser(), UpdateExperienceMapper(25995, 35))
        // blockingAwait holds the test until storing completes on the io scheduler.
        store.storeConfig().subscribeOn(Schedulers.io()).blockingAwait()
        // blockingFirst takes only the first state the store emits.
        val state = store.observeStoreState().blockingFirst().updateExperienceConfiguration.value
        assertEquals(UpdateState.UpdateAvailable(showModal = true, isModalDismissable = false, showInSettings = true), state)

        val activity = Robolectric.buildActivity(ForceUpdateActivity::class.java, ForceUpdateActivity.createIntent(context, state))
            .setup().get()
        val updateNow = activity.findViewById<View>(app.R.id.update_now)
        assertEquals(View.VISIBLE, updateNow.visibility)
        updateNow.performClick()
        // Runs the work the click posted, so the toast exists before it is read.
        ShadowLooper.idleMainLooper()
        // No store app answers the store page here, so the screen says it can't open the store.
        assertEquals(context.getString(app.R.string.cannot_open_store), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun decommissionedFormShowsTheMessageWithoutTheUpdateButton() {
        // The decommissioned intent is built with Idle; the assertions expect no update button and
        // the standard update message.
        val activity = Robolectric.buildActivity(
            ForceUpdateActivity::class.java, ForceUpdateActivity.createDecommissionedIntent(context, UpdateState.Idle)
        ).setup().get()

        assertEquals(View.GONE, activity.findViewById<View>(app.R.id.update_now).visibility)
        assertEquals(context.getString(app.R.string.update_message), activity.findViewById<TextView>(app.R.id.message).text.toString())
    }

    @Test
    fun aDismissableUpdateIsReportedAsAnOptionalUpdate() {
        Robolectric.buildActivity(ForceUpdateActivity::class.java, ForceUpdateActivity.createIntent(
            context, UpdateState.UpdateAvailable(showModal = true, isModalDismissable = true, showInSettings = true))).setup()

        // Robolectric keeps logged lines per tag. Only the full-screen modal state lines are kept,
        // and exactly one is expected for a dismissable update.
        val states = ShadowLog.getLogsForTag("MobileCore").map { it.msg }.filter { it.startsWith("trackState Full Screen Modal") }
        assertEquals(listOf("trackState Full Screen Modal Optional Update null"), states)
    }

    private fun put(json: String) {
        val connection = URL(server.baseUrl + "remote-config").openConnection() as HttpURLConnection
        connection.requestMethod = "PUT"
        connection.doOutput = true
        connection.outputStream.use { it.write(json.toByteArray()) }
        // Reading responseCode sends the request and waits for the status; anything but 200 fails
        // the test before any config is read.
        assertEquals(200, connection.responseCode)
        connection.disconnect()
    }
}
