/*
 * Dagger factory for InvalidVoucherSelectionErrorMapper: get() resolves a StringProvider from its
 * provider each time and passes it to provideInstance, which builds a new mapper on every call.
 * create() and the constructor only store the provider.
 */
package app.provider2;

import app.resources2.StringProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfigFactory implements Factory<InvalidVoucherSelectionErrorMapper> {
    private final Provider<StringProvider> stringProvider;

    public ConfigFactory(Provider<StringProvider> provider) {
        this.stringProvider = provider;
    }


    @Override
    public InvalidVoucherSelectionErrorMapper get() {
        return provideInstance(this.stringProvider.get());
    }


    public static ConfigFactory create(Provider<StringProvider> provider) {
        return new ConfigFactory(provider);
    }


    public static InvalidVoucherSelectionErrorMapper provideInstance(StringProvider stringProvider) {
        return new InvalidVoucherSelectionErrorMapper(stringProvider);
    }
}
