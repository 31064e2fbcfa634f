// Stand-in for the Google Places SDK (com.google.android.libraries.places), which no registry
// serves: a place found by the autocomplete search, its name and coordinates.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {
    /** The fields a search asks for. */
    public enum Field { LAT_LNG, NAME }

    private final String name;
    private final LatLng latLng;

    /**
     * The public Place has no public constructor; its SDK builds places.
     */
    public Place(String name, LatLng latLng) {
        this.name = name;
        this.latLng = latLng;
    }

    public String getName() {
        return name;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    @Override
    public String toString() {
        return "Place{name=" + name + ", latLng=" + latLng + "}";
    }
}
