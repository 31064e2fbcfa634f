/*
 * Dagger factory that builds a LastSentMetaDataUseCase around a UserSessionStore. get() takes a
 * store from the provider and constructs a new use case on every call, while create() and the
 * constructor only keep the provider.
 */
package app.di.core;

import app.di.prefs.UserSessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderFactory implements Factory<LastSentMetaDataUseCase> {

    public ProviderFactory(Provider<UserSessionStore> provider) {
        this.provider = provider;
    }

    public static ProviderFactory create(Provider<UserSessionStore> provider) {
        return new ProviderFactory(provider);
    }

    public static LastSentMetaDataUseCase newInstance(UserSessionStore userSessionStore) {
        return new LastSentMetaDataUseCase(userSessionStore);
    }

    @Override
    public LastSentMetaDataUseCase get() {
        return newInstance(provider.get());
    }

    private final Provider<UserSessionStore> provider;
}
