package standin

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteConfigStandInTest {

    private val server = StandInServer()

    @Before
    fun startServer() {
        server.start()
        System.setProperty("app.apiBase", server.baseUrl)
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("app.apiBase")
    }

    @Test
    fun valuePutOnTheServerIsReadAfterFetchAndActivate() {
        put("""{"update_experience":{"available":[{"build":26000}]},"fallback_locale":"en-GB"}""")
        val config = FirebaseRemoteConfig.getInstance()
        config.setDefaultsAsync(app.R.xml.remote_config_defaults)

        assertTrue(await(config.fetchAndActivate()))
        assertEquals("""{"available":[{"build":26000}]}""", config.getString("update_experience"))
        assertEquals("en-GB", config.getString("fallback_locale"))
    }

    @Test
    fun keyMissingOnTheServerFallsBackToTheXmlDefault() {
        put("""{"fallback_locale":"en-GB"}""")
        val config = FirebaseRemoteConfig.getInstance()
        config.setDefaultsAsync(app.R.xml.remote_config_defaults)

        await(config.fetchAndActivate())
        assertEquals("""{"available":[],"updateExperience":{}}""", config.getString("update_experience"))
        assertEquals("", config.getString("no_such_key"))
    }

    private fun put(json: String) {
        val connection = URL(server.baseUrl + "remote-config").openConnection() as HttpURLConnection
        connection.requestMethod = "PUT"
        connection.doOutput = true
        connection.outputStream.use { it.write(json.toByteArray()) }
        assertEquals(200, connection.responseCode)
        connection.disconnect()
    }

    // Tasks.await refuses the main thread, which a Robolectric test runs on; the task completes on its own thread
    private fun <T> await(task: Task<T>): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (!task.isComplete && System.currentTimeMillis() < deadline) Thread.sleep(10)
        return task.result
    }
}
