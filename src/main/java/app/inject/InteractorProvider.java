package app.inject;

import app.crashlog.NetworkErrorReporter;
import app.network2.AnalyticsInterceptor;
import fl.d_2;
import fl.g_2;
import vm.a_2;

/**
 * Factory that builds an AnalyticsInterceptor from the module's provideCrashAnalytics, with a
 * NetworkErrorReporter supplied by an a_2.
 */
public final class InteractorProvider implements d_2<AnalyticsInterceptor>
{
	private final AppModule component;
	private final a_2<NetworkErrorReporter> provider;

	public InteractorProvider(AppModule module, a_2<NetworkErrorReporter> provider)
	{
		this.component = module;
		this.provider = provider;
	}

	public static InteractorProvider create(AppModule module, a_2<NetworkErrorReporter> provider)
	{
		return new InteractorProvider(module, provider);
	}

	/**
	 * Static form lets callers that already hold a reporter build the interceptor without creating
	 * a provider instance.
	 */
	public static AnalyticsInterceptor provide(AppModule module, NetworkErrorReporter reporter)
	{
		return g_2.e(module.provideCrashAnalytics(reporter));
	}

	/**
	 * Asks the a_2 for a reporter on every call; nothing is cached in this class.
	 */
	@Override
	public AnalyticsInterceptor get()
	{
		return provide(this.component, this.provider.get());
	}
}
