/*
 * Binds to Chrome's Custom Tabs service and asks it to preload URLs the user may open. Calls must
 * come in order: bind, then warmUp any number of times, then unbind. Calling warmUp before bind
 * throws. URLs asked for before a session exists wait in pendingUrls and are sent through prefetch
 * from the connection's onConnected callback, while later requests go straight to prefetch.
 */
package customtabs

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import timber.log.Timber
import javax.inject.Inject
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsSession

class CustomTabsWarmer @Inject constructor() {

    private var connection: CustomTabsServiceConnection? = null
    /**
     * Because this is a set, a URL queued several times before connecting is only hinted once.
     */
    private val pendingUrls = mutableSetOf<String>()

    /**
     * Set by bind and cleared by unbind; it stops a second bind and rejects warmUp before bind.
     */
    private var bound: Boolean = false

    private companion object {
        private const val CHROME_PACKAGE = "com.android.chrome"
    }

    /**
     * Hints each URL to the current session with no extras and no other likely URLs. If there is
     * no connection or session, it only logs an error and the URLs are lost.
     */
    private fun prefetch(urls: Set<String>) {
        (connection?.getSession()
            ?.apply {
                urls.forEach {
                    Timber.i("Tell Chrome which pages the user is likely to load, $it")
                    mayLaunchUrl(Uri.parse(it), null, null)
                }
            }
            ?: Timber.e("Can't warm up urls, serviceConnection or session is null"))
    }

    fun bind(context: Context) {
        if (bound) throw IllegalStateException("bind() has already been called.")
        bound = true

        val serviceConnection =
            CustomTabsServiceConnection(
                object : CustomTabsServiceConnection.ServiceConnectionListener {

                    @SuppressLint("SyntheticAccessor")
                    override fun onConnected(client: CustomTabsClient, session: CustomTabsSession) {
                        Timber.i("Custom Tab service is connected")
                        // A snapshot is prefetched, and then the queue is emptied so the same URLs
                        // are not sent again on a later connect.
                        prefetch(pendingUrls.toSet())
                        pendingUrls.clear()
                    }

                    override fun onDisconnected() {
                        Timber.i("Service disconnected")
                    }

                    override fun onFailure(errorMessage: String) {
                        Timber.e(errorMessage)
                    }
                }
            )

        CustomTabsClient
            .bindCustomTabsService(
                context,
                CHROME_PACKAGE,
                serviceConnection
            )
            .apply {
                if (this) {
                    Timber.i("Successfully bound Chrome Custom Tabs")
                    // The connection is kept only when binding succeeded, so unbind skips
                    // unbindService after a failed bind.
                    connection = serviceConnection
                } else {
                    Timber.e("Can't bind CostaCustomTabsServiceConnection")
                }
            }
    }

    fun unbind(context: Context) {
        connection?.run {
            Timber.i("Unbind CostaCustomTabsServiceConnection")
            context.unbindService(this)
            connection = null
        }
        // This resets even when no connection was kept, so bind can be called again.
        bound = false
    }

    fun warmUp(urls: Set<String>) {
        if (!bound) throw IllegalStateException("bind() must be called first")
        when (connection?.getSession()) {
            null -> pendingUrls.addAll(urls)
            else -> prefetch(urls)
        }
    }
}
