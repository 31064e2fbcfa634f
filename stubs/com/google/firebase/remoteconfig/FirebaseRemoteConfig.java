// Stand-in for com.google.firebase:firebase-config's FirebaseRemoteConfig, which no registry here serves.
// Real names and signatures; only the members that the app calls (app/firebase/config/*) and the
// fetch-and-read pair that reading a remote value needs. It really fetches: GET <app.apiBase>remote-config,
// a JSON object of key -> string value (the stand-in server, stubs/standin/StandInServer.kt). The real SDK
// takes its context from the default FirebaseApp; this one from the running Application, one instance each.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Defaults, fetched and activated values live only in memory, so unlike the real SDK nothing
 * survives a process restart.
 */
public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Context context;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "remote-config");
        thread.setDaemon(true);
        return thread;
    });
    private Map<String, String> defaults = new HashMap<>();
    private Map<String, String> fetched;
    private Map<String, String> activated = new HashMap<>();
    private long lastFetchMillis;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        Context application = ActivityThread.currentApplication();
        if (instance == null || instance.context != application) {
            instance = new FirebaseRemoteConfig(application);
        }
        return instance;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Reads the defaults from an XML resource: {@code <defaultsMap><entry><key/><value/></entry></defaultsMap>}. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> read = new HashMap<>();
        // The XML is parsed on the caller's thread and an already finished task comes back,
        // whereas the real SDK stores defaults in the background.
        try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "key".equals(parser.getName())) {
                    key = parser.nextText();
                } else if (event == XmlPullParser.START_TAG && "value".equals(parser.getName())) {
                    value = parser.nextText();
                } else if (event == XmlPullParser.END_TAG && "entry".equals(parser.getName())) {
                    if (key != null && value != null) {
                        read.put(key, value);
                    }
                    key = null;
                    value = null;
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (this) {
            defaults = read;
        }
        return Tasks.forResult(null);
    }

    /** Fetches unless the last fetch is younger than the minimum fetch interval, then activates. */
    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> result = new TaskCompletionSource<>();
        executor.execute(() -> {
            try {
                // A failed request fails the task with the raw IOException or JSONException, not
                // with the FirebaseRemoteConfigException the real SDK gives.
                fetchIfDue();
                result.setResult(activateFetched());
            } catch (Exception e) {
                result.setException(e);
            }
        });
        return result.getTask();
    }

    public synchronized String getString(String key) {
        String value = activated.get(key);
        if (value == null) {
            value = defaults.get(key);
        }
        return value == null ? "" : value;
    }

    /** Deletes the activated, fetched and default values and the settings. */
    public synchronized Task<Void> reset() {
        defaults = new HashMap<>();
        fetched = null;
        activated = new HashMap<>();
        lastFetchMillis = 0;
        settings = new FirebaseRemoteConfigSettings.Builder().build();
        return Tasks.forResult(null);
    }

    private void fetchIfDue() throws IOException, org.json.JSONException {
        synchronized (this) {
            if (fetched != null
                    && System.currentTimeMillis() - lastFetchMillis < settings.getMinimumFetchIntervalInSeconds() * 1000) {
                return;
            }
        }
        String base = System.getProperty("app.apiBase", "http://127.0.0.1:8089/");
        URL url = new URL(base.endsWith("/") ? base + "remote-config" : base + "/remote-config");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("GET " + url + ": HTTP " + connection.getResponseCode());
            }
            JSONObject json = new JSONObject(read(connection.getInputStream()));
            Map<String, String> values = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, json.getString(key));
            }
            synchronized (this) {
                fetched = values;
                lastFetchMillis = System.currentTimeMillis();
            }
        } finally {
            connection.disconnect();
        }
    }

    /** Makes the fetched values the active ones; true if that changed them. */
    private synchronized boolean activateFetched() {
        // Unlike the real SDK, which compares fetch times, a new fetch whose values equal the
        // active ones yields false here.
        if (fetched == null || fetched.equals(activated)) {
            return false;
        }
        activated = new HashMap<>(fetched);
        return true;
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
