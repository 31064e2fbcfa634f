// Stand-in for com.google.android.gms:play-services-pay's Pay, which no registry here serves
// (play-services-pay 16.4.0 tried). Real names and signatures, only the member the code calls
// (wallet/loyalty/WalletLoyaltyCard).
package com.google.android.gms.pay;

import android.content.Context;

public final class Pay {
    private Pay() {
    }

    public static PayClient getClient(Context context) {
        return new PayClient() {
        };
    }
}
