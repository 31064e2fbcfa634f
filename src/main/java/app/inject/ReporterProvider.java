package app.inject;

import app.di.basket.AcceptRewardsWorkData;
import dashboard.items.WorkInfoMapper;
import fl.d_2;
import fl.g_2;
import vm.a_2;

/**
 * Factory that builds a WorkInfoMapper from the module's provideAcceptRewardsWorkResultsHandler,
 * with AcceptRewardsWorkData supplied by an a_2.
 */
public final class ReporterProvider
        implements d_2<WorkInfoMapper>
{
    private final AppModule component;
    private final a_2<AcceptRewardsWorkData> provider;

    public ReporterProvider(AppModule module, a_2<AcceptRewardsWorkData> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static ReporterProvider create(AppModule module, a_2<AcceptRewardsWorkData> provider) {
        return new ReporterProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the work data; the module's result goes through
     * g_2.e.
     */
    public static WorkInfoMapper provide(AppModule module, AcceptRewardsWorkData workData)
    {
        return g_2.e(module.provideAcceptRewardsWorkResultsHandler(workData));
    }

    /**
     * Asks the a_2 for the work data on every call; no mapper is cached here.
     */
    @Override
    public WorkInfoMapper get()
    {
        return provide(this.component, this.provider
                .get());
    }
}
