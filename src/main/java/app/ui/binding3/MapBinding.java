/*
 * Holds typed references to a map layout: a GoogleLifecycleMapView and three text views. inflate
 * builds the layout and hands its root to bind. bind resolves the map view, title, subtitle and
 * footer text in that order and throws a NullPointerException naming the first missing one.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import uk.co.renmerex.uimodule.widget.map.GoogleLifecycleMapView;

/**
 * View binding for the {@link ResourceIdsPrimary#map} layout.
 */
public final class MapBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Typed as GoogleLifecycleMapView, so the view under map_view must be that type for the
     * assignment in bind to succeed.
     */
    @NonNull
    public final GoogleLifecycleMapView mapView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView footerText;

    private MapBinding(@NonNull ConstraintLayout root, @NonNull GoogleLifecycleMapView mapView,
                      @NonNull TextView titleText, @NonNull TextView subtitleText,
                      @NonNull TextView footerText) {
        this.root = root;
        this.mapView = mapView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Runs four lookups in order. With all present, the view is cast to ConstraintLayout and
     * becomes the root. A missing view stops binding before any binding object exists.
     */
    @NonNull
    public static MapBinding bind(@NonNull View view) {
        int id;
        id = ViewIds.map_view;
        GoogleLifecycleMapView mapView = ViewBindings.findChildViewById(view, id);
        if (mapView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id)
            );
        }

        int id1;
        id1 = ViewIds.map_title;
        TextView titleText = ViewBindings.findChildViewById(view, id1);
        if (titleText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id1)
            );
        }

        int id2;
        id2 = ViewIds.map_subtitle;
        TextView subtitleText = ViewBindings.findChildViewById(view, id2);
        if (subtitleText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id2)
            );
        }

        int id3;
        id3 = ViewIds.map_footer_text;
        TextView footerText = ViewBindings.findChildViewById(view, id3);
        if (footerText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id3)
            );
        }
        // The cast runs after every child is found, so a root of another type fails with
        // ClassCastException only once all four lookups have passed.
        return new MapBinding((ConstraintLayout) view, mapView, titleText, subtitleText, footerText);
    }

    @NonNull
    public static MapBinding inflate(@NonNull LayoutInflater inflater,
                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent supplies layout params without adding the view. Adding
        // is done below when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(ResourceIdsPrimary.map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return MapBinding.bind(root);
    }
}
