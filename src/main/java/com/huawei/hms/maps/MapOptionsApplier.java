/*
 * Copies a MapOptions instance onto a map delegate's UI settings and camera preferences through
 * the static applyOptions entry point. Lite mode disables all gestures and ignores the
 * per-gesture, compass, traffic and indoor options. Otherwise each Boolean option is applied only
 * when non-null, so an unset option keeps the current setting. Both branches switch the map
 * toolbar off, then map type, style URL, custom style id and zoom limits are applied.
 */
package com.huawei.hms.maps;

class MapOptionsApplier {
    private MapOptions options;

    private HuaweiMapDelegate map;

    private MapOptionsApplier(HuaweiMapDelegate map, MapOptions options) {
        this.map = map;
        this.options = options;
    }

    private void apply() {
        // Null map or options makes the whole call a no-op.
        if (map == null || options == null)
            return;
        MapUiSettings mapUiSettings = map.getUiSettings();

        if (isLiteModeEnabled(options)) {
            mapUiSettings.setAllGesturesEnabled(false);
            // Scroll and zoom are set to false explicitly even after all gestures are disabled.
            applyScrollGestures(mapUiSettings, false);
            applyZoomGestures(mapUiSettings, false);
            resetUiDefaults(mapUiSettings);
        } else {
            applyRotateGestures(mapUiSettings, options.getRotateGesturesEnabled());
            applyTiltGestures(mapUiSettings, options.getTiltGesturesEnabled());
            applyCompassEnabled(mapUiSettings, options.getCompassEnabled());
            applyScrollGestures(mapUiSettings, options.getScrollGesturesEnabled());
            applyZoomGestures(mapUiSettings, options.getZoomGesturesEnabled());
            resetUiDefaults(mapUiSettings);
            applyTrafficEnabled(mapUiSettings, options.getTrafficEnabled());
            applyIndoorEnabled(mapUiSettings, options.getIndoorEnabled());
        }
        // Camera and style settings apply in both lite and normal mode.
        applyCameraSettings();
    }

    private void applyCameraSettings(){
        setMapType(map, options.getMapType());
        setStyleUrl(map, options.getStyleUrl());
        setCustomStyleId(map,options.getCustomStyleId());
        setMinZoomPreference(map, options.getMinZoomPreference());
        setMaxZoomPreference(map, options.getMaxZoomPreference());
    }


    private void applyCompassEnabled(MapUiSettings mapUiSettings, Boolean enabled) {
        if (enabled != null)
            mapUiSettings.setCompassEnabled(enabled);
    }

    private void applyScrollGestures(MapUiSettings mapUiSettings, Boolean enabled) {
        if (enabled != null)
            mapUiSettings.setScrollGesturesEnabled(enabled);
    }

    private void applyZoomGestures(MapUiSettings mapUiSettings, Boolean enabled) {
        if (enabled != null)
            mapUiSettings.setZoomGesturesEnabled(enabled);
    }

    private void applyTrafficEnabled(MapUiSettings mapUiSettings, Boolean enabled) {
        if (enabled != null)
            mapUiSettings.setTrafficEnabled(enabled);
    }

    private void applyIndoorEnabled(MapUiSettings mapUiSettings, Boolean enabled) {

        if (enabled != null && mapUiSettings != null)
            mapUiSettings.setIndoorEnabled(enabled);
    }

    /**
     * Applies the given options to the given map.
     */
    static void applyOptions(MapOptions options, HuaweiMapDelegate map) {
        // A fresh applier is built per call, so no state carries over between calls.
        MapOptionsApplier mapOptionsApplier = new MapOptionsApplier(map, options);
        mapOptionsApplier.apply();

    }

    private void applyTiltGestures(MapUiSettings mapUiSettings, Boolean enabled) {
        if (enabled != null)
            mapUiSettings.setTiltGesturesEnabled(enabled);
    }

    private void resetUiDefaults(MapUiSettings mapUiSettings){
        mapUiSettings.setMapToolbarEnabled(false);
    }

    /**
     * Zoom limits are always passed on, unlike map type, style URL and style id, which have an
     * unset value that is skipped.
     */
    private void setMaxZoomPreference(HuaweiMapDelegate map, float max) {
        map.setMaxZoomPreference(max);
    }

    private void applyRotateGestures(MapUiSettings mapUiSettings, Boolean enabled) {
        if (enabled != null)
            mapUiSettings.setRotateGesturesEnabled(enabled);
    }

    private void setCustomStyleId(HuaweiMapDelegate delegate, String customStyleId){
        if (customStyleId != null)
            delegate.setCustomStyleId(customStyleId);
    }

    private void setMinZoomPreference(HuaweiMapDelegate delegate, float min) {
        delegate.setMinZoomPreference(min);
    }
    private void setMapType(HuaweiMapDelegate map, int mapType) {
        // -1 marks an unset map type, which leaves the current type in place.
        if (mapType != -1) {
            map.setMapType(mapType);
        }
    }

    private void setStyleUrl(HuaweiMapDelegate map, String styleUrl) {
        if (styleUrl != null) {
            map.setStyleUrl(styleUrl);
        }
    }

    /**
     * A null options object and a null lite-mode flag both count as not lite.
     */
    static boolean isLiteModeEnabled(MapOptions options) {
        if (options == null) {
            return false;
        }
        Boolean isLiteModeEnabled = options.getLiteMode();
        if (isLiteModeEnabled == null)
            return false;

        return isLiteModeEnabled.booleanValue();
    }
}
