// Stand-in for com.google.android.gms:play-services-wallet's AutoResolveHelper, which no registry here
// serves (play-services-wallet 19.4.0 and 18.1.3 tried). Real names and signatures, only the members that
// the code calls (wallet/loyalty, app/gpay2, the basket activity). When the task completes: a result goes
// through Google Pay's sheet, started for requestCode with the result in its Intent (the user confirms
// there; the sheet answers RESULT_OK with that Intent); a failure is sent to the activity as a pending
// result, RESULT_ERROR with the failure's Status, which getStatusFromIntent reads back.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

public class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;
    private static final String ACTION_SHEET = "standin.wallet.PAYMENT_SHEET";
    private static final String EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status";

    private AutoResolveHelper() {
    }

    public static <TResult extends AutoResolvableResult> void resolveTask(
            Task<TResult> task, Activity activity, int requestCode) {
        task.addOnCompleteListener(completed -> {
            Intent data = new Intent();
            int resultCode;
            if (completed.isSuccessful()) {
                completed.getResult().putIntoIntent(data);
                activity.startActivityForResult(data.setAction(ACTION_SHEET), requestCode);
                return;
            } else {
                // A ResolvableApiException is sent back as RESULT_ERROR with its status like any
                // other failure, where the library starts its resolution instead.
                Exception e = completed.getException();
                Status status = e instanceof ApiException
                        ? ((ApiException) e).getStatus()
                        : new Status(CommonStatusCodes.INTERNAL_ERROR, e == null ? null : e.getMessage());
                data.putExtra(EXTRA_STATUS, status);
                resultCode = RESULT_ERROR;
            }
            PendingIntent pending = activity.createPendingResult(requestCode, data, PendingIntent.FLAG_ONE_SHOT);
            if (pending == null) {
                Log.w("AutoResolveHelper", "Activity gave no pending result for request " + requestCode);
                return;
            }
            try {
                pending.send(resultCode);
            } catch (PendingIntent.CanceledException ex) {
                Log.w("AutoResolveHelper", "Sending the result failed", ex);
            }
        });
    }

    public static Status getStatusFromIntent(Intent data) {
        return data == null ? null : (Status) data.getParcelableExtra(EXTRA_STATUS);
    }
}
