// Stand-in for com.google.android.gms:play-services-wallet's AutoResolvableResult, which no registry here
// serves (play-services-wallet 19.4.0 and 18.1.3 tried). Real name and member: a result that AutoResolveHelper
// can hand back to an activity in an Intent.
package com.google.android.gms.wallet;

import android.content.Intent;

public interface AutoResolvableResult {
    void putIntoIntent(Intent intent);
}
