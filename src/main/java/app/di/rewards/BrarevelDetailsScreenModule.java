/*
 * Adds one ViewModel to a map keyed by Class, under BrarevelYourDetailsViewModel, so a map-backed
 * factory can look it up by class. The provider passes seven graph bindings to the constructor in
 * order.
 */
package app.di.rewards;

import androidx.lifecycle.ViewModel;

import analytics.CompositeAnalyticsTracker;
import app.cart2.ClearCartUseCase;
import app.cart2.EnableBrarevelOnCartUseCase;
import app.cart2.GetCartUseCase;
import app.coroutines.CoroutineContextProvider;
import app.di.basket4.LocalStorageReader;
import app.di.prefs.SessionTokenStore;
import app.di.prefs.VehiclePrefs;
import app.text2.TextSupplier;
import brarevel.BrarevelYourDetailsViewModel;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Click and serve's car details (BrarevelYourDetailsFragment's injector module): its view model, in
 * the view-model map of the fragment's own component, and what only it takes.
 */
@Module
public abstract class BrarevelDetailsScreenModule {

    /**
     * A second provider with the same ClassKey in this component would fail the build. Because the
     * binding is unscoped, the view model is rebuilt each time the map entry's provider is called.
     * Parameter names don't match their types; for example, vehicleDataStorage is a
     * SessionTokenStore and createCart is a ClearCartUseCase.
     */
    @Provides
    @IntoMap
    @ClassKey(BrarevelYourDetailsViewModel.class)
    static ViewModel provideBrarevelYourDetailsViewModel(TextSupplier getFirstNameUseCase,
            SessionTokenStore vehicleDataStorage, EnableBrarevelOnCartUseCase enableBrarevelOnCartUseCase,
            GetCartUseCase createCartIfNotAvailable, ClearCartUseCase createCart,
            CoroutineContextProvider coroutineContextProvider, CompositeAnalyticsTracker compositeAnalyticsTracker) {
        return new BrarevelYourDetailsViewModel(getFirstNameUseCase, vehicleDataStorage, enableBrarevelOnCartUseCase,
                createCartIfNotAvailable, createCart, coroutineContextProvider, compositeAnalyticsTracker);
    }
}
