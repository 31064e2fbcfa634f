/*
 * Dagger factory that assembles a LocationStateManager from four inputs: an API-availability
 * check, a settings observer factory, a permission observer factory and a permission-granted
 * check. get() resolves each input from its own provider and passes them to LocationModule in a
 * fixed order. provideManager offers the same path for callers that already hold the inputs.
 */
package app.di.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import location.CheckApiAvailable;
import location.CheckLocationPermissionGranted;
import location.PermissionObserverFactory;
import location.SettingsObserverFactory;

import javax.inject.Provider;

import userlocation.LocationStateManager;

public final class ManagerProvider implements Factory<LocationStateManager> {
    /**
     * Field names do not describe their types. Each provider is matched to its manager argument by
     * position: firstProvider is the API check, requestProvider the settings observer factory,
     * contextProvider the permission observer factory and settingsProvider the permission check.
     */
    private final Provider<CheckApiAvailable> firstProvider;
    private final Provider<SettingsObserverFactory> requestProvider;
    private final Provider<PermissionObserverFactory> contextProvider;
    private final Provider<CheckLocationPermissionGranted> settingsProvider;

    public ManagerProvider(
            Provider<CheckApiAvailable> firstProvider,
            Provider<SettingsObserverFactory> requestProvider,
            Provider<PermissionObserverFactory> contextProvider,
            Provider<CheckLocationPermissionGranted> settingsProvider) {
        this.firstProvider = firstProvider;
        this.requestProvider = requestProvider;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ManagerProvider create(
            Provider<CheckApiAvailable> firstProvider,
            Provider<SettingsObserverFactory> requestProvider,
            Provider<PermissionObserverFactory> contextProvider,
            Provider<CheckLocationPermissionGranted> settingsProvider) {
        return new ManagerProvider(
                firstProvider, requestProvider, contextProvider, settingsProvider);
    }

    /**
     * Parameters are positional as well: CheckApiAvailable, then SettingsObserverFactory, then
     * PermissionObserverFactory, then CheckLocationPermissionGranted. Reordering them compiles
     * only if the types still line up, so keep this order in step with the module. A null result
     * throws.
     */
    public static LocationStateManager provideManager(
            CheckApiAvailable context,
            SettingsObserverFactory available,
            PermissionObserverFactory permissionsProvider,
            CheckLocationPermissionGranted codeProvider) {
        return Preconditions.checkNotNullFromProvides(
                LocationModule.INSTANCE.provideManager(context, available, permissionsProvider, codeProvider));
    }

    @Override
    public LocationStateManager get() {
        // All four providers are queried on every get, in declaration order. The manager is never
        // cached here.
        return provideManager(
                firstProvider.get(),
                requestProvider.get(),
                contextProvider.get(),
                settingsProvider.get());
    }
}
