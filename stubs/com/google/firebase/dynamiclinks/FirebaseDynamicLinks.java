// Stand-in for com.google.firebase:firebase-dynamic-links' FirebaseDynamicLinks, which no registry here
// serves (firebase-dynamic-links 21.2.0 and 21.1.0 tried). Real names and signatures, only the members that
// the code calls (app/di/providers/DynamicLinkHandler, FirebaseDynamicLinkCreator). There is no Dynamic Links
// service here: a long dynamic link (the domain's "?link=<deep link>&apn=..." form) yields the deep link it
// carries, read from the link itself; a short link, which only that service resolves or makes, yields none
// and can't be made.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public abstract class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks() {
    };

    public static synchronized FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Uri dynamicLinkUri) {
        String deepLink = dynamicLinkUri != null && dynamicLinkUri.isHierarchical()
                ? dynamicLinkUri.getQueryParameter("link") : null;
        return Tasks.forResult(deepLink == null ? null
                : new PendingDynamicLinkData(deepLink, 0, System.currentTimeMillis(), null));
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }
}
