/*
 * Creates NotificationName objects from a WorkManager provider and a String name, building a new
 * object on every get.
 */
package notification.di;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NameFactory implements Factory<NotificationName> {
	private final Provider<WorkManager> sourceProvider;
	private final Provider<String> nameProvider;

	public NameFactory(
		Provider<WorkManager> sourceProvider
	,	Provider<String> nameProvider
	) {
		this.sourceProvider = sourceProvider;
		this.nameProvider = nameProvider;
	}

	public static  NameFactory create(Provider<WorkManager> sourceProvider, Provider<String> nameProvider) {
		return new NameFactory(sourceProvider, nameProvider);
	}

	public static  NotificationName newInstance(Provider<WorkManager> source, String name) {
		return new NotificationName(source, name);
	}

	/**
	 * The String is fetched immediately, but the WorkManager provider is passed through
	 * unresolved, which leaves NotificationName to call get on it when it needs one.
	 */
	@Override public NotificationName get() {
		return newInstance(sourceProvider, nameProvider.get());
	}
}
