/*
 * Dagger factory that creates an OrderClient from developer settings storage, store preferences
 * and a store provider. get() fetches one of each and passes them to a new OrderClient every time.
 * The static newInstance does the same with objects the caller already holds.
 */
package app.di.orders2;

import app.di.prefs.StorePreferences;

import app.store.StoreProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import settings.DeveloperSettingsStorage;

public final class OrderFactory implements Factory<OrderClient> {

    public OrderFactory(Provider<DeveloperSettingsStorage> provider, Provider<StorePreferences> provider2, Provider<StoreProvider> provider3) {
        this.clientProvider = provider;
        this.storeProvider = provider2;
        this.configProvider = provider3;
    }

    public static OrderFactory create(Provider<DeveloperSettingsStorage> provider, Provider<StorePreferences> provider2, Provider<StoreProvider> provider3) {
        return new OrderFactory(provider, provider2, provider3);
    }

    public static OrderClient newInstance(DeveloperSettingsStorage developerSettingsStorage, StorePreferences storePreferences, StoreProvider storeProvider) {
        return new OrderClient(developerSettingsStorage, storePreferences, storeProvider);
    }

    @Override
    public OrderClient get() {
        // storeProvider yields StorePreferences and configProvider the StoreProvider; keep this
        // order aligned with the constructor when editing.
        return newInstance(clientProvider.get(), storeProvider.get(), configProvider.get());
    }

    private final Provider<DeveloperSettingsStorage> clientProvider;
    private final Provider<StorePreferences> storeProvider;
    private final Provider<StoreProvider> configProvider;
}
