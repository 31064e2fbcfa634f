/*
 * Turns touch gestures into marker drags: onDragStart picks the marker under the touch through the
 * controller and stores it as the drag target, then onMove and onDragEnd move that target to the
 * geographic point under the finger. Each successful step notifies the delegate's drag listener,
 * and onDragEnd clears the target.
 */
package com.huawei.hms.maps;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.huawei.map.MapController;
import com.huawei.map.mapapi.HWMap;

public class MarkerDragHandler implements TouchHandler {

    private HuaweiMapDelegate mapDelegate;

    private DragTarget dragTarget = null;

    MarkerDragHandler(HuaweiMapDelegate mapDelegate) {
        this.mapDelegate = mapDelegate;
    }

    private MapController getController() {
        return this.mapDelegate.getMapController();
    }

    /**
     * Returns 0 when the controller is gone, which callers treat the same as touching no marker.
     */
    private int getMarkerId(float x, float y) {
        MapController controller = getController();
        if (null == controller) {
            MapLogger.error("MarkerDragUtil",
                    "getMarkerId\u5730\u56fe\u5b9e\u4f8b\u4e0d\u5b58\u5728\uff0c\u53ef\u80fd\u5df2\u7ecf\u9500\u6bc1\u3002");
            return 0;
        }
        return controller.pickMarker(x, y, true);
    }

    /**
     * Falls back to a DummyMarkerDrag when there are no markers or no hit, so callers always
     * receive a target object.
     */
    private DragTarget getDraggedMarker(MotionEvent e) {
        if (null == mapDelegate || null == mapDelegate.getMarkers()) {
            MapLogger.error("MarkerDragUtil",
                    "getDraggedMarker\u5730\u56fe\u5b9e\u4f8b\u4e0d\u5b58\u5728\uff0c\u53ef\u80fd\u5df2\u7ecf\u9500\u6bc1\u3002");
            return new DummyMarkerDrag(mapDelegate);
        }
        DelegateCollection<Marker2> list = mapDelegate.getMarkers();
        float x = e.getX();
        float y = e.getY();
        int id = getMarkerId(x, y);

        if (0 == id) {
            return new DummyMarkerDrag(mapDelegate);
        }
        // The picked id is used as the key into the delegate's marker collection.
        return list.get(id);
    }

    @Override
    public boolean onMove(MotionEvent e) {
        boolean moved = false;
        DraggableMarker marker = dragTarget;
        if (null != marker && marker.isDraggable()) {
            if (setMarkerPosition(e.getX(), e.getY())) {
                moved = true;
            }
        }

        if (moved) {
            HWMap.MarkerDragListener dragListener = getDragListener();
            if (null != dragListener) {
                dragListener.onMarkerDrag(new MarkerClickEvent(dragTarget));
            }
        }

        return moved;
    }

    /**
     * Screen y is flipped before conversion because the controller counts y from the bottom.
     * Example: height 2000 and touch y 500 give 1500.
     */
    private boolean setMarkerPosition(float x, float y) {
        if (null == mapDelegate) {
            return false;
        }
        MapController controller = getController();
        if (null == controller) {
            MapLogger.error("MarkerDragUtil",
                    "setMarkerPosition\u5730\u56fe\u5b9e\u4f8b\u4e0d\u5b58\u5728\uff0c\u53ef\u80fd\u5df2\u7ecf\u9500\u6bc1\u3002");
            return false;
        }
        y = controller.getHeight() - y;
        PointF point = new PointF(x, y);
        GeoPoint geoPoint = controller.screenPositionToLngLat(point);
        dragTarget.setPosition(geoPoint);
        return true;
    }

    private HWMap.MarkerDragListener getDragListener() {
        return this.mapDelegate.getDragListener();
    }

    @Override
    public boolean onDragStart(MotionEvent e) {
        boolean startSuccess = false;
        // Replaces any earlier target; the listener is notified only if the target is draggable
        // and its position was set.
        dragTarget = getDraggedMarker(e);
        if (dragTarget.isDraggable()) {
            if (setMarkerPosition(e.getX(), e.getY())) {
                startSuccess = true;
            }
        }

        if (startSuccess) {
            HWMap.MarkerDragListener dragListener = getDragListener();
            if (null != dragListener) {
                dragListener.onMarkerDragStart(new MarkerClickEvent(dragTarget));
            }
        }
        return startSuccess;
    }

    @Override
    public void onDragEnd(MotionEvent e) {
        DraggableMarker marker = dragTarget;
        if (null != marker && marker.isDraggable()) {
            if (setMarkerPosition(e.getX(), e.getY())) {
                HWMap.MarkerDragListener dragListener = getDragListener();
                if (null != dragListener) {
                    dragListener.onMarkerDragEnd(new MarkerClickEvent(dragTarget));
                }
            }
        }
        // Cleared on every end, so later moves do nothing until the next drag start.
        dragTarget = null;
    }
}
