/*
 * Registers a broadcast receiver, passing an extra flags argument only when
 * SdkVersions.isAtLeastTiramisu() holds.
 */
package app.ipc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class ReceiverCompat extends androidx.core.content.ContextCompat {
    @Deprecated
    public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (SdkVersions.isAtLeastTiramisu()) {
            // Inside this branch the check is true, so the flag passed is always 2, which is
            // Context.RECEIVER_EXPORTED.
            return context.registerReceiver(receiver, filter, true != SdkVersions.isAtLeastTiramisu() ? 0 : 2);
        }
        return context.registerReceiver(receiver, filter);
    }
}
