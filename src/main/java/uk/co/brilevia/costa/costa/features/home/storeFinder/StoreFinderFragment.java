/*
 * Shows a store map with a place search box, a bottom sheet listing stores and loading or error
 * panels, and passes user actions to an injected presenter, which calls back through the view
 * interface methods. onCreateView and onViewCreated bind views, tie the map and location source to
 * lifecycles and attach the presenter. initView builds the list adapter, autocomplete, bottom
 * sheet and loading controller, and the show methods that touch the sheet or controller rely on it
 * having run. Camera moves flow through latLngSubject to the presenter as locations, and sheet
 * state flows through sheetHiddenSubject to the collapsed bar animation. Map padding follows the
 * search card, sheet slide, collapsed bar and loading panel, and onDestroyView undoes the status
 * bar changes made in onCreateView.
 */
package uk.co.brilevia.costa.costa.features.home.storeFinder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import dagger.android.support.DaggerFragment;

import androidx.core.view.ViewKt;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

import uk.co.brilevia.costa.costa.R;
import uk.co.brilevia.costa.costa.common.MapConfig;
import uk.co.brilevia.costa.costa.common.android.widget.LifecycleMapView;
import uk.co.brilevia.costa.costa.common.android.widget.ProgressButton;
import uk.co.brilevia.costa.costa.common.ui.StatusBarUtils;
import uk.co.brilevia.costa.costa.common.extensions.android.LatLngMapper;
import uk.co.brilevia.costa.costa.common.extensions.android.ViewAnimations;
import uk.co.brilevia.costa.costa.common.extensions.location.LocationConverter;
import uk.co.brilevia.costa.costa.domain.permissions.LocationPermissionHelper;
import uk.co.brilevia.costa.costa.domain.permissions.UserLocationSource;
import uk.co.brilevia.costa.costa.features.home.storeFinder.storedetails.StoreDetailsActivity;
import uk.co.brilevia.costa.costa.features.selectstore.domain.MapMarker;
import uk.co.brilevia.costa.costa.features.selectstore.presentation.StoreFinderViewModel;
import uk.co.brilevia.costa.costa.features.selectstore.presentation.StoreListItem;
import uk.co.brilevia.costa.costa.model.stores.StoreSearchResultItem;
import uk.co.brilevia.costa.costa.service.location.CostaLocation;

public class StoreFinderFragment extends DaggerFragment
        implements StoreFinderPresenter.StoreFinderView {

    /**
     * Callback that the attaching context is cast to in onAttach; notifyHostAction calls it.
     */
    public interface StoreFinderHost {
        void onStoreFinderAction();
    }

    @BindView(R.id.rootView)
    ConstraintLayout rootView;
    @BindView(R.id.storeFinderMapView)
    LifecycleMapView mapView;
    @BindView(R.id.storeListRecyclerView)
    RecyclerView storeListRecyclerView;
    @BindView(R.id.storesListBottomSheet)
    View bottomSheet;
    @BindView(R.id.searchThisAreaCTA)
    ProgressButton searchThisAreaCTA;
    @BindView(R.id.loadingErrorContainer)
    ViewGroup loadingErrorContainer;
    @BindView(R.id.collapsedBottomSheetBar)
    View collapsedBottomSheetBar;
    @BindView(R.id.playServicesErrorLayout)
    View playServicesErrorLayout;
    @BindView(R.id.locateMeCTA)
    View locateMeCTA;
    @BindView(R.id.places_autocomplete_search_button)
    ImageButton autocompleteButton;
    @BindView(R.id.places_autocomplete_search_input)
    EditText autocompleteText;
    @BindView(R.id.search_card_view)
    View searchCardView;

    @Inject
    StoreFinderViewModel viewModel;
    @Inject
    StoreFinderPresenter presenter;
    /**
     * Called after super.onResume in onResume and before super.onPause in onPause.
     */
    @Inject
    r.a.a.a.a.d.d.a resumePauseHandler;
    @Inject
    UserLocationSource locationSource;
    @Inject
    LocationPermissionHelper permissionHelper;

    private StoreListAdapter storeListAdapter;
    /**
     * Receives the map camera target on every camera change. As a PublishSubject it delivers only
     * changes made after a subscriber joins.
     */
    private final PublishSubject<LatLng> latLngSubject = PublishSubject.create();
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Created from the bottomSheet view in initView and null before then.
     */
    private BottomSheetBehavior<View> bottomSheetBehavior;
    /**
     * Peek height read once in initView and used as the unit for bottom map padding while the
     * sheet slides.
     */
    int peekHeight;
    private StoreFinderHost host;
    private LoadingStateController loadingStateController;

    /**
     * Emits true when the sheet enters STATE_HIDDEN and false on every other state change.
     * onViewCreated adds distinctUntilChanged, so only real switches animate the collapsed bar.
     */
    final PublishSubject<Boolean> sheetHiddenSubject = PublishSubject.create();

    private void setupBottomSheetCallbacks() {
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                sheetHiddenSubject.onNext(newState == BottomSheetBehavior.STATE_HIDDEN);
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                ViewAnimations.applySlideOffset(locateMeCTA, slideOffset);
                // slideOffset runs from -1 when hidden, through 0 when collapsed, to 1 when
                // expanded. With peekHeight 200 the padding is 0, 200 and 400, which keeps map
                // controls above the sheet.
                mapView.setGoogleMapPaddingBottom(
                        (int) (peekHeight * (slideOffset + 1))
                );
            }
        });
    }

    private void setupLoadingErrorState() {
        // The controller shows one of these states at a time, chosen by class in the show methods.
        // The retry action of the service unavailable state reruns the area search.
        LoadingState[] loadingStates = {
                new LoadingState.LoadingMessageState(R.string.store_finder_loading_message),
                new LoadingState.ServiceUnavailableState(view -> {
                    presenter.searchThisArea();
                }),
                LoadingState.LocationBlockedState.INSTANCE
        };

        loadingStateController = new LoadingStateController(loadingErrorContainer, loadingStates);

        // Positive panel heights become the map's bottom padding. A zero height is dropped and
        // leaves the padding unchanged.
        disposables.add(
                loadingStateController.heightChanges()
                        .filter(height -> height > 0)
                        .subscribe(height -> mapView.setGoogleMapPaddingBottom(height))
        );
    }

    private void setupAutocomplete() {
        // Places must be initialized before the autocomplete fragment runs; the check avoids
        // initializing it a second time.
        if (!Places.isInitialized())
            Places.initialize(requireContext(), getString(R.string.google_maps_key));

        AutocompleteSupportFragment autocompleteFragment =
                (AutocompleteSupportFragment)
                        getChildFragmentManager().findFragmentById(R.id.place_autocomplete_fragment);
        // Only location and name are requested; onPlaceSelected reads the location.
        autocompleteFragment.setPlaceFields(Arrays.asList(Place.Field.LAT_LNG, Place.Field.NAME));
        autocompleteButton.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.charcoal));
        autocompleteButton.setImageResource(R.drawable.ic_search_icon);

        // getDimension returns pixels, so the size is passed with the pixel unit.
        autocompleteText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                requireActivity().getResources().getDimension(R.dimen.auto_complete_text_size)
        );

        // Search results are limited to the country set in MapConfig.
        autocompleteFragment.setCountry(MapConfig.COUNTRY_CODE);
        autocompleteFragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {
            @Override
            public void onPlaceSelected(Place place) {
                Timber.d("Selected place [%s]", place);
                presenter.onPlaceSelected(LatLngMapper.toCostaLocation(place.getLatLng()));
            }

            @Override
            public void onError(Status status) {
                // Errors are only logged, and the search box stays as it was.
                Timber.e("An error occurred: [%s]", status.getStatusMessage());
            }
        });
    }

    private void updateMapPaddingTop() {
        // Posted so it runs after layout, when getBottom holds the card's real position. Map
        // content then starts below the floating search card.
        searchCardView.post(() -> {
            int offset = searchCardView.getBottom();
            mapView.setGoogleMapPaddingTop(offset);
        });
    }

    private void applySearchCardMargin() {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(requireActivity());
        // A zero height applies no offset and keeps the margin defined in the layout.
        if (statusBarHeight != 0) {
            int margin = statusBarHeight;
            float dip = 15f;
            Resources r = getResources();
            float px = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    dip,
                    r.getDisplayMetrics()
            );
            // The compound assignment truncates the sum to int. A 63 px status bar plus 15 dp at
            // density 2.625 (39.375 px) gives a top margin of 102 px.
            margin += px;
            ConstraintLayout.LayoutParams params =
                    (ConstraintLayout.LayoutParams) searchCardView.getLayoutParams();
            params.setMargins(0, margin, 0, 0);
            searchCardView.setLayoutParams(params);
        }
    }

    @Override
    public void initView() {
        setupLoadingErrorState();
        // Only the store click callback is supplied; the other three slots are null.
        storeListAdapter = new StoreListAdapter(
                viewModel, null,
                store -> presenter.onStoreClicked(store),
                null,
                null
        );
        storeListRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        storeListRecyclerView.setAdapter(storeListAdapter);
        // Each camera change feeds latLngSubject, which observeSelectedLocation hands to the
        // presenter.
        mapView.setCameraChangeListener(latLngSubject::onNext);
        mapView.setOnMarkerClickListener(presenter::onMarkerClicked);
        setupAutocomplete();
        updateMapPaddingTop();

        //Setup Bottom sheet
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        peekHeight = bottomSheetBehavior.getPeekHeight();
        setupBottomSheetCallbacks();

        // Tapping the collapsed bar brings a hidden sheet back to its peek height.
        collapsedBottomSheetBar.setOnClickListener(view -> {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        });
    }

    @OnTextChanged(R.id.places_autocomplete_search_input)
    void setAutocompleteTextChanged(CharSequence s) {
        Typeface typeface;
        // An empty box shows the hint in the book weight, and any typed text switches it to bold.
        if (s.toString().isEmpty()) {
            typeface = ResourcesCompat.getFont(requireActivity(), R.font.gotham_book);
        } else {
            typeface = ResourcesCompat.getFont(requireActivity(), R.font.gotham_bold);
        }
        autocompleteText.setTypeface(typeface);
    }

    /**
     * Shows or hides the bar under the map over the given duration. While it shows, the map's
     * bottom padding grows with the animation, so a 120 px bar at fraction 0.5 sets 60 px.
     */
    private void animateCollapsedBar(boolean show, long millis) {
        View panel = collapsedBottomSheetBar;
        if (show) {
            ViewAnimations.animateIn(panel, millis, animation -> {
                    int paddingBottom = (int) (panel.getHeight() * animation.getAnimatedFraction());
                    mapView.setGoogleMapPaddingBottom(paddingBottom);
            });

        } else {
            ViewAnimations.animateOut(panel, millis);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first because every later step uses bound fields.
        ButterKnife.bind(this, view);
        StatusBarUtils.adjustForStatusBar(rootView, requireActivity());

        applySearchCardMargin();

        // Both observers are added before mapView.create. The location source follows the
        // fragment's lifecycle and the map view follows the view's lifecycle.
        getLifecycle().addObserver(locationSource);
        getViewLifecycleOwner().getLifecycle().addObserver(mapView);
        mapView.create(savedInstanceState);

        // Starts the collapsed bar hidden, with no animation.
        animateCollapsedBar(false, 0L);

        // A 150 ms animation shows the bar when the sheet is hidden and hides it otherwise.
        disposables.add(sheetHiddenSubject.distinctUntilChanged().subscribe(hidden -> {
            animateCollapsedBar(hidden, 150);
        }));

        // Attached last, after the views, map and subscriptions are set up.
        presenter.attachView(this);
    }

    @Override
    public Observable<CostaLocation> observeSelectedLocation() {
        return latLngSubject.map(LatLngMapper::toCostaLocation);
    }

    @Override
    public Observable<Boolean> observeMapLoaded() {
        return mapView.observeMapLoaded();
    }

    @Override
    public void setMapVisible(boolean visible) {
        ViewKt.setVisible(mapView, visible);
    }

    @Override
    public void setPlayServicesErrorVisible(boolean visible) {
        ViewKt.setVisible(playServicesErrorLayout, visible);
    }

    @Override
    public void setMapLocationEnabled(boolean enable) {
        mapView.enableMyLocation(enable);
        // The location source is set on every call, whether enabling or disabling.
        mapView.setLocationSource(locationSource);
    }

    @Override
    public void setLocateMeVisible(boolean visible) {
        ViewKt.setVisible(locateMeCTA, visible);
    }

    private void setBottomSheetVisible(boolean visible) {
        if (visible) {
            // The collapsed bar animates in over 300 ms only when the sheet is hidden. A sheet
            // that is already peeking or expanded keeps its state.
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                animateCollapsedBar(true, 300);
            }
        }
        // The bottom sheet view is shown or hidden through the inverted flag passed to ViewKt.setGone.
        ViewKt.setGone(bottomSheet, !visible);
    }

    @Override
    public void showStores(List<StoreListItem> stores) {
        setBottomSheetVisible(true);
        // The sheet is made visible before the list is submitted.
        storeListAdapter.submitList(stores);
    }

    @Override
    public void showMapMarkers(List<MapMarker> markerPoints) {
        mapView.setMarkers(markerPoints, true);
    }

    @Override
    public void showSearchThisAreaButton() {
        searchThisAreaCTA.setVisibility(View.VISIBLE);
    }

    @Override
    public void finishSearchThisArea() {
        // Undoes what showLoading set: the panel and button are hidden and the button goes back to
        // enabled.
        loadingStateController.hideAll();
        searchThisAreaCTA.setVisibility(View.GONE);
        searchThisAreaCTA.setState(ProgressButton.State.STATE_ENABLED);
    }

    @OnClick(R.id.locateMeCTA)
    void onLocateMeClick() {
        presenter.onLocateMeClicked();
        // The area search button is shown after the presenter handles the request.
        searchThisAreaCTA.setVisibility(View.VISIBLE);
    }

    @Override
    public void moveCameraToSearchLocation(CostaLocation location) {
        // Uses moveCamera, while the two methods below use focusOn. Both search and plain moves
        // clear the current location flag; only showCurrentLocation sets it.
        mapView.moveCamera(new LatLng(location.getLatitude(), location.getLongitude()));
        mapView.setShowingCurrentLocation(false);
    }

    @Override
    public void moveCameraToLocation(CostaLocation location) {
        mapView.focusOn(LocationConverter.toMapPosition(location));
        mapView.setShowingCurrentLocation(false);
    }

    @Override
    public void showCurrentLocation(CostaLocation location) {
        mapView.focusOn(LocationConverter.toMapPosition(location));
        mapView.setShowingCurrentLocation(true);
    }

    @Override
    public void showLocationBlockedMessage() {
        loadingStateController.show(LoadingState.LocationBlockedState.class);
        Toast.makeText(getActivity(), getString(R.string.location_blocked_message), Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void showNoInternetMessage() {
        // A lost connection reuses the service unavailable panel, so its retry action also reruns
        // the search.
        loadingStateController.show(LoadingState.ServiceUnavailableState.class);
        Toast.makeText(getActivity(), getString(R.string.no_internet_connection), Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void showServiceUnavailableMessage() {
        loadingStateController.show(LoadingState.ServiceUnavailableState.class);
        Toast.makeText(getActivity(), getString(R.string.service_unavailable_message), Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void showServiceUnavailableState() {
        // Shows the panel only, without a toast.
        loadingStateController.show(LoadingState.ServiceUnavailableState.class);
    }

    @Override
    public void showLocationBlockedState() {
        loadingStateController.show(LoadingState.LocationBlockedState.class);
    }

    @Override
    public void showLoading() {
        // Hides the bar and the sheet at once, then shows the loading panel and puts the button
        // into its loading state.
        animateCollapsedBar(false, 0L);
        setBottomSheetVisible(false);
        loadingStateController.show(LoadingState.LoadingMessageState.class);
        searchThisAreaCTA.setState(ProgressButton.State.STATE_LOADING);
    }

    @Override
    public void requestLocationPermission(LocationPermissionHelper.Request permissionRequest) {
        permissionHelper.requestPermission(requireActivity(), this, permissionRequest);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results that the helper does not report as handled fall through to the default.
        if (!permissionHelper.handlePermissionResult(requestCode, grantResults))
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void openStoreDetails(StoreSearchResultItem store) {
        // Request code 1002 marks this launch so that onActivityResult can route its result.
        startActivityForResult(StoreDetailsActivity.newIntent(requireContext(), store), 1002);
    }

    @Override
    public void notifyHostAction() {
        host.onStoreFinderAction();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Store details results reach the presenter only on RESULT_OK. Other codes go to the
        // permission helper and then to the default.
        if (requestCode == 1002) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.onStoreDetailsResult();
            }
        } else if (!permissionHelper.handleActivityResult(requestCode, resultCode))
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumePauseHandler.d();
        // Runs after resumePauseHandler.d, so the presenter hears of the resume last.
        presenter.onViewResumed();
    }

    @OnClick(R.id.googlePlayServicesRetryButton)
    void checkGooglePlayServices() {
        presenter.checkGooglePlayServices();
    }

    @OnClick(R.id.searchThisAreaCTA)
    void onSearchThisAreaButtonClick() {
        presenter.searchThisArea();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.handleLowMemory();
    }

    @Override
    public void onPause() {
        resumePauseHandler.e();
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Map state is saved into the bundle that onViewCreated later passes to mapView.create.
        mapView.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_finder, container, false);
        // The status bar is made transparent and drawn behind; onDestroyView reverses both.
        StatusBarUtils.setDrawBehindStatusBar(requireActivity(), true);
        StatusBarUtils.setStatusBarColor(requireActivity(), Color.TRANSPARENT);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            host = (StoreFinderHost) context;
        } catch (ClassCastException e) {
            Timber.e(e, "Parent context must implement the interface.");
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached first, so it stops calling the view before the subscriptions
        // end.
        presenter.detachView();
        // clear, unlike dispose, keeps the container usable for the next view's subscriptions.
        disposables.clear();
        loadingStateController = null;
        StatusBarUtils.setDrawBehindStatusBar(requireActivity(), false);
        // The status bar returns to the red color and normal drawing.
        StatusBarUtils.setStatusBarColor(requireActivity(), ContextCompat.getColor(requireActivity(), R.color.red));
        StatusBarUtils.restoreStatusBar(requireActivity());
        super.onDestroyView();
    }
}
