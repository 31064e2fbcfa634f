/*
 * Wraps a FrameLayout root and the GoogleLifecycleMapView found under ViewIds.mapView;
 * SummaryLayoutBinding creates it for its map include. bind is the only way to obtain an instance.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.resources.ids.ViewIds;
import androidx.viewbinding.ViewBindings;
import uk.co.renmerex.uimodule.widget.map.GoogleLifecycleMapView;

public final class MapFrameBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final GoogleLifecycleMapView mapView;

    private MapFrameBinding(@NonNull final FrameLayout rootView,
            @NonNull final GoogleLifecycleMapView mapView) {
        this.rootView = rootView;
        this.mapView = mapView;
    }

    @NonNull
    public static MapFrameBinding bind(@NonNull View rootView) {
        // With a single required view, the check is done inline instead of in a labeled block. A
        // missing map view throws with the resource name of ViewIds.mapView.
        int id = ViewIds.mapView;
        GoogleLifecycleMapView mapView = ViewBindings.findChildViewById(rootView, id);
        if (mapView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The passed view must be a FrameLayout, or this cast throws after the map view was found.
        return new MapFrameBinding((FrameLayout) rootView, mapView);
    }
}
