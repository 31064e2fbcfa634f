// Stand-in for the Google Places SDK (com.google.android.libraries.places), which no registry
// serves: the ids of the autocomplete widget's views that the app looks up to style them.
package com.google.android.libraries.places;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int places_autocomplete_search_button = 0x0e0e0001;
        public static final int places_autocomplete_search_input = 0x0e0e0002;
        public static final int places_autocomplete_prediction_primary_text = 0x0e0e0003;
        public static final int places_autocomplete_prediction_secondary_text = 0x0e0e0004;

        private id() {
        }
    }
}
