package app.inject;

import dashboard.items.DashboardItemsSource;
import factory2.DashboardItemsFactoryImpl;
import fl.d_2;
import fl.g_2;
import vm.a_2;

/**
 * Factory that builds a DashboardItemsSource from the module's provideDashboardItemsFactory, with
 * a DashboardItemsFactoryImpl supplied by an a_2.
 */
public final class AnalyticsProvider
        implements d_2<DashboardItemsSource>
{
    private final AppModule component;
    private final a_2<DashboardItemsFactoryImpl> provider;

    public AnalyticsProvider(AppModule module, a_2<DashboardItemsFactoryImpl> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static AnalyticsProvider create(AppModule module, a_2<DashboardItemsFactoryImpl> provider) {
        return new AnalyticsProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the factory implementation; the module's result
     * goes through g_2.e.
     */
    public static DashboardItemsSource provide(AppModule module, DashboardItemsFactoryImpl itemsFactory)
    {
        return g_2.e(module.provideDashboardItemsFactory(itemsFactory));
    }

    /**
     * Asks the a_2 for the factory on every call; no source is cached in this class.
     */
    @Override
    public DashboardItemsSource get()
    {
        return provide(this.component, this.provider
                .get());
    }
}
