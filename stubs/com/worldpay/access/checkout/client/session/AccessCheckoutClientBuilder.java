// Stand-in for the Worldpay Access Checkout Android SDK (com.worldpay.access:access-checkout-android), which no
// registry serves here: the library's real names, with only the members the app calls.
// The client asks the card processor's session service for one session of each type requested: it POSTs the
// card details as JSON ({"sessionType","cardNumber","expiryDate","cvc"}) to <baseUrl>sessions (the stand-in
// server's route, stubs/standin/ProfileRoutes.kt) off the main thread, and gives the listener, on the main thread,
// each session's href, or an AccessCheckoutException naming the service's refusal (its cause the I/O failure).
package com.worldpay.access.checkout.client.session;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.lifecycle.LifecycleOwner;
import com.worldpay.access.checkout.client.api.exception.AccessCheckoutException;
import com.worldpay.access.checkout.client.session.listener.SessionResponseListener;
import com.worldpay.access.checkout.client.session.model.CardDetails;
import com.worldpay.access.checkout.client.session.model.SessionType;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public final class AccessCheckoutClientBuilder {
    private String baseUrl;
    private SessionResponseListener listener;

    public AccessCheckoutClientBuilder baseUrl(String baseUrl) { this.baseUrl = baseUrl; return this; }
    /**
     * Ignored here, like the context and lifecycle owner below, which the real builder uses.
     */
    public AccessCheckoutClientBuilder checkoutId(String checkoutId) { return this; }
    public AccessCheckoutClientBuilder context(Context context) { return this; }
    public AccessCheckoutClientBuilder lifecycleOwner(LifecycleOwner lifecycleOwner) { return this; }

    public AccessCheckoutClientBuilder sessionResponseListener(SessionResponseListener listener) {
        this.listener = listener;
        return this;
    }

    public AccessCheckoutClient build() {
        String url = (baseUrl.endsWith("/") ? baseUrl : baseUrl + "/") + "sessions";
        SessionResponseListener target = listener;
        Handler main = new Handler(Looper.getMainLooper());
        return (cardDetails, sessionTypes) -> new Thread(() -> {
            try {
                Map<SessionType, String> sessions = new EnumMap<>(SessionType.class);
                for (SessionType type : sessionTypes) sessions.put(type, session(url, type, cardDetails));
                main.post(() -> target.onSuccess(sessions));
            } catch (AccessCheckoutException e) {
                main.post(() -> target.onError(e));
            } catch (IOException | JSONException e) {
                main.post(() -> target.onError(new AccessCheckoutException("Session request failed", e)));
            }
        }).start();
    }

    private static String session(String url, SessionType type, CardDetails card) throws IOException, JSONException {
        JSONObject body = new JSONObject().put("sessionType", type.name()).put("cardNumber", card.pan)
                .put("expiryDate", card.expiryDate).put("cvc", card.cvc);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            String answer = read(status < 400 ? connection.getInputStream() : connection.getErrorStream());
            if (status >= 400) throw new AccessCheckoutException("Session refused: " + status + " " + answer, null);
            return new JSONObject(answer).getString("href");
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) return "";
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            stream.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        }
    }
}
