/*
 * Play services API client that asks a pay service for an integer status. fetchStatus wraps the
 * request code in an IntValue and builds a read call whose remote step ServiceRequestor performs.
 * It returns a Task that completes when the service answers through TaskCallbackAdapter.
 */
package app.pay;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;

import app.notify.parcel.IntValue;
import app.notify.parcel.PayApi;
import payapi.PayFeatures;
import app.notify.parcel.StatusSource;
import app.notify.parcel.ValueBuilder;

public final class PayClient extends GoogleApi<Api.ApiOptions.NoOptions> implements StatusSource {

    public PayClient(Context context) {
        super(context, PayApi.secondApi, null, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    @Override
    public final Task<Integer> fetchStatus(int requestCode) {
        ValueBuilder builder = new ValueBuilder();
        builder.setValue(requestCode);
        IntValue request = builder.build();
        // The call requires PayFeatures.FEATURE and does not auto-resolve it when missing; doRead
        // queues the call and returns its Task.
        return doRead(TaskApiCall.builder().run(new ServiceRequestor(request)).setFeatures(PayFeatures.FEATURE).setAutoResolveMissingFeatures(false).setMethodKey(7289).build());
    }
}
