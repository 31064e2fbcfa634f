// Stand-in for com.google.android.gms:play-services-pay's PayClient, which no registry here serves
// (play-services-pay 16.4.0 tried). Real names and signatures, only the member the code calls. Plain stand-in:
// there is no Google Wallet here, so the availability lookup fails with API_NOT_CONNECTED, as the real client
// does when its service cannot be reached.
package com.google.android.gms.pay;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public interface PayClient {
    default Task<Integer> getPayApiAvailabilityStatus(int requestType) {
        return Tasks.forException(new ApiException(
                new Status(CommonStatusCodes.API_NOT_CONNECTED, "Google Wallet is not available in this build")));
    }
}
