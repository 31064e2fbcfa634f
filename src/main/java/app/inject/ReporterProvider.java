package app.inject;

import app.di.basket.AcceptRewardsWorkData;
import dashboard.items.WorkInfoMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory that builds a WorkInfoMapper from the module's provideAcceptRewardsWorkResultsHandler,
 * with AcceptRewardsWorkData supplied by a Provider.
 */
public final class ReporterProvider
        implements Factory<WorkInfoMapper>
{
    private final AppModule component;
    private final Provider<AcceptRewardsWorkData> provider;

    public ReporterProvider(AppModule module, Provider<AcceptRewardsWorkData> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static ReporterProvider create(AppModule module, Provider<AcceptRewardsWorkData> provider) {
        return new ReporterProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the work data; the module's result goes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static WorkInfoMapper provide(AppModule module, AcceptRewardsWorkData workData)
    {
        return Preconditions.checkNotNullFromProvides(module.provideAcceptRewardsWorkResultsHandler(workData));
    }

    /**
     * Asks the Provider for the work data on every call; no mapper is cached here.
     */
    @Override
    public WorkInfoMapper get()
    {
        return provide(this.component, this.provider
                .get());
    }
}
