// Stand-in for com.google.android.gms:play-services-wallet's WalletObjectsClient, which no registry here
// serves. Real names and signatures, only the member the code calls (wallet/loyalty/WalletLoyaltyCard).
// Plain stand-in: there is no wallet service here, so saving fails with API_NOT_CONNECTED.
package com.google.android.gms.wallet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class WalletObjectsClient {
    WalletObjectsClient() {
    }

    /**
     * Ignores the request and always fails, unlike the real client.
     */
    public Task<AutoResolvableVoidResult> createWalletObjects(CreateWalletObjectsRequest request) {
        return Tasks.forException(PaymentsClient.unavailable());
    }
}
