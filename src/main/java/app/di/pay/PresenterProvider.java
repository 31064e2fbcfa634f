/*
 * Dagger factory that builds a new OrderInFlightMapper on every get(). It uses a StringProvider
 * and a ReadyTimeFormatter, each fetched from its own provider.
 */
package app.di.pay;

import app.resources2.StringProvider;

import formatting.ReadyTimeFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterProvider implements Factory<OrderInFlightMapper> {

    private final Provider<StringProvider> clientProvider;
    private final Provider<ReadyTimeFormatter> configProvider;

    public PresenterProvider(Provider<StringProvider> clientProvider,
                             Provider<ReadyTimeFormatter> configProvider) {
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
    }

    @Override
    public OrderInFlightMapper get() {
        // Argument order matters here: the string provider goes first and the formatter second,
        // matching the OrderInFlightMapper constructor.
        return provide(clientProvider.get(), configProvider.get());
    }

    public static PresenterProvider create(Provider<StringProvider> clientProvider,
                                           Provider<ReadyTimeFormatter> configProvider) {

        return new PresenterProvider(clientProvider, configProvider);
    }

    /**
     * Static entry point for callers that already hold both dependencies, so the providers are
     * skipped.
     */
    public static OrderInFlightMapper provide(StringProvider clientProvider,
                                             ReadyTimeFormatter configProvider) {

        return new OrderInFlightMapper(clientProvider, configProvider);
    }
}
