// Stand-in for com.google.firebase:firebase-messaging's RemoteMessage, which no registry here serves
// (firebase-messaging 23.4.0 and 23.1.2 tried). Real names and signatures, only the members that the code
// calls (notifications/NotificationMapper, and getData() from Braze's BrazeFirebaseMessagingService): a
// message is read from the same Bundle layout the real SDK receives (data keys, "google.sent_time",
// "gcm.n.title"/"gcm.n.body" or "gcm.notification.title"/"gcm.notification.body").
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Its Notification carries only a title and a body, while the real one also exposes fields such as
 * the image URL and the channel id.
 */
public final class RemoteMessage {
    private final Bundle bundle;
    private Map<String, String> data;
    private Notification notification;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Map<String, String> getData() {
        if (data == null) {
            Map<String, String> map = new HashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                    map.put(key, (String) value);
                }
            }
            data = Collections.unmodifiableMap(map);
        }
        return data;
    }

    public long getSentTime() {
        Object value = bundle.get("google.sent_time");
        if (value instanceof Long) {
            return (Long) value;
        }
        if (value instanceof String) {
            try {
                return Long.parseLong((String) value);
            } catch (NumberFormatException ignored) {
                return 0L;
            }
        }
        return 0L;
    }

    public Notification getNotification() {
        if (notification == null && isNotification(bundle)) {
            notification = new Notification(bundle);
        }
        return notification;
    }

    private static boolean isNotification(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.notification.e"))
                || bundle.getString("gcm.n.title") != null || bundle.getString("gcm.notification.title") != null
                || bundle.getString("gcm.n.body") != null || bundle.getString("gcm.notification.body") != null;
    }

    private static String read(Bundle bundle, String name) {
        String value = bundle.getString("gcm.n." + name);
        return value != null ? value : bundle.getString("gcm.notification." + name);
    }

    public static class Notification {
        private final String title;
        private final String body;

        private Notification(Bundle bundle) {
            this.title = read(bundle, "title");
            this.body = read(bundle, "body");
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
