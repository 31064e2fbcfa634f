// Stand-in for com.google.firebase:firebase-dynamic-links' PendingDynamicLinkData, which no registry here
// serves. Real names and signatures, only the members that the code calls (getLink, getUtmParameters). The
// stand-in FirebaseDynamicLinks yields one for a long dynamic link; the UTM values are read from the deep link's query.
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import android.os.Bundle;

public class PendingDynamicLinkData {
    private final String deepLink;

    /**
     * Only the deep link is kept here. The minimum version, click time and redirect URL are
     * dropped, though the real class keeps them.
     */
    protected PendingDynamicLinkData(String deepLink, int minVersion, long clickTimestamp, Uri redirectUrl) {
        this.deepLink = deepLink;
    }

    public Uri getLink() {
        return deepLink == null ? null : Uri.parse(deepLink);
    }

    public Bundle getUtmParameters() {
        Bundle utm = new Bundle();
        Uri link = getLink();
        if (link != null && link.isHierarchical()) {
            for (String name : link.getQueryParameterNames()) {
                if (name.startsWith("utm_")) {
                    utm.putString(name, link.getQueryParameter(name));
                }
            }
        }
        return utm;
    }
}
