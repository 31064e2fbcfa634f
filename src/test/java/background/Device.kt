/*
 * Test helpers for the background tests. onlineDevice marks the active network as validated so
 * that connection-constrained work can run. awaitWork polls a condition while draining the main
 * looper.
 */
package background

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf

/**
 * The device's network as on a working connection: Robolectric's default network is connected but not
 * validated, so WorkManager holds back work that needs a connection.
 */
fun onlineDevice() {
    val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
    shadowOf(connectivity.getNetworkCapabilities(connectivity.activeNetwork)).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
}

/** Runs the main looper until [done], for up to 20 s (queued work runs on WorkManager's threads). */
fun awaitWork(done: () -> Boolean) {
    // 400 rounds with a 50 ms sleep give the 20 s ceiling. Idling before each check lets
    // main-thread callbacks posted from worker threads run first.
    repeat(400) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(50)
    }
    error("condition not reached")
}
