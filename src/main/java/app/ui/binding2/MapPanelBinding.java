/*
 * Wraps a FrameLayout root and the GoogleLifecycleMapView under ViewIds.mapView; ListScreenBinding
 * creates it for its map include. The only entry point is bind, which throws if the map view is
 * absent.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.resources.ids.ViewIds;
import androidx.viewbinding.ViewBindings;
import uk.co.renmerex.uimodule.widget.map.GoogleLifecycleMapView;

public final class MapPanelBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final GoogleLifecycleMapView mapView;

    private MapPanelBinding(@NonNull final FrameLayout rootView,
            @NonNull final GoogleLifecycleMapView mapView) {
        this.rootView = rootView;
        this.mapView = mapView;
    }

    @NonNull
    public static MapPanelBinding bind(@NonNull View rootView) {
        // The same ViewIds.mapView id is used by MapFrameBinding, so the map includes of both
        // screens must contain a view with this id.
        int id = ViewIds.mapView;
        GoogleLifecycleMapView mapView = ViewBindings.findChildViewById(rootView, id);
        if (mapView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The FrameLayout cast applies to the include root handed in by the caller, not to the
        // screen root.
        return new MapPanelBinding((FrameLayout) rootView, mapView);
    }
}
