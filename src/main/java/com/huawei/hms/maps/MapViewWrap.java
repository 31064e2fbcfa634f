/*
 * Builds and owns an Android map view: a GL surface or texture view that renders the map, a
 * container view that stacks it under scale, location, zoom and compass overlays, and a map
 * controller wrapped by a lazily made delegate. onCreateView resets the readiness state, restores
 * options from the saved bundle, creates the surface and controller, starts the first render on a
 * worker thread and then adds the overlay views. Ready callbacks are dispatched once, from the
 * controller's view-complete listener, on the main thread after a latch shows the first render
 * pass has returned. A one-permit semaphore, taken on create and resume and given back by
 * releasePermit, and that same latch both gate dispose, so the controller is torn down only after
 * both are free.
 */
package com.huawei.hms.maps;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.huawei.map.MapController;
import com.huawei.map.MenuAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class MapViewWrap implements MapViewDelegate, MapViewLifecycle {

    /**
     * Integer.MIN_VALUE is a sentinel no real visible-frame height equals, so the first global
     * layout always places the overlays; dispose puts it back so a recreated view does the same.
     */
    private int keyboardHeight = Integer.MIN_VALUE;

    /**
     * Holds the last measured height of the overlay container, which is what layoutOverlays is
     * given.
     */
    private int lastKeyboardHeight;

    /**
     * Kept so the location button keeps the same clickable state when layoutOverlays re-adds it.
     */
    private boolean clickableLocation;

    private Context context;

    /**
     * Fallback density until updateScreenSize reads the display metrics; every dp margin in this
     * class is multiplied by it to get pixels.
     */
    private float density = 4.0F;

    private int screenWidth;

    private int screenHeight;

    private boolean compassEnabled;

    /**
     * Passed to mapController.init; it stays empty when the constructor gets no options.
     */
    private String mapOptionsKey = "";

    private MapController mapController;

    private ScaleView scaleView;

    private MapOptions mapOptions;

    private HuaweiMapDelegate mapDelegate;

    /**
     * A single permit: acquirePermit takes it on create and resume, releasePermit gives it back,
     * and dispose's precondition blocks until it is free.
     */
    private Semaphore initPermit = new Semaphore(1);

    /**
     * Counted down by the font worker started in the constructor; initMap waits on it before
     * initFontContext, so fonts are ready first.
     */
    private final CountDownLatch fontInitLatch = new CountDownLatch(1);

    private MapSurfaceView mapSurface;

    private boolean mapLoaded;

    private boolean locationVisible;

    private boolean zoomVisible = true;

    private boolean compassVisible;

    private FrameLayout mapContainer;

    private MapContainerView mapContainerView;

    private MapLayoutView mapLayout;

    private MyLocationButtonView locationButton;

    private ZoomControlView zoomView;

    private CompassView compassView;

    /**
     * Guarded by callbackLock; callbacks are added until the dispatch flag is set and then run
     * once on the main thread.
     */
    private List<MapViewDelegate.OnMapReadyCallback> readyCallbacks = new ArrayList<>();

    private final Object callbackLock = new Object();

    private final Object disposeLock = new Object();

    /**
     * Replaced on each onCreateView and counted down when startRender returns on the worker; both
     * the ready dispatch and dispose wait on it.
     */
    private CountDownLatch renderLatch;

    /**
     * Set only after every ready callback has run; the view-complete listener returns it to the
     * controller.
     */
    private volatile boolean viewReady = false;

    /**
     * Set by the render worker once startRender returns; volatile because it is written off the
     * main thread.
     */
    private volatile boolean renderReady = false;

    /**
     * Makes the ready dispatch happen at most once per onCreateView; addReadyCallback drops
     * callbacks once it is set.
     */
    private volatile boolean readyDispatched = false;

    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Relayouts the overlays only when the visible window height or the container height changed
     * since the last pass, then runs the same layout again 100 ms later with whatever container
     * height is stored then.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener =
        new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                if (mapContainer != null) {
                    mapContainer.getWindowVisibleDisplayFrame(r);
                    if (keyboardHeight != r.bottom - r.top || mapContainer.getHeight() != lastKeyboardHeight) {
                        keyboardHeight = r.bottom - r.top;
                        lastKeyboardHeight = mapContainer.getHeight();
                        layoutOverlays(lastKeyboardHeight);
                        mainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                layoutOverlays(lastKeyboardHeight);
                            }
                        }, 100);
                    }
                }
            }
        };

    /**
     * Invoked by the controller when a frame finishes; its return value tells the controller
     * whether the view is ready.
     */
    private final MapController.ViewCompleteListener viewCompleteListener = new MapController.ViewCompleteListener() {
        @Override
        public boolean onViewComplete() {
            // Dispatch happens only once, only if a callback is waiting, and only after
            // onCreateView has made a latch.
            if (!readyDispatched && !readyCallbacks.isEmpty() && renderLatch != null) {
                readyDispatched = true;
                MapController.recordStep(mapController, "before onMapReady handler", null);
                // Posted at the front of the main queue; options are applied, then it blocks until
                // the first render returns, so callbacks receive a delegate that has already
                // started rendering.
                mainHandler.postAtFrontOfQueue(new Runnable() {
                    @Override
                    public void run() {
                        if (mapDelegate != null) {
                            mapDelegate.applyMapOptions(mapOptions);
                        }
                        synchronized (callbackLock) {
                            try {
                                renderLatch.await();
                            } catch (InterruptedException e) {
                                MapLogger.error(
                                        "MapViewWrap",
                                        "SwitchMapTypeFail");
                            }
                            for (MapViewDelegate.OnMapReadyCallback callback : readyCallbacks) {
                                MapController.recordStep(mapController, "onMapReady start", null);
                                callback.onMapReady(mapDelegate);
                                MapController.recordStep(mapController, "onMapReady end", null);
                            }
                            viewReady = true;
                        }
                    }
                });
                // Runs on the listener's thread right after posting, so it can precede the posted
                // callbacks.
                if (mapDelegate != null) {
                    mapDelegate.notifyReady();
                }
            }

            // The controller is marked loaded only when both the callbacks have run and rendering
            // has started; until then the listener keeps returning false.
            if (viewReady && renderReady) {
                MapController.recordStep(mapController, "render start", null);
                mapController.setMLoaded(true);
            }
            return viewReady;
        }
    };

    private boolean liteMode = false;

    /**
     * Used as the EGL client version of the surface, and any value above 2 turns on the
     * controller's OpenGL ES 3 flag.
     */
    private int terminalGrade = 3;

    /**
     * Created lazily and clickable by default; setupMap passes this clickable state on to the
     * delegate.
     */
    public MapContainerView getMapContainerView() {
        if (null == mapContainerView) {
            mapContainerView = new MapContainerView(context);
            mapContainerView.setClickable(true);
        }
        return mapContainerView;
    }

    private int getTerminalGrade() {
        return new TerminalGradeProvider(context).getGrade();
    }

    /**
     * Font setup starts on a worker right away so it overlaps view creation; with null options the
     * key stays empty and restoreOptions may still fill options from the saved bundle.
     */
    public MapViewWrap(Context context, MapOptions mapOptions, boolean compassEnabled) {
        this.compassEnabled = compassEnabled;
        if (null != mapOptions) {
            this.mapOptionsKey = mapOptions.getMapKey();
        }

        InitExecutor.execute(new Runnable() {
            @Override
            public void run() {
                MapLogger.info("RenderTrace", "init font start");
                MenuAdapter.initFont();
                MapLogger.info("RenderTrace", "init font end");
                fontInitLatch.countDown();
            }
        });

        this.attachContext(context);
        setMapOptions(mapOptions);
    }

    /**
     * The built-in camera is used whenever the options are missing or carry no camera position.
     */
    private CameraPosition getDefaultOptionsPosition() {
        if (null != this.mapOptions && null != this.mapOptions.getCameraPosition()) {
            return this.mapOptions.getCameraPosition();
        } else {
            return new CameraPosition(new GeoPoint(39.908389870, 116.414862880), 10.0f, 0.0f, 0.0f);
        }
    }

    /**
     * Reads the screen size measured by updateScreenSize, so it must run after initMapSurface.
     */
    private MapController createMapController() {
        return MapController.getInstance(mapSurface, context, screenWidth, screenHeight, liteMode);
    }

    /**
     * A GLSurfaceView is used only when not in lite mode and the compass flag is off; otherwise a
     * texture view is used, and only the surface view is asked to keep its EGL context on pause.
     */
    private void initMapSurface() {
        int[] colorConfig = { 8, 8, 8, 0, 16, 0 };

        if (!liteMode && !this.compassEnabled) {
            mapSurface = new GLSurfaceViewImpl(context);
            mapSurface.setEGLContextClientVersion(terminalGrade);
            mapSurface.setPreserveEGLContextOnPause(true);
        } else {
            mapSurface = new GLTextureViewImpl(context);
            mapSurface.setEGLContextClientVersion(terminalGrade);
        }
        mapSurface.setEGLConfigChooser(new EGLConfigChooser(colorConfig));
        mapSurface.setMapViewLife(this);
        updateScreenSize();
    }

    /**
     * If the window service is not a WindowManager, width and height stay as before and density
     * keeps its last value.
     */
    private void updateScreenSize() {
        Point size = new Point();
        if (context == null) {
            return;
        }
        Object windowService = context.getSystemService(Context.WINDOW_SERVICE);
        if (windowService instanceof WindowManager) {
            WindowManager wm = (WindowManager) windowService;
            wm.getDefaultDisplay().getSize(size);
            screenWidth = size.x;
            screenHeight = size.y;
            density = this.context.getResources().getDisplayMetrics().density;
        }
    }

    /**
     * Takes the permit only when one is free, so a second call while it is held does not block.
     */
    private void acquirePermit() {
        try {
            if (initPermit.availablePermits() > 0) {
                initPermit.acquire();
            }
        } catch (InterruptedException e) {
            MapLogger.error(
                    "MapViewWrap",
                    e.getMessage());
        }
    }

    // Places the location button, zoom controls and compass relative to the container height.
    private void layoutOverlays(int mapWidth) {
        if (mapContainer == null) {
            return;
        }
        // Every call clears the container and re-adds the overlays, so their visibility and
        // clickability are reapplied from the stored flags each time.
        mapContainer.removeAllViews();
        // Reserves 160 dp; if the height is below that the method returns with the container left
        // empty. Example: density 3 and height 1000 give 480 px reserved and 520 px available.
        int widthPx = (int) (160 * density);
        int available = mapWidth - widthPx;
        if (available < 0) {
            return;
        }

        // Offsets are fractions of the available pixels turned back into dp. Example: 520 ×
        // 0.08849 ≈ 46.0 px, ÷ 3 ≈ 15.3, rounded to a 15 dp bottom margin, which
        // createWrapLayoutParams turns into 45 px.
        double spacing = available * 0.08849;

        FrameLayout.LayoutParams locationBtnParams;
        locationBtnParams = createWrapLayoutParams(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0, 0,
                (int) Math.round(spacing / density));
        locationButton = getLocationButton();
        mapContainer.addView(locationButton, locationBtnParams);
        if (!locationVisible) {
            locationButton.setVisibility(View.GONE);
        }
        locationButton.setClickable(clickableLocation);

        // Same example: 520 × 0.12389 ≈ 64.4 px, ÷ 3 ≈ 21.5, plus 40 gives a 61 dp bottom margin.
        spacing = available * 0.12389;
        FrameLayout.LayoutParams zoomParams =
            createWrapLayoutParams(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0, 0, (int) Math.round(40
                    + spacing / density));
        // The zoom control attaches itself through attachTo instead of being added here with
        // addView.
        zoomView = getZoomView().attachTo(mapContainer, zoomParams);
        zoomView.setVisibility(zoomVisible ? View.VISIBLE : View.GONE);

        // Same example: 520 × 0.9292 ≈ 483.2 px, ÷ 3 ≈ 161.1, plus 120 gives a 281 dp bottom
        // margin.
        spacing = available * 0.9292;
        FrameLayout.LayoutParams compassParams =
            createWrapLayoutParams(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0, 0,
                (int) Math.round(spacing / density + 40 + 80));
        compassView = getCompassView();
        mapContainer.addView(compassView, compassParams);
        compassView.setVisible(compassVisible);
    }

    /**
     * Returns zeros before a controller exists; updateLayout reads the entries as left, top, right
     * and bottom.
     */
    private int[] getPadding() {
        if (null == mapController) {
            return new int[]{0, 0, 0, 0};
        }
        return mapController.getPadding();
    }

    private void setMapOptions(MapOptions mapOptions) {
        this.mapOptions = mapOptions;
    }

    private FrameLayout getMapContainer() {
        if (null == mapContainer) {
            mapContainer = new FrameLayout(context);
            // The layout listener is registered only while the container is attached to a window
            // and removed on detach.
            mapContainer.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    v.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
                }
            });
        }
        return mapContainer;
    }

    /**
     * The surface must already be in the container view so these overlays are stacked above it.
     */
    private void addViews() {
        mapContainerView = getMapContainerView();
        mapLayout = getMapLayout();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The layout is taken out of the container view before being added again, since Android
        // rejects adding a child that already has a parent.
        if (null != mapLayout.getParent()) {
            mapContainerView.removeView(mapLayout);
        }
        mapContainerView.addView(mapLayout, params);
        mapLayout.removeAllViews();

        // The scale is attached to the container view with the default camera and starts hidden.
        scaleView = getScaleView().attachTo(mapContainerView, getDefaultOptionsPosition(), 12, 30);
        scaleView.setVisibility(View.GONE);

        scaleLabelView = new ScaleLabelView(context);
        // A new location button is made here on every call, replacing any earlier instance.
        locationButton = new MyLocationButtonView(context, null, 0, getMapDelegate());
        locationButton.setTag("MapMyLocationButton");
        locationButton.setId(com.huawei.hms.maps.provider.huawei.adv.R.id.location);
        locationButton.setContentDescription("\u5b9a\u4f4d");

        FrameLayout.LayoutParams scaleLabelParams =
                createWrapLayoutParams(Gravity.BOTTOM | Gravity.START, 12, 0, 0, 12);
        mapLayout.addView(scaleLabelView, scaleLabelParams);
        scaleLabelView.setVisibility(View.GONE);

        // The overlay container sits at the top end, fills the height and has a 12 dp end margin;
        // its global layout listener places the overlays inside it.
        mapContainer = getMapContainer();
        FrameLayout.LayoutParams mapContainerParams =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mapContainerParams.gravity = Gravity.TOP | Gravity.END;
        mapContainerParams.rightMargin = Math.round(12 * density);
        mapLayout.addView(mapContainer, mapContainerParams);
    }

    private ScaleView getScaleView() {
        if (null == scaleView) {
            scaleView = new ScaleView(context, null, 0, getMapDelegate());
            scaleView.setTag("Scale");
            scaleView.setId(com.huawei.hms.maps.provider.huawei.adv.R.id.scale);
            scaleView.setContentDescription("\u6bd4\u4f8b\u5c3a");
        }
        return scaleView;
    }

    @Override
    public MapDelegate getMap() {
        return getMapDelegate();
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public FrameLayout getContainer() {
        return getMapContainerView();
    }

    @Override
    public CompassView getCompassView() {
        if (compassView == null) {
            compassView = new CompassView(context, null, 0, getMapDelegate());
            compassView.setTag("CompassView");
            compassView.setId(com.huawei.hms.maps.provider.huawei.adv.R.id.compass);
            compassView.setContentDescription("\u6307\u5357\u9488");
        }
        return compassView;
    }

    @Override
    public MyLocationButtonView getLocationButton() {
        if (locationButton == null) {
            locationButton = new MyLocationButtonView(context, null, 0, getMapDelegate());
            locationButton.setTag("MapMyLocationButton");
            locationButton.setId(com.huawei.hms.maps.provider.huawei.adv.R.id.location);
            locationButton.setContentDescription("\u5b9a\u4f4d");
        }
        return locationButton;
    }

    @Override
    public ZoomControlView getZoomView() {
        if (null == zoomView) {
            zoomView = new ZoomControlView(context, null, 0, getMapDelegate());
            zoomView.setTag("ZoomView");
        }
        return zoomView;
    }

    /**
     * Fills the parent; the margins are in dp and are converted to pixels with the current
     * density.
     */
    private FrameLayout.LayoutParams createLayoutParams(int gravity, int leftMargin, int topMargin, int rightMargin,
            int bottomMargin) {
        FrameLayout.LayoutParams params =
            new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = gravity;
        params.leftMargin = Math.round(leftMargin * density);
        params.topMargin = Math.round(topMargin * density);
        params.rightMargin = Math.round(rightMargin * density);
        params.bottomMargin = Math.round(bottomMargin * density);
        return params;
    }

    /**
     * Same dp-to-pixel margins as createLayoutParams, but the view wraps its content.
     */
    private FrameLayout.LayoutParams createWrapLayoutParams(int gravity, int leftMargin, int topMargin, int rightMargin,
            int bottomMargin) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = gravity;
        params.leftMargin = Math.round(leftMargin * density);
        params.topMargin = Math.round(topMargin * density);
        params.rightMargin = Math.round(rightMargin * density);
        params.bottomMargin = Math.round(bottomMargin * density);
        return params;
    }

    /**
     * Order matters: the readiness state is reset first so the render worker counts down the new
     * latch, options are restored before initMap so lite mode can pick the surface type, and the
     * permit is taken last.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MapLogger.info("RenderTrace", "onCreateView start");
        Date time = new Date();
        resetReadyState();
        restoreOptions(savedInstanceState);
        initMap();

        MapController.recordStep(mapController, "onCreateView start", time);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
        if (mapSurface instanceof View) {
            getMapContainerView().removeAllViews();
            getMapContainerView().addView((View) mapSurface, layoutParams);
        }
        addViews();
        acquirePermit();
        MapController.recordStep(mapController, "onCreateView end", null);

        return getMapContainerView();
    }

    private void restoreOptions(Bundle savedInstanceState) {
        // Options from the bundle are read only when none were passed to the constructor; the
        // bytes are unmarshalled and the parcel rewound to position 0 before the options are read
        // back.
        if (null == mapOptions && savedInstanceState != null) {
            byte[] parcelData = null;
            try {
                parcelData = savedInstanceState.getByteArray("HWMapOptions");
            } catch (Exception e) {
                Log.e("MapViewWrap", "instance state error:" + e.getMessage());
            }
            if (parcelData != null) {
                Parcel parcel = Parcel.obtain();
                parcel.unmarshall(parcelData, 0, parcelData.length);
                parcel.setDataPosition(0);
                mapOptions = MapOptions.CREATOR.createFromParcel(parcel);
            }
        }
        // Lite mode is taken from whichever options are present, passed in or restored.
        if (null != mapOptions) {
            liteMode = mapOptions.isLiteMode();
            MapLogger.log("MapViewWrap", "getLiteMode: " + liteMode);
        }
    }

    /**
     * Called on every view creation so a new view dispatches ready callbacks again with a new
     * latch.
     */
    private void resetReadyState() {
        viewReady = false;
        renderReady = false;
        readyDispatched = false;
        renderLatch = new CountDownLatch(1);
    }

    /**
     * The surface is created before the controller because the controller needs the surface and
     * the screen size; the font latch is awaited only at the end, after setup and the render
     * worker have started.
     */
    private void initMap() {
        initMapSurface();

        mapController = createMapController();
        mapController.setViewCompleteListener(viewCompleteListener);
        mapController.init(mapOptionsKey);
        if (terminalGrade > 2) {
            mapController.setUseOpenGLES3(true);
        }
        setupMap();
        try {
            fontInitLatch.await();
        } catch (InterruptedException e) {
            MapLogger.error(
                    "MapViewWrap",
                    e.toString());
        }
        mapController.initFontContext();
    }

    private void setupMap() {
        // Z ordering is applied only when the options set it and the surface is a GLSurfaceView.
        if (null != mapOptions && mapOptions.getZOrderOnTop() != null) {
            if (mapSurface instanceof GLSurfaceView) {
                ((GLSurfaceView) mapSurface).setZOrderOnTop(mapOptions.getZOrderOnTop());
            }
        }

        setGpsViewImages();

        HuaweiMapDelegate delegate = getMapDelegate();

        // create map and set options if necessary
        if (null != mapOptions) {
            delegate.bind(mapController, liteMode);
            MapOptionsApplier.applyOptions(mapOptions, delegate);
        } else {
            mapController.setZoom(10d);
            mapController.setPosition(new GeoPoint(39.908389870, 116.414862880));
            delegate.bind(mapController, liteMode);
            if (!liteMode) {
                UiSettingsDelegate uiSettingsDelegate = delegate.getUiSettings();
                uiSettingsDelegate.setCompassEnabled(true);
            }
        }

        // The first render runs on a worker; renderReady and the latch are set only after
        // startRender returns, which releases the waiting ready dispatch and dispose.
        InitExecutor.execute(new Runnable() {
            @Override
            public void run() {
                MapLogger.trace("RenderTrace", "SwitchMapTypeStart");
                delegate.startRender();
                renderReady = true;
                MapLogger.trace("RenderTrace", "SwitchMapTypeEnd");
                renderLatch.countDown();
            }
        });

        getMapContainerView().setIMap(delegate);

        delegate.setMapClickable(getMapContainerView().isClickable());
        mapController.setViewCompleteListener(viewCompleteListener);
        mapController.setTerminalGrade(getTerminalGrade());

        // From here on the visibility setters act on the views at once instead of only storing the
        // flag.
        mapLoaded = true;
    }

    /**
     * Pending main-thread work is dropped first so queued ready dispatches or relayouts do not run
     * on a released delegate.
     */
    @Override
    public void dispose() {
        if (null != mainHandler) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        HuaweiMapDelegate delegate = this.mapDelegate;
        if (null != delegate) {
            delegate.release();
            mapDelegate = null;
        }
        // The controller's dispose runs the precondition, which waits for the permit and the first
        // render to finish and then gives the permit back.
        synchronized (disposeLock) {
            if (null != mapController) {
                mapController.dispose(new MapController.DisposePreCondition() {
                    @Override
                    public void handlePreCondition() {
                        // wait for the permit to be released and for the first render to finish
                        try {
                            initPermit.acquire();
                            renderLatch.await();
                        } catch (InterruptedException e) {
                            MapLogger.error("MapViewWrap", e.toString());
                        }
                        initPermit.release();
                    }
                });
                mapController = null;
            }
        }
        if (compassView != null) {
            compassView.dispose();
            compassView = null;
        }
        mapSurface = null;
        scaleView = null;
        locationButton = null;
        zoomView = null;
        // Resetting the sentinel makes the next global layout place the overlays again.
        keyboardHeight = Integer.MIN_VALUE;
        if (mapContainerView != null) {
            mapContainer = null;
        }
        resetVisibilityFlags();
    }

    /**
     * All four flags become false, so zoom controls also start hidden after a dispose, unlike the
     * initial true.
     */
    private void resetVisibilityFlags() {
        mapLoaded = false;
        locationVisible = false;
        zoomVisible = false;
        compassVisible = false;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onEnterAmbient() {

    }

    @Override
    public void onExitAmbient() {

    }

    @Override
    public void restoreState(Bundle bundle) {
    }

    /**
     * Gives back the permit taken by acquirePermit, which unblocks a dispose waiting in its
     * precondition.
     */
    @Override
    public void releasePermit() {
        initPermit.release();
    }

    @Override
    public void pause() {
        HuaweiMapDelegate delegate = this.mapDelegate;
        if (null != delegate) {
            delegate.onPause();
        }
    }

    @Override
    public void resume() {
        acquirePermit();
    }

    /**
     * Only the application context is kept and handed to ContextHolder; a null context leaves the
     * current one unchanged.
     */
    @Override
    public final void attachContext(Context context) {
        if (null != context) {
            this.context = context.getApplicationContext();
            ContextHolder.init(context.getApplicationContext());
        }
    }

    @Override
    public void setContentDescription(String description) {
        MapSurfaceView surfaceView = mapSurface;
        if (null != surfaceView) {
            surfaceView.setContentDescription(description);
        }
    }

    @Override
    public void setClickable(boolean clickable) {
        getMapContainerView().setClickable(clickable);
    }

    @Override
    public void setTerminalGrade(int terminalGrade) {
        this.terminalGrade = terminalGrade;
    }

    /**
     * Without a delegate the call is ignored. Once loaded, the button is shown only if location is
     * supported and not in lite mode; otherwise it is hidden and the stored flag keeps its old
     * value.
     */
    @Override
    public void setLocationVisible(boolean visible) {
        HuaweiMapDelegate delegate = this.mapDelegate;
        if (null == delegate) {
            return;
        }
        if (mapLoaded) {
            if (visible && delegate.isLocationSupported() && !liteMode) {
                getLocationButton().setVisibility(View.VISIBLE);
                visible = true;
            } else {
                getLocationButton().setVisibility(View.GONE);
                return;
            }
        }
        this.locationVisible = visible;
    }

    /**
     * Before load only the flag is stored, and layoutOverlays applies it later.
     */
    @Override
    public void setCompassVisible(boolean visible) {
        if (mapLoaded) {
            CompassView compassView = getCompassView();
            compassView.setVisible(visible);
        }
        this.compassVisible = visible;
    }

    /**
     * Before load only the flag is stored; layoutOverlays reads it when it re-adds the zoom
     * control.
     */
    @Override
    public void setZoomVisible(boolean visible) {
        if (mapLoaded) {
            getZoomView().setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        this.zoomVisible = visible;
    }

    /**
     * Padding comes in pixels and is divided by density because createLayoutParams multiplies by
     * it again. Example: 90 px at density 3 becomes 30 dp and then 90 px.
     */
    @Override
    public void updateLayout() {
        int[] padding = getPadding();
        FrameLayout.LayoutParams mapLayoutParams = createLayoutParams(
                Gravity.TOP | Gravity.START,
                Math.round(padding[0] / density),
                Math.round(padding[1] / density),
                Math.round(padding[2] / density),
                Math.round(padding[3] / density));
        // The layout is re-added with the new margins, and the scale label is then resized to the
        // remaining width.
        if (null != mapLayout) {
            mapContainerView.removeView(mapLayout);
            mapContainerView.addView(mapLayout, mapLayoutParams);
            adjustScaleLabelWidth(padding);
        }
    }

    /**
     * Acts only when the left and right padding leave some map width. Example: width 1080, padding
     * 400 and 500, density 3 give a label end of 936; 936 + 160 exceeds 1080, so the label width
     * becomes 144.
     */
    private void adjustScaleLabelWidth(int[] padding) {
        int paddingStart = padding[0];
        int paddingEnd = padding[2];
        if (paddingStart + paddingEnd < mapController.getWidth()) {
            ViewGroup.LayoutParams scaleLabelParam = scaleLabelView.getLayoutParams();
            int scaleLabelEnd = paddingStart + paddingEnd + (int) (12 * density);

            if (scaleLabelEnd + 160 > mapController.getWidth()) {
                scaleLabelParam.width = mapController.getWidth() - scaleLabelEnd;
            }
            scaleLabelView.setLayoutParams(scaleLabelParam);
        }
    }

    private MapLayoutView getMapLayout() {
        if (null == mapLayout) {
            mapLayout = new MapLayoutView(context);
        }
        return mapLayout;
    }

    private ScaleLabelView scaleLabelView;

    @Override
    public void setScaleColor(int color) {
        ScaleView scaleView = this.getScaleView();
        scaleView.setScaleColor(color);
    }

    @Override
    public void setLocationClickable(boolean b) {
        this.clickableLocation = b;
        this.getLocationButton().setClickable(b);
    }

    /**
     * Does nothing without a delegate; otherwise it copies the delegate's current options and
     * stores them under the same key that restoreOptions reads.
     */
    @Override
    public void saveState(Bundle outState) {
        if (null != mapDelegate) {
            if (null == mapOptions) {
                mapOptions = new MapOptions();
            }
            Parcel parcel = Parcel.obtain();
            mapOptions.copyFrom(mapDelegate.getMapOptions());
            mapOptions.writeToParcel(parcel, 0);
            if (null != outState && null != parcel) {
                outState.putByteArray("HWMapOptions", parcel.marshall());
            }
        }
    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onResume() {
        HuaweiMapDelegate mapDelegate = this.mapDelegate;
        if (null != mapDelegate) {
            mapDelegate.onResume();
        }
    }

    /**
     * Created on first use; dispose clears it, so a later call makes a fresh delegate.
     */
    public HuaweiMapDelegate getMapDelegate() {
        if (null == mapDelegate) {
            mapDelegate = new HuaweiMapDelegate(this);
        }
        return this.mapDelegate;
    }

    @Override
    public void setMyLocationButtonListener(MyLocationListenerHolder.OnMyLocationButtonClickListener listener) {
        this.getLocationButton().setOnMyLocationButtonClickListener(listener);
    }

    @Override
    public void setScaleVisible(boolean visible) {
        getScaleView().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setScaleGravity(int gravity) {
        getScaleView().setScaleGravity(gravity);
    }

    /**
     * Builds the camera from the controller's current position, zoom, tilt and rotation; it
     * returns without a controller.
     */
    @Override
    public void updateScale(int left, int bottom) {
        MapController controller = this.mapController;
        if (null == controller) {
            return;
        }
        CameraPosition cameraPos = new CameraPosition(controller.getPosition(), (float) controller.getZoom(),
                (float) controller.getTilt(), (float) controller.getRotation());
        getScaleView().update(mapContainerView, cameraPos, left, bottom);
    }

    private void setGpsViewImages() {
        mapController.setGpsView("img/maps_blue_dot.png", "img/native.png");
    }

    /**
     * Callbacks added after dispatch are dropped and never run; otherwise a render is requested so
     * the next frame reaches the view-complete listener.
     */
    @Override
    public void addReadyCallback(MapViewDelegate.OnMapReadyCallback callback) {
        synchronized (callbackLock) {
            if (readyDispatched) {
                return;
            }
            readyCallbacks.add(callback);
        }
        if (null != mapController) {
            mapController.requestRender(); // 第一帧激活调用回调
        }
    }

    /**
     * No core threads, an unbounded maximum and a synchronous queue mean each task starts on an
     * idle or new thread; idle threads end after 1 second.
     */
    static class InitExecutor {
        private static final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 1L,
                TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), new ThreadFactory() {

                    @Override
                    public Thread newThread(Runnable runnable) {
                        return new Thread(runnable, "Init Thread " + runnable.hashCode());
                    }
                });

        static void execute(Runnable command) {
            try {
                executor.execute(command);
            } catch (OutOfMemoryError error) {
                MapLogger.error(
                        "MapViewWrap",
                        "Mapview start worker oom error.");
            }
        }
    }
}
