/*
 * Creates NotificationContext objects from a WorkManager provider and a String. Unlike the String,
 * the WorkManager is not resolved here.
 */
package notification.di;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextFactory implements Factory<NotificationContext> {
	private final Provider<WorkManager> sourceProvider;
	private final Provider<String> nameProvider;

	public ContextFactory(
		Provider<WorkManager> sourceProvider
	,	Provider<String> nameProvider
	) {
		this.sourceProvider = sourceProvider;
		this.nameProvider = nameProvider;
	}

	public static  ContextFactory create(Provider<WorkManager> sourceProvider, Provider<String> nameProvider) {
		return new ContextFactory(sourceProvider, nameProvider);
	}

	public static  NotificationContext newInstance(Provider<WorkManager> source, String name) {
		return new NotificationContext(source, name);
	}

	@Override public NotificationContext get() {
		// sourceProvider itself is passed, not its value, so a WorkManager is obtained only if and
		// when NotificationContext calls get on it; the String is fetched now.
		return newInstance(sourceProvider, nameProvider.get());
	}
}
