// Stand-in for com.google.firebase:firebase-common's FirebaseApp, which no registry here serves.
// Real names and signatures, only the members the code calls (app/inject/AppModule's
// provideCrashlytics): the list of initialised apps and initializeApp(context). It holds no
// options and talks to no server; it only records that the default app was initialised.
package com.google.firebase;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebaseApp {
    private static final List<FirebaseApp> APPS = new ArrayList<>();

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized List<FirebaseApp> getApps(Context context) {
        return Collections.unmodifiableList(new ArrayList<>(APPS));
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (!APPS.isEmpty()) {
            return APPS.get(0);
        }
        FirebaseApp app = new FirebaseApp(context.getApplicationContext());
        APPS.add(app);
        return app;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
