package app.inject;

import app.crashlog.NetworkErrorReporter;
import app.network2.AnalyticsInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory that builds an AnalyticsInterceptor from the module's provideCrashAnalytics, with a
 * NetworkErrorReporter supplied by a Provider.
 */
public final class InteractorProvider implements Factory<AnalyticsInterceptor>
{
	private final AppModule component;
	private final Provider<NetworkErrorReporter> provider;

	public InteractorProvider(AppModule module, Provider<NetworkErrorReporter> provider)
	{
		this.component = module;
		this.provider = provider;
	}

	public static InteractorProvider create(AppModule module, Provider<NetworkErrorReporter> provider)
	{
		return new InteractorProvider(module, provider);
	}

	/**
	 * Static form lets callers that already hold a reporter build the interceptor without creating
	 * a provider instance.
	 */
	public static AnalyticsInterceptor provide(AppModule module, NetworkErrorReporter reporter)
	{
		return Preconditions.checkNotNullFromProvides(module.provideCrashAnalytics(reporter));
	}

	/**
	 * Asks the Provider for a reporter on every call; nothing is cached in this class.
	 */
	@Override
	public AnalyticsInterceptor get()
	{
		return provide(this.component, this.provider.get());
	}
}
