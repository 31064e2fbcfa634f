/*
 * Supplies a ClickEventApi by delegating to EventsApiModule.provideEventsService with an
 * OkHttpClient and ServiceUrls. The module instance is fixed at construction, while the client and
 * the URLs are fetched from their providers on each get. The module method therefore runs again on
 * every call.
 */
package app.network3;

import app.config.ServiceUrls;
import app.events.api.ClickEventApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

public final class ApiFactory implements Factory<ClickEventApi> {
	private final EventsApiModule module;
	private final Provider<OkHttpClient> okHttpClientProvider;
	private final Provider<ServiceUrls> serviceUrlsProvider;

	public ApiFactory(
		EventsApiModule eventsApiModule
	,	Provider<OkHttpClient> okHttpClientProvider
	,	Provider<ServiceUrls> serviceUrlsProvider
	) {
		this.module = eventsApiModule;
		this.okHttpClientProvider = okHttpClientProvider;
		this.serviceUrlsProvider = serviceUrlsProvider;
	}

	public static  ApiFactory create(EventsApiModule eventsApiModule, Provider<OkHttpClient> okHttpClientProvider, Provider<ServiceUrls> serviceUrlsProvider) {
		return new ApiFactory(
				eventsApiModule,
				okHttpClientProvider,
				serviceUrlsProvider
		);
	}

	/**
	 * The module's result is passed through Preconditions.checkNotNullFromProvides before it is returned.
	 */
	public static  ClickEventApi provideApi(EventsApiModule instance, OkHttpClient okHttpClient, ServiceUrls serviceUrls) {
		return Preconditions.<ClickEventApi> checkNotNullFromProvides(
			instance.provideEventsService(okHttpClient, serviceUrls)
		);
	}

	/**
	 * If the module returns null, checkNotNullFromProvides throws a NullPointerException here
	 * instead of handing null to the caller.
	 */
	@Override public ClickEventApi get() {
		return provideApi(module, okHttpClientProvider.get(), serviceUrlsProvider.get());
	}
}
