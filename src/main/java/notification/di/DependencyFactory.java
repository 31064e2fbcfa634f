/*
 * Wraps an AccountNotificationPermissionStorage in a new NotificationDependency. get resolves the
 * single provider and newInstance calls the constructor, so each call yields a new wrapper around
 * whatever storage the provider returns at that moment.
 */
package notification.di;

import app.di.prefs.AccountNotificationPermissionStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DependencyFactory implements Factory<NotificationDependency> {
	private final Provider<AccountNotificationPermissionStorage> dependencyProvider;

	public DependencyFactory(Provider<AccountNotificationPermissionStorage> dependencyProvider) {
		this.dependencyProvider = dependencyProvider;
	}

	public static  DependencyFactory create(Provider<AccountNotificationPermissionStorage> dependencyProvider) {
		return new DependencyFactory(dependencyProvider);
	}

	public static  NotificationDependency newInstance(AccountNotificationPermissionStorage dependency) {
		return new NotificationDependency(dependency);
	}

	@Override public NotificationDependency get() {
		return newInstance(dependencyProvider.get());
	}
}
