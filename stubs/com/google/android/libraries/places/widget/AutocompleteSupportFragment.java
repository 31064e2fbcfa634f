// Stand-in for the Google Places SDK (com.google.android.libraries.places), which no registry
// serves: the autocomplete search widget, a text field and a search button. A search asks the
// place search of the app's server, GET <app.apiBase>places/autocomplete?input=&country=, on a
// background thread and selects the first place found (onError with a not-found status when none).
package com.google.android.libraries.places.widget;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.R;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class AutocompleteSupportFragment extends Fragment {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Place.Field> placeFields = new ArrayList<>();
    private String country = "";
    private PlaceSelectionListener listener;

    public AutocompleteSupportFragment setPlaceFields(List<Place.Field> fields) {
        placeFields.clear();
        placeFields.addAll(fields);
        return this;
    }

    public AutocompleteSupportFragment setCountry(String country) {
        this.country = country == null ? "" : country;
        return this;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        ImageButton searchButton = new ImageButton(inflater.getContext());
        searchButton.setId(R.id.places_autocomplete_search_button);
        EditText input = new EditText(inflater.getContext());
        input.setId(R.id.places_autocomplete_search_input);
        input.setSingleLine(true);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        layout.addView(searchButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        // Unlike the real widget, which opens its own search screen with a list of predictions
        // when tapped, a click here searches at once with the typed text.
        searchButton.setOnClickListener(v -> search(input.getText().toString()));
        input.setOnEditorActionListener((v, actionId, event) -> {
            search(input.getText().toString());
            return true;
        });
        return layout;
    }

    private void search(String text) {
        if (text.trim().isEmpty()) {
            return;
        }
        new Thread(() -> {
            Place place = null;
            Status status = null;
            try {
                place = firstPlace(text.trim());
                if (place == null) {
                    status = new Status(CommonStatusCodes.ERROR, "No place found for " + text);
                }
            } catch (Exception e) {
                // Every failure, from an HTTP error to a reply without the expected JSON fields,
                // is reported here with the same network-error status.
                status = new Status(CommonStatusCodes.NETWORK_ERROR, e.toString());
            }
            Place found = place;
            Status failure = status;
            mainHandler.post(() -> {
                if (listener == null) {
                    return;
                }
                if (found != null) {
                    listener.onPlaceSelected(found);
                } else {
                    listener.onError(failure);
                }
            });
        }).start();
    }

    private Place firstPlace(String text) throws Exception {
        // When the app.apiBase property is unset, searches go to a server on the local loopback
        // address instead of to Google.
        String base = System.getProperty("app.apiBase", "http://127.0.0.1:8089/");
        URL url = new URL(base + "places/autocomplete?input=" + URLEncoder.encode(text, "UTF-8")
                + "&country=" + URLEncoder.encode(country, "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try (InputStream in = connection.getInputStream()) {
            JSONArray predictions = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getJSONArray("predictions");
            if (predictions.length() == 0) {
                return null;
            }
            JSONObject first = predictions.getJSONObject(0);
            LatLng latLng = new LatLng(first.getDouble("latitude"), first.getDouble("longitude"));
            return new Place(
                    placeFields.contains(Place.Field.NAME) ? first.getString("name") : null,
                    placeFields.contains(Place.Field.LAT_LNG) ? latLng : null);
        } finally {
            connection.disconnect();
        }
    }
}
