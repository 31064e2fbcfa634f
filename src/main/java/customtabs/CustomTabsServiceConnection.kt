package customtabs

import android.content.ComponentName
import androidx.browser.customtabs.CustomTabsClient as c_2
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection as e_2
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession as f_2

class CustomTabsServiceConnection(
    private val onServiceConnectedListener: ServiceConnectionListener
) : e_2() {

    private var client: c_2? = null
    private var session: f_2? = null

    interface ServiceConnectionListener {
        fun onConnected(client: c_2, session: f_2)

        fun onDisconnected()

        fun onFailure(errorMessage: String)
    }

    /**
     * Called when the service connects; failure to warm up or to open a session is reported
     * through onFailure.
     */
    override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
        if (!client.warmup(0L)) {
            onServiceConnectedListener.onFailure("Can't start Chrome to warm up Custom Tabs")
            return
        }
        this.client = client
        // Session may be null, in which case listeners receive onFailure instead of onConnected.
        val newSession = client.newSession(null)
        session = newSession
        newSession
            ?.apply { onServiceConnectedListener.onConnected(client, this) }
            ?: onServiceConnectedListener.onFailure("onCustomTabsServiceConnected can't create a new client session (session is null)")
    }

    fun getSession(): f_2? = session

    /**
     * The session is kept after disconnection, so getSession can still return it.
     */
    override fun onServiceDisconnected(name: ComponentName) {
        this.client = null
        onServiceConnectedListener.onDisconnected()
    }
}
