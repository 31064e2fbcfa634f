/*
 * Exposes an EventsApi by passing a DefaultEventsApi from its provider to
 * EventsApiModule.provideEventsApi. The module decides which object serves as the EventsApi; this
 * class only adds the null check and a provider lookup on each call.
 */
package app.network3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.brilevia.costa.costa.data.events.api.DefaultEventsApi;
import uk.co.brilevia.costa.costa.data.events.api.EventsApi;

import javax.inject.Provider;

public final class EventsApiFactory implements Factory<EventsApi> {
	private final EventsApiModule module;
	private final Provider<DefaultEventsApi> eventsApiProvider;

	public EventsApiFactory(
		EventsApiModule eventsApiModule
	,	Provider<DefaultEventsApi> eventsApiProvider
	) {
		this.module = eventsApiModule;
		this.eventsApiProvider = eventsApiProvider;
	}

	public static  EventsApiFactory create(EventsApiModule eventsApiModule, Provider<DefaultEventsApi> eventsApiProvider) {
		return new EventsApiFactory(
				eventsApiModule,
				eventsApiProvider
		);
	}

	/**
	 * The module's return value goes through Preconditions.checkNotNullFromProvides before it is returned, so the caller
	 * gets it only after that check.
	 */
	public static  EventsApi provideEventsApi(EventsApiModule instance, DefaultEventsApi eventsApi) {
		return Preconditions.<EventsApi> checkNotNullFromProvides(
			instance.provideEventsApi(eventsApi)
		);
	}

	/**
	 * A DefaultEventsApi is requested from the provider on every get before the module sees it; a
	 * null module result ends in a NullPointerException.
	 */
	@Override public EventsApi get() {
		return provideEventsApi(module, eventsApiProvider.get());
	}
}
