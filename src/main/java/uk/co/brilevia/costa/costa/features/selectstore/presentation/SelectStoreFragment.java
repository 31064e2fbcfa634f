/*
 * Runs the store-selection screen: a map, a bottom sheet listing stores, and a place-search box.
 * It acts as the view for SelectStorePresenter. User actions go to the presenter as direct calls
 * (list taps, marker clicks, locate-me, search-this-area, picked places) and as observables of
 * camera moves and map touches; the presenter then drives the screen through the SelectStoreView
 * methods. Map padding is shared state, changed by the loading container's height, the sheet's
 * slide offset, the collapsed-bar animation and the search card. The presenter is attached in
 * onViewCreated and detached in onDestroyView, and the host activity is expected to implement
 * StoreSelectionListener.
 */
package uk.co.brilevia.costa.costa.features.selectstore.presentation;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import dagger.android.support.DaggerFragment;

import androidx.core.view.ViewKt;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

import lib.app.shared.core.common.analytics.events.action.SelectStoreActionEvent;
import lib.app.shared.core.common.analytics.tracking.AnalyticsTracker;
import lib.app.shared.core.common.analytics.ux.UxAnalytics;
import lib.app.shared.core.common.databinding.FragmentSelectStoreBinding;
import lib.app.shared.core.common.features.store.select.model.SelectStoreViewModel;
import lib.app.shared.core.common.ui.dialogs.StoreDialogs;

import uk.co.brilevia.costa.costa.R;
import uk.co.brilevia.costa.costa.common.AppConstants;
import uk.co.brilevia.costa.costa.common.android.widget.LifecycleMapView;
import uk.co.brilevia.costa.costa.common.android.widget.ProgressButton;
import uk.co.brilevia.costa.costa.common.util.location.LocationMapper;
import uk.co.brilevia.costa.costa.common.util.view.LatLngMapper;
import uk.co.brilevia.costa.costa.common.util.view.ViewAnimations;
import uk.co.brilevia.costa.costa.domain.feature.commerce.model.OrderStore;
import uk.co.brilevia.costa.costa.domain.permissions.LocationPermissionHelper;
import uk.co.brilevia.costa.costa.domain.permissions.UserLocationSource;
import uk.co.brilevia.costa.costa.features.home.storeFinder.LoadingState;
import uk.co.brilevia.costa.costa.features.home.storeFinder.LoadingStateController;
import uk.co.brilevia.costa.costa.features.home.storeFinder.StoreListAdapter;
import uk.co.brilevia.costa.costa.features.selectstore.domain.MapMarker;
import uk.co.brilevia.costa.costa.service.location.CostaLocation;

public class SelectStoreFragment extends DaggerFragment implements SelectStorePresenter.SelectStoreView,
    PriteBexAdapter.PriteBexListener {

  /**
   * The names of several injected fields differ from their types: router is an AnalyticsTracker
   * used only for the no-stores event, and mapLifecycle is a UxAnalytics used only to track the
   * map view.
   */
  @Inject StoreFinderViewModel storeListProvider;
  @Inject PriteBexAdapter listAdapterFactory;
  @Inject SelectStoreViewModel viewModel;
  @Inject UserLocationSource locationSource;
  @Inject LocationPermissionHelper permissionHandler;
  @Inject AnalyticsTracker router;
  @Inject UxAnalytics mapLifecycle;
  @Inject StoreDialogs storeDialogs;

  @BindView(R.id.selectStoreMapView) LifecycleMapView mapView;
  @BindView(R.id.selectStoreRecyclerView) RecyclerView selectStoreRecyclerView;
  @BindView(R.id.loadingErrorContainer) ViewGroup loadingErrorContainer;
  @BindView(R.id.searchThisAreaCta) ProgressButton searchThisAreaCTA;
  @BindView(R.id.storesListBottomSheet) View bottomSheet;
  @BindView(R.id.locateMeCTA) View locateMeCTA;
  @BindView(R.id.collapsedBottomSheetBar) View collapsedBottomSheetBar;
  @BindView(R.id.toolbarTitle) TextView toolbarTitle;
  @BindView(R.id.search_card_view) View searchCardView;
  @BindView(R.id.places_autocomplete_search_button) ImageButton autocompleteButton;
  @BindView(R.id.places_autocomplete_search_input) EditText autocompleteText;

  @Inject SelectStorePresenter presenter;

  private BottomSheetBehavior<View> bottomSheetBehavior;
  /**
   * Read once in setUpView; onSlide uses it as the base for the map's bottom padding.
   */
  int bottomSheetPeekHeight;

  /**
   * Fed by the map's camera listener; because it is a PublishSubject, subscribers to
   * getCameraLocations only see moves made after they subscribed.
   */
  private final PublishSubject<LatLng> cameraChanges = PublishSubject.create();
  /**
   * Cleared rather than disposed in onDestroyView, so it can take new subscriptions when the view
   * is created again.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();
  /**
   * Emits on every sheet state change whether the sheet is hidden; the distinctUntilChanged
   * subscription turns repeats into nothing.
   */
  final PublishSubject<Boolean> bottomSheetHiddenSubject = PublishSubject.create();

  private StoreListAdapter listAdapter;
  private StoreSelectionListener listener;
  private LoadingStateController loadingStateManager;
  private FragmentSelectStoreBinding binding;

  public static SelectStoreFragment newInstance() {
    return new SelectStoreFragment();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // The data binding is kept for setToolbarTitle, while ButterKnife binds the same inflated
    // hierarchy to the annotated fields in onViewCreated.
    binding = FragmentSelectStoreBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    ButterKnife.bind(this, view);

    // The location source follows the fragment's lifecycle, but the map follows the view's
    // lifecycle, which ends earlier when the view is destroyed and rebuilt.
    getLifecycle().addObserver(locationSource);
    getViewLifecycleOwner().getLifecycle().addObserver(mapView);

    // The saved state is restored into the map here; onSaveInstanceState writes the map's state
    // into the same bundle.
    mapView.onCreate(savedInstanceState);

    toolbarTitle.setText(R.string.select_store_title);
    // Duration 0 hides the collapsed bar at once, before any sheet state is known.
    setCollapsedBarVisible(false, 0);

    // Animates the bar in or out over 150 ms, and only when the hidden flag actually flips.
    disposables.add(bottomSheetHiddenSubject.distinctUntilChanged()
        .subscribe(hidden -> setCollapsedBarVisible(hidden, 150)));

    // Attached only after the views are bound and the subscription exists, so any view call from
    // the presenter finds them in place.
    presenter.attachView(this);

    mapLifecycle.trackView(mapView);
  }

  /**
   * Creates listAdapter, loadingStateManager and bottomSheetBehavior, so it must run before any of
   * showStores, showLoading, the status methods or setBottomSheetVisible is called.
   */
  @Override public void setUpView() {
    setUpLoadingErrorView();

    // Tapping a store row and onStoreChosen on the listener passed as this both end up in
    // presenter.onStoreSelected.
    listAdapter = new StoreListAdapter(storeListProvider, listAdapterFactory, null,
        store -> presenter.onStoreSelected(store), this);
    selectStoreRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
    selectStoreRecyclerView.setAdapter(listAdapter);

    mapView.setCameraChangeListener(cameraChanges::onNext);
    mapView.setOnMarkerClickListener(presenter::onMarkerClicked);

    setUpPlacesAutocomplete();
    updateMapTopPadding();

    bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
    // The peek height is captured before the callback is registered, so onSlide always has a base
    // value.
    bottomSheetPeekHeight = bottomSheetBehavior.getPeekHeight();
    setUpBottomSheetCallback();

    // Tapping the collapsed bar brings a hidden sheet back to its collapsed state.
    collapsedBottomSheetBar.setOnClickListener(
        v -> bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED));
  }

  @OnClick(R.id.locateMeCTA) void onLocateMeClick() {
    presenter.onLocateMeClicked();
    // After centring on the user, the search button is shown so the user can search the new area.
    searchThisAreaCTA.setVisibility(View.VISIBLE);
  }

  @OnClick(R.id.searchThisAreaCta) void onSearchThisAreaClicked() {
    presenter.searchThisArea();
  }

  private void setUpLoadingErrorView() {
    // The service-unavailable state has a retry action that runs searchThisArea again; the loading
    // and no-results states have none.
    final LoadingState[] loadingStates = {
        new LoadingState.LoadingMessageState(R.string.select_store_loading_message),
        new LoadingState.ServiceUnavailableState(v -> presenter.searchThisArea()),
        LoadingState.NoResultsState.INSTANCE
    };

    loadingStateManager = new LoadingStateController(loadingErrorContainer, loadingStates);

    // Add some padding to the map based on how big the loading error container is.
    disposables.add(loadingStateManager.heightChanges()
        .filter(top -> top > 0)
        .subscribe(top -> mapView.setGoogleMapPaddingBottom(top)));
  }

  private void setUpPlacesAutocomplete() {
    // Places is initialised once per process, using the maps key from resources, and later calls
    // reuse it.
    if (!Places.isInitialized()) {
      Places.initialize(requireContext(), getString(R.string.google_maps_key));
    }

    // The autocomplete fragment must be declared in the layout with this id; otherwise the cast
    // value is null and the next call fails.
    AutocompleteSupportFragment autocompleteFragment =
        (AutocompleteSupportFragment) getChildFragmentManager()
            .findFragmentById(R.id.place_autocomplete_fragment);

    // Only coordinates and name are requested for a picked place, and only the coordinates are
    // used below.
    autocompleteFragment.setPlaceFields(Arrays.asList(Place.Field.LAT_LNG, Place.Field.NAME));

    // Set up autocomplete search card components
    autocompleteButton.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.charcoal));
    autocompleteButton.setImageResource(R.drawable.ic_search_icon);
    autocompleteText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
        requireActivity().getResources().getDimension(R.dimen.auto_complete_text_size));

    // Suggestions are limited to the app's configured country.
    autocompleteFragment.setCountry(AppConstants.COUNTRY_CODE);

    autocompleteFragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {
      @Override public void onError(Status status) {
        // Autocomplete errors are only logged; the screen state does not change.
        Timber.e("An error occurred: [%s]", status.getStatusMessage());
      }

      @Override public void onPlaceSelected(Place place) {
        Timber.d("Selected place [%s]", place);
        // Converts the picked place's coordinates to a CostaLocation and asks the presenter to
        // search there.
        presenter.searchAroundLocation(LatLngMapper.toLocation(place.getLatLng()));
      }
    });
  }

  private void updateMapTopPadding() {
    // Posted so it runs after layout; before layout getBottom would return 0 and the map would get
    // no top padding under the search card.
    searchCardView.post(() -> {
      final int paddingTop = searchCardView.getBottom();
      mapView.setGoogleMapPaddingTop(paddingTop);
    });
  }

  private void setUpBottomSheetCallback() {
    bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
      @Override public void onSlide(View v, float offset) {
        ViewAnimations.applySlideOffset(locateMeCTA, offset);

        // Scale the map's bottom padding with the sheet's slide offset
        int paddingBottom = (int) (bottomSheetPeekHeight * (offset + 1));
        mapView.setGoogleMapPaddingBottom(paddingBottom);
      }

      @Override public void onStateChanged(View v, int state) {
        bottomSheetHiddenSubject.onNext(state == BottomSheetBehavior.STATE_HIDDEN);
      }
    });
  }

  /**
   * Sliding in grows the map's bottom padding with the animation, for example 60 px halfway
   * through for a 120 px bar; sliding out leaves the padding unchanged.
   */
  private void setCollapsedBarVisible(boolean visible, long duration) {
    final View barView = collapsedBottomSheetBar;

    if (visible) {
      ViewAnimations.slideIn(barView, duration, animation ->
          mapView.setGoogleMapPaddingBottom((int) (barView.getHeight() * animation.getAnimatedFraction())));
    } else {
      ViewAnimations.slideOut(barView, duration);
    }
  }

  private void setBottomSheetVisible(boolean visible) {
    // When the list is shown while the sheet behaviour is hidden, the collapsed bar slides in over
    // 300 ms so the user has a way to open the sheet.
    if (visible && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
      setCollapsedBarVisible(true, 300);
    }

    // Visibility is set on the sheet view itself and is separate from the behaviour's state.
    ViewKt.setGone(bottomSheet, !visible);
  }

  @Override public Observable<CostaLocation> getCameraLocations() {
    return cameraChanges.map(LatLngMapper::toLocation);
  }

  @Override public void onResume() {
    super.onResume();
    // Passes resume to the presenter each time the fragment resumes, not only the first time.
    presenter.onResume();
  }

  @Override public void setMapVisible(boolean visible) {
    ViewKt.setVisible(mapView, visible);
  }

  @Override public void setLocateMeVisible(boolean visible) {
    ViewKt.setVisible(locateMeCTA, visible);
  }

  @Override public void setToolbarTitle(int titleResId) {
    // This goes through the data binding rather than the ButterKnife toolbarTitle field; both come
    // from the same inflated layout.
    binding.toolbarTitle.setText(titleResId);
  }

  @Override public void moveCameraTo(CostaLocation location) {
    // Jumps without animation, and unlike showUserLocation it marks the user's location as not
    // focused.
    mapView.moveTo(new LatLng(location.getLatitude(), location.getLongitude()));
    mapView.setUserLocationFocused(false);
  }

  @Override public void showLocationOnMap(CostaLocation location) {
    mapView.animateTo(LocationMapper.toLatLng(location));
    mapView.setUserLocationFocused(false);
  }

  @Override public void showLoading() {
    // The collapsed bar and the sheet are hidden at once, and the search button shows progress
    // until showStoresLoaded resets it.
    setCollapsedBarVisible(false, 0);
    setBottomSheetVisible(false);

    loadingStateManager.show(LoadingState.LoadingMessageState.class);
    searchThisAreaCTA.setState(ProgressButton.State.STATE_LOADING);
  }

  @Override public void showServiceUnavailable() {
    loadingStateManager.show(LoadingState.ServiceUnavailableState.class);
    Toast.makeText(getActivity(), getString(R.string.service_unavailable_message),
        Toast.LENGTH_SHORT).show();
  }

  @Override public void showNoStoresFound() {
    loadingStateManager.show(LoadingState.NoResultsState.class);

    // Only the no-stores case sends an analytics event from this screen.
    router.trackEvent(SelectStoreActionEvent.NO_STORES_FOUND);
  }

  @Override public void showStoresLoaded() {
    loadingStateManager.clear();
    searchThisAreaCTA.setVisibility(View.GONE);
    // The button is reset to enabled while hidden, so it is clickable the next time it is shown.
    searchThisAreaCTA.setState(ProgressButton.State.STATE_ENABLED);
  }

  @Override public void resolveApiException(LocationPermissionHelper.ResolutionRequest exception) {
    // This fragment is passed so the resolution result comes back through onActivityResult.
    permissionHandler.resolve(requireActivity(), this, exception);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (!permissionHandler.handleActivityResult(requestCode, resultCode)) {
      // Only call super if the event hasn't been handled
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    if (!permissionHandler.handlePermissionsResult(requestCode, grantResults)) {
      // Only call super if the event hasn't been handled
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  @Override public void showMapMarkers(List<MapMarker> mapMarkers) {
    // The whole marker list is handed to the map in a single call.
    mapView.setMarkers(mapMarkers, true);
  }

  @Override public void showPlayServicesUpdate() {
    Toast.makeText(getActivity(), R.string.google_play_services_please_update,
        Toast.LENGTH_SHORT).show();
  }

  @Override public void showNoInternet() {
    // Reuses the service-unavailable state, which gives the user the retry action.
    loadingStateManager.show(LoadingState.ServiceUnavailableState.class);
    Toast.makeText(getActivity(), getString(R.string.no_internet_connection),
        Toast.LENGTH_SHORT).show();
  }

  @Override public void showLocationBlocked() {
    // Reuses the no-results state, together with a toast explaining why.
    loadingStateManager.show(LoadingState.NoResultsState.class);
    Toast.makeText(getActivity(), getString(R.string.location_blocked_message),
        Toast.LENGTH_SHORT).show();
  }

  @Override public void setLocationEnabled(boolean enabled) {
    mapView.setMyLocationEnabled(enabled);
    // The location source is attached on every call, whether the layer is being enabled or
    // disabled.
    mapView.setLocationSource(locationSource);
  }

  @Override public void showPermissionDialog(DialogInterface.OnClickListener allowLocationListener,
      DialogInterface.OnClickListener denyLocationListener) {
    new AlertDialog.Builder(requireContext())
        .setTitle(R.string.select_store_permissions_required)
        .setMessage(R.string.select_store_location_request)
        .setPositiveButton(R.string.select_store_allow, allowLocationListener)
        .setNegativeButton(R.string.select_store_deny, denyLocationListener)
        .show();
  }

  @Override public void showUserLocation(CostaLocation location) {
    mapView.animateTo(LocationMapper.toLatLng(location));
    mapView.setUserLocationFocused(true);
  }

  @Override public void confirmStoreSelection(OrderStore store) {
    storeDialogs.showConfirmation(requireFragmentManager(), store, () -> {
      // On confirmation the presenter is notified; the presenter decides what happens next, for
      // example calling finishSelection.
      presenter.onStoreConfirmed();
      return null;
    }, true);
  }

  @Override public void onStoreChosen(OrderStore store) {
    presenter.onStoreSelected(store);
  }

  @Override public void hideStatusMessage() {
    // Clears any loading, error or empty state from the status area.
    loadingStateManager.clear();
  }

  @Override public void showStores(List<StoreListItem> items) {
    setBottomSheetVisible(true);
    listAdapter.submitList(items);
  }

  @Override public void finishSelection() {
    // Hands control back to the host activity once the presenter has finished the selection.
    listener.onSelectionComplete();
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    // The map's state is written before super so both end up in the same bundle.
    mapView.onSaveInstanceState(outState);
    super.onSaveInstanceState(outState);
  }

  @Override public void onLowMemory() {
    super.onLowMemory();
    mapView.onLowMemory();
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    try {
      // If the activity does not implement the interface, this only logs, and listener stays null.
      listener = (StoreSelectionListener) getActivity();
    } catch (ClassCastException e) {
      Timber.e(e, "Activity must implement the interface.");
    }
  }

  @Override public void onDestroyView() {
    // The presenter is detached first so it cannot call into views that are being released; the
    // subscriptions and controller are dropped next, and binding is cleared last, after super.
    presenter.detachView();
    disposables.clear();
    loadingStateManager = null;
    super.onDestroyView();
    binding = null;
  }

  @Override public Observable<Boolean> getMapTouches() {
    // Taken straight from the map view; the presenter subscribes to it through the view interface.
    return mapView.mapTouches();
  }

  @Override public void showSearchThisAreaButton() {
    searchThisAreaCTA.setVisibility(View.VISIBLE);
  }

  public interface StoreSelectionListener {
    void onSelectionComplete();
  }
}
