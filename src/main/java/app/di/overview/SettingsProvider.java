/*
 * Dagger factory that wraps a CollectStoreState in a new OverviewDataProvider on each get call.
 */
package app.di.overview;

import app.di.prefs.CollectStoreState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsProvider implements Factory<OverviewDataProvider> {
    private final Provider<CollectStoreState> provider;

    public SettingsProvider(Provider<CollectStoreState> provider) {
        this.provider = provider;
    }

    public static SettingsProvider create(Provider<CollectStoreState> provider) {
        return new SettingsProvider(provider);
    }

    public static OverviewDataProvider provideInstance(CollectStoreState state) {
        return new OverviewDataProvider(state);
    }

    @Override
    public OverviewDataProvider get() {
        // The state is fetched from the provider each time, so any sharing of it between data
        // providers comes from that provider's scoping.
        return provideInstance(provider.get());
    }
}
