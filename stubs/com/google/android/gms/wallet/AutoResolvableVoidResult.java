// Stand-in for com.google.android.gms:play-services-wallet's AutoResolvableVoidResult (the result of
// WalletObjectsClient.createWalletObjects), which no registry here serves. Carries nothing.
package com.google.android.gms.wallet;

import android.content.Intent;

public class AutoResolvableVoidResult implements AutoResolvableResult {
    @Override
    public void putIntoIntent(Intent intent) {
    }
}
