/*
 * Adapts the androidx Custom Tabs service connection to a three-callback listener. When the
 * browser service connects, it warms the browser up, opens one session, keeps the client and
 * session, and reports either success or failure. On disconnect it drops the client and tells the
 * listener.
 */
package customtabs

import android.content.ComponentName
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsSession

class CustomTabsServiceConnection(
    private val onServiceConnectedListener: ServiceConnectionListener
) : androidx.browser.customtabs.CustomTabsServiceConnection() {

    private var client: CustomTabsClient? = null
    private var session: CustomTabsSession? = null

    interface ServiceConnectionListener {
        fun onConnected(client: CustomTabsClient, session: CustomTabsSession)

        fun onDisconnected()

        fun onFailure(errorMessage: String)
    }

    override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
        // If warmup returns false, no session is created and the listener gets onFailure instead
        // of onConnected.
        if (!client.warmup(0L)) {
            onServiceConnectedListener.onFailure("Can't start Chrome to warm up Custom Tabs")
            return
        }
        this.client = client
        // newSession may return null. The null is still stored, so getSession returns null and the
        // listener gets onFailure.
        val newSession = client.newSession(null)
        session = newSession
        newSession
            ?.apply { onServiceConnectedListener.onConnected(client, this) }
            ?: onServiceConnectedListener.onFailure("onCustomTabsServiceConnected can't create a new client session (session is null)")
    }

    fun getSession(): CustomTabsSession? = session

    override fun onServiceDisconnected(name: ComponentName) {
        this.client = null
        onServiceConnectedListener.onDisconnected()
    }
}
