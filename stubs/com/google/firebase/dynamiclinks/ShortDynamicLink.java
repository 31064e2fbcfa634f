// Stand-in for com.google.firebase:firebase-dynamic-links' ShortDynamicLink (the result of
// buildShortDynamicLink), which no registry here serves. Real name, only the member the code calls.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {
    Uri getShortLink();
}
