/*
 * Turns pick callbacks from the map engine into click events for the listeners registered on the
 * map delegate. Each pick callback first checks that the map and its controller exist. It then
 * looks up the picked object by integer id through a find method that sets a matching found flag
 * as a side effect, and dispatches only when that flag is set and the object is clickable. Marker
 * picks also track one selected marker: it is raised to the top render depth, and its saved
 * z-index is restored when another marker, or nothing, is picked. Most paths that reach a listener
 * finish by resetting the PickStateManager singleton.
 */
package com.huawei.hms.maps;

import android.graphics.PointF;
import android.text.TextUtils;

import com.huawei.map.MapController;

import java.util.Map;

class FeaturePickHandler implements MapController.FeaturePickListener {

    /**
     * The marker currently raised to the top render depth, or null when none is selected;
     * savedMarkerDepth holds its z-index from before it was raised.
     */
    private Marker2 selectedMarker;

    /**
     * Each found flag is written by the matching find method and read by the caller right after
     * the lookup, so a lookup and its check belong together.
     */
    private boolean polygonFound;

    private boolean groundOverlayFound;

    private boolean circleFound;

    private boolean naviLineFound;

    private boolean polylineFound;

    private boolean customPoiFound;

    private float savedMarkerDepth;

    private boolean markerFound;

    /**
     * When true, a default marker pick shows the info window but does not move the camera.
     */
    private boolean noAnimation;

    private HuaweiMapDelegate map;

    FeaturePickHandler(HuaweiMapDelegate map, boolean noAnimation) {
        this.map = map;
        this.noAnimation = noAnimation;
    }

    /**
     * Clears the state held by the PickStateManager singleton once a pick has been handled.
     */
    private void resetPickState() {
        PickStateManager.getInstance().reset();
    }

    private boolean hasMarkerClickListener() {
        return map.getMarkerClickListener() != null;
    }

    /**
     * Returns the valid polygon with this id and sets polygonFound; otherwise returns a fresh
     * empty PolygonImpl so callers never get null, with the flag left false.
     */
    private PolygonDelegate findPolygon(int id) {
        polygonFound = false;
        DelegateCollection<PolygonDelegate> polygonCollection = map.getPolygons();
        // A missing collection also yields a placeholder rather than null.
        if (polygonCollection== null)
            return new PolygonImpl(map, new PolygonOptionsData());

        PolygonDelegate result = polygonCollection.get(id);
        // The collection result may be null, as in the circle and polyline
        // lookups.
        if (result != null && result.isValid()) {
            polygonFound = true;
        } else {
            result = new PolygonImpl(map, new PolygonOptionsData());
        }
        return result;
    }

    private GroundOverlayImpl findGroundOverlay(int id) {
        groundOverlayFound = false;
        DelegateCollection<GroundOverlayImpl> groundOverlayCollection = map.getGroundOverlays();
        if (groundOverlayCollection == null)
            return new GroundOverlayImpl(map, new GroundOverlayOptionsData());
        GroundOverlayImpl result = groundOverlayCollection.get(id);
        if (result != null && result.isValid()) {
            groundOverlayFound = true;
        } else {
            result = new GroundOverlayImpl(map, new GroundOverlayOptionsData());
        }
        return result;
    }

    /**
     * Any non-null entry counts as found here; there is no isValid check as in the polygon lookup.
     */
    private CircleDelegate findCircle(int id) {
        circleFound = false;

        CircleDelegate circle = (CircleDelegate) map.getCircles().get(id);
        if (circle == null) {
            circle = new CircleImpl(map, new CircleOptionsData());
        } else {
            circleFound = true;
        }
        return circle;
    }

    private NaviLineImpl findNaviLine(int id) {
        naviLineFound = false;
        DelegateCollection<NaviLineOverlay> naviLineOverlay = map.getNaviLines();
        if (naviLineOverlay == null)
            return new NaviLineImpl(map, new NaviLineOptionsData());
        // The entry is cast to NaviLineImpl, so the collection must hold that implementation for
        // any id picked here.
        NaviLineImpl result = (NaviLineImpl) naviLineOverlay.get(id);
        if (result != null && result.isValid()) {
            naviLineFound = true;
        } else {
            result = new NaviLineImpl(map, new NaviLineOptionsData());
        }
        return result;
    }

    private PolylineDelegate findPolyline(int id) {
        polylineFound = false;
        PolylineDelegate polyline = (PolylineDelegate) map.getPolylines().get(id);
        if (polyline == null) {
            polyline = new PolylineImpl(map, new PolylineOptionsData());
        } else {
            polylineFound = true;
        }
        return polyline;
    }

    private CustomPoiDelegate findCustomPoi(int id) {
        customPoiFound = false;
        CustomPoiDelegate result = map.getCustomPoi(id);
        if (result == null)
            return new CustomPoiDelegate(map);
        customPoiFound = true;
        return result;
    }

    /**
     * Id 0 means no marker: a DummyMarkerDrag placeholder is returned and markerFound stays false.
     */
    private Marker2 findMarker(int id) {
        markerFound = false;
        if (id == 0)
            return new DummyMarkerDrag(map);
        DelegateCollection<Marker2> markerCollection = map.getMarkers();
        if(markerCollection==null)
            return new DummyMarkerDrag(map);
        Marker2 marker = markerCollection.get(id);
        if (marker == null || !marker.isValid()) {
            marker = new DummyMarkerDrag(map);
        } else {
            markerFound = true;
        }
        return marker;

    }

    /**
     * True when there is no delegate or it has no MapController; pick callbacks check this before
     * touching the controller.
     */
    private boolean isMapUnavailable() {
        return map == null || map.getMapController() == null;
    }

    @Override
    public void onCustomPoiPick(int pickId) {
        if (isMapUnavailable())
            return;
        // Id 0 or a missing listener ends the pick before any lookup; unknown ids are dropped
        // silently further down.
        if (pickId == 0 || !hasCustomPoiListener())
            return;

        CustomPoiDelegate customPoi = findCustomPoi(pickId);

        if (!customPoiFound)
            return;

        CustomPoiClickEvent e = new CustomPoiClickEvent(customPoi);
        map.getCustomPoiClickListener().onCustomPoiClick(e);
        resetPickState();
    }

    @Override
    public void onFeaturePick(Map<String, String> featureData, float screenPositionX, float screenPositionY, float x,
            float y) {
        if (isMapUnavailable())
            return;

        if (isNullOrEmpty(featureData))
            return;

        final String longitude = featureData.get("poiLongitude");
        final String latitude = featureData.get("poiLatitude");
        GeoPoint geoPoint;
        // Both POI coordinates must be present to be used, and parseDouble throws on a non-numeric
        // value; otherwise the tap's screen position is converted by the controller.
        if (longitude != null && latitude != null)
            geoPoint = new GeoPoint(Double.parseDouble(latitude), Double.parseDouble(longitude));
        else
            geoPoint = map.getMapController().screenPositionToLngLat(new PointF(screenPositionX, screenPositionY));
        // Features of a custom layer (any layer other than "0") go to that layer's own listener.
        if(featureData.containsKey("layerId") && !featureData.get("layerId").equals("0")){
            // parseInt throws on a non-numeric layerId. An unknown layer, or one without a
            // listener, drops the pick, and this path never resets pick state.
            FeatureLayer fl = map.getFeatureLayers().get(Integer.parseInt(featureData.get("layerId")));
            if(fl != null && fl.getFeaturePickListener() != null) {
                fl.getFeaturePickListener().onFeaturePick(geoPoint.longitude, geoPoint.latitude, featureData);
            }
            return;
        }
        final String alternateName = featureData.get("alternateName");
        final String typeName = featureData.get("typeName");
        final String bussinessId = featureData.get("bussinessId");
        // Features without a bussinessId are ignored completely, with no fallback to a map click.
        if(TextUtils.isEmpty(bussinessId))
            return;
        final String styleId = featureData.get("styleId");
        final String eventCode = featureData.get("eventCode");
        String name = featureData.get("name");
        final String eventLevel = featureData.get("eventLevel");
        final String source = featureData.get("source");

        // Removes every caret, e.g. "Main^St" becomes "MainSt", before the name is compared and
        // sent.
        if (name != null && name.contains("^"))
            name = name.replace("^", "");

        // Traffic incident POIs go to the traffic listener when one is registered. Otherwise they
        // fall through to the POI listener like any other feature, and with no POI listener the
        // pick is handled as a tap on empty map at (x, y).
        if (name != null && name.equals("TrafficIncidentPoi") && !isTrafficListenerMissing()) {
            map.getTrafficIncidentClickListener().onPoiClick(new FeaturePickEvent(geoPoint, bussinessId, name,
                    alternateName, typeName, styleId, eventCode, eventLevel, source));
        } else if (isFeatureListenerMissing()) {
            // onNothingPick clears the selection and resets pick state itself, so the return skips
            // the reset below.
            onNothingPick(x, y);
            return;
        } else {
            map.getPoiClickListener().onPoiClick(new FeaturePickEvent(geoPoint, bussinessId, name, alternateName,
                    typeName, styleId, eventCode, eventLevel, source));
        }

        resetPickState();

    }

    /**
     * Runs the default action only when the listener did not consume the click and the marker and
     * map allow it. It shows the info window and, unless noAnimation is set, animates the camera
     * to the marker with argument 250, keeping the current zoom, tilt and rotation.
     */
    private void animateToMarker(boolean clicked, Marker2 marker) {
        if (clicked || marker.skipDefaultClickAction || !marker.isClickable() || !map.clickEnabled)
            return;

        marker.showInfoWindow();

        if (!noAnimation)
            new CameraAnimator(marker.getPosition(), Double.valueOf(map.getMapController().getZoom()).floatValue(),
                    Double.valueOf(map.getMapController().getTilt()).floatValue(),
                    Double.valueOf(map.getMapController().getRotation()).floatValue())
                .animate(map, 250);

    }

    @Override
    public void onFeaturePickMarker(Map<String, String> pickedMarkerData, float v, float v1) {
        if (isMapUnavailable())
            return;

        if (isNullOrEmpty(pickedMarkerData))
            return;

        // MarkerID arrives as a decimal string, e.g. "12.0", which is parsed as a double and
        // truncated to the int 12; a missing or non-numeric value throws.
        Double markerIdDouble = Double.valueOf(pickedMarkerData.get("MarkerID"));
        Marker2 marker = findMarker(markerIdDouble.intValue());

        if (!markerFound)
            return;

        boolean clicked;
        // The listener's return value acts as the consumed flag: true skips both the selection
        // change and the default action.
        if (hasMarkerClickListener() && marker.isClickable() && map.clickEnabled) {
            MarkerClickEvent markerClickEvent = new MarkerClickEvent(marker);
            clicked = map.getMarkerClickListener().onMarkerClick(markerClickEvent);
        } else {
            clicked = false;
        }

        // Example: marker A with z-index 2 is picked and rendered at Float.MAX_VALUE; a later pick
        // of B sets A back to 2 and saves B's z-index.
        if (!clicked) {
            // Restore the previously selected marker and bring the picked one to the front.
            if (selectedMarker != null)
                selectedMarker.setZIndex(savedMarkerDepth);

            selectedMarker = marker;
            savedMarkerDepth = selectedMarker.getZIndex();
            selectedMarker.setRenderZIndex(Float.MAX_VALUE);
        }
        animateToMarker(clicked, marker);
    }

    @Override
    public void onGpsPick(float screenPositionX, float screenPositionY) {
        if (isMapUnavailable() || isMyLocationListenerMissing())
            return;
        // The tapped screen point, not the device location, is converted and passed on as a new
        // GeoPoint.
        GeoPoint geoPoint = map.getMapController().screenPositionToLngLat(new PointF(screenPositionX, screenPositionY));
        map.getMyLocationClickListener().onMyLocationClick(new GeoPoint(geoPoint.latitude, geoPoint.longitude));
        resetPickState();
    }

    @Override
    public void onGroundOverlayPick(int pickId) {
        if (isMapUnavailable())
            return;
        if (pickId == 0 || !hasGroundOverlayListener())
            return;
        GroundOverlayDelegate groundOverlay = findGroundOverlay(pickId);

        if (!groundOverlayFound)
            return;

        // A non-clickable overlay is not dispatched, and pick state is left as it is.
        if (groundOverlay.isClickable()) {
            map.getGroundOverlayClickListener().onGroundOverlayClick(new GroundOverlayClickEvent(groundOverlay));
            resetPickState();
        }
    }

    @Override
    public void onNaviLinePick(int pickId, boolean isArrow) {
        if (isMapUnavailable())
            return;

        // A navi line listener gets the first chance at the id. If it handles it, the pick ends
        // here without a reset; otherwise the same id is tried as a polyline.
        if (pickId == 0 || dispatchNaviLineClick(pickId))
            return;

        if (!hasPolylineListener())
            return;

        PolylineDelegate polyline = findPolyline(pickId);

        if (polylineFound && polyline.isClickable()) {
            map.getPolylineClickListener().onPolylineClick(new PolylineClickEvent(polyline));
        }
        // Reset happens even when no clickable polyline matched the id.
        resetPickState();
    }

    /**
     * Returns true only when a navi line listener exists and a valid, clickable navi line with
     * this id was found and dispatched.
     */
    private boolean dispatchNaviLineClick(int pickId) {
        if (map.getNaviLineClickListener() != null) {

            NaviLineDelegate naviLine = findNaviLine(pickId);

            if (naviLineFound && naviLine.isClickable()) {
                map.getNaviLineClickListener().onNavilineClick(new NaviLineClickEvent(naviLine));
                return true;
            }
        }
        return false;
    }

    @Override
    public void onNothingPick(float rawX, float rawY) {
        // Selection and pick state are cleared before the availability check, so they are reset
        // even when no map click can be reported.
        if (selectedMarker != null) {
            selectedMarker.setZIndex(savedMarkerDepth);
            selectedMarker = null;
            savedMarkerDepth = 0;
        }
        resetPickState();
        if (isMapUnavailable() || map.getMapClickListener() == null || !map.clickEnabled)
            return;
        GeoPoint geoPoint = map.getMapController().screenPositionToLngLat(new PointF(rawX, rawY));
        map.getMapClickListener().onMapClick(new GeoPoint(geoPoint.latitude, geoPoint.longitude));
    }

    @Override
    public void onPolygonPick(int pickId) {

        if (isMapUnavailable())
            return;

        if (pickId == 0)
            return;

        // Circles and polygons share this callback: a circle match takes precedence and ends the
        // pick without resetting state.
        if (dispatchCircleClick(pickId))
            return;

        if (!hasPolygonListener())
            return;

        PolygonDelegate polygon = findPolygon(pickId);

        if (!polygonFound)
            return;

        if (polygon.isClickable()) {
            map.getPolygonClickListener().onPolygonClick(new PolygonClickEvent(polygon));
            resetPickState();
        }
    }

    /**
     * Returns true only when a circle listener exists and a clickable circle with this id was
     * found and dispatched.
     */
    private boolean dispatchCircleClick(int pickId) {
        if (map.getCircleClickListener() != null) {
            CircleDelegate circle = findCircle(pickId);

            if (circleFound && circle.isClickable()) {
                map.getCircleClickListener().onCircleClick(new CircleClickEvent(circle));
                return true;
            }
        }
        return false;
    }

    private boolean hasPolylineListener() {
        return map.getPolylineClickListener() != null;
    }

    private boolean hasPolygonListener() {
        return map.getPolygonClickListener() != null;
    }

    private boolean hasGroundOverlayListener() {
        return map.getGroundOverlayClickListener() != null;
    }

    private boolean hasCustomPoiListener() { return map.getCustomPoiClickListener() != null; }

    private boolean isFeatureListenerMissing() {
        return map.getPoiClickListener() == null;
    }

    private boolean isTrafficListenerMissing() {
        return map.getTrafficIncidentClickListener() == null;
    }

    private boolean isMyLocationListenerMissing() {
        return map.getMyLocationClickListener() == null;
    }

    /**
     * Null and empty maps are treated alike, so a pick without data is ignored.
     */
    private static boolean isNullOrEmpty(Map<?, ?> map) {
        return (map == null || map.isEmpty());
    }
}
