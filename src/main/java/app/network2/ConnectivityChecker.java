/*
 * Reports whether the device has a connected active network by asking ConnectivityManager for the
 * active NetworkInfo; a missing NetworkInfo counts as not connected.
 */
package app.network2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Implementation of {@link NetworkStatus} wrapping {@link ConnectivityManager} for checking network status.
 */
public class ConnectivityChecker implements NetworkStatus {

    private final Context context;

    public ConnectivityChecker(Context context) {
        // Keeps the application context instead of the one passed in, so the checker does not hold
        // a shorter-lived context such as an Activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean isConnected() {
        final NetworkInfo networkInfo = getConnectivityManager().getActiveNetworkInfo();
        // Short-circuits on null, so isConnected is never called on a missing NetworkInfo.
        return hasNetworkInfo(networkInfo) && networkInfo.isConnected();
    }

    ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    boolean hasNetworkInfo(NetworkInfo networkInfo) {
        return networkInfo != null;
    }
}
