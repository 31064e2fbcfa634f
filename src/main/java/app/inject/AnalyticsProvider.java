package app.inject;

import dashboard.items.DashboardItemsSource;
import factory2.DashboardItemsFactoryImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory that builds a DashboardItemsSource from the module's provideDashboardItemsFactory, with
 * a DashboardItemsFactoryImpl supplied by a Provider.
 */
public final class AnalyticsProvider
        implements Factory<DashboardItemsSource>
{
    private final AppModule component;
    private final Provider<DashboardItemsFactoryImpl> provider;

    public AnalyticsProvider(AppModule module, Provider<DashboardItemsFactoryImpl> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static AnalyticsProvider create(AppModule module, Provider<DashboardItemsFactoryImpl> provider) {
        return new AnalyticsProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the factory implementation; the module's result
     * goes through Preconditions.checkNotNullFromProvides.
     */
    public static DashboardItemsSource provide(AppModule module, DashboardItemsFactoryImpl itemsFactory)
    {
        return Preconditions.checkNotNullFromProvides(module.provideDashboardItemsFactory(itemsFactory));
    }

    /**
     * Asks the Provider for the factory on every call; no source is cached in this class.
     */
    @Override
    public DashboardItemsSource get()
    {
        return provide(this.component, this.provider
                .get());
    }
}
