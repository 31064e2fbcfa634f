// Stand-in for com.google.firebase:firebase-dynamic-links' FirebaseDynamicLinks, which no registry here
// serves (firebase-dynamic-links 21.2.0 and 21.1.0 tried). Real names and signatures, only the members that
// the code calls (app/di/providers/DynamicLinkHandler, FirebaseDynamicLinkCreator). Plain stand-in: there is
// no Dynamic Links service here, so an intent carries no pending link, and short links (which only that
// service can make) fail.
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
        return Tasks.forResult(null);
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }
}
