// Stand-in for the Google Places SDK (com.google.android.libraries.places), which no registry
// serves: initialising the client once per process. The key is kept; the stand-in's place search
// (AutocompleteSupportFragment) asks the app's own server (app.apiBase), not Google's.
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }

    /**
     * Keeps only the key and ignores the context, unlike the real SDK.
     */
    public static synchronized void initialize(Context context, String key) {
        apiKey = key;
    }
}
