/*
 * Builds the store finder's object graph from static, unscoped providers. Location flows from a
 * LocationRequest into LocationTracker, which feeds both the map's location source and the
 * user-location use case, while LocationPermissionHandler runs the permission and settings
 * prompts. Store data comes from the GraphQL locator through StoreMapper. Nearby and listed stores
 * become rows through mappers that share the miles-or-kilometres flag. The assisted factory at the
 * end gathers all of this for each StoreFinderViewModelFactory, with the per-screen mode supplied
 * by the caller.
 */
package app.di.stores;

import android.content.Context;
import android.content.SharedPreferences;

import com.apollographql.apollo3.ApolloClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.Priority;

import analytics.CompositeAnalyticsTracker;
import app.api.ApiService;
import app.auth.StoreRepository;
import app.cart2.OrderStoreUseCase;
import app.coroutines.CoroutineContextProvider;
import app.di.prefs.LocationPermissionPreferences;
import app.errors.ErrorMapper;
import app.location.user.LocationTracker;
import app.location.user.UserLocationUseCase;
import app.map.padding.MapLocationSource;
import app.providers.order.StoreLocatorApi;
import app.providers.order.StoreLocatorApiImpl;
import app.resources2.StringProvider;
import app.schedulers.Schedulers;
import app.store.mapping.FacilityTypeMapper;
import app.store.mapping.StoreMapper;
import app.store.mapping.StoreTypeMapper;
import app.storefinder.AkamaiErrorMapper;
import app.storefinder.GetCsdStoresUseCase;
import app.storefinder.GetStoresForMapCentreUseCaseImpl;
import app.storefinder.PreOrderTimeSelectionUseCase;
import app.storefinder.presentation.AlwaysEnabledPolicy;
import app.storefinder.presentation.DrivingDistanceFormatter;
import app.storefinder.presentation.NearbyStoresUseCase;
import app.storefinder.presentation.OrderStoreSource;
import app.storefinder.presentation.OrderStoreToStoreItemMapper;
import app.storefinder.presentation.SearchRadiusProvider;
import app.storefinder.presentation.SelectionTypeLabelMapper;
import app.storefinder.presentation.StoreFinderItemsFactory;
import app.storefinder.presentation.StoreSearchRepository;
import app.storefinder.presentation.StoreStatusMapper;
import app.storefinder.presentation.TodayOpeningHoursFormatter;
import app.storefinder.presentation.WalkingDistanceFormatter;
import app.timeprovider.TimeProvider;
import app.usecase.IsVisibleCheck;
import app.usecase.StoreSelectionUseCase;
import dagger.Module;
import dagger.Provides;
import location.CheckApiAvailable;
import location.CheckLocationPermissionGranted;
import location.CheckLocationSettingsEnabled;
import location.LocationPermissionHandler;
import location.PermissionObserverFactory;
import location.RequestLocationPermissions;
import location.RequestLocationSettings;
import location.SettingsObserverFactory;
import locationpermissions.LocationPermissions;
import mappers.StoreUiMapper;
import storage.DeniedLocationPermissionStorage;
import storefinder.distance.DistanceCalculator;
import storefinder.distance.DrivingDistanceMapper;
import storefinder.distance.KilometresFormatter;
import storefinder.distance.MilesFormatter;
import storefinder.distance.WalkableDistanceMapper;
import storefinder.presentation.StoreFinderViewModelFactory;
import uk.co.garletra.locationmodule.UserLocationSourceImpl;
import uk.co.renmerex.coremodule.model.CostaLocation;
import uk.co.renmerex.storefindermodule.storedetails.StoreDetailsViewModel;

/**
 * The store finder's graph: the store locator (its GraphQL client, the mappers of its stores into
 * list rows with distance, walk and status), the device's location and its permission flow
 * (the tree's LocationModule, whose given factories are app.di.location.*, is not in the tree: its
 * providers are written here under their names), the view model's factory and the store chosen
 * for the order (app.inject.AppModule binds their interfaces).
 */
@Module
public final class StoresModule {

    /** Distances are shown in miles, as in the UK store locator the app searches. */
    private static final boolean IS_USING_METRIC = false;

    /**
     * Every provider is static, so Dagger never needs an instance; the private constructor keeps
     * the class from being instantiated.
     */
    private StoresModule() {
    }

    /** Where the map starts and searches while the device's location is unknown: central London. */
    @Provides
    static CostaLocation provideLocation() {
        // Latitude 51.5074 comes first and longitude -0.1278 second, the order the constructor
        // takes them in.
        return new CostaLocation(51.5074, -0.1278);
    }

    @Provides
    static LocationRequest provideLocationRequest() {
        // High-accuracy updates at a 10_000 ms interval, that is about one location every 10
        // seconds. Each injection builds a new but identical request, so the tracker and the
        // settings check always ask for the same accuracy and interval.
        return new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10_000L).build();
    }

    @Provides
    static LocationTracker provideSource(Context context, LocationRequest request) {
        // Unscoped, so provideMapLocationSource and provideUserLocationUseCase each receive their
        // own LocationTracker rather than a shared one.
        return new LocationTracker(context, request);
    }

    @Provides
    static MapLocationSource provideMapLocationSource(LocationTracker source) {
        // Declared as the MapLocationSource interface, so consumers see only that type and never
        // UserLocationSourceImpl.
        return new UserLocationSourceImpl(source);
    }

    @Provides
    static UserLocationUseCase provideUserLocationUseCase(LocationTracker source) {
        return new UserLocationUseCase(source);
    }

    @Provides
    static LocationPermissions provideManager(LocationRequest request) {
        // One RequestLocationSettings instance is handed both to RequestLocationPermissions and to
        // CheckLocationPermissionGranted, so the two act on the same object rather than on two
        // copies.
        RequestLocationSettings requestLocationSettings = new RequestLocationSettings(new CheckLocationSettingsEnabled());
        // The handler is returned as the LocationPermissions interface. Its settings observer
        // factory is built from a request identical to the tracker's, so the settings it checks
        // match what tracking will ask for.
        return new LocationPermissionHandler(
                new CheckApiAvailable(),
                new SettingsObserverFactory(request),
                new PermissionObserverFactory(),
                new CheckLocationPermissionGranted(new RequestLocationPermissions(requestLocationSettings), requestLocationSettings));
    }

    /** The store locator's client, which app.storelocator.StoreLocatorModule binds as StoreLocatorApi over its client. */
    @Provides
    static StoreLocatorApiImpl provideStoreLocatorApiImpl(ApolloClient apolloClient) {
        // Exposed only under its concrete type. The map-centre use case below asks for the
        // StoreLocatorApi interface instead, which needs its own binding.
        return new StoreLocatorApiImpl(apolloClient);
    }

    @Provides
    static StoreMapper provideStoreMapper(StringProvider stringProvider) {
        // The mapper gets its own DistanceCalculator and type mappers; only FacilityTypeMapper
        // needs the StringProvider.
        return new StoreMapper(new DistanceCalculator(), new StoreTypeMapper(), new FacilityTypeMapper(stringProvider));
    }

    @Provides
    static GetStoresForMapCentreUseCaseImpl provideGetStoresForMapCentreUseCaseImpl(StoreMapper storeMapper, StoreLocatorApi storeLocatorApi,
            GetCsdStoresUseCase getCsdStoresUseCase) {
        // Takes the StoreLocatorApi interface, StoreMapper and the graph's GetCsdStoresUseCase. It
        // is returned under its implementation type, so anything injecting an interface for it
        // needs another binding.
        return new GetStoresForMapCentreUseCaseImpl(storeMapper, storeLocatorApi, getCsdStoresUseCase);
    }

    @Provides
    static WalkableDistanceMapper provideWalkableDistanceMapper(StringProvider stringProvider) {
        // Both unit formatters are built, and the IS_USING_METRIC constant selects between them.
        // The driving mapper below reads the same constant, so changing it switches walking and
        // driving distances together.
        return new WalkableDistanceMapper(new MilesFormatter(stringProvider), new KilometresFormatter(stringProvider), IS_USING_METRIC);
    }

    @Provides
    static DrivingDistanceMapper provideDrivingDistanceMapper(StringProvider stringProvider) {
        // Same construction and same flag as the walkable mapper, so walking and driving distances
        // are always in the same unit.
        return new DrivingDistanceMapper(new MilesFormatter(stringProvider), new KilometresFormatter(stringProvider), IS_USING_METRIC);
    }

    @Provides
    static StoreUiMapper provideStoreUiMapper(WalkableDistanceMapper walkableDistanceMapper, DrivingDistanceMapper drivingDistanceMapper,
            StringProvider stringProvider, TimeProvider timeProvider) {
        // Reuses the injected distance mappers but builds its own formatters and status mapper.
        // The opening-hours text depends on the injected TimeProvider passed to
        // TodayOpeningHoursFormatter.
        return new StoreUiMapper(walkableDistanceMapper, drivingDistanceMapper, new WalkingDistanceFormatter(stringProvider),
                new DrivingDistanceFormatter(stringProvider),
                new StoreStatusMapper(stringProvider, new TodayOpeningHoursFormatter(timeProvider)));
    }

    @Provides
    static NearbyStoresUseCase provideNearbyStoresUseCase(ApiService storeRepository, WalkableDistanceMapper walkableDistanceMapper,
            DrivingDistanceMapper drivingDistanceMapper, StringProvider stringProvider) {
        // The ApiService parameter is named storeRepository. The row mapper gets a new
        // DistanceCalculator and its own formatters, but its distance mappers come from the
        // providers above, so nearby stores use the same unit as the finder list.
        return new NearbyStoresUseCase(storeRepository, new OrderStoreToStoreItemMapper(new DistanceCalculator(), walkableDistanceMapper,
                drivingDistanceMapper, new WalkingDistanceFormatter(stringProvider), new DrivingDistanceFormatter(stringProvider)));
    }

    @Provides
    static OrderStoreUseCase provideOrderStoreUseCase(StoreRepository storeRepository) {
        return new OrderStoreUseCase(storeRepository);
    }

    @Provides
    static PreOrderTimeSelectionUseCase providePreOrderTimeSelectionUseCase(IsVisibleCheck isCollectPreorderEnabledUseCase,
            OrderStoreSource getSelectedStoreUseCase, Schedulers schedulers) {
        // Parameters are matched by type alone, so the graph's single unqualified IsVisibleCheck
        // becomes the collect pre-order flag and its OrderStoreSource becomes the selected-store
        // source.
        return new PreOrderTimeSelectionUseCase(isCollectPreorderEnabledUseCase, getSelectedStoreUseCase, schedulers);
    }

    @Provides
    static AkamaiErrorMapper provideAkamaiErrorMapper() {
        return new AkamaiErrorMapper();
    }

    @Provides
    static LocationPermissionPreferences provideLocationPermissionPreferences(SharedPreferences sharedPreferences) {
        // Each injection gets a new wrapper over the injected SharedPreferences.
        return new LocationPermissionPreferences(sharedPreferences);
    }

    /** Searches reach this many miles from the map's centre (a guess: the tree names no radius). */
    @Provides
    static SearchRadiusProvider provideSearchRadiusProvider() {
        // Both constructor arguments are the same 5.0 value; changing one without the other makes
        // the two diverge.
        return new SearchRadiusProvider(5.0, 5.0);
    }

    @Provides
    static StoreFinderViewModelFactory.StoreFinderViewModelAssistedFactory provideStoreFinderViewModelFactory(
            CostaLocation defaultLocation, CompositeAnalyticsTracker compositeAnalyticsTracker, NearbyStoresUseCase nearbyStoresUseCase,
            StoreSearchRepository storeSearchRepository, SearchRadiusProvider searchRadiusProvider, UserLocationUseCase userLocationUseCase,
            Schedulers schedulers, StoreUiMapper storeUiMapper, ErrorMapper throwableToStateMapper,
            StoreSelectionUseCase storeSelectionUseCase, OrderStoreSource orderStoreSource,
            DeniedLocationPermissionStorage permissionDeniedStorage, CoroutineContextProvider coroutineContextProvider) {
        // The assisted factory is returned as a lambda, so its interface must keep a single
        // abstract method. Graph dependencies are captured now; selection type, finder mode and
        // the pre-order flag come from the caller on each call. Each call builds a new
        // StoreFinderViewModelFactory with a new SelectionTypeLabelMapper, StoreFinderItemsFactory
        // and AlwaysEnabledPolicy. The constructor is positional, so a change must keep the three
        // caller values in their current slots.
        return (selectionType, storeFinderMode, isPreOrderTimeSelected) -> new StoreFinderViewModelFactory(
                defaultLocation, compositeAnalyticsTracker, nearbyStoresUseCase, storeSearchRepository, searchRadiusProvider,
                new SelectionTypeLabelMapper(), new StoreFinderItemsFactory(), userLocationUseCase, schedulers, storeUiMapper,
                throwableToStateMapper, selectionType, storeFinderMode, storeSelectionUseCase, isPreOrderTimeSelected,
                orderStoreSource, permissionDeniedStorage, new AlwaysEnabledPolicy(), coroutineContextProvider);
    }

    @Provides
    static StoreDetailsViewModel provideStoreDetailsViewModel(CompositeAnalyticsTracker compositeAnalyticsTracker) {
        // A new view model per call. StoresBindings' map entry for StoreDetailsViewModel resolves
        // through this provider.
        return new StoreDetailsViewModel(compositeAnalyticsTracker);
    }

}
