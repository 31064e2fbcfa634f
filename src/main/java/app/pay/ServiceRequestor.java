/*
 * Remote step of the fetchStatus call. When the call runs, accept casts the client and the
 * completion source, then calls connectThirdParty with the stored IntValue and a
 * TaskCallbackAdapter that completes the task from the service's int reply.
 */
package app.pay;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.gms.common.internal.BaseGmsClient;
import app.notify.parcel.IntValue;

public final class ServiceRequestor implements RemoteCall {

    public final IntValue request;

    public ServiceRequestor(IntValue request) {
        this.request = request;
    }

    @Override
    public final void accept(Object client, Object completionSource) throws RemoteException {
        IntValue request = this.request;
        // These casts throw ClassCastException unless the client is a PayServiceClient whose
        // service is a ThirdPartyPayServiceProxy.
        BaseGmsClient client2 = (PayServiceClient) client;
        TaskCompletionSource<Integer> completionSource2 = (TaskCompletionSource) completionSource;
        ((ThirdPartyPayServiceProxy) client2.getService()).connectThirdParty(request, new TaskCallbackAdapter(completionSource2));
    }
}
