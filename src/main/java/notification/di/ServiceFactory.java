/*
 * Creates NotificationService objects from an ActionStateListener and a UserSessionStore. get
 * resolves both providers on each call and newInstance calls the constructor, so each call gives a
 * new service.
 */
package notification.di;

import app.di.prefs.UserSessionStore;

import dagger.internal.Factory;

import notification.landing.ActionStateListener;

import javax.inject.Provider;

public final class ServiceFactory implements Factory<NotificationService> {
	private final Provider<ActionStateListener> clientProvider;
	private final Provider<UserSessionStore> configProvider;

	public ServiceFactory(
		Provider<ActionStateListener> clientProvider
	,	Provider<UserSessionStore> configProvider
	) {
		this.clientProvider = clientProvider;
		this.configProvider = configProvider;
	}

	public static  ServiceFactory create(Provider<ActionStateListener> clientProvider, Provider<UserSessionStore> configProvider) {
		return new ServiceFactory(clientProvider, configProvider);
	}

	public static  NotificationService newInstance(ActionStateListener client, UserSessionStore config) {
		return new NotificationService(client, config);
	}

	/**
	 * The field names differ from their types: clientProvider gives the ActionStateListener and
	 * configProvider gives the UserSessionStore, passed first and second.
	 */
	@Override public NotificationService get() {
		return newInstance(clientProvider.get(), configProvider.get());
	}
}
