// Stand-in for com.google.firebase:firebase-perf's FirebasePerfOkHttpClient, which no registry here serves
// (firebase-perf 20.5.1 and 20.4.1 tried). Real name and signature, only the member the code calls
// (game/scheme/GameAnimationDownloader). It runs the call as the real one does; no trace is recorded.
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Runs the call unchanged and, unlike Firebase Performance, records no network trace.
 */
public class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
